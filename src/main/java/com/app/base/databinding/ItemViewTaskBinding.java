/*
 * Holds typed references to the six child views of the item_view_task layout under a
 * RelativeLayout root. Inflation and binding are split: inflate builds the tree and passes its
 * root to bind. bind resolves each id once and either returns a fully populated binding or throws,
 * so callers never check its fields for null.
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

public final class ItemViewTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentStatus;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView taskDuty;

  @NonNull
  public final TextView taskEndTime;

  @NonNull
  public final TextView taskSite;

  @NonNull
  public final TextView taskTitle;

  private ItemViewTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView commentStatus,
      @NonNull View divider, @NonNull TextView taskDuty, @NonNull TextView taskEndTime,
      @NonNull TextView taskSite, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.commentStatus = commentStatus;
    this.divider = divider;
    this.taskDuty = taskDuty;
    this.taskEndTime = taskEndTime;
    this.taskSite = taskSite;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_task, parent, false);
    // Attachment happens here, not in the inflater call, and only when asked for; it requires
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With six lookups, if task_duty is absent the block is left after the third lookup and only
    // that id is reported, even when task_site or task_title are also missing.
    missingId: {
      id = R.id.comment_status;
      ImageView commentStatus = rootView.findViewById(id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.divider;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id resolves to whichever view that search reaches first.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.task_duty;
      TextView taskDuty = rootView.findViewById(id);
      if (taskDuty == null) {
        break missingId;
      }

      id = R.id.task_end_time;
      TextView taskEndTime = rootView.findViewById(id);
      if (taskEndTime == null) {
        break missingId;
      }

      id = R.id.task_site;
      TextView taskSite = rootView.findViewById(id);
      if (taskSite == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout is rejected here with ClassCastException.
      return new ItemViewTaskBinding((RelativeLayout) rootView, commentStatus, divider, taskDuty,
          taskEndTime, taskSite, taskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
