/*
 * Binds the item_liste_view layout. inflate creates the tree, and bind resolves the arrow,
 * favourite icon, header block and title by id under the root. All four are required and are
 * checked in that order. A missing view raises a NullPointerException carrying the resource name
 * of the first one absent. The finished object holds direct references, so callers avoid repeated
 * lookups.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class ItemListeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBloc;

  @NonNull
  public final ImageView favoriteListe;

  /**
   * Found among the root's descendants, never the root itself, so this is a different
   * ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout headerBloc;

  @NonNull
  public final TextView titleListe;

  public ItemListeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBloc,
      @NonNull ImageView favoriteListe, @NonNull ConstraintLayout headerBloc,
      @NonNull TextView titleListe) {
    this.rootView = rootView;
    this.arrowBloc = arrowBloc;
    this.favoriteListe = favoriteListe;
    this.headerBloc = headerBloc;
    this.titleListe = titleListe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters. Attachment happens below when requested, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_liste_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.arrow_bloc;
      ImageView arrowBloc = ViewBindings.findChildViewById(rootView, id);
      if (arrowBloc == null) {
        break missingId;
      }

      id = R.id.favorite_liste;
      ImageView favoriteListe = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListe == null) {
        break missingId;
      }

      id = R.id.header_bloc;
      ConstraintLayout headerBloc = ViewBindings.findChildViewById(rootView, id);
      if (headerBloc == null) {
        break missingId;
      }

      id = R.id.title_liste;
      TextView titleListe = ViewBindings.findChildViewById(rootView, id);
      if (titleListe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ItemListeViewBinding((ConstraintLayout) rootView, arrowBloc, favoriteListe,
          headerBloc, titleListe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
