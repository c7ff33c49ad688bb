/*
 * Binds the item_monitor_list layout, whose RelativeLayout root contains a bottom view, a
 * LinearLayout with ID details_root and a title text. bind verifies bottom, details_root and title
 * in order and builds the binding only when all three are present. Otherwise it throws a
 * NullPointerException with the first missing resource name.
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

public final class ItemMonitorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  /**
   * Typed as LinearLayout, so the element with ID details_root must be a LinearLayout or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout detailsRoot;

  @NonNull
  public final TextView title;

  private ItemMonitorListBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull LinearLayout detailsRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.detailsRoot = detailsRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_list, parent, false);
    if (attachToParent) {
      // This runs after inflation, so a null parent with attachToParent true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }
      LinearLayout detailsRoot = rootView.findViewById(R.id.details_root);
      if (detailsRoot == null) {
        id = R.id.details_root;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      return new ItemMonitorListBinding((RelativeLayout) rootView, bottom, detailsRoot, title);
    }
    // id holds whichever of the three IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
