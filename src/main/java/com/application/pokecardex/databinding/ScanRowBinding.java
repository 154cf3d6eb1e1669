/*
 * Exposes a CardView through the ViewBinding contract; getRoot returns whatever the public root
 * field currently holds.
 */
package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ScanRowBinding implements ViewBinding {
  @NonNull
  public CardView root;

  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }
}
