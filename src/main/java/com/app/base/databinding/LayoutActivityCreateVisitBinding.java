/*
 * Binds the create-visit screen's layout to typed fields, so callers reach its views without their
 * own lookups. Either inflate method builds the layout and passes its root to bind. bind looks up
 * each required view by id under that root, in a fixed order, and also binds the included header
 * through LayoutImgHeaderBinding.bind. Only when every lookup succeeds does it call the private
 * constructor, which stores the references. A failed lookup ends in a NullPointerException naming
 * the missing id, so no instance exists with a missing view.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class LayoutActivityCreateVisitBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; every other view field was found in the
   * tree under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressContent;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final RelativeLayout commentRoot;

  @NonNull
  public final TextView companyContent;

  @NonNull
  public final View companyDivider;

  /**
   * A nested binding rather than a view: its getRoot gives the included header view, and its own
   * fields hold that header's children.
   */
  @NonNull
  public final LayoutImgHeaderBinding createTaskHeader;

  @NonNull
  public final RatingBar serviceRating;

  @NonNull
  public final TextView serviceTag;

  @NonNull
  public final RatingBar skillRating;

  @NonNull
  public final TextView skillTag;

  @NonNull
  public final EditText subjectContent;

  @NonNull
  public final EditText targetContent;

  @NonNull
  public final TextView taskCreate;

  @NonNull
  public final ScrollView taskDetails;

  @NonNull
  public final TextView taskTitleTag;

  @NonNull
  public final TextView timeContent;

  @NonNull
  public final EditText titleContent;

  @NonNull
  public final TextView userDetail;

  @NonNull
  public final TextView visitAddress;

  @NonNull
  public final ImageView visitCompanyHint;

  @NonNull
  public final RelativeLayout visitCompanyLayout;

  @NonNull
  public final TextView visitCompanyTag;

  @NonNull
  public final TextView visitSubject;

  @NonNull
  public final TextView visitTargetTag;

  @NonNull
  public final ImageView visitTimeHint;

  @NonNull
  public final RelativeLayout visitTimeLayout;

  @NonNull
  public final TextView visitTimeTag;

  private LayoutActivityCreateVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressContent, @NonNull TextView commentContent,
      @NonNull RelativeLayout commentRoot, @NonNull TextView companyContent,
      @NonNull View companyDivider, @NonNull LayoutImgHeaderBinding createTaskHeader,
      @NonNull RatingBar serviceRating, @NonNull TextView serviceTag,
      @NonNull RatingBar skillRating, @NonNull TextView skillTag, @NonNull EditText subjectContent,
      @NonNull EditText targetContent, @NonNull TextView taskCreate, @NonNull ScrollView taskDetails,
      @NonNull TextView taskTitleTag, @NonNull TextView timeContent, @NonNull EditText titleContent,
      @NonNull TextView userDetail, @NonNull TextView visitAddress,
      @NonNull ImageView visitCompanyHint, @NonNull RelativeLayout visitCompanyLayout,
      @NonNull TextView visitCompanyTag, @NonNull TextView visitSubject,
      @NonNull TextView visitTargetTag, @NonNull ImageView visitTimeHint,
      @NonNull RelativeLayout visitTimeLayout, @NonNull TextView visitTimeTag) {
    this.rootView = rootView;
    this.addressContent = addressContent;
    this.commentContent = commentContent;
    this.commentRoot = commentRoot;
    this.companyContent = companyContent;
    this.companyDivider = companyDivider;
    this.createTaskHeader = createTaskHeader;
    this.serviceRating = serviceRating;
    this.serviceTag = serviceTag;
    this.skillRating = skillRating;
    this.skillTag = skillTag;
    this.subjectContent = subjectContent;
    this.targetContent = targetContent;
    this.taskCreate = taskCreate;
    this.taskDetails = taskDetails;
    this.taskTitleTag = taskTitleTag;
    this.timeContent = timeContent;
    this.titleContent = titleContent;
    this.userDetail = userDetail;
    this.visitAddress = visitAddress;
    this.visitCompanyHint = visitCompanyHint;
    this.visitCompanyLayout = visitCompanyLayout;
    this.visitCompanyTag = visitCompanyTag;
    this.visitSubject = visitSubject;
    this.visitTargetTag = visitTargetTag;
    this.visitTimeHint = visitTimeHint;
    this.visitTimeLayout = visitTimeLayout;
    this.visitTimeTag = visitTimeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; placing it in a window is left to the caller unless
    // inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static LayoutActivityCreateVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater has no parent to build LayoutParams from,
    // so the root's layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityCreateVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToParent is false so the inflater can still build
    // LayoutParams for the root from the parent's type; addView then attaches the root with those
    // params, and only when asked. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_activity_create_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so an inflated layout that lacks a required view fails here instead
    // of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static LayoutActivityCreateVisitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break skips the constructor call and lands on the throw after this block, with id still
    // holding the failed lookup's id. Because lookups run in a fixed order, only the first missing
    // view is reported: if both comment_root and skill_tag are absent, the break at comment_root
    // leaves id equal to R.id.comment_root and skill_tag is never searched.
    missingId: {
      id = R.id.address_content;
      // findViewById is generic, so the result is cast to EditText on assignment; a view that
      // exists under this id but is of another class throws ClassCastException here rather than
      // reaching the missing-view path.
      EditText addressContent = rootView.findViewById(id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_root;
      RelativeLayout commentRoot = rootView.findViewById(id);
      if (commentRoot == null) {
        break missingId;
      }

      id = R.id.company_content;
      TextView companyContent = rootView.findViewById(id);
      if (companyContent == null) {
        break missingId;
      }

      id = R.id.company_divider;
      View companyDivider = rootView.findViewById(id);
      if (companyDivider == null) {
        break missingId;
      }

      id = R.id.create_task_header;
      View createTaskHeader = rootView.findViewById(id);
      if (createTaskHeader == null) {
        break missingId;
      }
      // Binding the header checks that its root is a RelativeLayout and that its own children
      // exist. If one of those children is missing, the exception comes from inside this call and
      // names the child's id, not create_task_header.
      LayoutImgHeaderBinding binding_createTaskHeader = LayoutImgHeaderBinding.bind(createTaskHeader);

      id = R.id.service_rating;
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

      id = R.id.subject_content;
      EditText subjectContent = rootView.findViewById(id);
      if (subjectContent == null) {
        break missingId;
      }

      id = R.id.target_content;
      EditText targetContent = rootView.findViewById(id);
      if (targetContent == null) {
        break missingId;
      }

      id = R.id.task_create;
      TextView taskCreate = rootView.findViewById(id);
      if (taskCreate == null) {
        break missingId;
      }

      id = R.id.task_details;
      ScrollView taskDetails = rootView.findViewById(id);
      if (taskDetails == null) {
        break missingId;
      }

      id = R.id.task_title_tag;
      TextView taskTitleTag = rootView.findViewById(id);
      if (taskTitleTag == null) {
        break missingId;
      }

      id = R.id.time_content;
      TextView timeContent = rootView.findViewById(id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.title_content;
      EditText titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.user_detail;
      TextView userDetail = rootView.findViewById(id);
      if (userDetail == null) {
        break missingId;
      }

      id = R.id.visit_address;
      TextView visitAddress = rootView.findViewById(id);
      if (visitAddress == null) {
        break missingId;
      }

      id = R.id.visit_company_hint;
      ImageView visitCompanyHint = rootView.findViewById(id);
      if (visitCompanyHint == null) {
        break missingId;
      }

      id = R.id.visit_company_layout;
      RelativeLayout visitCompanyLayout = rootView.findViewById(id);
      if (visitCompanyLayout == null) {
        break missingId;
      }

      id = R.id.visit_company_tag;
      TextView visitCompanyTag = rootView.findViewById(id);
      if (visitCompanyTag == null) {
        break missingId;
      }

      id = R.id.visit_subject;
      TextView visitSubject = rootView.findViewById(id);
      if (visitSubject == null) {
        break missingId;
      }

      id = R.id.visit_target_tag;
      TextView visitTargetTag = rootView.findViewById(id);
      if (visitTargetTag == null) {
        break missingId;
      }

      id = R.id.visit_time_hint;
      ImageView visitTimeHint = rootView.findViewById(id);
      if (visitTimeHint == null) {
        break missingId;
      }

      id = R.id.visit_time_layout;
      RelativeLayout visitTimeLayout = rootView.findViewById(id);
      if (visitTimeLayout == null) {
        break missingId;
      }

      id = R.id.visit_time_tag;
      TextView visitTimeTag = rootView.findViewById(id);
      if (visitTimeTag == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; otherwise this cast throws ClassCastException,
      // even though every lookup succeeded.
      return new LayoutActivityCreateVisitBinding((RelativeLayout) rootView, addressContent,
          commentContent, commentRoot, companyContent, companyDivider, binding_createTaskHeader,
          serviceRating, serviceTag, skillRating, skillTag, subjectContent, targetContent,
          taskCreate, taskDetails, taskTitleTag, timeContent, titleContent, userDetail,
          visitAddress, visitCompanyHint, visitCompanyLayout, visitCompanyTag, visitSubject,
          visitTargetTag, visitTimeHint, visitTimeLayout, visitTimeTag);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
