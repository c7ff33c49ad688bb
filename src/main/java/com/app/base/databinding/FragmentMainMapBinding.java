/*
 * Binds the fragment_main_map layout: a ConstraintLayout root holding a com.amap MapView and an
 * included map_panel view, which gets its own ViewMapPanelBinding. bind finds the map, then the
 * panel's root, and builds the nested binding from it before the constructor stores all three. A
 * missing id throws NullPointerException naming that id.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.app.base.R;

public final class FragmentMainMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ViewMapPanelBinding mapPanel;

  private FragmentMainMapBinding(@NonNull ConstraintLayout rootView, @NonNull MapView map,
      @NonNull ViewMapPanelBinding mapPanel) {
    this.rootView = rootView;
    this.map = map;
    this.mapPanel = mapPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false makes the inflater return this layout's root, not parent; attaching
    // happens by addView only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // map is checked first, so when both map and map_panel are missing, the message names map.
      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_panel;
      // Looked up as a plain View because it is the root of an included layout whose children the
      // nested binding handles.
      View mapPanel = rootView.findViewById(id);
      if (mapPanel == null) {
        break missingId;
      }
      // Any exception from ViewMapPanelBinding.bind is not caught here and reaches the caller as
      // thrown, not as the missing-id message below.
      ViewMapPanelBinding binding_mapPanel = ViewMapPanelBinding.bind(mapPanel);

      return new FragmentMainMapBinding((ConstraintLayout) rootView, map, binding_mapPanel);
    }
    // id still holds whichever of map or map_panel was not found, and its resource name goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
