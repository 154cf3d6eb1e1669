/*
 * Binds the search screen layout to eleven typed views: a search field with a clear button,
 * selection views, a result list with its empty text and loader, and an extended floating action
 * button. inflate passes the inflated root to bind. bind resolves each id in order and returns an
 * instance only when all eleven are present; otherwise it throws, naming the first missing id. The
 * binding holds references only: no adapter, suggestion source or visibility switching between
 * loader, empty text and list is set here.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class RechercheLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearText;

  /**
   * An ExtendedFloatingActionButton, which can show icon and text or shrink to its icon alone
   * through its shrink and extend calls.
   */
  @NonNull
  public final ExtendedFloatingActionButton listeCartesActionSelection;

  /**
   * Bound as a bare RecyclerView; it shows no results until an adapter and a layout manager are
   * supplied to it.
   */
  @NonNull
  public final RecyclerView listeCartesRecherches;

  /**
   * Text view bound from R.id.liste_cartes_recherches_empty; nothing here toggles it against the
   * list.
   */
  @NonNull
  public final TextView listeCartesRecherchesEmpty;

  /**
   * Loader bound from R.id.liste_cartes_recherches_loader; its visibility is left unchanged here.
   */
  @NonNull
  public final ProgressBar listeCartesRecherchesLoader;

  @NonNull
  public final CardView recherche;

  /**
   * An AutoCompleteTextView offers suggestions only after an adapter is set on it and the typed
   * text reaches its threshold.
   */
  @NonNull
  public final AutoCompleteTextView rechercheEdittext;

  @NonNull
  public final LinearLayout selectionIllustrateur;

  @NonNull
  public final LinearLayout selectionName;

  @NonNull
  public final CardView selectionRecherche;

  @NonNull
  public final ImageView selectionRechercheButton;

  /**
   * Stores each argument as given; the null checks live in bind, so a direct call relies on the
   * caller passing views from one inflated tree.
   */
  public RechercheLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearText,
      @NonNull ExtendedFloatingActionButton listeCartesActionSelection,
      @NonNull RecyclerView listeCartesRecherches, @NonNull TextView listeCartesRecherchesEmpty,
      @NonNull ProgressBar listeCartesRecherchesLoader, @NonNull CardView recherche,
      @NonNull AutoCompleteTextView rechercheEdittext, @NonNull LinearLayout selectionIllustrateur,
      @NonNull LinearLayout selectionName, @NonNull CardView selectionRecherche,
      @NonNull ImageView selectionRechercheButton) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.listeCartesActionSelection = listeCartesActionSelection;
    this.listeCartesRecherches = listeCartesRecherches;
    this.listeCartesRecherchesEmpty = listeCartesRecherchesEmpty;
    this.listeCartesRecherchesLoader = listeCartesRecherchesLoader;
    this.recherche = recherche;
    this.rechercheEdittext = rechercheEdittext;
    this.selectionIllustrateur = selectionIllustrateur;
    this.selectionName = selectionName;
    this.selectionRecherche = selectionRecherche;
    this.selectionRechercheButton = selectionRechercheButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechercheLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's ConstraintLayout root rather than
    // parent, which bind casts.
    View root = inflater.inflate(R.layout.recherche_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechercheLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order starting here decides the error text: if clearText and recherche are both
      // missing, only clearText is named.
      id = R.id.clearText;
      ImageButton clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.liste_cartes_action_selection;
      ExtendedFloatingActionButton listeCartesActionSelection =
          ViewBindings.findChildViewById(rootView, id);
      if (listeCartesActionSelection == null) {
        break missingId;
      }

      id = R.id.liste_cartes_recherches;
      RecyclerView listeCartesRecherches = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesRecherches == null) {
        break missingId;
      }

      id = R.id.liste_cartes_recherches_empty;
      TextView listeCartesRecherchesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesRecherchesEmpty == null) {
        break missingId;
      }

      id = R.id.liste_cartes_recherches_loader;
      ProgressBar listeCartesRecherchesLoader = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesRecherchesLoader == null) {
        break missingId;
      }

      id = R.id.recherche;
      CardView recherche = ViewBindings.findChildViewById(rootView, id);
      if (recherche == null) {
        break missingId;
      }

      id = R.id.recherche_edittext;
      AutoCompleteTextView rechercheEdittext = ViewBindings.findChildViewById(rootView, id);
      if (rechercheEdittext == null) {
        break missingId;
      }

      id = R.id.selection_illustrateur;
      LinearLayout selectionIllustrateur = ViewBindings.findChildViewById(rootView, id);
      if (selectionIllustrateur == null) {
        break missingId;
      }

      id = R.id.selection_name;
      LinearLayout selectionName = ViewBindings.findChildViewById(rootView, id);
      if (selectionName == null) {
        break missingId;
      }

      id = R.id.selection_recherche;
      CardView selectionRecherche = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecherche == null) {
        break missingId;
      }

      id = R.id.selection_recherche_button;
      ImageView selectionRechercheButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionRechercheButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RechercheLayoutBinding((ConstraintLayout) rootView, clearText,
          listeCartesActionSelection, listeCartesRecherches, listeCartesRecherchesEmpty,
          listeCartesRecherchesLoader, recherche, rechercheEdittext, selectionIllustrateur,
          selectionName, selectionRecherche, selectionRechercheButton);
    }
    // id is the lookup that broke out, because each step assigns it before searching;
    // getResourceName expands it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
