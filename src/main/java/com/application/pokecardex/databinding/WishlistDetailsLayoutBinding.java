/*
 * Exposes the wishlist_details_layout views under a ConstraintLayout root: an empty-list text, the
 * card list and an extended action button. inflate creates the tree and delegates to bind. bind
 * looks up the three children in a fixed order and builds the binding only when every one is
 * found.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Every field is final and set once in the constructor, so a binding refers to the same view
 * instances for its whole lifetime.
 */
public final class WishlistDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final RecyclerView wishlistCartes;

  @NonNull
  public final ExtendedFloatingActionButton wishlistCartesActionSelection;

  public WishlistDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyList, @NonNull RecyclerView wishlistCartes,
      @NonNull ExtendedFloatingActionButton wishlistCartesActionSelection) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.wishlistCartes = wishlistCartes;
    this.wishlistCartesActionSelection = wishlistCartesActionSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The tree joins parent through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.wishlist_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyList, then wishlistCartes, then the action button. The first null breaks
    // out with id left at that view, so if only the button is missing, the exception names
    // wishlist_cartes_action_selection.
    missingId: {
      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.wishlist_cartes;
      RecyclerView wishlistCartes = ViewBindings.findChildViewById(rootView, id);
      if (wishlistCartes == null) {
        break missingId;
      }

      id = R.id.wishlist_cartes_action_selection;
      ExtendedFloatingActionButton wishlistCartesActionSelection = ViewBindings.findChildViewById(rootView, id);
      if (wishlistCartesActionSelection == null) {
        break missingId;
      }

      return new WishlistDetailsLayoutBinding((ConstraintLayout) rootView, emptyList,
          wishlistCartes, wishlistCartesActionSelection);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
