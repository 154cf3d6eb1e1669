/*
 * Binds the wishlist_premium_layout tree, exposing a buy button, a card, a text view and an image
 * alongside the root. bind resolves the four children by id in order and only then constructs the
 * binding. The root itself fills premiumLayout, so that field and rootView are the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class WishlistPremiumLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final CardView contentPremium;

  @NonNull
  public final TextView discover;

  @NonNull
  public final ImageView logo;

  /**
   * Not looked up by id. bind assigns the cast root here, so any change made through premiumLayout
   * also shows through rootView.
   */
  @NonNull
  public final ConstraintLayout premiumLayout;

  public WishlistPremiumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonBuy, @NonNull CardView contentPremium, @NonNull TextView discover,
      @NonNull ImageView logo, @NonNull ConstraintLayout premiumLayout) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.contentPremium = contentPremium;
    this.discover = discover;
    this.logo = logo;
    this.premiumLayout = premiumLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached so that bind receives the layout's own root. A given parent still
    // shapes the layout params, and addView attaches the root afterwards only when requested.
    View root = inflater.inflate(R.layout.wishlist_premium_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistPremiumLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the break keeps id at the view that failed. For example, if button_buy and
    // content_premium resolve but discover does not, the message names discover and logo is never
    // checked.
    missingId: {
      id = R.id.button_buy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.content_premium;
      CardView contentPremium = ViewBindings.findChildViewById(rootView, id);
      if (contentPremium == null) {
        break missingId;
      }

      id = R.id.discover;
      TextView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root layout is exposed both as the root and as its own field
      ConstraintLayout premiumLayout = (ConstraintLayout) rootView;

      return new WishlistPremiumLayoutBinding((ConstraintLayout) rootView, buttonBuy, contentPremium,
          discover, logo, premiumLayout);
    }
    // Reached only through a break. The failed id's resource name goes into a
    // NullPointerException, in line with the @NonNull contract on every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
