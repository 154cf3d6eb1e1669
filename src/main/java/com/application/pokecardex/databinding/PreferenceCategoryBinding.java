/*
 * Exposes a ConstraintLayout through the ViewBinding contract; getRoot returns whatever the public
 * root field currently holds, with no lookup or inflation.
 */
package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PreferenceCategoryBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
