/*
 * View binding for the activity_inscription layout: inflate() creates the view tree and bind()
 * looks up seventeen children by id, then wraps them with the root in one object of final fields.
 * The inputs come in pairs, an edit field and its TextInputLayout, for username, email, password
 * and password confirmation. bind() checks the ids in a fixed order and throws on the first one
 * absent, so it returns only after every lookup has succeeded.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds activity_inscription; its fields are the views its callers use.
 */
public final class ActivityInscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextView confirmationEmail;

  @NonNull
  public final TextView confirmationUsername;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout inscriptionCheckView;

  @NonNull
  public final LinearLayout inscriptionForm;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Same object as rootView: bind() fills it by casting the root rather than by a lookup, so the
   * two fields never differ when built through bind().
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameLayout;

  public ActivityInscriptionBinding(@NonNull FrameLayout rootView, @NonNull CheckBox acceptCheckBox,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputLayout confirmPasswordLayout,
      @NonNull TextView confirmationEmail, @NonNull TextView confirmationUsername,
      @NonNull Button continueButton, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailLayout, @NonNull LinearLayout inscriptionCheckView,
      @NonNull LinearLayout inscriptionForm, @NonNull FrameLayout overlay,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull FrameLayout rootLayout, @NonNull Button submitButton, @NonNull Button termsButton,
      @NonNull TextInputEditText username, @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.acceptCheckBox = acceptCheckBox;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmationEmail = confirmationEmail;
    this.confirmationUsername = confirmationUsername;
    this.continueButton = continueButton;
    this.email = email;
    this.emailLayout = emailLayout;
    this.inscriptionCheckView = inscriptionCheckView;
    this.inscriptionForm = inscriptionForm;
    this.overlay = overlay;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.termsButton = termsButton;
    this.username = username;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_inscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInscriptionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Lookups run in the order below, so when several views are missing only the first in this
    // order is reported; with both email and password gone, the message names email.
    missingId: {
      id = R.id.accept_check_box;
      CheckBox acceptCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckBox == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirmation_email;
      TextView confirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmail == null) {
        break missingId;
      }

      id = R.id.confirmation_username;
      TextView confirmationUsername = ViewBindings.findChildViewById(rootView, id);
      if (confirmationUsername == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.inscriptionCheckView;
      LinearLayout inscriptionCheckView = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionCheckView == null) {
        break missingId;
      }

      id = R.id.inscriptionForm;
      LinearLayout inscriptionForm = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionForm == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // No lookup and no change to id at this step: the root itself serves as the layout. id keeps
      // the password_layout value, which is harmless because no break can happen before the next
      // step overwrites it. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.terms_button;
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // rootView is cast again here, so the binding holds the same FrameLayout twice, as rootView
      // and as rootLayout.
      return new ActivityInscriptionBinding((FrameLayout) rootView, acceptCheckBox, confirmPassword,
          confirmPasswordLayout, confirmationEmail, confirmationUsername, continueButton, email,
          emailLayout, inscriptionCheckView, inscriptionForm, overlay, password, passwordLayout,
          rootLayout, submitButton, termsButton, username, usernameLayout);
    }
    // Names the first missing view; for example, a layout without terms_button reports that
    // resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
