/*
 * Binds the card bottom sheet layout to typed fields. inflate builds the tree from
 * R.layout.modal_bottom_sheet_show_carte and hands its root to bind. bind looks up the picture,
 * the SearchScanView and the top close view, then stores them with the root in one final instance.
 * Both entry points end in bind, so a layout that lacks any of the three ids fails when the
 * binding is created rather than when a field is first used.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.SearchScanView;

public final class ModalBottomSheetShowCarteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView modalBottomSheetPicture;

  @NonNull
  public final SearchScanView modalBottomSheetSearchScan;

  @NonNull
  public final View modalBottomSheetTopClose;

  /**
   * Stores each argument as given; the null checks live in bind, so a direct call relies on the
   * caller passing views from one inflated tree.
   */
  public ModalBottomSheetShowCarteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modalBottomSheetPicture,
      @NonNull SearchScanView modalBottomSheetSearchScan, @NonNull View modalBottomSheetTopClose) {
    this.rootView = rootView;
    this.modalBottomSheetPicture = modalBottomSheetPicture;
    this.modalBottomSheetSearchScan = modalBottomSheetSearchScan;
    this.modalBottomSheetTopClose = modalBottomSheetTopClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetShowCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind must cast to ConstraintLayout; parent still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_show_carte, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetShowCarteBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.modal_bottom_sheet_picture;
      ImageView modalBottomSheetPicture = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetPicture == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_search_scan;
      SearchScanView modalBottomSheetSearchScan = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetSearchScan == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_top_close;
      View modalBottomSheetTopClose = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetTopClose == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ModalBottomSheetShowCarteBinding((ConstraintLayout) rootView,
          modalBottomSheetPicture, modalBottomSheetSearchScan, modalBottomSheetTopClose);
    }
    // id holds the first lookup that failed, in the order picture, search scan, close;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
