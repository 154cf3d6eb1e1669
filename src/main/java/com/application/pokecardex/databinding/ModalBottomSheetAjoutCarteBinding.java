/*
 * Gives typed, named access to the views of the modal_bottom_sheet_ajout_carte layout. The layout
 * is a LinearLayout root holding nineteen required children, among them five spinners, three text
 * inputs, two field groups, a switch and a SearchScanView. The inflate methods build the tree and
 * hand its root to bind, and bind on its own wraps an already inflated tree. bind looks up every
 * child by id in a fixed order and stops at the first one absent with an exception that names it;
 * only when all are found does it build the instance. The fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.SearchScanView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds modal_bottom_sheet_ajout_carte; its fields are the views its callers use.
 */
public final class ModalBottomSheetAjoutCarteBinding implements ViewBinding {
  /**
   * Top view of the tree and the value of getRoot; it must be a LinearLayout, since bind casts the
   * root it receives to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button modalBottomSheetCancelButton;

  @NonNull
  public final ImageView modalBottomSheetCardPicture;

  @NonNull
  public final EditText modalBottomSheetComment;

  @NonNull
  public final Spinner modalBottomSheetEtats;

  /**
   * Held as a whole LinearLayout group rather than as single inputs, so views inside it that have
   * no field of their own are reached only through this container; modalBottomSheetUngradedFields
   * is held the same way.
   */
  @NonNull
  public final LinearLayout modalBottomSheetGradedFields;

  @NonNull
  public final Spinner modalBottomSheetLangue;

  @NonNull
  public final TextView modalBottomSheetNameCard;

  @NonNull
  public final Spinner modalBottomSheetNotation;

  @NonNull
  public final TextView modalBottomSheetNumberCard;

  @NonNull
  public final EditText modalBottomSheetQualifier;

  @NonNull
  public final EditText modalBottomSheetQuantite;

  @NonNull
  public final ImageView modalBottomSheetRarityCard;

  /**
   * Typed as the app's own SearchScanView, so the element with id modal_bottom_sheet_search_scan
   * must be that class or a subclass for bind to accept it.
   */
  @NonNull
  public final SearchScanView modalBottomSheetSearchScan;

  @NonNull
  public final Spinner modalBottomSheetSociete;

