/*
 * Builds a binding for fragment_task_pager2, whose LinearLayout root holds a nested header
 * binding, a TabLayout and a ViewPager2. Both inflate overloads go through bind. bind checks the
 * children in field order and jumps to a single throw on the first one it cannot find.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.base.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTaskPager2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutImgHeaderBinding settingHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTaskPager2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutImgHeaderBinding settingHeader, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.settingHeader = settingHeader;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root layout params from the parent without
    // attaching it, and the inflater returns the layout root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_task_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskPager2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its ID and breaks out of this block, so only the first missing
    // view is reported. With both tabs and view_pager absent, the message names tabs.
    missingId: {
      View settingHeader = rootView.findViewById(R.id.setting_header);
      if (settingHeader == null) {
        id = R.id.setting_header;
        break missingId;
      }
      // The header subtree is handed to its own binding class before tabs is searched, so any
      // failure raised there surfaces ahead of the tab and pager checks.
      LayoutImgHeaderBinding binding_settingHeader = LayoutImgHeaderBinding.bind(settingHeader);
      TabLayout tabs = rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }
      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }
      return new FragmentTaskPager2Binding((LinearLayout) rootView, binding_settingHeader, tabs,
          viewPager);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
