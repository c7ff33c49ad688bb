/*
 * Binds the activity_elect_fence layout under a ConstraintLayout root, exposing its back image,
 * title text, BannerIndicatorView, AMap MapView and ViewPager2. Inflation always goes through
 * bind. bind checks the five views in a fixed order and either returns a fully populated binding
 * or throws, naming the first view that is absent.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.MapView;
import com.app.base.R;
import com.app.base.ui.widget.BannerIndicatorView;

public final class ActivityElectFenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookBack;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final BannerIndicatorView indicator;

  /**
   * This binding forwards no lifecycle calls to the MapView; it only holds the reference.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityElectFenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookBack, @NonNull TextView bookTitle, @NonNull BannerIndicatorView indicator,
      @NonNull MapView map, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bookBack = bookBack;
    this.bookTitle = bookTitle;
    this.indicator = indicator;
    this.map = map;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elect_fence, parent, false);
    // Attaching is a separate step after inflation, so parent is dereferenced only when
    // attachToParent is true, and it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectFenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If map is absent, book_back, book_title and indicator have
    // already been found, view_pager is never searched, and id points at map.
    missingId: {
      id = R.id.book_back;
      ImageView bookBack = rootView.findViewById(id);
      if (bookBack == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.indicator;
      BannerIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityElectFenceBinding((ConstraintLayout) rootView, bookBack, bookTitle,
          indicator, map, viewPager);
    }
    // The message uses the resource name, so the view missing from the layout file can be
    // identified from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
