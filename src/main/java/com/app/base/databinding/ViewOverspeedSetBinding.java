/*
 * Binds the five child views of the view_overspeed_set layout under its ConstraintLayout root: an
 * ImageView, three TextViews and an EditText. The inflate methods inflate the layout and delegate
 * to bind. bind resolves moto_image, moto_name, moto_speed, moto_speed_tag and moto_submit in that
 * order, and it returns a binding only if all of them are found.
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

public final class ViewOverspeedSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView motoImage;

  @NonNull
  public final TextView motoName;

  /**
   * The only editable view here. The assignment cast in bind requires the view with id moto_speed
   * to be an EditText.
   */
  @NonNull
  public final EditText motoSpeed;

  @NonNull
  public final TextView motoSpeedTag;

  @NonNull
  public final TextView motoSubmit;

  private ViewOverspeedSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView motoImage,
      @NonNull TextView motoName, @NonNull EditText motoSpeed, @NonNull TextView motoSpeedTag,
      @NonNull TextView motoSubmit) {
    this.rootView = rootView;
    this.motoImage = motoImage;
    this.motoName = motoName;
    this.motoSpeed = motoSpeed;
    this.motoSpeedTag = motoSpeedTag;
    this.motoSubmit = motoSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverspeedSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverspeedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, and a non-null parent only supplies layout
    // params. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.view_overspeed_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverspeedSetBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // For example, if moto_speed is missing, the break leaves id at R.id.moto_speed, so the
    // message names it even if moto_speed_tag or moto_submit is missing too.
    missingId: {
      id = R.id.moto_image;
      ImageView motoImage = rootView.findViewById(id);
      if (motoImage == null) {
        break missingId;
      }

      id = R.id.moto_name;
      TextView motoName = rootView.findViewById(id);
      if (motoName == null) {
        break missingId;
      }

      id = R.id.moto_speed;
      EditText motoSpeed = rootView.findViewById(id);
      if (motoSpeed == null) {
        break missingId;
      }

      id = R.id.moto_speed_tag;
      TextView motoSpeedTag = rootView.findViewById(id);
      if (motoSpeedTag == null) {
        break missingId;
      }

      id = R.id.moto_submit;
      TextView motoSubmit = rootView.findViewById(id);
      if (motoSubmit == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewOverspeedSetBinding((ConstraintLayout) rootView, motoImage, motoName,
          motoSpeed, motoSpeedTag, motoSubmit);
    }
    // getResourceName turns id into its package:type/entry name, and it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
