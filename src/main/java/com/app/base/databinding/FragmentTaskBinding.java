/*
 * Inflates or wraps the fragment_task layout and exposes its views as typed fields. Both inflate
 * overloads end in bind, which looks up the one child it needs and reuses the root itself as the
 * pull-to-refresh container. The binding therefore holds two references to a single root view.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Same object as swiperefresh; it is kept separately so getRoot can return it as the ViewBinding
   * root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentTaskBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached by hand below, so a true
    // attachToParent needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout root must itself be a SwipeRefreshLayout; any other view type fails this cast
    // with a ClassCastException.
    SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

    return new FragmentTaskBinding(swiperefresh, recyclerView, swiperefresh);
  }
}
