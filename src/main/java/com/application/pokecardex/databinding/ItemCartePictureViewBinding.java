/*
 * Exposes a CardView as the ViewBinding root, returning whatever the public, reassignable rootView
 * field holds at call time.
 */
package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemCartePictureViewBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
