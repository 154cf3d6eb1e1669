/*
 * Connects code to a spinner, a title TextView and a validate button of the
 * modal_bottom_sheet_select_etat layout, under a LinearLayout root. inflate inflates the layout
 * and passes the view to bind. bind resolves the three children in that order and returns a
 * binding only when every one is found; the first missing id ends in a NullPointerException
 * carrying its resource name.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_select_etat; its fields are the views its callers use.
 */
public final class ModalBottomSheetSelectEtatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner etatSpinner;

  /**
   * Bound from R.id.title, an id that StatistiqueDetailBinding also uses; each lookup is confined
   * to the children of the root it is given, so the two layouts do not clash.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Button validateButton;

  public ModalBottomSheetSelectEtatBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner etatSpinner, @NonNull TextView title, @NonNull Button validateButton) {
    this.rootView = rootView;
    this.etatSpinner = etatSpinner;
    this.title = title;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view comes back unattached and the XML root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_bottom_sheet_select_etat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etat_spinner;
      Spinner etatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (etatSpinner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validate_button;
      Button validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new ModalBottomSheetSelectEtatBinding((LinearLayout) rootView, etatSpinner, title,
          validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
