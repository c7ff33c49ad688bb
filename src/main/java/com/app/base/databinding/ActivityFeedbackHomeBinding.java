/*
 * Wraps the activity_feedback_home layout in final typed fields: a ConstraintLayout holding two
 * EditText fields, four TextViews and an ImageView. The inflate overloads produce a detached tree,
 * optionally attach it to the given parent, and hand it to bind. bind resolves each view by id and
 * constructs the binding only if none is missing; otherwise it throws.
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

public final class ActivityFeedbackHomeBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; the fields below are the views findViewById
   * located from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final EditText feedContact;

  @NonNull
  public final TextView feedContactTitle;

  @NonNull
  public final EditText feedContent;

  @NonNull
  public final TextView feedSubmit;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView settingTitle;

  private ActivityFeedbackHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedBack, @NonNull EditText feedContact, @NonNull TextView feedContactTitle,
      @NonNull EditText feedContent, @NonNull TextView feedSubmit, @NonNull ImageView iconBack,
      @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.feedBack = feedBack;
    this.feedContact = feedContact;
    this.feedContactTitle = feedContactTitle;
    this.feedContent = feedContent;
    this.feedSubmit = feedSubmit;
    this.iconBack = iconBack;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's layout attributes have no parent to generate
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attaching is false lets the root receive layout parameters suited
    // to parent without being added to it yet.
    View root = inflater.inflate(R.layout.activity_feedback_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackHomeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed check jump straight past the constructor call. For example, an
    // absent feed_content leaves id at R.id.feed_content after three successful lookups, and
    // feed_submit, icon_back and setting_title are never searched.
    missingId: {
      id = R.id.feed_back;
      TextView feedBack = rootView.findViewById(id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.feed_contact;
      EditText feedContact = rootView.findViewById(id);
      if (feedContact == null) {
        break missingId;
      }

      id = R.id.feed_contact_title;
      TextView feedContactTitle = rootView.findViewById(id);
      if (feedContactTitle == null) {
        break missingId;
      }

      id = R.id.feed_content;
      EditText feedContent = rootView.findViewById(id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feed_submit;
      TextView feedSubmit = rootView.findViewById(id);
      if (feedSubmit == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // Reached only when all seven views are non-null; the cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityFeedbackHomeBinding((ConstraintLayout) rootView, feedBack, feedContact,
          feedContactTitle, feedContent, feedSubmit, iconBack, settingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
