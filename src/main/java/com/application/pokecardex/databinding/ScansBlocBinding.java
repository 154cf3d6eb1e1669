/*
 * Binds the scans bloc layout to a list of blocs, a description card and a side layout. inflate
 * feeds the root to bind, which requires the first two views and accepts a missing third. Callers
 * must therefore treat the side layout as possibly null. The root is kept as a plain View, so any
 * root type binds.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class ScansBlocBinding implements ViewBinding {
  /**
   * Typed View rather than a concrete layout class, so bind needs no cast and getRoot returns
   * plain View.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView listeBlocs;

  @NonNull
  public final CardView scanDescription;

  /**
   * Null whenever the inflated layout has no R.id.scans_sidelayout; check it before each use.
   */
  @Nullable
  public final FrameLayout scansSidelayout;

  /**
   * Stores each argument as given; only scansSidelayout may be null, and the other null checks
   * live in bind.
   */
  public ScansBlocBinding(@NonNull View rootView, @NonNull RecyclerView listeBlocs,
      @NonNull CardView scanDescription, @Nullable FrameLayout scansSidelayout) {
    this.rootView = rootView;
    this.listeBlocs = listeBlocs;
    this.scanDescription = scanDescription;
    this.scansSidelayout = scansSidelayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScansBlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root rather than parent, so
    // the bound root is the scans layout itself.
    View root = inflater.inflate(R.layout.scans_bloc, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScansBlocBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // Only this lookup and scan_description can break out; a missing listeBlocs is reported
      // first.
      id = R.id.listeBlocs;
      RecyclerView listeBlocs = ViewBindings.findChildViewById(rootView, id);
      if (listeBlocs == null) {
        break missingId;
      }

      id = R.id.scan_description;
      CardView scanDescription = ViewBindings.findChildViewById(rootView, id);
      if (scanDescription == null) {
        break missingId;
      }

      // Optional view, absent in some layout variants.
      FrameLayout scansSidelayout = ViewBindings.findChildViewById(rootView, R.id.scans_sidelayout);

      // With no cast on the root, the root's type never causes a failure here.
      return new ScansBlocBinding(rootView, listeBlocs, scanDescription, scansSidelayout);
    }
    // Only listeBlocs or scan_description can reach this point, since the side layout lookup never
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
