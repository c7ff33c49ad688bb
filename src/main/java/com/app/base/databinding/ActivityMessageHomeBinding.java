/*
 * Wraps the activity_message_home layout in seven typed fields: an ImageView, a search EditText, a
 * RelativeLayout, a second ImageView, a TextView, a TabLayout and a ViewPager2. inflate builds the
 * tree and passes the root to bind. bind resolves each child by id in a fixed order and stops at
 * the first missing one with a NullPointerException. Nothing here connects the TabLayout to the
 * ViewPager2 or wires any listener; the binding only stores references.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.base.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMessageHomeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final EditText searchInput;

  /**
   * search_input and search_start are looked up from the layout root, not from this container.
   * findViewById searches the whole subtree, so their nesting under search_root does not affect
   * bind.
   */
  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final ImageView searchStart;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMessageHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull EditText searchInput,
      @NonNull RelativeLayout searchRoot, @NonNull ImageView searchStart,
      @NonNull TextView settingTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.searchInput = searchInput;
    this.searchRoot = searchRoot;
    this.searchStart = searchStart;
    this.settingTitle = settingTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attachment, so root layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. The optional attach below then
    // adds that root to parent itself.
    View root = inflater.inflate(R.layout.activity_message_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each id is stored just before its lookup, which lets the code after the block report exactly
    // the view that was absent. Seven checks run in order, so a layout lacking both tab_layout and
    // view_pager names tab_layout.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_root;
      RelativeLayout searchRoot = rootView.findViewById(id);
      if (searchRoot == null) {
        break missingId;
      }

      id = R.id.search_start;
      ImageView searchStart = rootView.findViewById(id);
      if (searchStart == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The declared type drives the generic findViewById, so a view of another class under
      // view_pager fails with ClassCastException here.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws even after every child
      // lookup has passed.
      return new ActivityMessageHomeBinding((ConstraintLayout) rootView, iconBack, searchInput,
          searchRoot, searchStart, settingTitle, tabLayout, viewPager);
    }
    // Reads the resource name for the id left in place by the break, giving package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
