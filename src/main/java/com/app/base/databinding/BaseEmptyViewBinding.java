/*
 * Wraps the base_empty_view layout, whose LinearLayout root holds one image view and one text
 * view, for callers that display or fill in an empty state. inflate builds the layout and passes
 * its root to bind, which finds both children and throws NullPointerException naming the first id
 * that is absent.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * 空布局.
 */
public final class BaseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  private BaseEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root, not parent; attaching,
    // when asked for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A break on the first null lookup leaves id set to that view's id for the message;
    // empty_image is checked before empty_text, so if both are missing only empty_image is
    // reported.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BaseEmptyViewBinding((LinearLayout) rootView, emptyImage, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
