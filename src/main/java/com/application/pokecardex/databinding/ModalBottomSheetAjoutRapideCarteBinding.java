/*
 * Gives typed, named access to the views of the modal_bottom_sheet_ajout_rapide_carte layout. The
 * layout is a LinearLayout root with two buttons, four image views, four text views and a language
 * spinner. The inflate methods build the tree and hand its root to bind, which can also wrap a
 * tree inflated elsewhere. bind looks up the eleven children by id in a fixed order, throws naming
 * the first id it cannot find, and otherwise calls the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_ajout_rapide_carte; its fields are the views its callers use.
 */
public final class ModalBottomSheetAjoutRapideCarteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addNormalButton;

  @NonNull
  public final Button addVersionButton;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  /**
   * closeButton and holoHelpButton are typed ImageView, not Button, so only ImageView and View
   * methods are available on them.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView holoHelpButton;

  @NonNull
  public final TextView imageNotFound;

  @NonNull
  public final Spinner languesSpinner;

  @NonNull
  public final ImageView rarityImage;

  @NonNull
  public final TextView specialRarityInfo;

  /**
   * Stores the twelve views as passed. Four ImageViews and four TextViews share types, so swapped
   * arguments of one type would compile and mix up fields.
   */
  public ModalBottomSheetAjoutRapideCarteBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNormalButton, @NonNull Button addVersionButton,
      @NonNull ImageView cardImage, @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull ImageView closeButton, @NonNull ImageView holoHelpButton,
      @NonNull TextView imageNotFound, @NonNull Spinner languesSpinner,
      @NonNull ImageView rarityImage, @NonNull TextView specialRarityInfo) {
    this.rootView = rootView;
    this.addNormalButton = addNormalButton;
    this.addVersionButton = addVersionButton;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.closeButton = closeButton;
    this.holoHelpButton = holoHelpButton;
    this.imageNotFound = imageNotFound;
    this.languesSpinner = languesSpinner;
    this.rarityImage = rarityImage;
    this.specialRarityInfo = specialRarityInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; with attachToParent true, addView below
    // needs it non-null.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_rapide_carte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // The first absent id ends the search. If card_name and rarity_image are both missing, the
    // break happens with id at R.id.card_name and rarity_image is never checked.
    missingId: {
      id = R.id.add_normal_button;
      // findChildViewById searches the descendants of rootView; a match of another class fails the
      // cast to Button with ClassCastException before the null check.
      Button addNormalButton = ViewBindings.findChildViewById(rootView, id);
      if (addNormalButton == null) {
        break missingId;
      }

      id = R.id.add_version_button;
      Button addVersionButton = ViewBindings.findChildViewById(rootView, id);
      if (addVersionButton == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.holo_help_button;
      ImageView holoHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (holoHelpButton == null) {
        break missingId;
      }

      id = R.id.image_not_found;
      TextView imageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (imageNotFound == null) {
        break missingId;
      }

      id = R.id.langues_spinner;
      Spinner languesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languesSpinner == null) {
        break missingId;
      }

      id = R.id.rarity_image;
      ImageView rarityImage = ViewBindings.findChildViewById(rootView, id);
      if (rarityImage == null) {
        break missingId;
      }

      id = R.id.special_rarity_info;
      TextView specialRarityInfo = ViewBindings.findChildViewById(rootView, id);
      if (specialRarityInfo == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a top element other than a
      // LinearLayout throws ClassCastException here.
      return new ModalBottomSheetAjoutRapideCarteBinding((LinearLayout) rootView, addNormalButton,
          addVersionButton, cardImage, cardName, cardNumber, closeButton, holoHelpButton,
          imageNotFound, languesSpinner, rarityImage, specialRarityInfo);
    }
    // getResourceName turns the id into its full resource name, so a missing card name is reported
    // by a name ending in id/card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
