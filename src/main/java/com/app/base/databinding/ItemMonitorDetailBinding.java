/*
 * Holds typed references to the five children of the item_monitor_detail row: two plain views and
 * three text fields under a RelativeLayout. The inflate overloads produce the view tree, and bind
 * resolves each child by ID in declaration order. bind stops at the first absent child and reports
 * it by resource name through a NullPointerException.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ItemMonitorDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a bare View; bind does not check its concrete type.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemMonitorDetailBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull View divider, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.divider = divider;
    this.name = name;
    this.time = time;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns this layout's root; with attach set to true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_monitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups guard the constructor. For example, with time and value both gone, name
    // succeeds, time fails, and the message names time.
    missingId: {
      View bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }
      TextView value = rootView.findViewById(R.id.value);
      if (value == null) {
        id = R.id.value;
        break missingId;
      }
      return new ItemMonitorDetailBinding((RelativeLayout) rootView, bottom, divider, name, time,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
