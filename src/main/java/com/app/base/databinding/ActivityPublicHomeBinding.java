/*
 * Binds the activity_public_home layout, exposing a nested left-panel binding, a
 * FragmentContainerView and three other views as typed fields. The inflate overloads and bind
 * follow one path: inflate without attaching, optionally add the root to a parent, then look up
 * each id and construct the object once all are present. A missing id throws a
 * NullPointerException that names it.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ActivityPublicHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ViewLeftPanelBinding that bind builds from the view found under left_panel, so the
   * panel's inner views are reached through this binding.
   */
  @NonNull
  public final ViewLeftPanelBinding leftPanel;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ImageView menuMine;

  @NonNull
  public final ImageView menuMsg;

  @NonNull
  public final RelativeLayout titleRoot;

  private ActivityPublicHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLeftPanelBinding leftPanel, @NonNull FragmentContainerView mapFragment,
      @NonNull ImageView menuMine, @NonNull ImageView menuMsg, @NonNull RelativeLayout titleRoot) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.mapFragment = mapFragment;
    this.menuMine = menuMine;
    this.menuMsg = menuMsg;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is inflated without attaching, so bind receives that root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_public_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublicHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.left_panel;
      View leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }
      // The panel is wrapped before the remaining lookups run; if a later id is missing, this
      // nested binding is dropped along with everything else and the method throws.
      ViewLeftPanelBinding binding_leftPanel = ViewLeftPanelBinding.bind(leftPanel);

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = rootView.findViewById(id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.menu_mine;
      ImageView menuMine = rootView.findViewById(id);
      if (menuMine == null) {
        break missingId;
      }

      id = R.id.menu_msg;
      ImageView menuMsg = rootView.findViewById(id);
      if (menuMsg == null) {
        break missingId;
      }

      id = R.id.title_root;
      RelativeLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the rootView cast requires the inflated
      // root to be a ConstraintLayout.
      return new ActivityPublicHomeBinding((ConstraintLayout) rootView, binding_leftPanel,
          mapFragment, menuMine, menuMsg, titleRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
