/*
 * Holds typed references to the views of the activity_history layout, so callers avoid repeated
 * lookups. Callers either inflate the layout through inflate, which hands the new root to bind, or
 * pass an already inflated root straight to bind. bind resolves seven child views (a RecyclerView,
 * a SwipeRefreshLayout and five TextViews) before it builds the instance. As a result, every
 * public field is non-null once an instance exists.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView end;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView start;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView type;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView end,
      @NonNull RecyclerView recyclerView, @NonNull TextView search, @NonNull TextView siteName,
      @NonNull TextView start, @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView type) {
    this.rootView = rootView;
    this.end = end;
    this.recyclerView = recyclerView;
    this.search = search;
    this.siteName = siteName;
    this.start = start;
    this.swiperefresh = swiperefresh;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against. This
    // form suits a root that will be handed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left false
    // so the returned view is the layout root itself and not the parent, and that root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after any break it still holds the id that failed. The
    // lookups run in field order, so if end and type are both absent, end is the one reported.
    missingId: {
      id = R.id.end;
      TextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = rootView.findViewById(id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. A root of another type throws
      // ClassCastException even when all seven children are found.
      return new ActivityHistoryBinding((LinearLayout) rootView, end, recyclerView, search,
          siteName, start, swiperefresh, type);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing id
    // instead of its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
