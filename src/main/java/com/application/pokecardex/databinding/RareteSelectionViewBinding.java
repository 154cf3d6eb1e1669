/*
 * Binds one rarete selection row to typed fields: a ConstraintLayout root holding a switch, an
 * icon and a name text. inflate supplies the root and bind resolves the three ids, throwing with
 * the first missing one, so a returned binding has every field set.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RareteSelectionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a SwitchMaterial bound from R.id.rarete_selection_checkbox, so its state is read and
   * changed through isChecked and setChecked like any compound button.
   */
  @NonNull
  public final SwitchMaterial checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Stores each argument as given; the null checks live in bind, so a direct call relies on the
   * caller passing views from one inflated tree.
   */
  public RareteSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial checkbox, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RareteSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the caller decides about attaching, while parent still shapes the
    // root's layout params; the returned view is the row's own root, which bind casts.
    View root = inflater.inflate(R.layout.rarete_selection_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RareteSelectionViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // Order is checkbox, icon, name; with two ids missing, the error names whichever comes first
      // in that order.
      id = R.id.rarete_selection_checkbox;
      SwitchMaterial checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rarete_selection_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rarete_selection_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new RareteSelectionViewBinding((ConstraintLayout) rootView, checkbox, icon, name);
    }
    // id names the lookup that broke out; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
