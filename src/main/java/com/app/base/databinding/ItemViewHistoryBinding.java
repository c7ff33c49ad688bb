/*
 * Binds the item_view_history layout, a RelativeLayout root holding a LinearLayout of details and
 * a time text. bind finds history_details, then history_time. If either is absent it throws a
 * NullPointerException naming the first missing ID; otherwise it returns a binding whose fields
 * are all non-null.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ItemViewHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the layout's history_details element must be one or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final LinearLayout historyDetails;

  @NonNull
  public final TextView historyTime;

  private ItemViewHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout historyDetails, @NonNull TextView historyTime) {
    this.rootView = rootView;
    this.historyDetails = historyDetails;
    this.historyTime = historyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_history, parent, false);
    // With attachToParent true, the root is added to parent here, after inflation and before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // history_details is checked first, so when both views are missing the exception names it.
    missingId: {
      LinearLayout historyDetails = rootView.findViewById(R.id.history_details);
      if (historyDetails == null) {
        id = R.id.history_details;
        break missingId;
      }
      TextView historyTime = rootView.findViewById(R.id.history_time);
      if (historyTime == null) {
        id = R.id.history_time;
        break missingId;
      }
      // The root cast requires a RelativeLayout at the top of the layout.
      return new ItemViewHistoryBinding((RelativeLayout) rootView, historyDetails, historyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
