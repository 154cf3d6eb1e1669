/*
 * Holds the three buttons of the modal_bottom_sheet_login_issues layout, btn_forgot_password,
 * btn_legal and btn_lost_password, under a LinearLayout root. The inflate overloads inflate the
 * layout and pass it to bind. bind resolves the buttons in that order and returns a binding only
 * when all three exist; otherwise it throws naming the first id not found.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Binds modal_bottom_sheet_login_issues; its fields are the views its callers use.
 */
public final class ModalBottomSheetLoginIssuesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields are final and set once in the constructor, so a freshly inflated tree needs a fresh
   * binding.
   */
  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final Button btnLegal;

  @NonNull
  public final Button btnLostPassword;

  public ModalBottomSheetLoginIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnForgotPassword, @NonNull Button btnLegal,
      @NonNull Button btnLostPassword) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLegal = btnLegal;
    this.btnLostPassword = btnLostPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout params; when requested,
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_login_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Checks run in the order forgot, legal, lost; with none of the buttons present,
    // btn_forgot_password is the id reported.
    missingId: {
      id = R.id.btn_forgot_password;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_legal;
      Button btnLegal = ViewBindings.findChildViewById(rootView, id);
      if (btnLegal == null) {
        break missingId;
      }

      id = R.id.btn_lost_password;
      Button btnLostPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLostPassword == null) {
        break missingId;
      }

      // Reached only when all three buttons were found; the cast needs the layout's root to be a
      // LinearLayout.
      return new ModalBottomSheetLoginIssuesBinding((LinearLayout) rootView, btnForgotPassword,
          btnLegal, btnLostPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
