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
 * Holds the views of R.layout.view_photo_item: a label, the picture to tap and its delete button.
 */
public final class ViewPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoDelete;

  @NonNull
  public final ImageView photoTake;

  @NonNull
  public final TextView photoTag;

  private ViewPhotoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoDelete,
      @NonNull ImageView photoTake, @NonNull TextView photoTag) {
    this.rootView = rootView;
    this.photoDelete = photoDelete;
    this.photoTake = photoTake;
    this.photoTag = photoTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_photo_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.photo_delete;
      ImageView photoDelete = rootView.findViewById(id);
      if (photoDelete == null) {
        break missingId;
      }

      id = R.id.photo_take;
      ImageView photoTake = rootView.findViewById(id);
      if (photoTake == null) {
        break missingId;
      }

      id = R.id.photo_tag;
      TextView photoTag = rootView.findViewById(id);
      if (photoTag == null) {
        break missingId;
      }

      return new ViewPhotoItemBinding((LinearLayout) rootView, photoDelete, photoTake, photoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
