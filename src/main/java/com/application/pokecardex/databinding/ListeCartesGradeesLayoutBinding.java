/*
 * Binds liste_cartes_gradees_layout, a RelativeLayout root with a RecyclerView and a ProgressBar
 * found by id. inflate builds the tree and passes its root to bind. bind requires both views,
 * checks the list before the loader, and throws a NullPointerException naming the first one
 * absent. Callers keep the returned object to reach both views without further lookups.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class ListeCartesGradeesLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listeCartesGradees;

  @NonNull
  public final ProgressBar listeCartesGradeesLoader;

  public ListeCartesGradeesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listeCartesGradees, @NonNull ProgressBar listeCartesGradeesLoader) {
    this.rootView = rootView;
    this.listeCartesGradees = listeCartesGradees;
    this.listeCartesGradeesLoader = listeCartesGradeesLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeCartesGradeesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the RelativeLayout root that bind casts.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.liste_cartes_gradees_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeCartesGradeesLayoutBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.liste_cartes_gradees;
      // The lookup searches below the root, never the root itself. Its result is cast to
      // RecyclerView, so a view with this id but another class throws ClassCastException.
      RecyclerView listeCartesGradees = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesGradees == null) {
        break missingId;
      }

      id = R.id.liste_cartes_gradees_loader;
      ProgressBar listeCartesGradeesLoader = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesGradeesLoader == null) {
        break missingId;
      }

      return new ListeCartesGradeesLayoutBinding((RelativeLayout) rootView, listeCartesGradees,
          listeCartesGradeesLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
