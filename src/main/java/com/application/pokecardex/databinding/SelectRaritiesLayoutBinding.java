/*
 * Collects thirteen RareteSelectionView instances and a Toolbar of the select_rarities_layout
 * layout under a LinearLayout root. inflate inflates the layout and passes it to bind. bind looks
 * up each child by the id of the same name, in field order, and returns a binding only when all
 * fourteen exist. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.RareteSelectionView;

/**
 * Binds select_rarities_layout; its fields are the views its callers use.
 */
public final class SelectRaritiesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each rarete field is filled from the R.id entry of exactly the same name, e.g. rarete32 from
   * R.id.rarete32.
   */
  @NonNull
  public final RareteSelectionView rarete1;

  @NonNull
  public final RareteSelectionView rarete2;

  @NonNull
  public final RareteSelectionView rarete3;

  /**
   * Fields and lookups follow the string order of the names, so rarete32 to rarete39 sit between
   * rarete3 and rarete4.
   */
  @NonNull
  public final RareteSelectionView rarete32;

  @NonNull
  public final RareteSelectionView rarete33;

  @NonNull
  public final RareteSelectionView rarete34;

  @NonNull
  public final RareteSelectionView rarete35;

  @NonNull
  public final RareteSelectionView rarete36;

  @NonNull
  public final RareteSelectionView rarete38;

  @NonNull
  public final RareteSelectionView rarete39;

  @NonNull
  public final RareteSelectionView rarete4;

  @NonNull
  public final RareteSelectionView rarete5;

  @NonNull
  public final RareteSelectionView rarete6;

  /**
   * Looked up last, after all thirteen rarete views.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * After the root, takes fourteen views in the same order as the fields; since many share the
   * type RareteSelectionView, a call with two of them swapped still compiles.
   */
  public SelectRaritiesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RareteSelectionView rarete1, @NonNull RareteSelectionView rarete2,
      @NonNull RareteSelectionView rarete3, @NonNull RareteSelectionView rarete32,
      @NonNull RareteSelectionView rarete33, @NonNull RareteSelectionView rarete34,
      @NonNull RareteSelectionView rarete35, @NonNull RareteSelectionView rarete36,
      @NonNull RareteSelectionView rarete38, @NonNull RareteSelectionView rarete39,
      @NonNull RareteSelectionView rarete4, @NonNull RareteSelectionView rarete5,
      @NonNull RareteSelectionView rarete6, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rarete1 = rarete1;
    this.rarete2 = rarete2;
    this.rarete3 = rarete3;
    this.rarete32 = rarete32;
    this.rarete33 = rarete33;
    this.rarete34 = rarete34;
    this.rarete35 = rarete35;
    this.rarete36 = rarete36;
    this.rarete38 = rarete38;
    this.rarete39 = rarete39;
    this.rarete4 = rarete4;
    this.rarete5 = rarete5;
    this.rarete6 = rarete6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRaritiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned unattached, and the inflater ignores the layout_
    // attributes on the XML root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRaritiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_rarities_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRaritiesLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // With several views absent, only the first in this order is reported; e.g. if rarete2 and
    // toolbar were both gone, the message names rarete2.
    missingId: {
      id = R.id.rarete1;
      // findChildViewById looks through the children of rootView, not at rootView itself.
      RareteSelectionView rarete1 = ViewBindings.findChildViewById(rootView, id);
      if (rarete1 == null) {
        break missingId;
      }

      id = R.id.rarete2;
      RareteSelectionView rarete2 = ViewBindings.findChildViewById(rootView, id);
      if (rarete2 == null) {
        break missingId;
      }

      id = R.id.rarete3;
      RareteSelectionView rarete3 = ViewBindings.findChildViewById(rootView, id);
      if (rarete3 == null) {
        break missingId;
      }

      id = R.id.rarete32;
      RareteSelectionView rarete32 = ViewBindings.findChildViewById(rootView, id);
      if (rarete32 == null) {
        break missingId;
      }

      id = R.id.rarete33;
      RareteSelectionView rarete33 = ViewBindings.findChildViewById(rootView, id);
      if (rarete33 == null) {
        break missingId;
      }

      id = R.id.rarete34;
      RareteSelectionView rarete34 = ViewBindings.findChildViewById(rootView, id);
      if (rarete34 == null) {
        break missingId;
      }

      id = R.id.rarete35;
      RareteSelectionView rarete35 = ViewBindings.findChildViewById(rootView, id);
      if (rarete35 == null) {
        break missingId;
      }

      id = R.id.rarete36;
      RareteSelectionView rarete36 = ViewBindings.findChildViewById(rootView, id);
      if (rarete36 == null) {
        break missingId;
      }

      id = R.id.rarete38;
      RareteSelectionView rarete38 = ViewBindings.findChildViewById(rootView, id);
      if (rarete38 == null) {
        break missingId;
      }

      id = R.id.rarete39;
      RareteSelectionView rarete39 = ViewBindings.findChildViewById(rootView, id);
      if (rarete39 == null) {
        break missingId;
      }

      id = R.id.rarete4;
      RareteSelectionView rarete4 = ViewBindings.findChildViewById(rootView, id);
      if (rarete4 == null) {
        break missingId;
      }

      id = R.id.rarete5;
      RareteSelectionView rarete5 = ViewBindings.findChildViewById(rootView, id);
      if (rarete5 == null) {
        break missingId;
      }

      id = R.id.rarete6;
      RareteSelectionView rarete6 = ViewBindings.findChildViewById(rootView, id);
      if (rarete6 == null) {
        break missingId;
      }

      // Shares the id name toolbar with SelectFragmentLayoutBinding; the lookup is limited to this
      // root's children.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all fourteen lookups returned a view; the cast to LinearLayout fails if
      // the layout root is another type.
      return new SelectRaritiesLayoutBinding((LinearLayout) rootView, rarete1, rarete2, rarete3,
          rarete32, rarete33, rarete34, rarete35, rarete36, rarete38, rarete39, rarete4, rarete5,
          rarete6, toolbar);
    }
    // id holds the failing id here, since each check sets id before its lookup and breaks out
    // right after.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
