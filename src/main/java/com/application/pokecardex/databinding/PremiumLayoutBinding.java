/*
 * Binds the premium screen layout, R.layout.premium_layout, to twenty-one typed view fields plus
 * its root. inflate builds the tree and passes its root to bind, which resolves twenty child ids
 * in a fixed order and builds one final instance holding them all. The fields mix plain views with
 * two ConstraintLayout Group helpers and a Lottie animation view. A Group draws nothing itself and
 * applies its visibility to the views it references, so toggling one switches all its members
 * together. Binding fails as a whole if any lookup returns null, so callers never receive a partly
 * filled instance.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.application.pokecardex.R;

public final class PremiumLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final TextView cgv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CardView contentPremium;

  @NonNull
  public final TextView delayActivation;

  @NonNull
  public final TextView discover;

  @NonNull
  public final ImageView icStop;

  /**
   * Bound from R.id.id_developpers; the field name and the id are spelled differently, so search
   * by the id when tracing this view in the layout.
   */
  @NonNull
  public final ImageView idDevelopers;

  /**
   * Bound from R.id.id_developpers_text, spelled like the id above rather than like this field.
   */
  @NonNull
  public final TextView idDevelopersText;

  @NonNull
  public final ImageView idPremium;

  @NonNull
  public final TextView idPremiumText;

  @NonNull
  public final TextView idStopText;

  @NonNull
  public final ImageView idWishlist;

  @NonNull
  public final TextView idWishlistText;

  @NonNull
  public final ImageView logo;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout peu;

  @NonNull
  public final TextView price;

  /**
   * A Group, not a container: setting its visibility shows or hides every view it references at
   * once.
   */
  @NonNull
  public final Group proAdvantages;

  /**
   * Lottie view bound from R.id.purchase_completed; only the reference is kept here, and nothing
   * in this class starts playback.
   */
  @NonNull
  public final LottieAnimationView purchaseCompleted;

  /**
   * Group helper like proAdvantages, bound from R.id.purchase_completed_group; its visibility
   * applies to every view it references.
   */
  @NonNull
  public final Group purchaseCompletedGroup;

  @NonNull
  public final TextView thankYou;

  /**
   * Stores each argument as given; the null checks live in bind, so a direct call relies on the
   * caller passing views from one inflated tree.
   */
  public PremiumLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonBuy,
      @NonNull TextView cgv, @NonNull ImageView close, @NonNull CardView contentPremium,
      @NonNull TextView delayActivation, @NonNull TextView discover, @NonNull ImageView icStop,
      @NonNull ImageView idDevelopers, @NonNull TextView idDevelopersText,
      @NonNull ImageView idPremium, @NonNull TextView idPremiumText, @NonNull TextView idStopText,
      @NonNull ImageView idWishlist, @NonNull TextView idWishlistText, @NonNull ImageView logo,
      @NonNull ConstraintLayout peu, @NonNull TextView price, @NonNull Group proAdvantages,
      @NonNull LottieAnimationView purchaseCompleted, @NonNull Group purchaseCompletedGroup,
      @NonNull TextView thankYou) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.cgv = cgv;
    this.close = close;
    this.contentPremium = contentPremium;
    this.delayActivation = delayActivation;
    this.discover = discover;
    this.icStop = icStop;
    this.idDevelopers = idDevelopers;
    this.idDevelopersText = idDevelopersText;
    this.idPremium = idPremium;
    this.idPremiumText = idPremiumText;
    this.idStopText = idStopText;
    this.idWishlist = idWishlist;
    this.idWishlistText = idWishlistText;
    this.logo = logo;
    this.peu = peu;
    this.price = price;
    this.proAdvantages = proAdvantages;
    this.purchaseCompleted = purchaseCompleted;
    this.purchaseCompletedGroup = purchaseCompletedGroup;
    this.thankYou = thankYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no parent-derived layout params and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind casts to
    // ConstraintLayout; passing parent here only shapes layout params.
    View root = inflater.inflate(R.layout.premium_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and each one sets id before searching; when several ids are
      // missing, only the first one reached is reported, so a missing cgv hides a missing price.
      id = R.id.button_buy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.cgv;
      TextView cgv = ViewBindings.findChildViewById(rootView, id);
      if (cgv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_premium;
      CardView contentPremium = ViewBindings.findChildViewById(rootView, id);
      if (contentPremium == null) {
        break missingId;
      }

      id = R.id.delay_activation;
      TextView delayActivation = ViewBindings.findChildViewById(rootView, id);
      if (delayActivation == null) {
        break missingId;
      }

      id = R.id.discover;
      TextView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.ic_stop;
      ImageView icStop = ViewBindings.findChildViewById(rootView, id);
      if (icStop == null) {
        break missingId;
      }

      id = R.id.id_developpers;
      ImageView idDevelopers = ViewBindings.findChildViewById(rootView, id);
      if (idDevelopers == null) {
        break missingId;
      }

      id = R.id.id_developpers_text;
      TextView idDevelopersText = ViewBindings.findChildViewById(rootView, id);
      if (idDevelopersText == null) {
        break missingId;
      }

      id = R.id.id_premium;
      ImageView idPremium = ViewBindings.findChildViewById(rootView, id);
      if (idPremium == null) {
        break missingId;
      }

      id = R.id.id_premium_text;
      TextView idPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (idPremiumText == null) {
        break missingId;
      }

      id = R.id.id_stop_text;
      TextView idStopText = ViewBindings.findChildViewById(rootView, id);
      if (idStopText == null) {
        break missingId;
      }

      id = R.id.id_wishlist;
      ImageView idWishlist = ViewBindings.findChildViewById(rootView, id);
      if (idWishlist == null) {
        break missingId;
      }

      id = R.id.id_wishlist_text;
      TextView idWishlistText = ViewBindings.findChildViewById(rootView, id);
      if (idWishlistText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This field is the root layout itself.
      ConstraintLayout peu = (ConstraintLayout) rootView;

      // peu needs no lookup, so after logo the next id that can fail is price.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pro_advantages;
      Group proAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (proAdvantages == null) {
        break missingId;
      }

      id = R.id.purchase_completed;
      LottieAnimationView purchaseCompleted = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCompleted == null) {
        break missingId;
      }

      id = R.id.purchase_completed_group;
      Group purchaseCompletedGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCompletedGroup == null) {
        break missingId;
      }

      id = R.id.thank_you;
      TextView thankYou = ViewBindings.findChildViewById(rootView, id);
      if (thankYou == null) {
        break missingId;
      }

      // The root was already cast for peu, so this cast cannot fail by the time it runs.
      return new PremiumLayoutBinding((ConstraintLayout) rootView, buttonBuy, cgv, close,
          contentPremium, delayActivation, discover, icStop, idDevelopers, idDevelopersText,
          idPremium, idPremiumText, idStopText, idWishlist, idWishlistText, logo, peu, price,
          proAdvantages, purchaseCompleted, purchaseCompletedGroup, thankYou);
    }
    // id still names the lookup that failed, because each step assigns it before searching;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
