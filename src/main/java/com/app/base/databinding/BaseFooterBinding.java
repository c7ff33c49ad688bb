/*
 * Wraps the base_footer layout, which exposes no child views, so the binding carries only its
 * FrameLayout root. inflate builds the layout and bind wraps whatever root it is given.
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
 * 尾布局.
 */
public final class BaseFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaseFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the returned root is the footer's own view, added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not block a null at run time, so this check turns one into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed; the cast throws ClassCastException if the root is not a
    // FrameLayout.
    return new BaseFooterBinding((FrameLayout) rootView);
  }
}
