/*
 * Exposes a LinearLayout through the ViewBinding contract; getRoot returns whatever the public
 * root field currently holds, with no lookup or inflation.
 */
package com.application.pokecardex.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PremiumAdvertisementPreferenceLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
