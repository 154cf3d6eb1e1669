/*
 * Wraps the carte_pager layout: a LinearLayout root with an ad_container frame, an AdView from the
 * Google Mobile Ads library, and a ViewPager2. Both inflate overloads create the tree and call
 * bind. bind looks up the three children in order and throws on the first one it cannot find, so
 * every field of a returned binding is set.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.application.pokecardex.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds carte_pager; its fields are the views its callers use.
 */
public final class CartePagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * bind only finds this view; nothing in this class loads an ad into it.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ViewPager2 viewPager;

  public CartePagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AdView adView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated LinearLayout itself, which
    // bind needs as rootView.
    View root = inflater.inflate(R.layout.carte_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartePagerBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // The order is ad_container, ad_view, view_pager; if the ad view and the pager are both
    // missing, only id/ad_view appears in the exception message.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException instead
      // of the missing-view error.
      return new CartePagerBinding((LinearLayout) rootView, adContainer, adView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
