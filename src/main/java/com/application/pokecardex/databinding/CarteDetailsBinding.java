/*
 * Wraps the carte_details layout: a LinearLayout root holding the card picture, name, number,
 * illustrator label and name, series image and name, rarity icon, type background and icon, the
 * add and back controls, a SearchScanView, and a TabLayout with a ViewPager2. inflate creates the
 * view tree and hands its root to bind. bind looks up fifteen child ids in a fixed order and
 * builds the binding only if all are found, so a returned instance has every field set. Any absent
 * id stops the lookups and raises a NullPointerException naming it.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.SearchScanView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds carte_details; its fields are the views its callers use.
 */
public final class CarteDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under add_card_button, the first id bind checks, so it is the one reported whenever it
   * is absent.
   */
  @NonNull
  public final Button addCardButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  /**
   * The pager and the tabs are separate fields; this class does not link them to each other, so
   * any connection between them is made outside it.
   */
  @NonNull
  public final ViewPager2 carteDetailsPager;

  @NonNull
  public final ImageView carteDetailsPicture;

  @NonNull
  public final SearchScanView carteDetailsSearchScan;

  @NonNull
  public final TabLayout carteDetailsTabs;

  @NonNull
  public final TextView illustratorLabel;

  @NonNull
  public final TextView illustratorName;

  @NonNull
  public final ImageView rarityIcon;

  @NonNull
  public final ImageView serieImage;

  @NonNull
  public final TextView serieName;

  @NonNull
  public final FrameLayout typeBackground;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Nothing here checks the arguments; bind passes only views it found under rootView, but a
   * direct call can pass any views.
   */
  public CarteDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button addCardButton,
      @NonNull ImageView backButton, @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull ViewPager2 carteDetailsPager, @NonNull ImageView carteDetailsPicture,
      @NonNull SearchScanView carteDetailsSearchScan, @NonNull TabLayout carteDetailsTabs,
      @NonNull TextView illustratorLabel, @NonNull TextView illustratorName,
      @NonNull ImageView rarityIcon, @NonNull ImageView serieImage, @NonNull TextView serieName,
      @NonNull FrameLayout typeBackground, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.backButton = backButton;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.carteDetailsPager = carteDetailsPager;
    this.carteDetailsPicture = carteDetailsPicture;
    this.carteDetailsSearchScan = carteDetailsSearchScan;
    this.carteDetailsTabs = carteDetailsTabs;
    this.illustratorLabel = illustratorLabel;
    this.illustratorName = illustratorName;
    this.rarityIcon = rarityIcon;
    this.serieImage = serieImage;
    this.serieName = serieName;
    this.typeBackground = typeBackground;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind requires; attaching,
    // when asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.carte_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarteDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // The fifteen lookups follow the constructor's parameter order; the first null breaks out, so
    // later ids are not searched and only that first missing id is reported.
    missingId: {
      id = R.id.add_card_button;
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.carte_details_pager;
      ViewPager2 carteDetailsPager = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsPager == null) {
        break missingId;
      }

      id = R.id.carte_details_picture;
      ImageView carteDetailsPicture = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsPicture == null) {
        break missingId;
      }

      id = R.id.carte_details_search_scan;
      // findChildViewById returns its result through an unchecked generic cast, so a view of
      // another class under this id fails at this assignment with ClassCastException rather than
      // reaching the null check.
      SearchScanView carteDetailsSearchScan = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsSearchScan == null) {
        break missingId;
      }

      id = R.id.carte_details_tabs;
      TabLayout carteDetailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsTabs == null) {
        break missingId;
      }

      id = R.id.illustrator_label;
      TextView illustratorLabel = ViewBindings.findChildViewById(rootView, id);
      if (illustratorLabel == null) {
        break missingId;
      }

      id = R.id.illustrator_name;
      TextView illustratorName = ViewBindings.findChildViewById(rootView, id);
      if (illustratorName == null) {
        break missingId;
      }

      id = R.id.rarity_icon;
      ImageView rarityIcon = ViewBindings.findChildViewById(rootView, id);
      if (rarityIcon == null) {
        break missingId;
      }

      id = R.id.serie_image;
      ImageView serieImage = ViewBindings.findChildViewById(rootView, id);
      if (serieImage == null) {
        break missingId;
      }

      id = R.id.serie_name;
      TextView serieName = ViewBindings.findChildViewById(rootView, id);
      if (serieName == null) {
        break missingId;
      }

      id = R.id.type_background;
      FrameLayout typeBackground = ViewBindings.findChildViewById(rootView, id);
      if (typeBackground == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException, after all
      // fifteen children were already found.
      return new CarteDetailsBinding((LinearLayout) rootView, addCardButton, backButton, cardName,
          cardNumber, carteDetailsPager, carteDetailsPicture, carteDetailsSearchScan,
          carteDetailsTabs, illustratorLabel, illustratorName, rarityIcon, serieImage, serieName,
          typeBackground, typeIcon);
    }
    // Worked case: if add_card_button and back_button exist but card_name does not, id still holds
    // R.id.card_name and the message ends in id/card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
