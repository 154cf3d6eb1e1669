/*
 * Wraps the root LinearLayout and the three buttons of the modal_bottom_sheet_delete_cartes
 * layout: cancel, delete and delete variants. Both inflate overloads inflate that layout and pass
 * the result to bind, and bind can also take a view inflated elsewhere. bind resolves the buttons
 * in a fixed order and builds an instance only when every one is found, so each field of a binding
 * that bind returns is non-null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_delete_cartes; its fields are the views its callers use.
 */
public final class ModalBottomSheetDeleteCartesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout with any other top
   * element fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button deleteVariantsButton;

  public ModalBottomSheetDeleteCartesBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull Button deleteButton,
      @NonNull Button deleteVariantsButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.deleteVariantsButton = deleteVariantsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the add, if asked for, happens below, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_delete_cartes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_variants_button;
      Button deleteVariantsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteVariantsButton == null) {
        break missingId;
      }

      return new ModalBottomSheetDeleteCartesBinding((LinearLayout) rootView, cancelButton,
          deleteButton, deleteVariantsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
