/*
 * Binds the privacy screen layout, rooted in a ScrollView, to six typed children covering policy
 * text, consent state and a partner list. Both inflate overloads route into bind. bind resolves
 * the ids in a fixed order and throws, naming the first id it cannot find, so a returned binding
 * has all six fields set. The binding keeps only references: wiring the consent button or filling
 * the partner list is not done here.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

public final class PrivacyLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView appPrivacyPolicy;

  @NonNull
  public final TextView appPrivacyPolicyDetails;

  @NonNull
  public final MaterialButton changeConsent;

  @NonNull
  public final TextView consentStatus;

  /**
   * Only the view is bound here; it shows no rows until an adapter and a layout manager are
   * supplied to it.
   */
  @NonNull
  public final RecyclerView partnersPolicies;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument as given; the null checks live in bind, so a direct call relies on the
   * caller passing views from one inflated tree.
   */
  public PrivacyLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView appPrivacyPolicy, @NonNull TextView appPrivacyPolicyDetails,
      @NonNull MaterialButton changeConsent, @NonNull TextView consentStatus,
      @NonNull RecyclerView partnersPolicies, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appPrivacyPolicy = appPrivacyPolicy;
    this.appPrivacyPolicyDetails = appPrivacyPolicyDetails;
    this.changeConsent = changeConsent;
    this.consentStatus = consentStatus;
    this.partnersPolicies = partnersPolicies;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no parent-derived layout params and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ScrollView root itself rather than parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.privacy_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order; if several ids are missing, only the first one reached, such as
      // app_privacy_policy before toolbar, appears in the error.
      id = R.id.app_privacy_policy;
      TextView appPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.app_privacy_policy_details;
      TextView appPrivacyPolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (appPrivacyPolicyDetails == null) {
        break missingId;
      }

      id = R.id.change_consent;
      MaterialButton changeConsent = ViewBindings.findChildViewById(rootView, id);
      if (changeConsent == null) {
        break missingId;
      }

      id = R.id.consent_status;
      TextView consentStatus = ViewBindings.findChildViewById(rootView, id);
      if (consentStatus == null) {
        break missingId;
      }

      id = R.id.partners_policies;
      RecyclerView partnersPolicies = ViewBindings.findChildViewById(rootView, id);
      if (partnersPolicies == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new PrivacyLayoutBinding((ScrollView) rootView, appPrivacyPolicy,
          appPrivacyPolicyDetails, changeConsent, consentStatus, partnersPolicies, toolbar);
    }
    // id is the lookup that broke out, because each step assigns it before searching;
    // getResourceName expands it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
