/*
 * Binds the item_view_visit layout, a RelativeLayout holding one ImageView and four TextViews, to
 * final typed fields set once by the private constructor. inflate creates the tree and hands its
 * root to bind, which can also be used alone on a root inflated elsewhere. The binding reflects
 * the views found at bind time and is not refreshed afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ItemViewVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name as the task item's status icon, but the lookup only searches the root
   * passed to bind.
   */
  @NonNull
  public final ImageView commentStatus;

  @NonNull
  public final TextView visitAddress;

  @NonNull
  public final TextView visitTarget;

  @NonNull
  public final TextView visitTime;

  @NonNull
  public final TextView visitTitle;

  private ItemViewVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentStatus, @NonNull TextView visitAddress,
      @NonNull TextView visitTarget, @NonNull TextView visitTime, @NonNull TextView visitTitle) {
    this.rootView = rootView;
    this.commentStatus = commentStatus;
    this.visitAddress = visitAddress;
    this.visitTarget = visitTarget;
    this.visitTime = visitTime;
    this.visitTitle = visitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.item_view_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order, matching the constructor parameters, and only the
    // first absent id is named in the error.
    missingId: {
      id = R.id.comment_status;
      // The generic findViewById result is assigned straight to ImageView, so a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      ImageView commentStatus = rootView.findViewById(id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.visit_address;
      TextView visitAddress = rootView.findViewById(id);
      if (visitAddress == null) {
        break missingId;
      }

      id = R.id.visit_target;
      TextView visitTarget = rootView.findViewById(id);
      if (visitTarget == null) {
        break missingId;
      }

      id = R.id.visit_time;
      TextView visitTime = rootView.findViewById(id);
      if (visitTime == null) {
        break missingId;
      }

      id = R.id.visit_title;
      TextView visitTitle = rootView.findViewById(id);
      if (visitTitle == null) {
        break missingId;
      }

      return new ItemViewVisitBinding((RelativeLayout) rootView, commentStatus, visitAddress,
          visitTarget, visitTime, visitTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
