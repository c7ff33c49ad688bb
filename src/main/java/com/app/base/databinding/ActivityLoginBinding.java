/*
 * Binds the activity_login layout to twelve typed fields: a checkbox, two image views, five text
 * views, and two pairs of TextInputEditText and TextInputLayout. inflate builds the view tree and
 * passes its root to bind. bind looks each child up by id and stops at the first absent one. An
 * instance is created only after every lookup succeeds, so code that holds one can use any field
 * without a null check. The root is expected to be a RelativeLayout and is exposed through getRoot
 * with that type.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreePrivacy;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView loginButton;

  /**
   * The name entry is held twice: this edit text and loginNameInput are found by separate ids.
   * Removing or renaming either id breaks bind on its own, independently of the other.
   */
  @NonNull
  public final TextInputEditText loginName;

  @NonNull
  public final TextInputLayout loginNameInput;

  /**
   * The password entry follows the same split as the name entry, with separate ids for the edit
   * text and its TextInputLayout.
   */
  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordInput;

  @NonNull
  public final TextView privacyHint;

  @NonNull
  public final ImageView pwdImg;

  @NonNull
  public final TextView welcomeApp;

  @NonNull
  public final TextView welcomeYou;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreePrivacy,
      @NonNull TextView forgetPassword, @NonNull ImageView imgUser, @NonNull TextView loginButton,
      @NonNull TextInputEditText loginName, @NonNull TextInputLayout loginNameInput,
      @NonNull TextInputEditText loginPassword, @NonNull TextInputLayout loginPasswordInput,
      @NonNull TextView privacyHint, @NonNull ImageView pwdImg, @NonNull TextView welcomeApp,
      @NonNull TextView welcomeYou) {
    this.rootView = rootView;
    this.agreePrivacy = agreePrivacy;
    this.forgetPassword = forgetPassword;
    this.imgUser = imgUser;
    this.loginButton = loginButton;
    this.loginName = loginName;
    this.loginNameInput = loginNameInput;
    this.loginPassword = loginPassword;
    this.loginPasswordInput = loginPasswordInput;
    this.privacyHint = privacyHint;
    this.pwdImg = pwdImg;
    this.welcomeApp = welcomeApp;
    this.welcomeYou = welcomeYou;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, which is the usual form when the root becomes an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here and done by hand below. With true, LayoutInflater would return
    // the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the same order as the fields. With twelve checks, a layout lacking both
    // img_user and welcome_you reports img_user, the earlier one, and never reaches the later
    // checks.
    missingId: {
      id = R.id.agree_privacy;
      // findViewById is generic, so a view whose class does not match the declared local type
      // fails at this assignment with ClassCastException rather than at the null check.
      CheckBox agreePrivacy = rootView.findViewById(id);
      if (agreePrivacy == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_name;
      TextInputEditText loginName = rootView.findViewById(id);
      if (loginName == null) {
        break missingId;
      }

      id = R.id.login_name_input;
      TextInputLayout loginNameInput = rootView.findViewById(id);
      if (loginNameInput == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_input;
      TextInputLayout loginPasswordInput = rootView.findViewById(id);
      if (loginPasswordInput == null) {
        break missingId;
      }

      id = R.id.privacy_hint;
      TextView privacyHint = rootView.findViewById(id);
      if (privacyHint == null) {
        break missingId;
      }

      id = R.id.pwd_img;
      ImageView pwdImg = rootView.findViewById(id);
      if (pwdImg == null) {
        break missingId;
      }

      id = R.id.welcome_app;
      TextView welcomeApp = rootView.findViewById(id);
      if (welcomeApp == null) {
        break missingId;
      }

      id = R.id.welcome_you;
      TextView welcomeYou = rootView.findViewById(id);
      if (welcomeYou == null) {
        break missingId;
      }

      // This cast is the last check. A layout whose root is not a RelativeLayout fails here after
      // all twelve children were found.
      return new ActivityLoginBinding((RelativeLayout) rootView, agreePrivacy, forgetPassword,
          imgUser, loginButton, loginName, loginNameInput, loginPassword, loginPasswordInput,
          privacyHint, pwdImg, welcomeApp, welcomeYou);
    }
    // The id still holds the value from the failed lookup, so the exception text names that view,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
