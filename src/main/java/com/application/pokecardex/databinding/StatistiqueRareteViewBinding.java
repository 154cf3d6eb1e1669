/*
 * Ties the two TextViews of the statistique_rarete_view layout to their LinearLayout root. bind
 * looks up statistique_collection and then statistique_total and returns a binding only when both
 * exist; otherwise it throws naming the missing id. inflate inflates the layout and hands the view
 * to bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds statistique_rarete_view; its fields are the views its callers use.
 */
public final class StatistiqueRareteViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the ids: collectionText comes from statistique_collection and
   * totalText from statistique_total.
   */
  @NonNull
  public final TextView collectionText;

  @NonNull
  public final TextView totalText;

  public StatistiqueRareteViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionText, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.collectionText = collectionText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatistiqueRareteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view comes back unattached, with the XML root's layout_ attributes ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatistiqueRareteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistique_rarete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatistiqueRareteViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.statistique_collection;
      TextView collectionText = ViewBindings.findChildViewById(rootView, id);
      if (collectionText == null) {
        break missingId;
      }

      id = R.id.statistique_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Both are TextViews, so the compiler does not check the argument order, collection before
      // total.
      return new StatistiqueRareteViewBinding((LinearLayout) rootView, collectionText, totalText);
    }
    // Reached only via a break, with id still set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
