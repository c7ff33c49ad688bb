/*
 * Binds the fragment_pollution layout: a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and calls bind, which finds both views in turn and
 * throws NullPointerException naming the first missing id. Once bind returns, both fields are
 * non-null.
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

public final class FragmentPollutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentPollutionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not parent, reaches bind; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_pollution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollutionBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set, so the code after the block can name the absent
    // view; recyclerView is tried first, so it is the one reported when both are absent.
    missingId: {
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
      return new FragmentPollutionBinding((LinearLayout) rootView, recyclerView, swiperefresh);
    }
    // The resource name of the missing id is looked up here and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
