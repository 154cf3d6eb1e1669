/*
 * Gives typed, named access to the views of the modal_bottom_sheet_create_wishlist layout: a
 * LinearLayout root with a name input, an icon list and two buttons. Inflating passes the new
 * tree's root to bind. bind finds the four children by id in order and throws, naming the first
 * missing one, before any instance exists.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_create_wishlist; its fields are the views its callers use.
 */
public final class ModalBottomSheetCreateWishlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView iconsRecycler;

  @NonNull
  public final EditText modalBottomSheetNameWishlist;

  @NonNull
  public final Button saveButton;

  /**
   * Stores the views as given without checks; bind is the path that guarantees they exist.
   */
  public ModalBottomSheetCreateWishlistBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull RecyclerView iconsRecycler,
      @NonNull EditText modalBottomSheetNameWishlist, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.iconsRecycler = iconsRecycler;
    this.modalBottomSheetNameWishlist = modalBottomSheetNameWishlist;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_create_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Lookups run cancel_button, icons_recycler, modal_bottom_sheet_name_wishlist, then
    // save_button. If the last two are both missing, id is left at
    // R.id.modal_bottom_sheet_name_wishlist and save_button is never checked.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.icons_recycler;
      RecyclerView iconsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (iconsRecycler == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_name_wishlist;
      EditText modalBottomSheetNameWishlist = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetNameWishlist == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed; a top element that is not a
      // LinearLayout throws ClassCastException.
      return new ModalBottomSheetCreateWishlistBinding((LinearLayout) rootView, cancelButton,
          iconsRecycler, modalBottomSheetNameWishlist, saveButton);
    }
    // Turns the saved id into its full resource name, e.g. one ending in id/save_button, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
