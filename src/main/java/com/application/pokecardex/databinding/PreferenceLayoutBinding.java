/*
 * Exposes a LinearLayout through the ViewBinding contract; getRoot simply returns whatever the
 * public root field currently holds.
 */
package com.application.pokecardex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PreferenceLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
