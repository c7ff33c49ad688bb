/*
 * Wraps the base_no_more layout, exposing just its FrameLayout root since no child views are
 * bound. inflate creates the view tree and bind wraps the root after a null check.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * 没有更多数据布局.
 */
public final class BaseNoMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaseNoMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the root is attached to parent by
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNoMoreBinding bind(@NonNull View rootView) {
    // A null root passes the @NonNull annotation at run time, so this explicit check throws a
    // NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException when the given root is not a FrameLayout.
    return new BaseNoMoreBinding((FrameLayout) rootView);
  }
}
