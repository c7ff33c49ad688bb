/*
 * Maps the activity_public_about layout onto typed fields: image and text views, a RelativeLayout
 * row and two plain Views. Callers use one of the inflate overloads or call bind on an existing
 * root, and both paths end in bind. bind checks the ids one at a time and builds the object only
 * when all eleven are found. The root must be a ConstraintLayout, and any missing id is reported
 * by name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * 关于我们
 */
public final class ActivityPublicAboutBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it so
   * the whole screen can be placed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView contactMore;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final RelativeLayout currentVersion;

  @NonNull
  public final View emptyContent;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final View versionDivider;

  @NonNull
  public final TextView versionText;

  /**
   * Every argument is stored unchanged and bind supplies them in the order of its lookups, so
   * adding a view means changing the fields, this signature and bind together.
   */
  private ActivityPublicAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull TextView appVersion, @NonNull ImageView contactIcon, @NonNull ImageView contactMore,
      @NonNull TextView contactText, @NonNull RelativeLayout currentVersion,
      @NonNull View emptyContent, @NonNull ImageView iconBack, @NonNull TextView settingTitle,
      @NonNull View versionDivider, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appVersion = appVersion;
    this.contactIcon = contactIcon;
    this.contactMore = contactMore;
    this.contactText = contactText;
    this.currentVersion = currentVersion;
    this.emptyContent = emptyContent;
    this.iconBack = iconBack;
    this.settingTitle = settingTitle;
    this.versionDivider = versionDivider;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with parent null and attachToParent false, so nothing is added
   * to a view hierarchy here.
   */
  @NonNull
  public static ActivityPublicAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_about, parent, false);
    // Adding after inflation, instead of letting inflate attach, keeps root as the inflated top
    // view so bind can search and cast it; a true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    // Labeled block: each failed check breaks past the return straight to the error path, so one
    // shared throw serves all eleven lookups.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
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

      id = R.id.current_version;
      RelativeLayout currentVersion = rootView.findViewById(id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.empty_content;
      View emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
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

      id = R.id.version_divider;
      View versionDivider = rootView.findViewById(id);
      if (versionDivider == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivityPublicAboutBinding((ConstraintLayout) rootView, appLogo, appVersion,
          contactIcon, contactMore, contactText, currentVersion, emptyContent, iconBack,
          settingTitle, versionDivider, versionText);
    }
    // Example: with version_text absent, the ten earlier lookups succeed, id ends as
    // R.id.version_text, and the message ends with id/version_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
