/*
 * Wraps the statistiques_fragment view tree: a FrameLayout root holding a progress bar, a
 * RecyclerView and an optional side FrameLayout. Both inflate methods end in bind, which finds
 * each child by id under the root. The loader and recycler view are required, and a missing one
 * throws NullPointerException naming its resource. The side layout may be absent and then stays
 * null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds statistiques_fragment; its fields are the views its callers use.
 */
public final class StatistiquesFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null whenever the bound layout has no view with the id statistiques_sidelayout, so callers
   * must check it before use.
   */
  @Nullable
  public final FrameLayout sidelayout;

  public StatistiquesFragmentBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerView, @Nullable FrameLayout sidelayout) {
    this.rootView = rootView;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.sidelayout = sidelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatistiquesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatistiquesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching yet, so
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.statistiques_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatistiquesFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No null check here because this view is optional and is passed on as null when missing.
      FrameLayout sidelayout = ViewBindings.findChildViewById(rootView, R.id.statistiques_sidelayout);

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new StatistiquesFragmentBinding((FrameLayout) rootView, loader, recyclerView,
          sidelayout);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its full
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
