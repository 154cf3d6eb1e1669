/*
 * Holds typed references into list_series_details, reached through inflate or bind. The extensions
 * list and the progress loader must exist and are checked in that order. If either is absent, bind
 * throws a NullPointerException with that view's resource name. The side layout, close icon, news
 * text, news card and separator may be absent and then stay null, so code using them must check
 * first. The field set matches the grid series binding, except that the list is held as
 * listeExtensions.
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

public final class ListSeriesDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final FrameLayout cartesSidelayout;

  @Nullable
  public final ImageView closeUpdate;

  @NonNull
  public final RecyclerView listeExtensions;

  /**
   * Resolved from the id news_txt rather than from a name matching the field.
   */
  @Nullable
  public final TextView newsText;

  @Nullable
  public final CardView newsVersion;

  @NonNull
  public final ProgressBar progressLoader;

  @Nullable
  public final View viewSeparator;

  public ListSeriesDetailsBinding(@NonNull ConstraintLayout rootView,
      @Nullable FrameLayout cartesSidelayout, @Nullable ImageView closeUpdate,
      @NonNull RecyclerView listeExtensions, @Nullable TextView newsText,
      @Nullable CardView newsVersion, @NonNull ProgressBar progressLoader,
      @Nullable View viewSeparator) {
    this.rootView = rootView;
    this.cartesSidelayout = cartesSidelayout;
    this.closeUpdate = closeUpdate;
    this.listeExtensions = listeExtensions;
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
  public static ListSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view this layout's root, which bind casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_series_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSeriesDetailsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id"; the others may be absent.
    int id;
    missingId: {
      // Optional views skip the null check, so a failed lookup stores null instead of leaving the
      // block.
      FrameLayout cartesSidelayout = ViewBindings.findChildViewById(rootView, R.id.cartes_sidelayout);

      ImageView closeUpdate = ViewBindings.findChildViewById(rootView, R.id.close_update);

      id = R.id.listeExtensions;
      RecyclerView listeExtensions = ViewBindings.findChildViewById(rootView, id);
      if (listeExtensions == null) {
        break missingId;
      }

      TextView newsText = ViewBindings.findChildViewById(rootView, R.id.news_txt);

      CardView newsVersion = ViewBindings.findChildViewById(rootView, R.id.news_version);

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // The separator comes from the id named view.
      View viewSeparator = ViewBindings.findChildViewById(rootView, R.id.view);

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListSeriesDetailsBinding((ConstraintLayout) rootView, cartesSidelayout, closeUpdate,
          listeExtensions, newsText, newsVersion, progressLoader, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
