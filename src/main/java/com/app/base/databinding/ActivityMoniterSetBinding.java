/*
 * Binds the activity_moniter_set layout to twelve typed child views. These are four
 * ConstraintLayout sections, three SwitchCompat toggles, an ImageView, two TextViews, a
 * LinearLayout and a ScrollView. inflate creates the view tree and hands its root to bind. bind
 * looks up each child by id in field order and builds the instance only when all twelve exist. A
 * missing id ends bind with a NullPointerException carrying that id's resource name. The root is
 * expected to be a ConstraintLayout, the same type as four of the fields.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ActivityMoniterSetBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of anti_theft_root, battery_root and over_speed_root has a matching switch field.
   * lbs_root does not have one in this binding.
   */
  @NonNull
  public final ConstraintLayout antiTheftRoot;

  @NonNull
  public final SwitchCompat antiTheftSwitch;

  @NonNull
  public final ConstraintLayout batteryRoot;

  @NonNull
  public final SwitchCompat batterySwitch;

  @NonNull
  public final ImageView bookBack;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ConstraintLayout lbsRoot;

  /**
   * The over-speed views span three container fields plus a switch: this LinearLayout, the
   * ScrollView and the section ConstraintLayout. Each needs its own id in the layout.
   */
  @NonNull
  public final LinearLayout overSpeed;

  @NonNull
  public final ScrollView overSpeedDetails;

  @NonNull
  public final ConstraintLayout overSpeedRoot;

  @NonNull
  public final SwitchCompat overSpeedSwitch;

  @NonNull
  public final TextView textView2;

  private ActivityMoniterSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout antiTheftRoot, @NonNull SwitchCompat antiTheftSwitch,
      @NonNull ConstraintLayout batteryRoot, @NonNull SwitchCompat batterySwitch,
      @NonNull ImageView bookBack, @NonNull TextView bookTitle,
      @NonNull ConstraintLayout lbsRoot, @NonNull LinearLayout overSpeed,
      @NonNull ScrollView overSpeedDetails, @NonNull ConstraintLayout overSpeedRoot,
      @NonNull SwitchCompat overSpeedSwitch, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.antiTheftRoot = antiTheftRoot;
    this.antiTheftSwitch = antiTheftSwitch;
    this.batteryRoot = batteryRoot;
    this.batterySwitch = batterySwitch;
    this.bookBack = bookBack;
    this.bookTitle = bookTitle;
    this.lbsRoot = lbsRoot;
    this.overSpeed = overSpeed;
    this.overSpeedDetails = overSpeedDetails;
    this.overSpeedRoot = overSpeedRoot;
    this.overSpeedSwitch = overSpeedSwitch;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoniterSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach. The root's layout_ attributes are not applied in this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoniterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so inflate returns the layout root rather than parent. The manual
    // addView below then places that root, and bind searches it.
    View root = inflater.inflate(R.layout.activity_moniter_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoniterSetBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Twelve lookups share one error path through this label. id is overwritten before each
    // lookup, so its value at a break identifies the failing view. For example, with
    // battery_switch and text_view2 both absent, the fourth lookup breaks first and battery_switch
    // is reported.
    missingId: {
      id = R.id.anti_theft_root;
      // findViewById also matches the view it is called on. If the root itself carried this id,
      // this field would refer to the root.
      ConstraintLayout antiTheftRoot = rootView.findViewById(id);
      if (antiTheftRoot == null) {
        break missingId;
      }

      id = R.id.anti_theft_switch;
      // The declared SwitchCompat type drives the generic lookup. A view of another class under
      // this id throws ClassCastException here instead of reaching the null check.
      SwitchCompat antiTheftSwitch = rootView.findViewById(id);
      if (antiTheftSwitch == null) {
        break missingId;
      }

      id = R.id.battery_root;
      ConstraintLayout batteryRoot = rootView.findViewById(id);
      if (batteryRoot == null) {
        break missingId;
      }

      id = R.id.battery_switch;
      SwitchCompat batterySwitch = rootView.findViewById(id);
      if (batterySwitch == null) {
        break missingId;
      }

      id = R.id.book_back;
      ImageView bookBack = rootView.findViewById(id);
      if (bookBack == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.lbs_root;
      ConstraintLayout lbsRoot = rootView.findViewById(id);
      if (lbsRoot == null) {
        break missingId;
      }

      id = R.id.over_speed;
      LinearLayout overSpeed = rootView.findViewById(id);
      if (overSpeed == null) {
        break missingId;
      }

      id = R.id.over_speed_details;
      ScrollView overSpeedDetails = rootView.findViewById(id);
      if (overSpeedDetails == null) {
        break missingId;
      }

      id = R.id.over_speed_root;
      ConstraintLayout overSpeedRoot = rootView.findViewById(id);
      if (overSpeedRoot == null) {
        break missingId;
      }

      id = R.id.over_speed_switch;
      SwitchCompat overSpeedSwitch = rootView.findViewById(id);
      if (overSpeedSwitch == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a ConstraintLayout fails only
      // after all twelve children were found.
      return new ActivityMoniterSetBinding((ConstraintLayout) rootView, antiTheftRoot,
          antiTheftSwitch, batteryRoot, batterySwitch, bookBack, bookTitle, lbsRoot, overSpeed,
          overSpeedDetails, overSpeedRoot, overSpeedSwitch, textView2);
    }
    // Builds the message from the id still held after the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
