/*
 * Binds a layout holding a FragmentContainerView and an included header bound through
 * LayoutImgHeaderBinding. inflate builds the layout and hands its root to bind. bind requires both
 * views and returns a binding only when both are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class LayoutFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView hostFragment;

  @NonNull
  public final LayoutImgHeaderBinding visitHeader;

  private LayoutFragmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView hostFragment, @NonNull LayoutImgHeaderBinding visitHeader) {
    this.rootView = rootView;
    this.hostFragment = hostFragment;
    this.visitHeader = visitHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.host_fragment;
      // The container is only found and stored here; bind adds or replaces no fragments, so
      // filling it is left to whoever holds this binding.
      FragmentContainerView hostFragment = rootView.findViewById(id);
      if (hostFragment == null) {
        break missingId;
      }

      id = R.id.visit_header;
      View visitHeader = rootView.findViewById(id);
      if (visitHeader == null) {
        break missingId;
      }
      // Binding the nested header checks its root type and its children; a failure there reports
      // the child's id rather than visit_header.
      LayoutImgHeaderBinding binding_visitHeader = LayoutImgHeaderBinding.bind(visitHeader);

      // The root must be a RelativeLayout, or this cast throws after the lookups have passed.
      return new LayoutFragmentContainerBinding((RelativeLayout) rootView, hostFragment,
          binding_visitHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
