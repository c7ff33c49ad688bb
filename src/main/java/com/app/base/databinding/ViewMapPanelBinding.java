/*
 * Exposes 16 child views of the view_map_panel layout by type: twelve TextViews, one ImageView,
 * one RelativeLayout and two views typed only as View, all under a ConstraintLayout root.
 * Inflating goes through one of the inflate methods, which then call bind; bind can also be used
 * alone on an already inflated tree. bind resolves the ids in alphabetical order, stops at the
 * first absent one and throws NullPointerException with that id's resource name. Only a full set
 * of successful lookups yields a binding, whose final fields are not reassigned afterwards.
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

public final class ViewMapPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accStatus;

  @NonNull
  public final TextView accValue;

  /**
   * Typed as View, so any view with id action_divider passes bind's lookup; the same applies to
   * statusDivider.
   */
  @NonNull
  public final View actionDivider;

  @NonNull
  public final TextView bikeLocation;

  @NonNull
  public final TextView bikeName;

  @NonNull
  public final ImageView bikeNavi;

  @NonNull
  public final TextView bikeStatus;

  @NonNull
  public final RelativeLayout bikeStatusRoot;

  @NonNull
  public final TextView gpsStatus;

  @NonNull
  public final TextView historyTrack;

  @NonNull
  public final TextView monitorSet;

  @NonNull
  public final TextView onekeySet;

  @NonNull
  public final TextView powerTag;

  @NonNull
  public final TextView powerValue;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final TextView todayRide;

  /**
   * Parameters are in the same alphabetical order as the fields and as bind's call. Since twelve
   * of them are TextViews, a swap in that call would compile but bind the wrong views.
   */
  private ViewMapPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accStatus,
      @NonNull TextView accValue, @NonNull View actionDivider, @NonNull TextView bikeLocation,
      @NonNull TextView bikeName, @NonNull ImageView bikeNavi, @NonNull TextView bikeStatus,
      @NonNull RelativeLayout bikeStatusRoot, @NonNull TextView gpsStatus,
      @NonNull TextView historyTrack, @NonNull TextView monitorSet, @NonNull TextView onekeySet,
      @NonNull TextView powerTag, @NonNull TextView powerValue, @NonNull View statusDivider,
      @NonNull TextView todayRide) {
    this.rootView = rootView;
    this.accStatus = accStatus;
    this.accValue = accValue;
    this.actionDivider = actionDivider;
    this.bikeLocation = bikeLocation;
    this.bikeName = bikeName;
    this.bikeNavi = bikeNavi;
    this.bikeStatus = bikeStatus;
    this.bikeStatusRoot = bikeStatusRoot;
    this.gpsStatus = gpsStatus;
    this.historyTrack = historyTrack;
    this.monitorSet = monitorSet;
    this.onekeySet = onekeySet;
    this.powerTag = powerTag;
    this.powerValue = powerValue;
    this.statusDivider = statusDivider;
    this.todayRide = todayRide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A non-null parent only provides layout params,
    // and when attachToParent is true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_map_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapPanelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // For example, if bike_navi is not found, the first five lookups have already succeeded and id
    // holds R.id.bike_navi when the break reaches the throw.
    missingId: {
      id = R.id.acc_status;
      // The lookup result is cast to TextView on assignment. A view of another type under
      // acc_status therefore throws ClassCastException instead of reaching the null check.
      TextView accStatus = rootView.findViewById(id);
      if (accStatus == null) {
        break missingId;
      }

      id = R.id.acc_value;
      TextView accValue = rootView.findViewById(id);
      if (accValue == null) {
        break missingId;
      }

      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.bike_location;
      TextView bikeLocation = rootView.findViewById(id);
      if (bikeLocation == null) {
        break missingId;
      }

      id = R.id.bike_name;
      TextView bikeName = rootView.findViewById(id);
      if (bikeName == null) {
        break missingId;
      }

      id = R.id.bike_navi;
      ImageView bikeNavi = rootView.findViewById(id);
      if (bikeNavi == null) {
        break missingId;
      }

      id = R.id.bike_status;
      TextView bikeStatus = rootView.findViewById(id);
      if (bikeStatus == null) {
        break missingId;
      }

      id = R.id.bike_status_root;
      RelativeLayout bikeStatusRoot = rootView.findViewById(id);
      if (bikeStatusRoot == null) {
        break missingId;
      }

      id = R.id.gps_status;
      TextView gpsStatus = rootView.findViewById(id);
      if (gpsStatus == null) {
        break missingId;
      }

      id = R.id.history_track;
      TextView historyTrack = rootView.findViewById(id);
      if (historyTrack == null) {
        break missingId;
      }

      id = R.id.monitor_set;
      TextView monitorSet = rootView.findViewById(id);
      if (monitorSet == null) {
        break missingId;
      }

      id = R.id.onekey_set;
      TextView onekeySet = rootView.findViewById(id);
      if (onekeySet == null) {
        break missingId;
      }

      id = R.id.power_tag;
      TextView powerTag = rootView.findViewById(id);
      if (powerTag == null) {
        break missingId;
      }

      id = R.id.power_value;
      TextView powerValue = rootView.findViewById(id);
      if (powerValue == null) {
        break missingId;
      }

      id = R.id.status_divider;
      View statusDivider = rootView.findViewById(id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.today_ride;
      TextView todayRide = rootView.findViewById(id);
      if (todayRide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 16 lookups succeed, so a root of
      // another type fails here.
      return new ViewMapPanelBinding((ConstraintLayout) rootView, accStatus, accValue,
          actionDivider, bikeLocation, bikeName, bikeNavi, bikeStatus, bikeStatusRoot, gpsStatus,
          historyTrack, monitorSet, onekeySet, powerTag, powerValue, statusDivider, todayRide);
    }
    // getResourceName returns the package:type/entry name of id, and it throws
    // Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
