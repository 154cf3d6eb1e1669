/*
 * Wraps the modal_bottom_sheet_action_selection layout: a LinearLayout root with four TextViews
 * whose ids name adding to and removing from a collection and a wishlist. inflate creates the tree
 * and passes its root to bind. bind finds the four views in order and returns a binding only when
 * all exist; a missing id raises a NullPointerException naming it. The class only exposes the
 * views and attaches no click handling.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_action_selection; its fields are the views its callers use.
 */
public final class ModalBottomSheetActionSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four action fields are all TextViews; which one a caller treats as which action rests only
   * on the id bind found it under.
   */
  @NonNull
  public final TextView modalBottomSheetActionAddCollection;

  @NonNull
  public final TextView modalBottomSheetActionAddWishlist;

  @NonNull
  public final TextView modalBottomSheetActionRemoveCollection;

  @NonNull
  public final TextView modalBottomSheetActionRemoveWishlist;

  /**
   * Nothing in the constructor checks its arguments; bind passes views it found under rootView,
   * but a direct call can pass any.
   */
  public ModalBottomSheetActionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modalBottomSheetActionAddCollection,
      @NonNull TextView modalBottomSheetActionAddWishlist,
      @NonNull TextView modalBottomSheetActionRemoveCollection,
      @NonNull TextView modalBottomSheetActionRemoveWishlist) {
    this.rootView = rootView;
    this.modalBottomSheetActionAddCollection = modalBottomSheetActionAddCollection;
    this.modalBottomSheetActionAddWishlist = modalBottomSheetActionAddWishlist;
    this.modalBottomSheetActionRemoveCollection = modalBottomSheetActionRemoveCollection;
    this.modalBottomSheetActionRemoveWishlist = modalBottomSheetActionRemoveWishlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetActionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetActionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the LinearLayout root itself, which bind needs; the later
    // addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_action_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetActionSelectionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // The search order is add-collection, add-wishlist, remove-collection, remove-wishlist; if the
    // layout lacks both remove ids, only id/modal_bottom_sheet_action_remove_collection is
    // reported.
    missingId: {
      id = R.id.modal_bottom_sheet_action_add_collection;
      TextView modalBottomSheetActionAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetActionAddCollection == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_add_wishlist;
      TextView modalBottomSheetActionAddWishlist = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetActionAddWishlist == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_remove_collection;
      TextView modalBottomSheetActionRemoveCollection = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetActionRemoveCollection == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_remove_wishlist;
      TextView modalBottomSheetActionRemoveWishlist = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetActionRemoveWishlist == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new ModalBottomSheetActionSelectionBinding((LinearLayout) rootView,
          modalBottomSheetActionAddCollection, modalBottomSheetActionAddWishlist,
          modalBottomSheetActionRemoveCollection, modalBottomSheetActionRemoveWishlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
