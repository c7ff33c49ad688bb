/*
 * Wraps the item_sys_org row: a ConstraintLayout root with a divider, a CheckBox and a name text.
 * bind looks them up in that order and either returns a binding with all three non-null or throws
 * a NullPointerException naming the first ID it could not find. Both inflate overloads funnel into
 * bind.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ItemSysOrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A CheckBox, so the checked state lives on this view; the binding itself keeps no state beyond
   * the view references.
   */
  @NonNull
  public final CheckBox orgChecked;

  @NonNull
  public final TextView orgName;

  private ItemSysOrgBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CheckBox orgChecked, @NonNull TextView orgName) {
    this.rootView = rootView;
    this.divider = divider;
    this.orgChecked = orgChecked;
    this.orgName = orgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the layout root itself; the optional attach follows.
    View root = inflater.inflate(R.layout.item_sys_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysOrgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If org_checked is missing, org_name is never searched and the message names org_checked.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      CheckBox orgChecked = rootView.findViewById(R.id.org_checked);
      if (orgChecked == null) {
        id = R.id.org_checked;
        break missingId;
      }
      TextView orgName = rootView.findViewById(R.id.org_name);
      if (orgName == null) {
        id = R.id.org_name;
        break missingId;
      }
      return new ItemSysOrgBinding((ConstraintLayout) rootView, divider, orgChecked, orgName);
    }
    // Only reached through a break, which always sets id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
