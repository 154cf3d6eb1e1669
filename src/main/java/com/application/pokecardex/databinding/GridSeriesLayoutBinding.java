/*
 * Holds typed references into the grid_series_layout tree, built by inflate or by bind over an
 * existing root. Only the grid list and the progress loader are required. bind throws a
 * NullPointerException naming whichever of the two is absent first, checking the list before the
 * loader. The side layout, close icon, news text, news card and separator are looked up but stored
 * as null when the layout lacks them, so callers must null-check those fields.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class GridSeriesLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final FrameLayout cartesSidelayout;

  @Nullable
  public final ImageView closeUpdate;

  @NonNull
  public final RecyclerView gridSeriesList;

  @Nullable
  public final TextView newsText;

  @Nullable
  public final CardView newsVersion;

  @NonNull
  public final ProgressBar progressLoader;

  @Nullable
  public final View viewSeparator;

  public GridSeriesLayoutBinding(@NonNull ConstraintLayout rootView,
      @Nullable FrameLayout cartesSidelayout, @Nullable ImageView closeUpdate,
      @NonNull RecyclerView gridSeriesList, @Nullable TextView newsText,
      @Nullable CardView newsVersion, @NonNull ProgressBar progressLoader,
      @Nullable View viewSeparator) {
    this.rootView = rootView;
    this.cartesSidelayout = cartesSidelayout;
    this.closeUpdate = closeUpdate;
    this.gridSeriesList = gridSeriesList;
    this.newsText = newsText;
    this.newsVersion = newsVersion;
    this.progressLoader = progressLoader;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSeriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root, which bind needs for its
    // ConstraintLayout cast. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid_series_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSeriesLayoutBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id"; the others may be absent.
    int id;
    missingId: {
      // Optional lookups never break out of the block. A null result is kept as is and passed to
      // the constructor.
      FrameLayout cartesSidelayout = ViewBindings.findChildViewById(rootView, R.id.cartes_sidelayout);

      ImageView closeUpdate = ViewBindings.findChildViewById(rootView, R.id.close_update);

      id = R.id.grid_series_list;
      RecyclerView gridSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (gridSeriesList == null) {
        break missingId;
      }

      TextView newsText = ViewBindings.findChildViewById(rootView, R.id.news_txt);

      CardView newsVersion = ViewBindings.findChildViewById(rootView, R.id.news_version);

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // The separator is found under the id named view, not under a name matching the field.
      View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.view);

      // Casting rootView requires the layout's root to be a ConstraintLayout; any other root
      // throws ClassCastException.
      return new GridSeriesLayoutBinding((ConstraintLayout) rootView, cartesSidelayout, closeUpdate,
          gridSeriesList, newsText, newsVersion, progressLoader, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
