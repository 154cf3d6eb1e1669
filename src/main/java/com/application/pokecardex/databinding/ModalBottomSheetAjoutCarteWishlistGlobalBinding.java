/*
 * Gives typed, named access to the views of the modal_bottom_sheet_ajout_carte_wishlist_global
 * layout. The layout is a LinearLayout root with three spinners, a ConstraintLayout group and
 * three buttons, but no card image or name. Inflating builds the tree and passes its root to bind,
 * which can also wrap a tree inflated elsewhere. bind finds the seven children by id in order and
 * throws at the first missing one, naming it; otherwise it builds the instance.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_ajout_carte_wishlist_global; its fields are the views its callers use.
 */
public final class ModalBottomSheetAjoutCarteWishlistGlobalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button modalBottomSheetCreateWishlist;

  /**
   * Held as a whole ConstraintLayout group; views inside it without their own field are reached
   * only through it.
   */
  @NonNull
  public final ConstraintLayout modalBottomSheetHorizontal;

  @NonNull
  public final Spinner modalBottomSheetSelectLanguage;

  /**
   * Bound from the id modal_bottom_sheet_version, so that is the id the layout must carry for this
   * spinner.
   */
  @NonNull
  public final Spinner modalBottomSheetSelectVersion;

  @NonNull
  public final Spinner modalBottomSheetSelectWishlist;

  @NonNull
  public final Button validate;

  /**
   * Stores the eight views as given with no checks; bind is what guarantees each one was found.
   */
  public ModalBottomSheetAjoutCarteWishlistGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button modalBottomSheetCreateWishlist,
      @NonNull ConstraintLayout modalBottomSheetHorizontal,
      @NonNull Spinner modalBottomSheetSelectLanguage,
      @NonNull Spinner modalBottomSheetSelectVersion,
      @NonNull Spinner modalBottomSheetSelectWishlist, @NonNull Button validate) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.modalBottomSheetCreateWishlist = modalBottomSheetCreateWishlist;
    this.modalBottomSheetHorizontal = modalBottomSheetHorizontal;
    this.modalBottomSheetSelectLanguage = modalBottomSheetSelectLanguage;
    this.modalBottomSheetSelectVersion = modalBottomSheetSelectVersion;
    this.modalBottomSheetSelectWishlist = modalBottomSheetSelectWishlist;
    this.validate = validate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation; addView below needs parent non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte_wishlist_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Some ids here, such as button_cancel and validate, are also used by the card wishlist
    // layout. Each lookup searches only below rootView, so only the copy in this tree is found.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_create_wishlist;
      Button modalBottomSheetCreateWishlist = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetCreateWishlist == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_horizontal;
      ConstraintLayout modalBottomSheetHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetHorizontal == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_select_language;
      Spinner modalBottomSheetSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSelectLanguage == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_version;
      Spinner modalBottomSheetSelectVersion = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSelectVersion == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_select_wishlist;
      Spinner modalBottomSheetSelectWishlist = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSelectWishlist == null) {
        break missingId;
      }

      id = R.id.validate;
      Button validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast then throws ClassCastException
      // if the top element is not a LinearLayout.
      return new ModalBottomSheetAjoutCarteWishlistGlobalBinding((LinearLayout) rootView,
          buttonCancel, modalBottomSheetCreateWishlist, modalBottomSheetHorizontal,
          modalBottomSheetSelectLanguage, modalBottomSheetSelectVersion,
          modalBottomSheetSelectWishlist, validate);
    }
    // For example, a missing validate button is reported by a full resource name ending in
    // id/validate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
