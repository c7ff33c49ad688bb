/*
 * Binds the fragment_notifications layout: a LinearLayout root holding an included header, wrapped
 * as a LayoutImgHeaderBinding, a RecyclerView and a SwipeRefreshLayout. bind looks the three up in
 * that order and builds the nested header binding right after its root is found. The first missing
 * id aborts with NullPointerException naming it, so a returned binding has all three set.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutImgHeaderBinding imgHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutImgHeaderBinding imgHeader, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so bind receives this
    // layout's root; addView then attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is an included layout, so its root is fetched as a plain View before its own
      // binding is made.
      id = R.id.img_header;
      View imgHeader = rootView.findViewById(id);
      if (imgHeader == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a header whose own views are missing fails here
      // even when recyclerView or swiperefresh are also absent; exceptions from this call pass
      // through uncaught.
      LayoutImgHeaderBinding binding_imgHeader = LayoutImgHeaderBinding.bind(imgHeader);

      // Checked before swiperefresh; if both are missing, the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentNotificationsBinding((LinearLayout) rootView, binding_imgHeader,
          recyclerView, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
