/*
 * Collects typed references to the ten views of the activity_forget_password layout, four of them
 * EditText inputs, under a ConstraintLayout root. Callers get an instance from bind directly on an
 * existing tree, or from an inflate overload. An inflate overload inflates the layout without
 * attaching it, adds it to the parent only on request, and then calls bind. bind looks the views
 * up in a fixed sequence and throws on the first one it cannot find, so a returned binding never
 * carries a null field.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView changePasswordDemo;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPasswordAgain;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final TextView passEx;

  @NonNull
  public final TextView sendCode;

  /**
   * Private constructor that only stores its arguments; bind makes sure none is null before
   * calling it.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookTitle, @NonNull TextView changePasswordDemo,
      @NonNull TextView commitButton, @NonNull ImageView iconBack, @NonNull EditText inputCode,
      @NonNull EditText inputPassword, @NonNull EditText inputPasswordAgain,
      @NonNull EditText inputPhone, @NonNull TextView passEx, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.bookTitle = bookTitle;
    this.changePasswordDemo = changePasswordDemo;
    this.commitButton = commitButton;
    this.iconBack = iconBack;
    this.inputCode = inputCode;
    this.inputPassword = inputPassword;
    this.inputPasswordAgain = inputPasswordAgain;
    this.inputPhone = inputPhone;
    this.passEx = passEx;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller decides where its root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    // attachToParent true with a null parent would fail at addView, so parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and identifies the
    // missing view.
    int id;
    // Ten lookups, each followed by a null check that exits the block. If input_password_again
    // were missing, book_title through input_password would already be found, id would equal
    // R.id.input_password_again, and input_phone, pass_ex and send_code would not be searched.
    missingId: {
      id = R.id.book_title;
      TextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.change_password_demo;
      TextView changePasswordDemo = rootView.findViewById(id);
      if (changePasswordDemo == null) {
        break missingId;
      }

      id = R.id.commit_button;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_again;
      EditText inputPasswordAgain = rootView.findViewById(id);
      if (inputPasswordAgain == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.pass_ex;
      TextView passEx = rootView.findViewById(id);
      if (passEx == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, bookTitle,
          changePasswordDemo, commitButton, iconBack, inputCode, inputPassword, inputPasswordAgain,
          inputPhone, passEx, sendCode);
    }
    // Turns the numeric id into its full resource name, so the exception names the view rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
