/*
 * Gives typed access to 21 child views of the view_left_panel layout under a ConstraintLayout
 * root: eleven ImageViews, six TextViews and four RelativeLayouts. The ids form four matching
 * groups, about, contact, register and smart, each with an icon, a more image, a text and a
 * RelativeLayout. Beside these groups are the back, header and settings icons and the my_name and
 * my_role texts. The inflate methods create the tree and pass it to bind. bind checks every id in
 * alphabetical order before constructing the binding, and it throws NullPointerException at the
 * first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ViewLeftPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final ImageView aboutMore;

  @NonNull
  public final TextView aboutText;

  /**
   * bind requires the view with id about_us to be a RelativeLayout, or its assignment cast throws
   * ClassCastException. The same holds for contactUs, registerInfo and smartService.
   */
  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView contactMore;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final RelativeLayout contactUs;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconHeader;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView myRole;

  @NonNull
  public final ImageView registerIcon;

  @NonNull
  public final RelativeLayout registerInfo;

  @NonNull
  public final ImageView registerMore;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final ImageView smartIcon;

  @NonNull
  public final ImageView smartMore;

  @NonNull
  public final RelativeLayout smartService;

  @NonNull
  public final TextView smartText;

  /**
   * Parameters follow the same alphabetical order as the fields. Many share a type, eleven of them
   * ImageView, so swapping two in bind's call would still compile but bind the wrong views; keep
   * this list and that call in step.
   */
  private ViewLeftPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutIcon,
      @NonNull ImageView aboutMore, @NonNull TextView aboutText, @NonNull RelativeLayout aboutUs,
      @NonNull ImageView contactIcon, @NonNull ImageView contactMore,
      @NonNull TextView contactText, @NonNull RelativeLayout contactUs,
      @NonNull ImageView iconBack, @NonNull ImageView iconHeader, @NonNull ImageView iconSettings,
      @NonNull TextView myName, @NonNull TextView myRole, @NonNull ImageView registerIcon,
      @NonNull RelativeLayout registerInfo, @NonNull ImageView registerMore,
      @NonNull TextView registerText, @NonNull ImageView smartIcon, @NonNull ImageView smartMore,
      @NonNull RelativeLayout smartService, @NonNull TextView smartText) {
    this.rootView = rootView;
    this.aboutIcon = aboutIcon;
    this.aboutMore = aboutMore;
    this.aboutText = aboutText;
    this.aboutUs = aboutUs;
    this.contactIcon = contactIcon;
    this.contactMore = contactMore;
    this.contactText = contactText;
    this.contactUs = contactUs;
    this.iconBack = iconBack;
    this.iconHeader = iconHeader;
    this.iconSettings = iconSettings;
    this.myName = myName;
    this.myRole = myRole;
    this.registerIcon = registerIcon;
    this.registerInfo = registerInfo;
    this.registerMore = registerMore;
    this.registerText = registerText;
    this.smartIcon = smartIcon;
    this.smartMore = smartMore;
    this.smartService = smartService;
    this.smartText = smartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind passed in. The narrowed return type lets callers use
    // it without casting from View.
    return rootView;
  }

  @NonNull
  public static ViewLeftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, although a non-null parent is still used to
    // build layout params for root. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.view_left_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewLeftPanelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. For example,
    // if everything through icon_settings resolves but my_name does not, the twelfth check ends
    // the block with id equal to R.id.my_name.
    missingId: {
      id = R.id.about_icon;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. That null is what routes control to the break.
      ImageView aboutIcon = rootView.findViewById(id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_more;
      ImageView aboutMore = rootView.findViewById(id);
      if (aboutMore == null) {
        break missingId;
      }

      id = R.id.about_text;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.about_us;
      RelativeLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.contact_icon;
      ImageView contactIcon = rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contact_more;
      ImageView contactMore = rootView.findViewById(id);
      if (contactMore == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = rootView.findViewById(id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.contact_us;
      RelativeLayout contactUs = rootView.findViewById(id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_header;
      ImageView iconHeader = rootView.findViewById(id);
      if (iconHeader == null) {
        break missingId;
      }

      id = R.id.icon_settings;
      ImageView iconSettings = rootView.findViewById(id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.my_name;
      TextView myName = rootView.findViewById(id);
      if (myName == null) {
        break missingId;
      }

      id = R.id.my_role;
      TextView myRole = rootView.findViewById(id);
      if (myRole == null) {
        break missingId;
      }

      id = R.id.register_icon;
      ImageView registerIcon = rootView.findViewById(id);
      if (registerIcon == null) {
        break missingId;
      }

      id = R.id.register_info;
      RelativeLayout registerInfo = rootView.findViewById(id);
      if (registerInfo == null) {
        break missingId;
      }

      id = R.id.register_more;
      ImageView registerMore = rootView.findViewById(id);
      if (registerMore == null) {
        break missingId;
      }

      id = R.id.register_text;
      TextView registerText = rootView.findViewById(id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.smart_icon;
      ImageView smartIcon = rootView.findViewById(id);
      if (smartIcon == null) {
        break missingId;
      }

      id = R.id.smart_more;
      ImageView smartMore = rootView.findViewById(id);
      if (smartMore == null) {
        break missingId;
      }

      id = R.id.smart_service;
      RelativeLayout smartService = rootView.findViewById(id);
      if (smartService == null) {
        break missingId;
      }

      id = R.id.smart_text;
      TextView smartText = rootView.findViewById(id);
      if (smartText == null) {
        break missingId;
      }

      // The root is cast only after all 21 lookups succeed, so a wrong root type throws
      // ClassCastException here. The argument order must match the constructor's, since many
      // arguments share a type.
      return new ViewLeftPanelBinding((ConstraintLayout) rootView, aboutIcon, aboutMore, aboutText,
          aboutUs, contactIcon, contactMore, contactText, contactUs, iconBack, iconHeader,
          iconSettings, myName, myRole, registerIcon, registerInfo, registerMore, registerText,
          smartIcon, smartMore, smartService, smartText);
    }
    // getResourceName gives the package:type/entry form of id, and it throws
    // Resources.NotFoundException if no name is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
