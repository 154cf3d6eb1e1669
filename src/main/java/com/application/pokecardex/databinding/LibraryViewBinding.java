/*
 * Binds the library_view layout, a LinearLayout root holding two text views found by the ids link
 * and title. inflate builds the tree and hands its root to bind. Because link is checked first,
 * bind's NullPointerException names link when both views are missing.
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

public final class LibraryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  public LibraryViewBinding(@NonNull LinearLayout rootView, @NonNull TextView link,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.link = link;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the returned view as the layout root, which bind needs
    // for its cast. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.library_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only the root is cast here; the two text views already come typed from the lookups.
      return new LibraryViewBinding((LinearLayout) rootView, link, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
