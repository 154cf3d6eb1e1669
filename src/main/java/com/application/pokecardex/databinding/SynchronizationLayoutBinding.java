/*
 * Wraps synchronization_layout, whose LinearLayout root holds one required TextView for the
 * synchronisation status. inflate builds the views without attaching them, adds them to parent
 * only on request, then passes the root to bind. bind finds the TextView by id and throws
 * NullPointerException naming the missing id if it is absent.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds synchronization_layout; its fields are the views its callers use.
 */
public final class SynchronizationLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView synchronizationStatus;

  public SynchronizationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView synchronizationStatus) {
    this.rootView = rootView;
    this.synchronizationStatus = synchronizationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SynchronizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SynchronizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true, so the parent only supplies layout
    // params and the root is added below.
    View root = inflater.inflate(R.layout.synchronization_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SynchronizationLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.synchronization_status;
      TextView synchronizationStatus = ViewBindings.findChildViewById(rootView, id);
      if (synchronizationStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, otherwise ClassCastException.
      return new SynchronizationLayoutBinding((LinearLayout) rootView, synchronizationStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
