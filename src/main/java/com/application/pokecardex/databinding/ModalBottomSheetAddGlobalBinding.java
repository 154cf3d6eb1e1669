/*
 * Gives typed, named access to the views of the modal_bottom_sheet_add_global layout. The layout
 * is a LinearLayout root holding a button, a close image, a rarity list, three spinners and a text
 * view. Either inflate method builds the tree and passes its root to bind, while bind on its own
 * wraps a tree that was inflated elsewhere. bind finds each required child by id, one after
 * another, and calls the constructor only once every one is present. A missing child ends with an
 * exception naming its id, so an instance made by bind has all eight fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_add_global; its fields are the views its callers use.
 */
public final class ModalBottomSheetAddGlobalBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind casts whatever view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView recyclerRarity;

  @NonNull
  public final Spinner spinnerCondition;

  @NonNull
  public final Spinner spinnerLangue;

  @NonNull
  public final Spinner spinnerVersion;

  @NonNull
  public final TextView textExplication;

  /**
   * Stores the views exactly as passed without checking them; only bind guarantees each argument
   * was actually found in the tree.
   */
  public ModalBottomSheetAddGlobalBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAdd,
      @NonNull ImageView buttonClose, @NonNull RecyclerView recyclerRarity,
      @NonNull Spinner spinnerCondition, @NonNull Spinner spinnerLangue,
      @NonNull Spinner spinnerVersion, @NonNull TextView textExplication) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonClose = buttonClose;
    this.recyclerRarity = recyclerRarity;
    this.spinnerCondition = spinnerCondition;
    this.spinnerLangue = spinnerLangue;
    this.spinnerVersion = spinnerVersion;
    this.textExplication = textExplication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetAddGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAddGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply the root's layout params while the step
    // below does the adding; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_add_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAddGlobalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Ids are tried in this order and the first absent one decides the message. If both
    // button_close and spinner_version are missing, the break happens while id holds
    // R.id.button_close, so spinner_version is never looked up.
    missingId: {
      id = R.id.button_add;
      // findChildViewById searches the views below rootView; a found view of the wrong class fails
      // the cast to Button with ClassCastException instead of reaching the null check.
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.recycler_rarity;
      RecyclerView recyclerRarity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRarity == null) {
        break missingId;
      }

      id = R.id.spinner_condition;
      Spinner spinnerCondition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCondition == null) {
        break missingId;
      }

      id = R.id.spinner_langue;
      Spinner spinnerLangue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLangue == null) {
        break missingId;
      }

      id = R.id.spinner_version;
      Spinner spinnerVersion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVersion == null) {
        break missingId;
      }

      id = R.id.text_explication;
      TextView textExplication = ViewBindings.findChildViewById(rootView, id);
      if (textExplication == null) {
        break missingId;
      }

      return new ModalBottomSheetAddGlobalBinding((LinearLayout) rootView, buttonAdd, buttonClose,
          recyclerRarity, spinnerCondition, spinnerLangue, spinnerVersion, textExplication);
    }
    // getResourceName maps the numeric id back to its full resource name, so a missing close image
    // is reported by a name ending in id/button_close rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
