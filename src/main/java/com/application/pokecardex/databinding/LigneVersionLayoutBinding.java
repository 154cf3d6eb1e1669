/*
 * Binds the ligne_version_layout row: a percentage text, a circular progress bar, a total text and
 * a version name, all found by id under a ConstraintLayout root. bind requires all four and checks
 * them in that order, so the exception message names the earliest absent id. inflate creates the
 * row, optionally adds it to parent, and then delegates to bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class LigneVersionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pourcentage;

  /**
   * bind casts the lookup result to this type, so a view with id progressBar of another class
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView totalStats;

  @NonNull
  public final TextView versionName;

  public LigneVersionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pourcentage, @NonNull CircularProgressBar progressBar,
      @NonNull TextView totalStats, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.pourcentage = pourcentage;
    this.progressBar = progressBar;
    this.totalStats = totalStats;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LigneVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means bind receives the row's own root rather than parent. attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.ligne_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LigneVersionLayoutBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.pourcentage;
      TextView pourcentage = ViewBindings.findChildViewById(rootView, id);
      if (pourcentage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.totalStats;
      TextView totalStats = ViewBindings.findChildViewById(rootView, id);
      if (totalStats == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // and no binding is created.
      return new LigneVersionLayoutBinding((ConstraintLayout) rootView, pourcentage, progressBar,
          totalStats, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
