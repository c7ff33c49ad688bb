/*
 * Wraps the base_load_failed layout and exposes only its FrameLayout root, as the layout has no
 * child views bound by id. Both inflate overloads end in bind, which checks for null and casts.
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
 * 加载失败尾布局.
 */
public final class BaseLoadFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaseLoadFailedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the layout root, not parent, is what bind
    // receives; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadFailedBinding bind(@NonNull View rootView) {
    // Annotations are not checked at run time, so a null root is rejected here with a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails this cast with ClassCastException.
    return new BaseLoadFailedBinding((FrameLayout) rootView);
  }
}