  /**
   * A Material Components SwitchMaterial; the layout element must be of this class or a subclass,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial modalBottomSheetSwitchGradee;

  @NonNull
  public final ImageView modalBottomSheetTopClose;

  @NonNull
  public final LinearLayout modalBottomSheetUngradedFields;

  @NonNull
  public final Button modalBottomSheetValidateButton;

  @NonNull
  public final Spinner modalBottomSheetVersion;

  /**
   * Takes the root plus nineteen views in the order bind passes them. Many share a type, five
   * Spinners and three EditTexts among them, so two swapped arguments of one type would still
   * compile and leave fields pointing at each other's views.
   */
  public ModalBottomSheetAjoutCarteBinding(@NonNull LinearLayout rootView, @NonNull Button modalBottomSheetCancelButton, @NonNull ImageView modalBottomSheetCardPicture, @NonNull EditText modalBottomSheetComment, @NonNull Spinner modalBottomSheetEtats, @NonNull LinearLayout modalBottomSheetGradedFields, @NonNull Spinner modalBottomSheetLangue, @NonNull TextView modalBottomSheetNameCard, @NonNull Spinner modalBottomSheetNotation, @NonNull TextView modalBottomSheetNumberCard, @NonNull EditText modalBottomSheetQualifier, @NonNull EditText modalBottomSheetQuantite, @NonNull ImageView modalBottomSheetRarityCard, @NonNull SearchScanView modalBottomSheetSearchScan, @NonNull Spinner modalBottomSheetSociete, @NonNull SwitchMaterial modalBottomSheetSwitchGradee, @NonNull ImageView modalBottomSheetTopClose, @NonNull LinearLayout modalBottomSheetUngradedFields, @NonNull Button modalBottomSheetValidateButton, @NonNull Spinner modalBottomSheetVersion) {
    this.rootView = rootView;
    this.modalBottomSheetCancelButton = modalBottomSheetCancelButton;
    this.modalBottomSheetCardPicture = modalBottomSheetCardPicture;
    this.modalBottomSheetComment = modalBottomSheetComment;
    this.modalBottomSheetEtats = modalBottomSheetEtats;
    this.modalBottomSheetGradedFields = modalBottomSheetGradedFields;
    this.modalBottomSheetLangue = modalBottomSheetLangue;
    this.modalBottomSheetNameCard = modalBottomSheetNameCard;
    this.modalBottomSheetNotation = modalBottomSheetNotation;
    this.modalBottomSheetNumberCard = modalBottomSheetNumberCard;
    this.modalBottomSheetQualifier = modalBottomSheetQualifier;
    this.modalBottomSheetQuantite = modalBottomSheetQuantite;
    this.modalBottomSheetRarityCard = modalBottomSheetRarityCard;
    this.modalBottomSheetSearchScan = modalBottomSheetSearchScan;
    this.modalBottomSheetSociete = modalBottomSheetSociete;
    this.modalBottomSheetSwitchGradee = modalBottomSheetSwitchGradee;
    this.modalBottomSheetTopClose = modalBottomSheetTopClose;
    this.modalBottomSheetUngradedFields = modalBottomSheetUngradedFields;
    this.modalBottomSheetValidateButton = modalBottomSheetValidateButton;
    this.modalBottomSheetVersion = modalBottomSheetVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the root's layout params here; the actual adding happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // The checks run in alphabetical order of id name. If modal_bottom_sheet_comment and
    // modal_bottom_sheet_version are both absent, the break comes at the third lookup with id set
    // to R.id.modal_bottom_sheet_comment, and the version lookup never runs.
    missingId: {
      id = R.id.modal_bottom_sheet_cancel_button;
      // findChildViewById searches the descendants of rootView, not rootView itself; a match of
      // the wrong class fails the cast to Button with ClassCastException before the null check.
      Button modalBottomSheetCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetCancelButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_card_picture;
      ImageView modalBottomSheetCardPicture = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetCardPicture == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_comment;
      EditText modalBottomSheetComment = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetComment == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_etats;
      Spinner modalBottomSheetEtats = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetEtats == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_graded_fields;
      LinearLayout modalBottomSheetGradedFields = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetGradedFields == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_langue;
      Spinner modalBottomSheetLangue = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetLangue == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_name_card;
      TextView modalBottomSheetNameCard = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetNameCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_notation;
      Spinner modalBottomSheetNotation = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetNotation == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_number_card;
      TextView modalBottomSheetNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetNumberCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_qualifier;
      EditText modalBottomSheetQualifier = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetQualifier == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_quantite;
      EditText modalBottomSheetQuantite = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetQuantite == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_rarity_card;
      ImageView modalBottomSheetRarityCard = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetRarityCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_search_scan;
      SearchScanView modalBottomSheetSearchScan = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSearchScan == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_societe;
      Spinner modalBottomSheetSociete = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSociete == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_switch_gradee;
      SwitchMaterial modalBottomSheetSwitchGradee = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSwitchGradee == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_top_close;
      ImageView modalBottomSheetTopClose = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetTopClose == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_ungraded_fields;
      LinearLayout modalBottomSheetUngradedFields = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetUngradedFields == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_validate_button;
      Button modalBottomSheetValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetValidateButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_version;
      Spinner modalBottomSheetVersion = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetVersion == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast of rootView to LinearLayout is
      // what enforces the root's type, and a wrong type throws ClassCastException rather than the
      // missing-view error.
      return new ModalBottomSheetAjoutCarteBinding((LinearLayout) rootView, modalBottomSheetCancelButton, modalBottomSheetCardPicture, modalBottomSheetComment, modalBottomSheetEtats, modalBottomSheetGradedFields, modalBottomSheetLangue, modalBottomSheetNameCard, modalBottomSheetNotation, modalBottomSheetNumberCard, modalBottomSheetQualifier, modalBottomSheetQuantite, modalBottomSheetRarityCard, modalBottomSheetSearchScan, modalBottomSheetSociete, modalBottomSheetSwitchGradee, modalBottomSheetTopClose, modalBottomSheetUngradedFields, modalBottomSheetValidateButton, modalBottomSheetVersion);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing comment field
    // is reported by a name ending in id/modal_bottom_sheet_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
