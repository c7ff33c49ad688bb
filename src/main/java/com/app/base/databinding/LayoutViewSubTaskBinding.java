/*
 * Binds the sub-task item layout, whose root is a LinearLayout rather than the RelativeLayout used
 * by the other bindings. It holds a photo area with photo, take and delete images, and a note area
 * with an editable note, a sent-note text and a tag. inflate builds the layout and passes its root
 * to bind. bind checks all eight child views and constructs the binding only when every one is
 * found, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class LayoutViewSubTaskBinding implements ViewBinding {
  /**
   * getRoot exposes this view typed as LinearLayout, so callers can use LinearLayout methods on it
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView subDel;

  @NonNull
  public final RelativeLayout subImageLayout;

  @NonNull
  public final EditText subNote;

  @NonNull
  public final TextView subNoteSent;

  @NonNull
  public final ImageView subPhoto;

  @NonNull
  public final TextView subTag;

  @NonNull
  public final ImageView subTake;

  @NonNull
  public final RelativeLayout subTextLayout;

  /**
   * Private, reached only from bind after all eight views are found, so every field is non-null
   * for each instance.
   */
  private LayoutViewSubTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView subDel,
      @NonNull RelativeLayout subImageLayout, @NonNull EditText subNote,
      @NonNull TextView subNoteSent, @NonNull ImageView subPhoto, @NonNull TextView subTag,
      @NonNull ImageView subTake, @NonNull RelativeLayout subTextLayout) {
    this.rootView = rootView;
    this.subDel = subDel;
    this.subImageLayout = subImageLayout;
    this.subNote = subNote;
    this.subNoteSent = subNoteSent;
    this.subPhoto = subPhoto;
    this.subTag = subTag;
    this.subTake = subTake;
    this.subTextLayout = subTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater build the root's
    // LayoutParams from the parent's type. When attaching, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_view_sub_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSubTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in field order; a break from any of them skips the constructor, and id holds
    // the failed lookup's id. For example, a missing sub_note stops at the third lookup, so
    // sub_note_sent through sub_text_layout are never searched.
    missingId: {
      id = R.id.sub_del;
      // The result is cast to ImageView on assignment; a view of another class under this id
      // throws ClassCastException instead of being reported as missing.
      ImageView subDel = rootView.findViewById(id);
      if (subDel == null) {
        break missingId;
      }

      id = R.id.sub_image_layout;
      RelativeLayout subImageLayout = rootView.findViewById(id);
      if (subImageLayout == null) {
        break missingId;
      }

      id = R.id.sub_note;
      EditText subNote = rootView.findViewById(id);
      if (subNote == null) {
        break missingId;
      }

      id = R.id.sub_note_sent;
      TextView subNoteSent = rootView.findViewById(id);
      if (subNoteSent == null) {
        break missingId;
      }

      id = R.id.sub_photo;
      ImageView subPhoto = rootView.findViewById(id);
      if (subPhoto == null) {
        break missingId;
      }

      id = R.id.sub_tag;
      TextView subTag = rootView.findViewById(id);
      if (subTag == null) {
        break missingId;
      }

      id = R.id.sub_take;
      ImageView subTake = rootView.findViewById(id);
      if (subTake == null) {
        break missingId;
      }

      id = R.id.sub_text_layout;
      RelativeLayout subTextLayout = rootView.findViewById(id);
      if (subTextLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a RelativeLayout root would pass every lookup and then
      // fail at this cast.
      return new LayoutViewSubTaskBinding((LinearLayout) rootView, subDel, subImageLayout, subNote,
          subNoteSent, subPhoto, subTag, subTake, subTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
