/*
 * Wraps the no-connection layout, whose root is a RelativeLayout with no child views bound, so the
 * binding holds only that root.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.R;

public final class NoConnexionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NoConnexionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnexionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the RelativeLayout root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.no_connexion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnexionBinding bind(@NonNull View rootView) {
    // With no child lookups to make, the only check is on the root itself; a null root fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a RelativeLayout.
    return new NoConnexionBinding((RelativeLayout) rootView);
  }
}
