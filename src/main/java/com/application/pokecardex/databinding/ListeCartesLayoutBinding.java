/*
 * Wraps the liste_cartes_layout layout. Its CoordinatorLayout root holds two RecyclerViews for
 * cards and rarities, a date text, a download button with its own progress bar, a second progress
 * bar named loader, an extended selection button, a series logo, and a stats button and text.
 * inflate creates the view tree and gives its root to bind. bind looks up ten child ids in
 * constructor order and builds the binding only when all are found; the first absent id ends the
 * search and is named in a NullPointerException.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds liste_cartes_layout; its fields are the views its callers use.
 */
public final class ListeCartesLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * cartesRecyclerView and raritiesRecyclerView are two separate lists under distinct ids; this
   * class sets neither list's adapter or layout manager.
   */
  @NonNull
  public final RecyclerView cartesRecyclerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FloatingActionButton downloadFab;

  /**
   * downloadProgress and loader are both ProgressBars under different ids; only the field names
   * tell them apart, not their type.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView raritiesRecyclerView;

  /**
   * Typed as ExtendedFloatingActionButton, unlike downloadFab's plain FloatingActionButton; a view
   * of another class under selection_fab fails the typed assignment in bind.
   */
  @NonNull
  public final ExtendedFloatingActionButton selectionFab;

  @NonNull
  public final ImageView serieLogo;

  @NonNull
  public final Button statsButton;

  @NonNull
  public final TextView statsText;

  /**
   * Only bind's lookups vouch for the arguments; a direct call can pass any views, including ones
   * outside rootView.
   */
  public ListeCartesLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView cartesRecyclerView, @NonNull TextView dateText,
      @NonNull FloatingActionButton downloadFab, @NonNull ProgressBar downloadProgress,
      @NonNull ProgressBar loader, @NonNull RecyclerView raritiesRecyclerView,
      @NonNull ExtendedFloatingActionButton selectionFab, @NonNull ImageView serieLogo,
      @NonNull Button statsButton, @NonNull TextView statsText) {
    this.rootView = rootView;
    this.cartesRecyclerView = cartesRecyclerView;
    this.dateText = dateText;
    this.downloadFab = downloadFab;
    this.downloadProgress = downloadProgress;
    this.loader = loader;
    this.raritiesRecyclerView = raritiesRecyclerView;
    this.selectionFab = selectionFab;
    this.serieLogo = serieLogo;
    this.statsButton = statsButton;
    this.statsText = statsText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeCartesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeCartesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the CoordinatorLayout root that bind casts;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.liste_cartes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeCartesLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // The ten lookups stop at the first null: with date_text present and download_fab missing,
    // download_progress and later ids are not searched, and the message ends in id/download_fab.
    missingId: {
      id = R.id.cartes_recycler_view;
      RecyclerView cartesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartesRecyclerView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.download_fab;
      FloatingActionButton downloadFab = ViewBindings.findChildViewById(rootView, id);
      if (downloadFab == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rarities_recycler_view;
      RecyclerView raritiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (raritiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.selection_fab;
      ExtendedFloatingActionButton selectionFab = ViewBindings.findChildViewById(rootView, id);
      if (selectionFab == null) {
        break missingId;
      }

      id = R.id.serie_logo;
      ImageView serieLogo = ViewBindings.findChildViewById(rootView, id);
      if (serieLogo == null) {
        break missingId;
      }

      id = R.id.stats_button;
      Button statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.stats_text;
      TextView statsText = ViewBindings.findChildViewById(rootView, id);
      if (statsText == null) {
        break missingId;
      }

      // The cast needs a CoordinatorLayout root and runs only after every child was found.
      return new ListeCartesLayoutBinding((CoordinatorLayout) rootView, cartesRecyclerView,
          dateText, downloadFab, downloadProgress, loader, raritiesRecyclerView, selectionFab,
          serieLogo, statsButton, statsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
