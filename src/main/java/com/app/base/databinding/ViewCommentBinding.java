/*
 * Binds the comment view, which holds two RatingBar fields with a TextView tag beside each, plus
 * an editable comment field. inflate builds the layout and calls bind. bind finds the five views
 * in order under the root and constructs the binding only if all are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ViewCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound under the same comment_content id that LayoutActivityCreateVisitBinding binds as a
   * TextView; each binding casts to its own declared type, so each layout must put the matching
   * class under that id.
   */
  @NonNull
  public final EditText commentContent;

  @NonNull
  public final RatingBar serviceRating;

  @NonNull
  public final TextView serviceTag;

  @NonNull
  public final RatingBar skillRating;

  @NonNull
  public final TextView skillTag;

  private ViewCommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText commentContent,
      @NonNull RatingBar serviceRating, @NonNull TextView serviceTag,
      @NonNull RatingBar skillRating, @NonNull TextView skillTag) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.serviceRating = serviceRating;
    this.serviceTag = serviceTag;
    this.skillRating = skillRating;
    this.skillTag = skillTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; the root is
    // added to the parent by addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.comment_content;
      // The found view is cast to EditText on assignment, so a plain TextView under this id throws
      // ClassCastException here.
      EditText commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.service_rating;
      // The rating views only have to exist and be RatingBar instances; bind reads no rating value
      // or star count.
      RatingBar serviceRating = rootView.findViewById(id);
      if (serviceRating == null) {
        break missingId;
      }

      id = R.id.service_tag;
      TextView serviceTag = rootView.findViewById(id);
      if (serviceTag == null) {
        break missingId;
      }

      id = R.id.skill_rating;
      RatingBar skillRating = rootView.findViewById(id);
      if (skillRating == null) {
        break missingId;
      }

      id = R.id.skill_tag;
      TextView skillTag = rootView.findViewById(id);
      if (skillTag == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a RelativeLayout for this
      // cast to pass.
      return new ViewCommentBinding((RelativeLayout) rootView, commentContent, serviceRating,
          serviceTag, skillRating, skillTag);
    }
    // Reached only through a break: getResourceName expands the failed id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
