/*
 * Binds liste_cartes_in_liste_layout, a CoordinatorLayout screen with a collapsing toolbar, a
 * constraint barrier, description and title texts, a card list, a stats list inside a statistics
 * block, a loader, a separator and an extended floating action button. inflate builds the tree and
 * hands its root to bind, which looks up all ten views by id and requires every one. Lookups run
 * in field order, barrier first and title last. The first null stops the search, so the exception
 * names only that id. The result gives direct typed access to the whole screen.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ListeCartesInListeLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view, yet it is still found by id and must exist just
   * like the visible views.
   */
  @NonNull
  public final Barrier barrierStats;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView descriptionListe;

  @NonNull
  public final RecyclerView listeCartes;

  @NonNull
  public final ExtendedFloatingActionButton listeCartesActionSelection;

  @NonNull
  public final ProgressBar listeCartesLoader;

  /**
   * Held as a plain View, so any view class with the id liste_cartes_serie_separator satisfies
   * bind.
   */
  @NonNull
  public final View listeCartesSerieSeparator;

  /**
   * Found by id among the root's descendants, so this ConstraintLayout is a different view from
   * the CoordinatorLayout root.
   */
  @NonNull
  public final ConstraintLayout listeCartesStatistiques;

  @NonNull
  public final RecyclerView listeCartesStatsList;

  @NonNull
  public final TextView titleListe;

  public ListeCartesInListeLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierStats, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView descriptionListe, @NonNull RecyclerView listeCartes,
      @NonNull ExtendedFloatingActionButton listeCartesActionSelection,
      @NonNull ProgressBar listeCartesLoader, @NonNull View listeCartesSerieSeparator,
      @NonNull ConstraintLayout listeCartesStatistiques, @NonNull RecyclerView listeCartesStatsList,
      @NonNull TextView titleListe) {
    this.rootView = rootView;
    this.barrierStats = barrierStats;
    this.collapsingToolbar = collapsingToolbar;
    this.descriptionListe = descriptionListe;
    this.listeCartes = listeCartes;
    this.listeCartesActionSelection = listeCartesActionSelection;
    this.listeCartesLoader = listeCartesLoader;
    this.listeCartesSerieSeparator = listeCartesSerieSeparator;
    this.listeCartesStatistiques = listeCartesStatistiques;
    this.listeCartesStatsList = listeCartesStatsList;
    this.titleListe = titleListe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeCartesInListeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind get the CoordinatorLayout root itself. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.liste_cartes_in_liste_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeCartesInListeLayoutBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.barrier_stats;
      // Each lookup result is cast to the declared local type. A view with the right id but the
      // wrong class therefore throws ClassCastException, not the missing-view exception.
      Barrier barrierStats = ViewBindings.findChildViewById(rootView, id);
      if (barrierStats == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.description_liste;
      TextView descriptionListe = ViewBindings.findChildViewById(rootView, id);
      if (descriptionListe == null) {
        break missingId;
      }

      id = R.id.liste_cartes;
      RecyclerView listeCartes = ViewBindings.findChildViewById(rootView, id);
      if (listeCartes == null) {
        break missingId;
      }

      id = R.id.liste_cartes_action_selection;
      // Checked after the cards list and before the loader. When several views are absent, only
      // the earliest in this sequence is reported.
      ExtendedFloatingActionButton listeCartesActionSelection = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesActionSelection == null) {
        break missingId;
      }

      id = R.id.liste_cartes_loader;
      ProgressBar listeCartesLoader = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesLoader == null) {
        break missingId;
      }

      id = R.id.liste_cartes_serie_separator;
      View listeCartesSerieSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesSerieSeparator == null) {
        break missingId;
      }

      id = R.id.liste_cartes_statistiques;
      ConstraintLayout listeCartesStatistiques = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesStatistiques == null) {
        break missingId;
      }

      id = R.id.liste_cartes_stats_list;
      RecyclerView listeCartesStatsList = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesStatsList == null) {
        break missingId;
      }

      id = R.id.title_liste;
      TextView titleListe = ViewBindings.findChildViewById(rootView, id);
      if (titleListe == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; any other root type throws ClassCastException
      // before the binding exists.
      return new ListeCartesInListeLayoutBinding((CoordinatorLayout) rootView, barrierStats,
          collapsingToolbar, descriptionListe, listeCartes, listeCartesActionSelection,
          listeCartesLoader, listeCartesSerieSeparator, listeCartesStatistiques,
          listeCartesStatsList, titleListe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
