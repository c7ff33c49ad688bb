/*
 * Holds typed references to the twelve views of the activity_biz_home layout, together with its
 * ConstraintLayout root, so callers reach them without doing their own lookups. An instance is
 * made only through bind, either on an existing view tree or through one of the two inflate
 * overloads, which inflate the layout and then call bind. bind looks the views up one by one and
 * builds the object only when all twelve are found. Otherwise it throws, so every public field of
 * a returned binding is non-null.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ActivityBizHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkFix;

  @NonNull
  public final TextView checkHint;

  @NonNull
  public final TextView editHint;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView editStart;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final ImageView merchantBack;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final TextView scanStart;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final ImageView settings;

  /**
   * Private, so bind is the only place that creates a binding, and all arguments have already
   * passed its null checks.
   */
  private ActivityBizHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkFix,
      @NonNull TextView checkHint, @NonNull TextView editHint, @NonNull ImageView editImage,
      @NonNull TextView editStart, @NonNull TextView editTitle, @NonNull ImageView merchantBack,
      @NonNull TextView scanHint, @NonNull ImageView scanImage, @NonNull TextView scanStart,
      @NonNull TextView scanTitle, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.checkFix = checkFix;
    this.checkHint = checkHint;
    this.editHint = editHint;
    this.editImage = editImage;
    this.editStart = editStart;
    this.editTitle = editTitle;
    this.merchantBack = merchantBack;
    this.scanHint = scanHint;
    this.scanImage = scanImage;
    this.scanStart = scanStart;
    this.scanTitle = scanTitle;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBizHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is inflated without a parent's layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBizHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView afterwards,
    // and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_biz_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBizHomeBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. For
    // example, if check_fix and check_hint resolve but edit_hint does not, id stays at
    // R.id.edit_hint, the remaining nine lookups never run, and the exception below names that id.
    missingId: {
      id = R.id.check_fix;
      TextView checkFix = rootView.findViewById(id);
      if (checkFix == null) {
        break missingId;
      }

      id = R.id.check_hint;
      TextView checkHint = rootView.findViewById(id);
      if (checkHint == null) {
        break missingId;
      }

      id = R.id.edit_hint;
      TextView editHint = rootView.findViewById(id);
      if (editHint == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.edit_start;
      TextView editStart = rootView.findViewById(id);
      if (editStart == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = rootView.findViewById(id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.merchant_back;
      ImageView merchantBack = rootView.findViewById(id);
      if (merchantBack == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      TextView scanHint = rootView.findViewById(id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.scan_image;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.scan_start;
      TextView scanStart = rootView.findViewById(id);
      if (scanStart == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = rootView.findViewById(id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type would
      // fail here with a ClassCastException rather than the missing-view error.
      return new ActivityBizHomeBinding((ConstraintLayout) rootView, checkFix, checkHint, editHint,
          editImage, editStart, editTitle, merchantBack, scanHint, scanImage, scanStart, scanTitle,
          settings);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
