/*
 * Binds the shared header layout that the other bindings include: a left image and a right image,
 * a middle text and a right text, and a frame on each side holding them. It works standalone
 * through inflate, and nested when another binding passes the included header view to bind. bind
 * fails with a NullPointerException naming the first child it cannot find.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class LayoutImgHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerLeftImg;

  @NonNull
  public final TextView headerMiddleText;

  @NonNull
  public final ImageView headerRightImg;

  @NonNull
  public final TextView headerRightText;

  @NonNull
  public final FrameLayout layoutHeaderLeft;

  @NonNull
  public final FrameLayout layoutHeaderRight;

  private LayoutImgHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headerLeftImg,
      @NonNull TextView headerMiddleText, @NonNull ImageView headerRightImg,
      @NonNull TextView headerRightText, @NonNull FrameLayout layoutHeaderLeft,
      @NonNull FrameLayout layoutHeaderRight) {
    this.rootView = rootView;
    this.headerLeftImg = headerLeftImg;
    this.headerMiddleText = headerMiddleText;
    this.headerRightImg = headerRightImg;
    this.headerRightText = headerRightText;
    this.layoutHeaderLeft = layoutHeaderLeft;
    this.layoutHeaderRight = layoutHeaderRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Used when the header is inflated on its own; included copies reach bind directly with an
    // already inflated view.
    View root = inflater.inflate(R.layout.layout_img_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups mix ids from two R classes. All of them are searched in the same tree under
      // rootView, so each id must be present in this header's inflated views.
      id = com.free.ride.R.id.header_left_img;
      ImageView headerLeftImg = rootView.findViewById(id);
      if (headerLeftImg == null) {
        break missingId;
      }

      id = com.free.ride.R.id.header_middle_text;
      TextView headerMiddleText = rootView.findViewById(id);
      if (headerMiddleText == null) {
        break missingId;
      }

      // From here the ids come from this module's own R class, unlike the lookups above.
      id = R.id.header_right_img;
      ImageView headerRightImg = rootView.findViewById(id);
      if (headerRightImg == null) {
        break missingId;
      }

      id = R.id.header_right_text;
      TextView headerRightText = rootView.findViewById(id);
      if (headerRightText == null) {
        break missingId;
      }

      // Declared as a FrameLayout, so the view under this id must be a FrameLayout or a subclass,
      // or the assignment throws ClassCastException.
      id = com.free.ride.R.id.layout_header_left;
      FrameLayout layoutHeaderLeft = rootView.findViewById(id);
      if (layoutHeaderLeft == null) {
        break missingId;
      }

      id = com.free.ride.R.id.layout_header_right;
      FrameLayout layoutHeaderRight = rootView.findViewById(id);
      if (layoutHeaderRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; an included header whose root is of another class fails
      // at this cast, inside the caller's bind.
      return new LayoutImgHeaderBinding((RelativeLayout) rootView, headerLeftImg, headerMiddleText,
          headerRightImg, headerRightText, layoutHeaderLeft, layoutHeaderRight);
    }
    // id holds whichever lookup broke first. getResourceName resolves it through rootView's
    // resources, whichever R class the id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
