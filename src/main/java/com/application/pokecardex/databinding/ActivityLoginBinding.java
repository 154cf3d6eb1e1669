/*
 * View binding for activity_login: inflate() builds the tree and bind() finds seven required
 * children by id, namely four buttons, two text fields and an overlay, before wrapping them with
 * the root FrameLayout. A missing view stops bind() with a NullPointerException that names the
 * resource, so no field of a binding returned by bind() is null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds activity_login; its fields are the views its callers use.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button inscriptionButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button loginIssuesButton;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText pseudoEditText;

  @NonNull
  public final Button withoutAccountButton;

  /**
   * No checks happen here; passwordEditText and pseudoEditText share a type, as do the four
   * buttons, so the argument order alone keeps each view in its field.
   */
  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull Button inscriptionButton,
      @NonNull Button loginButton, @NonNull Button loginIssuesButton, @NonNull FrameLayout overlay,
      @NonNull EditText passwordEditText, @NonNull EditText pseudoEditText,
      @NonNull Button withoutAccountButton) {
    this.rootView = rootView;
    this.inscriptionButton = inscriptionButton;
    this.loginButton = loginButton;
    this.loginIssuesButton = loginIssuesButton;
    this.overlay = overlay;
    this.passwordEditText = passwordEditText;
    this.pseudoEditText = pseudoEditText;
    this.withoutAccountButton = withoutAccountButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view itself when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Ids are checked in the order below and the first missing one ends the block; if both overlay
    // and login_button are absent, the error names login_button.
    missingId: {
      id = R.id.inscriptionButton;
      Button inscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_issues_button;
      Button loginIssuesButton = ViewBindings.findChildViewById(rootView, id);
      if (loginIssuesButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.pseudo_edit_text;
      EditText pseudoEditText = ViewBindings.findChildViewById(rootView, id);
      if (pseudoEditText == null) {
        break missingId;
      }

      id = R.id.without_account_button;
      Button withoutAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (withoutAccountButton == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityLoginBinding((FrameLayout) rootView, inscriptionButton, loginButton,
          loginIssuesButton, overlay, passwordEditText, pseudoEditText, withoutAccountButton);
    }
    // id holds the id of the view that failed; for example, a missing without_account_button
    // yields a message with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
