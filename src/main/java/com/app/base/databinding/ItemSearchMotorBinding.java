/*
 * Exposes the nine children of the item_search_motor row, a ConstraintLayout holding two divider
 * views and seven text fields. bind walks the children in a fixed order. Each lookup that returns
 * null records its ID and leaves the labeled block, so only the earliest missing child is ever
 * reported. When every lookup succeeds, the root is cast to ConstraintLayout and passed with the
 * children to the private constructor, so a returned binding never has a null field.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ItemSearchMotorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and numberDivider are bare View references; bind does not check their concrete types.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View numberDivider;

  @NonNull
  public final TextView numberInfo;

  @NonNull
  public final TextView ownerBiz;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerPhone;

  /**
   * startDelete and startEdit are plain TextViews; this binding attaches no listeners to them.
   */
  @NonNull
  public final TextView startDelete;

  @NonNull
  public final TextView startEdit;

  @NonNull
  public final TextView statusInfo;

  /**
   * The argument order matches the field order, which is also the lookup order in bind.
   */
  private ItemSearchMotorBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View numberDivider, @NonNull TextView numberInfo, @NonNull TextView ownerBiz,
      @NonNull TextView ownerName, @NonNull TextView ownerPhone, @NonNull TextView startDelete,
      @NonNull TextView startEdit, @NonNull TextView statusInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.numberDivider = numberDivider;
    this.numberInfo = numberInfo;
    this.ownerBiz = ownerBiz;
    this.ownerName = ownerName;
    this.ownerPhone = ownerPhone;
    this.startDelete = startDelete;
    this.startEdit = startEdit;
    this.statusInfo = statusInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching lets the root pick up layout params from
    // the parent, while the return value stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMotorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is divider, number_divider, number_info, owner_biz, owner_name, owner_phone,
    // start_delete, start_edit, status_info. If owner_phone and status_info are both missing, the
    // exception names owner_phone.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      View numberDivider = rootView.findViewById(R.id.number_divider);
      if (numberDivider == null) {
        id = R.id.number_divider;
        break missingId;
      }
      TextView numberInfo = rootView.findViewById(R.id.number_info);
      if (numberInfo == null) {
        id = R.id.number_info;
        break missingId;
      }
      TextView ownerBiz = rootView.findViewById(R.id.owner_biz);
      if (ownerBiz == null) {
        id = R.id.owner_biz;
        break missingId;
      }
      TextView ownerName = rootView.findViewById(R.id.owner_name);
      if (ownerName == null) {
        id = R.id.owner_name;
        break missingId;
      }
      TextView ownerPhone = rootView.findViewById(R.id.owner_phone);
      if (ownerPhone == null) {
        id = R.id.owner_phone;
        break missingId;
      }
      TextView startDelete = rootView.findViewById(R.id.start_delete);
      if (startDelete == null) {
        id = R.id.start_delete;
        break missingId;
      }
      TextView startEdit = rootView.findViewById(R.id.start_edit);
      if (startEdit == null) {
        id = R.id.start_edit;
        break missingId;
      }
      TextView statusInfo = rootView.findViewById(R.id.status_info);
      if (statusInfo == null) {
        id = R.id.status_info;
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even when
      // every child was found.
      return new ItemSearchMotorBinding((ConstraintLayout) rootView, divider, numberDivider,
          numberInfo, ownerBiz, ownerName, ownerPhone, startDelete, startEdit, statusInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
