/*
 * Binds the image preview layout: a PhotoView plus an included header, which is bound through
 * LayoutImgHeaderBinding. The flow is the same as in the other bindings. inflate builds the layout
 * and calls bind, which requires both views and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutActivityImagePreivewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photo;

  @NonNull
  public final LayoutImgHeaderBinding previewHeader;

  private LayoutActivityImagePreivewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView photo, @NonNull LayoutImgHeaderBinding previewHeader) {
    this.rootView = rootView;
    this.photo = photo;
    this.previewHeader = previewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityImagePreivewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityImagePreivewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_image_preivew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityImagePreivewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.photo;
      // The assignment casts the found view to PhotoView, so a view of another class under this id
      // throws ClassCastException rather than taking the missing-view path.
      PhotoView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.preview_header;
      View previewHeader = rootView.findViewById(id);
      if (previewHeader == null) {
        break missingId;
      }
      // The header binding runs its own lookups under previewHeader; a missing header child throws
      // from inside this call with that child's id.
      LayoutImgHeaderBinding binding_previewHeader = LayoutImgHeaderBinding.bind(previewHeader);

      // Constructed only after both lookups succeed. The root must be a RelativeLayout for this
      // cast to pass.
      return new LayoutActivityImagePreivewBinding((RelativeLayout) rootView, photo,
          binding_previewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
