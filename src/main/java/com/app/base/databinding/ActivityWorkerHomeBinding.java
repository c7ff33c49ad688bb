/*
 * Holds direct references to the twelve child views of the activity_worker_home layout plus its
 * ConstraintLayout root, so callers read views as fields instead of repeating lookups. An instance
 * comes either from inflate, which builds the layout and then delegates to bind, or from bind on a
 * view tree that already exists. The private constructor only stores what bind found. bind checks
 * every required id in a fixed order and throws NullPointerException naming the first absent id,
 * so a returned instance has every field set.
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

public final class ActivityWorkerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkFix;

  @NonNull
  public final TextView checkHint;

  @NonNull
  public final ImageView editImage;

  /**
   * The one editable view among the fields, typed as EditText so callers can read or change its
   * text without casting.
   */
  @NonNull
  public final EditText editPhone;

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
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityWorkerHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView checkFix,
      @NonNull TextView checkHint, @NonNull ImageView editImage, @NonNull EditText editPhone,
      @NonNull TextView editStart, @NonNull TextView editTitle, @NonNull ImageView merchantBack,
      @NonNull TextView scanHint, @NonNull ImageView scanImage, @NonNull TextView scanStart,
      @NonNull TextView scanTitle, @NonNull ImageView settings) {
    this.rootView = rootView;
    this.checkFix = checkFix;
    this.checkHint = checkHint;
    this.editImage = editImage;
    this.editPhone = editPhone;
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
  public static ActivityWorkerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent and still return the layout's own root rather than parent, which is the view bind
    // needs to cast.
    View root = inflater.inflate(R.layout.activity_worker_home, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the missing view, which
    // the error message below reports.
    int id;
    // Each lookup leaves this labeled block on null and skips the constructor call; the block
    // returns only when all twelve views are found.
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

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; a view tree with another root
      // type throws ClassCastException here.
      return new ActivityWorkerHomeBinding((ConstraintLayout) rootView, checkFix, checkHint,
          editImage, editPhone, editStart, editTitle, merchantBack, scanHint, scanImage, scanStart,
          scanTitle, settings);
    }
    // Turns the numeric id into its resource name, such as an entry ending in id/scan_hint when
    // scan_hint is absent, so the exception says which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
