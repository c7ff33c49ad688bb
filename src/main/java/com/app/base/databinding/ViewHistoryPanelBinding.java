/*
 * Holds typed references to eleven child views of the view_history_panel layout, plus its
 * ConstraintLayout root: seven TextViews, three RelativeLayouts and one plain View. The two
 * inflate overloads create the tree and pass its root to bind, which can also be called alone on
 * an already inflated tree. bind checks the ids in alphabetical order and returns a binding only
 * when every lookup succeeds. Otherwise it throws NullPointerException naming the first id it did
 * not find. The fields are final and are set once in the private constructor.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ViewHistoryPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any kind of view with id divider_name satisfies bind's lookup.
   */
  @NonNull
  public final View dividerName;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final RelativeLayout endTimeRoot;

  @NonNull
  public final TextView endTimeValue;

  @NonNull
  public final RelativeLayout locationManner;

  @NonNull
  public final TextView motoName;

  @NonNull
  public final TextView startCheck;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final RelativeLayout startTimeRoot;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final TextView switchMoto;

  private ViewHistoryPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerName,
      @NonNull TextView endTime, @NonNull RelativeLayout endTimeRoot,
      @NonNull TextView endTimeValue, @NonNull RelativeLayout locationManner,
      @NonNull TextView motoName, @NonNull TextView startCheck, @NonNull TextView startTime,
      @NonNull RelativeLayout startTimeRoot, @NonNull TextView startTimeValue,
      @NonNull TextView switchMoto) {
    this.rootView = rootView;
    this.dividerName = dividerName;
    this.endTime = endTime;
    this.endTimeRoot = endTimeRoot;
    this.endTimeValue = endTimeValue;
    this.locationManner = locationManner;
    this.motoName = motoName;
    this.startCheck = startCheck;
    this.startTime = startTime;
    this.startTimeRoot = startTimeRoot;
    this.startTimeValue = startTimeValue;
    this.switchMoto = switchMoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params. Attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_history_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryPanelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below.
    // Because lookups run in order, when several ids are missing only the earliest is reported,
    // for example divider_name ahead of switch_moto.
    missingId: {
      id = R.id.divider_name;
      View dividerName = rootView.findViewById(id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.end_time;
      // The generic findViewById result is cast to TextView on assignment. A view of another type
      // under this id therefore throws ClassCastException instead of taking the missing-view path.
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_root;
      RelativeLayout endTimeRoot = rootView.findViewById(id);
      if (endTimeRoot == null) {
        break missingId;
      }

      id = R.id.end_time_value;
      TextView endTimeValue = rootView.findViewById(id);
      if (endTimeValue == null) {
        break missingId;
      }

      id = R.id.location_manner;
      RelativeLayout locationManner = rootView.findViewById(id);
      if (locationManner == null) {
        break missingId;
      }

      id = R.id.moto_name;
      TextView motoName = rootView.findViewById(id);
      if (motoName == null) {
        break missingId;
      }

      id = R.id.start_check;
      TextView startCheck = rootView.findViewById(id);
      if (startCheck == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_root;
      RelativeLayout startTimeRoot = rootView.findViewById(id);
      if (startTimeRoot == null) {
        break missingId;
      }

      id = R.id.start_time_value;
      TextView startTimeValue = rootView.findViewById(id);
      if (startTimeValue == null) {
        break missingId;
      }

      id = R.id.switch_moto;
      TextView switchMoto = rootView.findViewById(id);
      if (switchMoto == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewHistoryPanelBinding((ConstraintLayout) rootView, dividerName, endTime,
          endTimeRoot, endTimeValue, locationManner, motoName, startCheck, startTime, startTimeRoot,
          startTimeValue, switchMoto);
    }
    // getResourceName returns the full package:type/entry name for id, and it throws
    // Resources.NotFoundException if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
