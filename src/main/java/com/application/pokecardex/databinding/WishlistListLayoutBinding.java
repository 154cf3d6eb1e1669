/*
 * Binds the wishlist_list_layout tree to typed fields for its add button, progress bar, list and
 * card, under a ConstraintLayout root. inflate produces the tree and passes it to bind. bind
 * resolves the four children in declaration order and throws on the first one it cannot find, so a
 * returned binding never holds a null field.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WishlistListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addWishlist;

  @NonNull
  public final ProgressBar loadingWishlists;

  @NonNull
  public final RecyclerView wishlistList;

  @NonNull
  public final CardView wishlistNotSaved;

  public WishlistListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addWishlist, @NonNull ProgressBar loadingWishlists,
      @NonNull RecyclerView wishlistList, @NonNull CardView wishlistNotSaved) {
    this.rootView = rootView;
    this.addWishlist = addWishlist;
    this.loadingWishlists = loadingWishlists;
    this.wishlistList = wishlistList;
    this.wishlistNotSaved = wishlistNotSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps bind working on root
    // itself. With attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.wishlist_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If add_wishlist and loading_wishlists are present but
    // wishlist_list is absent, the break leaves id at wishlist_list and wishlist_not_saved is
    // never searched.
    missingId: {
      id = R.id.add_wishlist;
      FloatingActionButton addWishlist = ViewBindings.findChildViewById(rootView, id);
      if (addWishlist == null) {
        break missingId;
      }

      id = R.id.loading_wishlists;
      ProgressBar loadingWishlists = ViewBindings.findChildViewById(rootView, id);
      if (loadingWishlists == null) {
        break missingId;
      }

      id = R.id.wishlist_list;
      RecyclerView wishlistList = ViewBindings.findChildViewById(rootView, id);
      if (wishlistList == null) {
        break missingId;
      }

      id = R.id.wishlist_not_saved;
      CardView wishlistNotSaved = ViewBindings.findChildViewById(rootView, id);
      if (wishlistNotSaved == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new WishlistListLayoutBinding((ConstraintLayout) rootView, addWishlist,
          loadingWishlists, wishlistList, wishlistNotSaved);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
