/*
 * View binding for the about_fragment layout: inflate() builds the view tree and bind() looks up
 * four required children by id, returning an object whose fields are those views. Both paths end
 * in bind(), which throws a NullPointerException naming the first id it cannot find, so a layout
 * edit that drops one of these views fails at bind time rather than as a later null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds about_fragment; its fields are the views its callers use.
 */
public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutLinks;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  public AboutFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutLinks,
      @NonNull TextView aboutText, @NonNull Toolbar toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.aboutLinks = aboutLinks;
    this.aboutText = aboutText;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, then adds the view
    // itself; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.about_links;
      TextView aboutLinks = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinks == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AboutFragmentBinding((LinearLayout) rootView, aboutLinks, aboutText, toolbar,
          version);
    }
    // id still holds the lookup that failed; for example, a layout without about_text yields a
    // message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
