/*
 * Exposes the views of the modal_bottom_sheet_filters layout as typed fields: a choice spinner,
 * six condition chips, a chip group and a RecyclerView of rarities, all below a LinearLayout root.
 * Callers get an instance from inflate, which inflates the layout and hands it to bind, or from
 * bind on a view they already hold. bind resolves the nine children one by one in field order and
 * either returns a binding with all of them set or throws naming the first id it could not find.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Binds modal_bottom_sheet_filters; its fields are the views its callers use.
 */
public final class ModalBottomSheetFiltersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first, so it is the one reported when the sheet holds none of the expected views.
   */
  @NonNull
  public final Spinner modalBottomSheetFilterChoiceSpinner;

  /**
   * Each condition chip is bound on its own from a numbered id, 1 to 6, rather than taken out of
   * the chip group.
   */
  @NonNull
  public final Chip modalBottomSheetFilterCondition1;

  @NonNull
  public final Chip modalBottomSheetFilterCondition2;

  @NonNull
  public final Chip modalBottomSheetFilterCondition3;

  @NonNull
  public final Chip modalBottomSheetFilterCondition4;

  @NonNull
  public final Chip modalBottomSheetFilterCondition5;

  @NonNull
  public final Chip modalBottomSheetFilterCondition6;

  /**
   * Found by its own id; bind does not check how the chips and this group are nested.
   */
  @NonNull
  public final ChipGroup modalBottomSheetFilterConditionsGroup;

  @NonNull
  public final RecyclerView modalBottomSheetFilterRarities;

  /**
   * Stores the views as given, with no lookup or check; only bind ensures that they came from the
   * same inflated tree.
   */
  public ModalBottomSheetFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner modalBottomSheetFilterChoiceSpinner,
      @NonNull Chip modalBottomSheetFilterCondition1,
      @NonNull Chip modalBottomSheetFilterCondition2,
      @NonNull Chip modalBottomSheetFilterCondition3,
      @NonNull Chip modalBottomSheetFilterCondition4,
      @NonNull Chip modalBottomSheetFilterCondition5,
      @NonNull Chip modalBottomSheetFilterCondition6,
      @NonNull ChipGroup modalBottomSheetFilterConditionsGroup,
      @NonNull RecyclerView modalBottomSheetFilterRarities) {
    this.rootView = rootView;
    this.modalBottomSheetFilterChoiceSpinner = modalBottomSheetFilterChoiceSpinner;
    this.modalBottomSheetFilterCondition1 = modalBottomSheetFilterCondition1;
    this.modalBottomSheetFilterCondition2 = modalBottomSheetFilterCondition2;
    this.modalBottomSheetFilterCondition3 = modalBottomSheetFilterCondition3;
    this.modalBottomSheetFilterCondition4 = modalBottomSheetFilterCondition4;
    this.modalBottomSheetFilterCondition5 = modalBottomSheetFilterCondition5;
    this.modalBottomSheetFilterCondition6 = modalBottomSheetFilterCondition6;
    this.modalBottomSheetFilterConditionsGroup = modalBottomSheetFilterConditionsGroup;
    this.modalBottomSheetFilterRarities = modalBottomSheetFilterRarities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the XML root and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_bottom_sheet_filters, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null since addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetFiltersBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.modal_bottom_sheet_filter_choice_spinner;
      // findChildViewById searches the children of rootView, so rootView itself never matches an
      // id.
      Spinner modalBottomSheetFilterChoiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterChoiceSpinner == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_filter_condition_1;
      Chip modalBottomSheetFilterCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterCondition1 == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_filter_condition_2;
      Chip modalBottomSheetFilterCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterCondition2 == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_filter_condition_3;
      Chip modalBottomSheetFilterCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterCondition3 == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_filter_condition_4;
      Chip modalBottomSheetFilterCondition4 = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterCondition4 == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_filter_condition_5;
      Chip modalBottomSheetFilterCondition5 = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterCondition5 == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_filter_condition_6;
      Chip modalBottomSheetFilterCondition6 = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterCondition6 == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_filter_conditions_group;
      ChipGroup modalBottomSheetFilterConditionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterConditionsGroup == null) {
        break missingId;
      }

      // Last lookup; if both this view and an earlier one were absent, the earlier one is what the
      // error names, since the first failed check breaks out.
      id = R.id.modal_bottom_sheet_filter_rarities;
      RecyclerView modalBottomSheetFilterRarities = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetFilterRarities == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ModalBottomSheetFiltersBinding((LinearLayout) rootView,
          modalBottomSheetFilterChoiceSpinner, modalBottomSheetFilterCondition1,
          modalBottomSheetFilterCondition2, modalBottomSheetFilterCondition3,
          modalBottomSheetFilterCondition4, modalBottomSheetFilterCondition5,
          modalBottomSheetFilterCondition6, modalBottomSheetFilterConditionsGroup,
          modalBottomSheetFilterRarities);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // With only the rarities list absent, the message ends in a name of the form
    // package:id/modal_bottom_sheet_filter_rarities.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
