/*
 * Pairs a RecyclerView and a Toolbar of the select_fragment_layout layout with their LinearLayout
 * root. inflate inflates the layout and hands it to bind. bind looks up recycler_view and then
 * toolbar and returns a binding only when both exist; otherwise it throws with the missing id's
 * resource name.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds select_fragment_layout; its fields are the views its callers use.
 */
public final class SelectFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the androidx.appcompat Toolbar; if the view found under R.id.toolbar is of another
   * class, the assignment in bind throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  public SelectFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding happen in one step, so the binding's fields point into the view just
    // inflated.
    return bind(root);
  }

  @NonNull
  public static SelectFragmentLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectFragmentLayoutBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // Only reached through a break, so id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
