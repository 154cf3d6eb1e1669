/*
 * Wraps the update_appli layout, giving typed access to its single sync button under a
 * RelativeLayout root. Callers either inflate a fresh tree or bind an existing one, and both paths
 * end in bind, which throws if the button is absent.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class UpdateAppliBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button synchroUpdate;

  public UpdateAppliBinding(@NonNull RelativeLayout rootView, @NonNull Button synchroUpdate) {
    this.rootView = rootView;
    this.synchroUpdate = synchroUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAppliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAppliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_appli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAppliBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is checked, so on a miss id already holds synchro_update, which is what the
    // thrown message reports.
    missingId: {
      id = R.id.synchro_update;
      Button synchroUpdate = ViewBindings.findChildViewById(rootView, id);
      if (synchroUpdate == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UpdateAppliBinding((RelativeLayout) rootView, synchroUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
