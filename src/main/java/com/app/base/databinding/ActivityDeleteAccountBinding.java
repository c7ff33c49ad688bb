/*
 * Gives typed access to the twelve views of the activity_delete_account layout under a
 * ConstraintLayout root: six text views, two EditText inputs, an image, two ConstraintLayout Group
 * helpers and a WebView. Either inflate overload builds the view tree from that layout and
 * delegates to bind, which can also wrap a tree inflated elsewhere. A binding exists only when
 * every lookup in bind succeeded, so its public fields can be used without null checks.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionNext;

  @NonNull
  public final TextView actionQuit;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView commitButton;

  /**
   * A Group is itself a View in the hierarchy, which is why bind can find it with findViewById
   * like the other fields.
   */
  @NonNull
  public final Group firstActionGroup;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final Group nextActionGroup;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView verifyPhone;

  @NonNull
  public final WebView verifyUrl;

  /**
   * Private; its values come only from bind, in the same order the lookups run.
   */
  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionNext, @NonNull TextView actionQuit, @NonNull TextView bookTitle,
      @NonNull TextView commitButton, @NonNull Group firstActionGroup, @NonNull ImageView iconBack,
      @NonNull EditText inputCode, @NonNull EditText inputPhone, @NonNull Group nextActionGroup,
      @NonNull TextView sendCode, @NonNull TextView verifyPhone, @NonNull WebView verifyUrl) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.actionQuit = actionQuit;
    this.bookTitle = bookTitle;
    this.commitButton = commitButton;
    this.firstActionGroup = firstActionGroup;
    this.iconBack = iconBack;
    this.inputCode = inputCode;
    this.inputPhone = inputPhone;
    this.nextActionGroup = nextActionGroup;
    this.sendCode = sendCode;
    this.verifyPhone = verifyPhone;
    this.verifyUrl = verifyUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent, so the caller must add it to a window or view
    // group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. parent, when given, only supplies layout parameters,
    // and addView below attaches the root if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and the first null one breaks out with id still set
    // to it. With every view present except verify_url, for instance, eleven views are found, the
    // block exits at the last check, and the error reports verify_url.
    missingId: {
      id = R.id.action_next;
      TextView actionNext = rootView.findViewById(id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_quit;
      TextView actionQuit = rootView.findViewById(id);
      if (actionQuit == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.commit_button;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.first_action_group;
      Group firstActionGroup = rootView.findViewById(id);
      if (firstActionGroup == null) {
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

      id = R.id.input_phone;
      EditText inputPhone = rootView.findViewById(id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.next_action_group;
      Group nextActionGroup = rootView.findViewById(id);
      if (nextActionGroup == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.verify_phone;
      TextView verifyPhone = rootView.findViewById(id);
      if (verifyPhone == null) {
        break missingId;
      }

      id = R.id.verify_url;
      WebView verifyUrl = rootView.findViewById(id);
      if (verifyUrl == null) {
        break missingId;
      }

      // Unchecked cast: the root passed to bind has to be a ConstraintLayout.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, actionNext, actionQuit,
          bookTitle, commitButton, firstActionGroup, iconBack, inputCode, inputPhone,
          nextActionGroup, sendCode, verifyPhone, verifyUrl);
    }
    // Reports the first missing view by resource name; none of the views found earlier are kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
