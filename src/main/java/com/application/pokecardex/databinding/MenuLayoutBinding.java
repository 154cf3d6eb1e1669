/*
 * Wraps the menu_layout layout, whose DrawerLayout root holds an ad container, an AdView, a
 * MaterialDrawerSliderView and an AppCompat Toolbar. inflate creates the tree and passes its root
 * to bind. bind finds four children by id and takes the drawer from the root itself, so the root
 * is exposed both as rootView and as drawerLayout. A missing child stops the lookups and throws a
 * NullPointerException naming its id.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.gms.ads.AdView;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

/**
 * Binds menu_layout; its fields are the views its callers use.
 */
public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdView adView;

  /**
   * This is the same object as rootView, not a separate child; bind assigns it from the root by
   * cast.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MaterialDrawerSliderView slider;

  @NonNull
  public final Toolbar toolbar;

  public MenuLayoutBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AdView adView, @NonNull DrawerLayout drawerLayout,
      @NonNull MaterialDrawerSliderView slider, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.drawerLayout = drawerLayout;
    this.slider = slider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the DrawerLayout root that bind casts; addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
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

      // No lookup and no null check here: findChildViewById searches the root's descendants, so
      // the drawer is taken by casting rootView itself, which throws ClassCastException if the
      // root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new MenuLayoutBinding((DrawerLayout) rootView, adContainer, adView, drawerLayout,
          slider, toolbar);
    }
    // Reached after a break, with id holding the first of ad_container, ad_view, slider or toolbar
    // that was missing; a layout without a toolbar, for instance, gives a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
