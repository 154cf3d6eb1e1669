/*
 * Exposes a ConstraintLayout as the ViewBinding root, returning whatever the public, reassignable
 * rootView field holds when called.
 */
package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InscriptionCheckBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
