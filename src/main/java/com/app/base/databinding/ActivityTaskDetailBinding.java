/*
 * Gives typed access to the views of the activity_task_detail layout, whose root is a
 * LinearLayout. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout, optionally adds it to a parent and passes the root to bind. bind resolves thirty-five
 * child views by ID in a fixed order and constructs the binding only if all are found; otherwise
 * it throws a NullPointerException naming the first missing ID. Fields are final and assigned once
 * in the private constructor, so a binding always reflects the one tree it was built from.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * Many fields come in pairs of a Tag view and a Content view; each is looked up by its own ID, and
 * nothing here links the two.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, as are subTaskLayout, taskAction and the two reason layouts, so callers
   * get ViewGroup methods on them without casting.
   */
  @NonNull
  public final LinearLayout addTaskRoot;

  @NonNull
  public final TextView backReason;

  @NonNull
  public final LinearLayout subTaskLayout;

  @NonNull
  public final LinearLayout taskAction;

  @NonNull
  public final TextView taskAssign;

  @NonNull
  public final TextView taskAudit;

  @NonNull
  public final TextView taskBackTag;

  @NonNull
  public final LinearLayout taskBackreasonLayout;

  @NonNull
  public final TextView taskComit;

  @NonNull
  public final TextView taskComment;

  /**
   * The only EditText in this binding; the declared type lets callers read user input with getText
   * without a cast.
   */
  @NonNull
  public final EditText taskDescEditContent;

  @NonNull
  public final TextView taskDescTag;

  @NonNull
  public final TextView taskDutyContent;

  @NonNull
  public final TextView taskDutyTag;

  @NonNull
  public final TextView taskEndContent;

  @NonNull
  public final TextView taskEndTag;

  @NonNull
  public final TextView taskFile;

  @NonNull
  public final TextView taskLevelContent;

  @NonNull
  public final TextView taskLevelTag;

  @NonNull
  public final TextView taskLocationContent;

  /**
   * An ImageButton, unlike the other Tag fields, which are TextViews; the layout must use this
   * class under task_location_tag or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageButton taskLocationTag;

  @NonNull
  public final TextView taskPhoto;

  @NonNull
  public final TextView taskReason;

  @NonNull
  public final LinearLayout taskReasonLayout;

  @NonNull
  public final TextView taskReasonTag;

  @NonNull
  public final TextView taskRemindContent;

  @NonNull
  public final TextView taskRemindTag;

  @NonNull
  public final TextView taskReset;

  @NonNull
  public final TextView taskRollback;

  @NonNull
  public final TextView taskSiteContent;

  @NonNull
  public final TextView taskSiteTag;

  @NonNull
  public final TextView taskStartContent;

  @NonNull
  public final TextView taskStartTag;

  @NonNull
  public final TextView taskTitleContent;

  @NonNull
  public final TextView taskTitleTag;

  /**
   * Private; the thirty-six arguments must come in the order bind passes them, since most share
   * the TextView type and a swapped pair would compile but expose the wrong views.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTaskRoot, @NonNull TextView backReason,
      @NonNull LinearLayout subTaskLayout, @NonNull LinearLayout taskAction,
      @NonNull TextView taskAssign, @NonNull TextView taskAudit, @NonNull TextView taskBackTag,
      @NonNull LinearLayout taskBackreasonLayout, @NonNull TextView taskComit,
      @NonNull TextView taskComment, @NonNull EditText taskDescEditContent,
      @NonNull TextView taskDescTag, @NonNull TextView taskDutyContent,
      @NonNull TextView taskDutyTag, @NonNull TextView taskEndContent, @NonNull TextView taskEndTag,
      @NonNull TextView taskFile, @NonNull TextView taskLevelContent,
      @NonNull TextView taskLevelTag, @NonNull TextView taskLocationContent,
      @NonNull ImageButton taskLocationTag, @NonNull TextView taskPhoto,
      @NonNull TextView taskReason, @NonNull LinearLayout taskReasonLayout,
      @NonNull TextView taskReasonTag, @NonNull TextView taskRemindContent,
      @NonNull TextView taskRemindTag, @NonNull TextView taskReset, @NonNull TextView taskRollback,
      @NonNull TextView taskSiteContent, @NonNull TextView taskSiteTag,
      @NonNull TextView taskStartContent, @NonNull TextView taskStartTag,
      @NonNull TextView taskTitleContent, @NonNull TextView taskTitleTag) {
    this.rootView = rootView;
    this.addTaskRoot = addTaskRoot;
    this.backReason = backReason;
    this.subTaskLayout = subTaskLayout;
    this.taskAction = taskAction;
    this.taskAssign = taskAssign;
    this.taskAudit = taskAudit;
    this.taskBackTag = taskBackTag;
    this.taskBackreasonLayout = taskBackreasonLayout;
    this.taskComit = taskComit;
    this.taskComment = taskComment;
    this.taskDescEditContent = taskDescEditContent;
    this.taskDescTag = taskDescTag;
    this.taskDutyContent = taskDutyContent;
    this.taskDutyTag = taskDutyTag;
    this.taskEndContent = taskEndContent;
    this.taskEndTag = taskEndTag;
    this.taskFile = taskFile;
    this.taskLevelContent = taskLevelContent;
    this.taskLevelTag = taskLevelTag;
    this.taskLocationContent = taskLocationContent;
    this.taskLocationTag = taskLocationTag;
    this.taskPhoto = taskPhoto;
    this.taskReason = taskReason;
    this.taskReasonLayout = taskReasonLayout;
    this.taskReasonTag = taskReasonTag;
    this.taskRemindContent = taskRemindContent;
    this.taskRemindTag = taskRemindTag;
    this.taskReset = taskReset;
    this.taskRollback = taskRollback;
    this.taskSiteContent = taskSiteContent;
    this.taskSiteTag = taskSiteTag;
    this.taskStartContent = taskStartContent;
    this.taskStartTag = taskStartTag;
    this.taskTitleContent = taskTitleContent;
    this.taskTitleTag = taskTitleTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, the view to show on screen or hand to a container.
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved and the new tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params; attaching is done below so the result is the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that was not found.
    int id;
    // Labeled block: a break jumps past the constructor call to the exception, and reaching the
    // return means all thirty-five lookups succeeded.
    missingId: {
      // Lookups follow field-name order, which decides which ID is reported when several are
      // missing.
      id = R.id.add_task_root;
      LinearLayout addTaskRoot = rootView.findViewById(id);
      if (addTaskRoot == null) {
        break missingId;
      }

      id = R.id.back_reason;
      TextView backReason = rootView.findViewById(id);
      if (backReason == null) {
        break missingId;
      }

      id = R.id.sub_task_layout;
      LinearLayout subTaskLayout = rootView.findViewById(id);
      if (subTaskLayout == null) {
        break missingId;
      }

      id = R.id.task_action;
      LinearLayout taskAction = rootView.findViewById(id);
      if (taskAction == null) {
        break missingId;
      }

      id = R.id.task_assign;
      TextView taskAssign = rootView.findViewById(id);
      if (taskAssign == null) {
        break missingId;
      }

      id = R.id.task_audit;
      TextView taskAudit = rootView.findViewById(id);
      if (taskAudit == null) {
        break missingId;
      }

      id = R.id.task_back_tag;
      TextView taskBackTag = rootView.findViewById(id);
      if (taskBackTag == null) {
        break missingId;
      }

      id = R.id.task_backreason_layout;
      LinearLayout taskBackreasonLayout = rootView.findViewById(id);
      if (taskBackreasonLayout == null) {
        break missingId;
      }

      id = R.id.task_comit;
      TextView taskComit = rootView.findViewById(id);
      if (taskComit == null) {
        break missingId;
      }

      id = R.id.task_comment;
      TextView taskComment = rootView.findViewById(id);
      if (taskComment == null) {
        break missingId;
      }

      // The assignment fixes the expected class, so a plain TextView under this ID throws a
      // ClassCastException instead of reaching the missing-ID error.
      id = R.id.task_desc_edit_content;
      EditText taskDescEditContent = rootView.findViewById(id);
      if (taskDescEditContent == null) {
        break missingId;
      }

      id = R.id.task_desc_tag;
      TextView taskDescTag = rootView.findViewById(id);
      if (taskDescTag == null) {
        break missingId;
      }

      id = R.id.task_duty_content;
      TextView taskDutyContent = rootView.findViewById(id);
      if (taskDutyContent == null) {
        break missingId;
      }

      id = R.id.task_duty_tag;
      TextView taskDutyTag = rootView.findViewById(id);
      if (taskDutyTag == null) {
        break missingId;
      }

      id = R.id.task_end_content;
      TextView taskEndContent = rootView.findViewById(id);
      if (taskEndContent == null) {
        break missingId;
      }

      id = R.id.task_end_tag;
      TextView taskEndTag = rootView.findViewById(id);
      if (taskEndTag == null) {
        break missingId;
      }

      id = R.id.task_file;
      TextView taskFile = rootView.findViewById(id);
      if (taskFile == null) {
        break missingId;
      }

      id = R.id.task_level_content;
      TextView taskLevelContent = rootView.findViewById(id);
      if (taskLevelContent == null) {
        break missingId;
      }

      id = R.id.task_level_tag;
      TextView taskLevelTag = rootView.findViewById(id);
      if (taskLevelTag == null) {
        break missingId;
      }

      id = R.id.task_location_content;
      TextView taskLocationContent = rootView.findViewById(id);
      if (taskLocationContent == null) {
        break missingId;
      }

      // Expected to be an ImageButton; a different view class under this ID fails at assignment,
      // not through the missing-ID path.
      id = R.id.task_location_tag;
      ImageButton taskLocationTag = rootView.findViewById(id);
      if (taskLocationTag == null) {
        break missingId;
      }

      id = R.id.task_photo;
      TextView taskPhoto = rootView.findViewById(id);
      if (taskPhoto == null) {
        break missingId;
      }

      id = R.id.task_reason;
      TextView taskReason = rootView.findViewById(id);
      if (taskReason == null) {
        break missingId;
      }

      // findViewById does not check visibility, so a layout that is hidden in the XML still
      // satisfies this check.
      id = R.id.task_reason_layout;
      LinearLayout taskReasonLayout = rootView.findViewById(id);
      if (taskReasonLayout == null) {
        break missingId;
      }

      id = R.id.task_reason_tag;
      TextView taskReasonTag = rootView.findViewById(id);
      if (taskReasonTag == null) {
        break missingId;
      }

      id = R.id.task_remind_content;
      TextView taskRemindContent = rootView.findViewById(id);
      if (taskRemindContent == null) {
        break missingId;
      }

      id = R.id.task_remind_tag;
      TextView taskRemindTag = rootView.findViewById(id);
      if (taskRemindTag == null) {
        break missingId;
      }

      id = R.id.task_reset;
      TextView taskReset = rootView.findViewById(id);
      if (taskReset == null) {
        break missingId;
      }

      id = R.id.task_rollback;
      TextView taskRollback = rootView.findViewById(id);
      if (taskRollback == null) {
        break missingId;
      }

      id = R.id.task_site_content;
      TextView taskSiteContent = rootView.findViewById(id);
      if (taskSiteContent == null) {
        break missingId;
      }

      id = R.id.task_site_tag;
      TextView taskSiteTag = rootView.findViewById(id);
      if (taskSiteTag == null) {
        break missingId;
      }

      id = R.id.task_start_content;
      TextView taskStartContent = rootView.findViewById(id);
      if (taskStartContent == null) {
        break missingId;
      }

      id = R.id.task_start_tag;
      TextView taskStartTag = rootView.findViewById(id);
      if (taskStartTag == null) {
        break missingId;
      }

      id = R.id.task_title_content;
      TextView taskTitleContent = rootView.findViewById(id);
      if (taskTitleContent == null) {
        break missingId;
      }

      // Last required lookup; passing it means every child was found and id is no longer read.
      id = R.id.task_title_tag;
      TextView taskTitleTag = rootView.findViewById(id);
      if (taskTitleTag == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and the argument order must match the
      // constructor exactly.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, addTaskRoot, backReason,
          subTaskLayout, taskAction, taskAssign, taskAudit, taskBackTag, taskBackreasonLayout,
          taskComit, taskComment, taskDescEditContent, taskDescTag, taskDutyContent, taskDutyTag,
          taskEndContent, taskEndTag, taskFile, taskLevelContent, taskLevelTag, taskLocationContent,
          taskLocationTag, taskPhoto, taskReason, taskReasonLayout, taskReasonTag,
          taskRemindContent, taskRemindTag, taskReset, taskRollback, taskSiteContent, taskSiteTag,
          taskStartContent, taskStartTag, taskTitleContent, taskTitleTag);
    }
    // Example: if task_photo is missing, the first twenty-one lookups succeed, id is left at
    // R.id.task_photo, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller is forced to handle it; any layout lacking one of the thirty-five
    // IDs fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
