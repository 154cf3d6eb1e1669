/*
 * Keeps four views of the scans_series layout, under a LinearLayout root, in the fields d, e, f
 * and g. inflate inflates the layout and passes it to bind. bind resolves series_list, nom_bloc,
 * telechargerHD and telechargerSD in that order and returns a binding only when all four are
 * found; otherwise it throws naming the first id it missed.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds scans_series; its fields are the views its callers use.
 */
public final class ScansSeriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names do not follow the ids: d is filled from series_list and e from nom_bloc.
   */
  @NonNull
  public final RecyclerView d;

  @NonNull
  public final TextView e;

  /**
   * f is filled from telechargerHD and g from telechargerSD; both are Buttons, so passing them to
   * the constructor in swapped order still compiles.
   */
  @NonNull
  public final Button f;

  @NonNull
  public final Button g;

  public ScansSeriesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView d,
      @NonNull TextView e, @NonNull Button f, @NonNull Button g) {
    this.rootView = rootView;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScansSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScansSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scans_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScansSeriesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.series_list;
      RecyclerView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.nom_bloc;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.telechargerHD;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.telechargerSD;
      Button g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Argument order must match the constructor's d, e, f, g order.
      return new ScansSeriesBinding((LinearLayout) rootView, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
