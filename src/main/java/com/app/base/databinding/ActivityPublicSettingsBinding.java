/*
 * Holds typed references to the views of the activity_public_settings layout so callers reach each
 * one without its own lookup. inflate builds the view tree from that layout, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each required child by ID and either builds
 * an instance or throws, naming the first ID it could not find. Fields are final and set once, so
 * every reference points into the tree returned by getRoot.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * Every public field is non-null on any instance, because bind builds one only after all
 * twenty-two child lookups succeed.
 */
public final class ActivityPublicSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView aboutMore;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final ImageView actionMore;

  @NonNull
  public final RelativeLayout addAccount;

  @NonNull
  public final RelativeLayout cancelAccount;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RelativeLayout changePin;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView contactMore;

  @NonNull
  public final TextView contactText;

  /**
   * Typed only as View, so any view class placed under empty_content satisfies bind.
   */
  @NonNull
  public final View emptyContent;

  @NonNull
  public final RelativeLayout feedBackRoot;

  @NonNull
  public final ImageView feedbackMore;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final RelativeLayout msgPushRoot;

  @NonNull
  public final TextView pushHint;

  /**
   * The declared type fixes what bind expects: a view of another class under push_switch fails
   * with a ClassCastException at assignment instead of reaching the missing-ID error.
   */
  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final TextView settingTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found in
   * the same tree as rootView.
   */
  private ActivityPublicSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutIcon, @NonNull ImageView aboutMore, @NonNull TextView aboutText,
      @NonNull ImageView actionMore, @NonNull RelativeLayout addAccount,
      @NonNull RelativeLayout cancelAccount, @NonNull TextView cancelText,
      @NonNull RelativeLayout changePin, @NonNull ImageView contactIcon,
      @NonNull ImageView contactMore, @NonNull TextView contactText, @NonNull View emptyContent,
      @NonNull RelativeLayout feedBackRoot, @NonNull ImageView feedbackMore,
      @NonNull TextView feedbackText, @NonNull ImageView iconBack, @NonNull TextView logoutButton,
      @NonNull RelativeLayout msgPushRoot, @NonNull TextView pushHint,
      @NonNull SwitchCompat pushSwitch, @NonNull TextView pushTitle,
      @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.aboutMore = aboutMore;
    this.aboutText = aboutText;
    this.actionMore = actionMore;
    this.addAccount = addAccount;
    this.cancelAccount = cancelAccount;
    this.cancelText = cancelText;
    this.changePin = changePin;
    this.contactIcon = contactIcon;
    this.contactMore = contactMore;
    this.contactText = contactText;
    this.emptyContent = emptyContent;
    this.feedBackRoot = feedBackRoot;
    this.feedbackMore = feedbackMore;
    this.feedbackText = feedbackText;
    this.iconBack = iconBack;
    this.logoutButton = logoutButton;
    this.msgPushRoot = msgPushRoot;
    this.pushHint = pushHint;
    this.pushSwitch = pushSwitch;
    this.pushTitle = pushTitle;
    this.settingTitle = settingTitle;
  }

  /**
   * Returns the top ConstraintLayout of the layout, the single view to place on screen or add to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the tree stays detached.
   */
  @NonNull
  public static ActivityPublicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // separately makes inflate return the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_public_settings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, it still holds the ID
    // of the first missing view.
    int id;
    // Labeled block: any break skips construction and falls through to the exception; reaching the
    // return means every lookup succeeded. Lookups stop at the first miss, so later views are not
    // checked.
    missingId: {
      // Lookups run in field-name order, which also decides which ID is reported when several are
      // absent.
      id = R.id.about_icon;
      ImageView aboutIcon = rootView.findViewById(id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_more;
      ImageView aboutMore = rootView.findViewById(id);
      if (aboutMore == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.action_more;
      ImageView actionMore = rootView.findViewById(id);
      if (actionMore == null) {
        break missingId;
      }

      id = R.id.add_account;
      RelativeLayout addAccount = rootView.findViewById(id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.cancel_account;
      RelativeLayout cancelAccount = rootView.findViewById(id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.change_pin;
      RelativeLayout changePin = rootView.findViewById(id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_more;
      ImageView contactMore = rootView.findViewById(id);
      if (contactMore == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.empty_content;
      // findViewById does not check visibility, so a view hidden in the layout still satisfies
      // this lookup.
      View emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.feed_back_root;
      RelativeLayout feedBackRoot = rootView.findViewById(id);
      if (feedBackRoot == null) {
        break missingId;
      }

      id = R.id.feedback_more;
      ImageView feedbackMore = rootView.findViewById(id);
      if (feedbackMore == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextView feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.msg_push_root;
      RelativeLayout msgPushRoot = rootView.findViewById(id);
      if (msgPushRoot == null) {
        break missingId;
      }

      id = R.id.push_hint;
      TextView pushHint = rootView.findViewById(id);
      if (pushHint == null) {
        break missingId;
      }

      id = R.id.push_switch;
      SwitchCompat pushSwitch = rootView.findViewById(id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.push_title;
      TextView pushTitle = rootView.findViewById(id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all children were found.
      return new ActivityPublicSettingsBinding((ConstraintLayout) rootView, aboutIcon, aboutMore,
          aboutText, actionMore, addAccount, cancelAccount, cancelText, changePin, contactIcon,
          contactMore, contactText, emptyContent, feedBackRoot, feedbackMore, feedbackText, iconBack,
          logoutButton, msgPushRoot, pushHint, pushSwitch, pushTitle, settingTitle);
    }
    // Turns the numeric ID into its resource name in package:type/entry form; for example, if
    // about_icon is found but about_more is not, id still holds R.id.about_more and the message
    // ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
