/*
 * Maps the layout_activity_create_task view tree, rooted at a RelativeLayout, onto 35 typed fields
 * plus the root. Seven groups of four share a prefix (duty, end, level, remind, site, start,
 * type), and each is made of a RelativeLayout row, a TextView tag, a TextView content and an
 * ImageView hint. Title and description instead pair a TextView tag with an EditText. The header
 * is bound by LayoutImgHeaderBinding and kept as that binding, and inflate builds the tree and
 * calls bind, which resolves all 35 ids in alphabetical order and throws on the first one that is
 * absent.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class LayoutActivityCreateTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot and also the view that every lookup in bind searches from.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested LayoutImgHeaderBinding returned in bind, not the header View that was found.
   */
  @NonNull
  public final LayoutImgHeaderBinding createTaskHeader;

  @NonNull
  public final TextView taskCreate;

  /**
   * Only this field and taskTitleContent are typed EditText; every other content field is a
   * TextView.
   */
  @NonNull
  public final EditText taskDescEditContent;

  @NonNull
  public final TextView taskDescTag;

  /**
   * Typed ScrollView, so task_details must be a ScrollView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView taskDetails;

  @NonNull
  public final TextView taskDutyContent;

  @NonNull
  public final ImageView taskDutyHint;

  /**
   * Each Layout field is a RelativeLayout and each Hint an ImageView, so changing the view class
   * of any row or hint in the layout means changing its field type too.
   */
  @NonNull
  public final RelativeLayout taskDutyLayout;

  @NonNull
  public final TextView taskDutyTag;

  @NonNull
  public final TextView taskEndContent;

  @NonNull
  public final ImageView taskEndHint;

  @NonNull
  public final RelativeLayout taskEndLayout;

  @NonNull
  public final TextView taskEndTag;

  @NonNull
  public final TextView taskLevelContent;

  @NonNull
  public final ImageView taskLevelHint;

  @NonNull
  public final RelativeLayout taskLevelLayout;

  @NonNull
  public final TextView taskLevelTag;

  @NonNull
  public final TextView taskRemindContent;

  @NonNull
  public final ImageView taskRemindHint;

  @NonNull
  public final RelativeLayout taskRemindLayout;

  @NonNull
  public final TextView taskRemindTag;

  @NonNull
  public final TextView taskSiteContent;

  @NonNull
  public final ImageView taskSiteHint;

  @NonNull
  public final RelativeLayout taskSiteLayout;

  @NonNull
  public final TextView taskSiteTag;

  @NonNull
  public final TextView taskStartContent;

  @NonNull
  public final ImageView taskStartHint;

  @NonNull
  public final RelativeLayout taskStartLayout;

  @NonNull
  public final TextView taskStartTag;

  @NonNull
  public final EditText taskTitleContent;

  @NonNull
  public final TextView taskTitleTag;

  @NonNull
  public final TextView taskTypeContent;

  @NonNull
  public final ImageView taskTypeHint;

  @NonNull
  public final RelativeLayout taskTypeLayout;

  @NonNull
  public final TextView taskTypeTag;

  /**
   * Private, so instances come only from bind. The parameter order matches the alphabetical lookup
   * order there, with the header already turned into its binding.
   */
  private LayoutActivityCreateTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutImgHeaderBinding createTaskHeader, @NonNull TextView taskCreate,
      @NonNull EditText taskDescEditContent, @NonNull TextView taskDescTag,
      @NonNull ScrollView taskDetails, @NonNull TextView taskDutyContent,
      @NonNull ImageView taskDutyHint, @NonNull RelativeLayout taskDutyLayout,
      @NonNull TextView taskDutyTag, @NonNull TextView taskEndContent,
      @NonNull ImageView taskEndHint, @NonNull RelativeLayout taskEndLayout,
      @NonNull TextView taskEndTag, @NonNull TextView taskLevelContent,
      @NonNull ImageView taskLevelHint, @NonNull RelativeLayout taskLevelLayout,
      @NonNull TextView taskLevelTag, @NonNull TextView taskRemindContent,
      @NonNull ImageView taskRemindHint, @NonNull RelativeLayout taskRemindLayout,
      @NonNull TextView taskRemindTag, @NonNull TextView taskSiteContent,
      @NonNull ImageView taskSiteHint, @NonNull RelativeLayout taskSiteLayout,
      @NonNull TextView taskSiteTag, @NonNull TextView taskStartContent,
      @NonNull ImageView taskStartHint, @NonNull RelativeLayout taskStartLayout,
      @NonNull TextView taskStartTag, @NonNull EditText taskTitleContent,
      @NonNull TextView taskTitleTag, @NonNull TextView taskTypeContent,
      @NonNull ImageView taskTypeHint, @NonNull RelativeLayout taskTypeLayout,
      @NonNull TextView taskTypeTag) {
    this.rootView = rootView;
    this.createTaskHeader = createTaskHeader;
    this.taskCreate = taskCreate;
    this.taskDescEditContent = taskDescEditContent;
    this.taskDescTag = taskDescTag;
    this.taskDetails = taskDetails;
    this.taskDutyContent = taskDutyContent;
    this.taskDutyHint = taskDutyHint;
    this.taskDutyLayout = taskDutyLayout;
    this.taskDutyTag = taskDutyTag;
    this.taskEndContent = taskEndContent;
    this.taskEndHint = taskEndHint;
    this.taskEndLayout = taskEndLayout;
    this.taskEndTag = taskEndTag;
    this.taskLevelContent = taskLevelContent;
    this.taskLevelHint = taskLevelHint;
    this.taskLevelLayout = taskLevelLayout;
    this.taskLevelTag = taskLevelTag;
    this.taskRemindContent = taskRemindContent;
    this.taskRemindHint = taskRemindHint;
    this.taskRemindLayout = taskRemindLayout;
    this.taskRemindTag = taskRemindTag;
    this.taskSiteContent = taskSiteContent;
    this.taskSiteHint = taskSiteHint;
    this.taskSiteLayout = taskSiteLayout;
    this.taskSiteTag = taskSiteTag;
    this.taskStartContent = taskStartContent;
    this.taskStartHint = taskStartHint;
    this.taskStartLayout = taskStartLayout;
    this.taskStartTag = taskStartTag;
    this.taskTitleContent = taskTitleContent;
    this.taskTitleTag = taskTitleTag;
    this.taskTypeContent = taskTypeContent;
    this.taskTypeHint = taskTypeHint;
    this.taskTypeLayout = taskTypeLayout;
    this.taskTypeTag = taskTypeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-derived layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so the returned view is the layout root, not parent. addView
    // then attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_activity_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirty-five lookups share this block. Each one sets id before searching, so whichever view
    // is missing first is the one named when control breaks out.
    missingId: {
      id = R.id.create_task_header;
      // Fetched as a plain View because only its nested binding is kept.
      View createTaskHeader = rootView.findViewById(id);
      if (createTaskHeader == null) {
        break missingId;
      }
      // Runs before the other 34 lookups. If the header binding throws, that exception propagates
      // unchanged and no later view is looked up; an absent header itself is still reported by the
      // break above.
      LayoutImgHeaderBinding binding_createTaskHeader = LayoutImgHeaderBinding.bind(createTaskHeader);

      id = R.id.task_create;
      TextView taskCreate = rootView.findViewById(id);
      if (taskCreate == null) {
        break missingId;
      }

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

      // If task_details exists but is not a ScrollView, this assignment throws ClassCastException
      // rather than taking the missing-view path.
      id = R.id.task_details;
      ScrollView taskDetails = rootView.findViewById(id);
      if (taskDetails == null) {
        break missingId;
      }

      // The four duty views, like every later group, are looked up content, hint, layout, tag in
      // that order. Within a group, a missing tag is therefore only reported once the other three
      // were found.
      id = R.id.task_duty_content;
      TextView taskDutyContent = rootView.findViewById(id);
      if (taskDutyContent == null) {
        break missingId;
      }

      id = R.id.task_duty_hint;
      ImageView taskDutyHint = rootView.findViewById(id);
      if (taskDutyHint == null) {
        break missingId;
      }

      id = R.id.task_duty_layout;
      // findViewById searches the whole subtree under rootView, so these rows are found wherever
      // they sit in the hierarchy, and a duplicated id resolves to the first view reached.
      RelativeLayout taskDutyLayout = rootView.findViewById(id);
      if (taskDutyLayout == null) {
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

      id = R.id.task_end_hint;
      ImageView taskEndHint = rootView.findViewById(id);
      if (taskEndHint == null) {
        break missingId;
      }

      id = R.id.task_end_layout;
      RelativeLayout taskEndLayout = rootView.findViewById(id);
      if (taskEndLayout == null) {
        break missingId;
      }

      id = R.id.task_end_tag;
      TextView taskEndTag = rootView.findViewById(id);
      if (taskEndTag == null) {
        break missingId;
      }

      // Level views follow the duty and end groups; reaching this point means the header and
      // twelve other views were already found.
      id = R.id.task_level_content;
      TextView taskLevelContent = rootView.findViewById(id);
      if (taskLevelContent == null) {
        break missingId;
      }

      id = R.id.task_level_hint;
      ImageView taskLevelHint = rootView.findViewById(id);
      if (taskLevelHint == null) {
        break missingId;
      }

      id = R.id.task_level_layout;
      RelativeLayout taskLevelLayout = rootView.findViewById(id);
      if (taskLevelLayout == null) {
        break missingId;
      }

      id = R.id.task_level_tag;
      TextView taskLevelTag = rootView.findViewById(id);
      if (taskLevelTag == null) {
        break missingId;
      }

      id = R.id.task_remind_content;
      TextView taskRemindContent = rootView.findViewById(id);
      if (taskRemindContent == null) {
        break missingId;
      }

      id = R.id.task_remind_hint;
      ImageView taskRemindHint = rootView.findViewById(id);
      if (taskRemindHint == null) {
        break missingId;
      }

      id = R.id.task_remind_layout;
      RelativeLayout taskRemindLayout = rootView.findViewById(id);
      if (taskRemindLayout == null) {
        break missingId;
      }

      // Example: with task_remind_tag missing, 20 views including the header have already been
      // resolved. id is left at R.id.task_remind_tag, and the message names that id.
      id = R.id.task_remind_tag;
      TextView taskRemindTag = rootView.findViewById(id);
      if (taskRemindTag == null) {
        break missingId;
      }

      id = R.id.task_site_content;
      TextView taskSiteContent = rootView.findViewById(id);
      if (taskSiteContent == null) {
        break missingId;
      }

      id = R.id.task_site_hint;
      ImageView taskSiteHint = rootView.findViewById(id);
      if (taskSiteHint == null) {
        break missingId;
      }

      id = R.id.task_site_layout;
      RelativeLayout taskSiteLayout = rootView.findViewById(id);
      if (taskSiteLayout == null) {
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

      id = R.id.task_start_hint;
      ImageView taskStartHint = rootView.findViewById(id);
      if (taskStartHint == null) {
        break missingId;
      }

      // Start views come after site because lookups are alphabetical by id name; the lookup order
      // says nothing about where the rows sit in the layout.
      id = R.id.task_start_layout;
      RelativeLayout taskStartLayout = rootView.findViewById(id);
      if (taskStartLayout == null) {
        break missingId;
      }

      id = R.id.task_start_tag;
      TextView taskStartTag = rootView.findViewById(id);
      if (taskStartTag == null) {
        break missingId;
      }

      // Second EditText lookup; like taskDescEditContent, it throws ClassCastException if the view
      // under this id is a plain TextView.
      id = R.id.task_title_content;
      EditText taskTitleContent = rootView.findViewById(id);
      if (taskTitleContent == null) {
        break missingId;
      }

      id = R.id.task_title_tag;
      TextView taskTitleTag = rootView.findViewById(id);
      if (taskTitleTag == null) {
        break missingId;
      }

      // The type group is the last of the seven four-view groups and is looked up after the title
      // pair, again following alphabetical id order.
      id = R.id.task_type_content;
      TextView taskTypeContent = rootView.findViewById(id);
      if (taskTypeContent == null) {
        break missingId;
      }

      id = R.id.task_type_hint;
      ImageView taskTypeHint = rootView.findViewById(id);
      if (taskTypeHint == null) {
        break missingId;
      }

      id = R.id.task_type_layout;
      RelativeLayout taskTypeLayout = rootView.findViewById(id);
      if (taskTypeLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all 35 ids were found.
      id = R.id.task_type_tag;
      TextView taskTypeTag = rootView.findViewById(id);
      if (taskTypeTag == null) {
        break missingId;
      }

      // Even with every child present, this cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new LayoutActivityCreateTaskBinding((RelativeLayout) rootView,
          binding_createTaskHeader, taskCreate, taskDescEditContent, taskDescTag, taskDetails,
          taskDutyContent, taskDutyHint, taskDutyLayout, taskDutyTag, taskEndContent, taskEndHint,
          taskEndLayout, taskEndTag, taskLevelContent, taskLevelHint, taskLevelLayout, taskLevelTag,
          taskRemindContent, taskRemindHint, taskRemindLayout, taskRemindTag, taskSiteContent,
          taskSiteHint, taskSiteLayout, taskSiteTag, taskStartContent, taskStartHint,
          taskStartLayout, taskStartTag, taskTitleContent, taskTitleTag, taskTypeContent,
          taskTypeHint, taskTypeLayout, taskTypeTag);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
