/*
 * Presents the views of the statistique_detail layout as fields: a card list, two images, a
 * progress bar and two texts, under a LinearLayout root. inflate inflates the layout and passes it
 * to bind. bind looks up card_list, help, img_serie, loader, sub_title and title in that order and
 * returns a binding only when all six are found; otherwise it throws naming the first missing id.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds statistique_detail; its fields are the views its callers use.
 */
public final class StatistiqueDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardList;

  /**
   * help and imgSerie are both ImageViews, so the constructor compiles with them swapped; bind
   * passes them in declaration order.
   */
  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView imgSerie;

  /**
   * A ProgressBar that bind only finds; nothing here sets its visibility or progress.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Does no lookups or checks of its own; going through bind is what ensures every argument was
   * found.
   */
  public StatistiqueDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cardList,
      @NonNull ImageView help, @NonNull ImageView imgSerie, @NonNull ProgressBar loader,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.help = help;
    this.imgSerie = imgSerie;
    this.loader = loader;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatistiqueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatistiqueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the view is attached just below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.statistique_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatistiqueDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_list;
      RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.img_serie;
      ImageView imgSerie = ViewBindings.findChildViewById(rootView, id);
      if (imgSerie == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // R.id.title is an id name also bound by ModalBottomSheetSelectEtatBinding; the lookup stays
      // within this root's children.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatistiqueDetailBinding((LinearLayout) rootView, cardList, help, imgSerie, loader,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
