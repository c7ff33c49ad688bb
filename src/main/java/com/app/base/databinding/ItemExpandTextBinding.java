/*
 * Wraps the item_expand_text row layout, a RelativeLayout holding an ImageView and a TextView, in
 * a typed binding. bind resolves both children in order and throws a NullPointerException naming
 * the first missing ID. The inflate overloads only create the view tree and then delegate to bind.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ItemExpandTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView title;

  private ItemExpandTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView expand,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.expand = expand;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, which leaves the root without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_text, parent, false);
    // Precondition: parent must be non-null when this flag is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run expand, then title; if both are missing, id holds expand and that is the name in
    // the exception.
    missingId: {
      ImageView expand = rootView.findViewById(R.id.expand);
      if (expand == null) {
        id = R.id.expand;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast assumes the layout root is a RelativeLayout; a different root type throws a
      // ClassCastException here.
      return new ItemExpandTextBinding((RelativeLayout) rootView, expand, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
