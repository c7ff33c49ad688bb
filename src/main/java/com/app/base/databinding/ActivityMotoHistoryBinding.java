/*
 * Gives typed access to the activity_moto_history layout, following the same inflate, bind and
 * constructor path as the other bindings. bind requires a back image, a title, a time text, a map
 * view and a bottom panel, which it wraps in a ViewHistoryPanelBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.app.base.R;

public final class ActivityMotoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookBack;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ViewHistoryPanelBinding bottomPanel;

  /**
   * A MapView from the AMap SDK, found by id like the other views; the binding calls no method on
   * it, so its owner is responsible for driving it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView timeSet;

  private ActivityMotoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookBack, @NonNull TextView bookTitle,
      @NonNull ViewHistoryPanelBinding bottomPanel, @NonNull MapView map,
      @NonNull TextView timeSet) {
    this.rootView = rootView;
    this.bookBack = bookBack;
    this.bookTitle = bookTitle;
    this.bottomPanel = bottomPanel;
    this.map = map;
    this.timeSet = timeSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout root rather than parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_moto_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotoHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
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

      id = R.id.bottom_panel;
      View bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }
      // Built only after the null check, so ViewHistoryPanelBinding.bind always gets a found view.
      ViewHistoryPanelBinding bottomPanelBinding = ViewHistoryPanelBinding.bind(bottomPanel);

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.time_set;
      TextView timeSet = rootView.findViewById(id);
      if (timeSet == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityMotoHistoryBinding((ConstraintLayout) rootView, bookBack, bookTitle,
          bottomPanelBinding, map, timeSet);
    }
    // id still holds the resource id of the failed lookup, for example R.id.map if the map view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
