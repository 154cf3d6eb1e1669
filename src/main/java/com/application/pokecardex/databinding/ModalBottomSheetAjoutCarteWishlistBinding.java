/*
 * Gives typed, named access to the views of the modal_bottom_sheet_ajout_carte_wishlist layout.
 * The layout is a LinearLayout root with a card image and name, three spinners, a ConstraintLayout
 * group and three buttons. The inflate methods build the tree and hand its root to bind, and bind
 * on its own wraps a tree inflated elsewhere. bind finds the nine children by id in order and
 * throws at the first one missing, naming its id, so an instance it returns has every field
 * non-null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_ajout_carte_wishlist; its fields are the views its callers use.
 */
public final class ModalBottomSheetAjoutCarteWishlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView modalBottomSheetCardPicture;

  @NonNull
  public final Button modalBottomSheetCreateWishlist;

  /**
   * Held as a whole ConstraintLayout group; any view inside it without a field here is reached
   * only through this container.
   */
  @NonNull
  public final ConstraintLayout modalBottomSheetHorizontal;

  @NonNull
  public final TextView modalBottomSheetNameCard;

  @NonNull
  public final Spinner modalBottomSheetSelectLanguage;

  /**
   * Filled from the view with id modal_bottom_sheet_version, not one named after this field, so
   * that id is the one the layout must carry.
   */
  @NonNull
  public final Spinner modalBottomSheetSelectVersion;

  @NonNull
  public final Spinner modalBottomSheetSelectWishlist;

  @NonNull
  public final Button validate;

  /**
   * Stores the ten views as passed, in the order bind supplies them. Three Spinners and three
   * Buttons share types, so swapped arguments of one type would still compile.
   */
  public ModalBottomSheetAjoutCarteWishlistBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull ImageView modalBottomSheetCardPicture,
      @NonNull Button modalBottomSheetCreateWishlist,
      @NonNull ConstraintLayout modalBottomSheetHorizontal,
      @NonNull TextView modalBottomSheetNameCard,
      @NonNull Spinner modalBottomSheetSelectLanguage,
      @NonNull Spinner modalBottomSheetSelectVersion,
      @NonNull Spinner modalBottomSheetSelectWishlist, @NonNull Button validate) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.modalBottomSheetCardPicture = modalBottomSheetCardPicture;
    this.modalBottomSheetCreateWishlist = modalBottomSheetCreateWishlist;
    this.modalBottomSheetHorizontal = modalBottomSheetHorizontal;
    this.modalBottomSheetNameCard = modalBottomSheetNameCard;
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
  public static ModalBottomSheetAjoutCarteWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; with attachToParent true, parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Lookups stop at the first absent id. With button_cancel present but
    // modal_bottom_sheet_card_picture missing, the break leaves id at
    // R.id.modal_bottom_sheet_card_picture and the seven later lookups never run.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_card_picture;
      ImageView modalBottomSheetCardPicture = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetCardPicture == null) {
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

      id = R.id.modal_bottom_sheet_name_card;
      TextView modalBottomSheetNameCard = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetNameCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_select_language;
      Spinner modalBottomSheetSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSelectLanguage == null) {
        break missingId;
      }

      // A missing version spinner is reported under the name modal_bottom_sheet_version, since
      // that is the id this lookup uses.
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

      // The root cast happens only after all nine lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ModalBottomSheetAjoutCarteWishlistBinding((LinearLayout) rootView,
          buttonCancel, modalBottomSheetCardPicture, modalBottomSheetCreateWishlist,
          modalBottomSheetHorizontal, modalBottomSheetNameCard, modalBottomSheetSelectLanguage,
          modalBottomSheetSelectVersion, modalBottomSheetSelectWishlist, validate);
    }
    // Maps the saved id to its full resource name for the message, e.g. one ending in
    // id/button_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
