/*
 * Gives typed access to the views of the view_detail_item layout: a ConstraintLayout root with two
 * TextViews beneath it. Both inflate methods build the view tree and hand its root to bind. bind
 * looks up each child by id and stops at the first one that is absent, throwing an exception that
 * names it. Only when every lookup succeeds does it build a binding whose final fields keep those
 * references.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ViewDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout inputRoot;

  @NonNull
  public final TextView inputTag;

  @NonNull
  public final TextView inputValue;

  private ViewDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inputRoot, @NonNull TextView inputTag,
      @NonNull TextView inputValue) {
    this.rootView = rootView;
    this.inputRoot = inputRoot;
    this.inputTag = inputTag;
    this.inputValue = inputValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching the view itself. A non-null parent still
    // supplies layout params, and attaching is left to addView below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before either id is checked.
      ConstraintLayout inputRoot = (ConstraintLayout) rootView;

      id = R.id.input_tag;
      TextView inputTag = rootView.findViewById(id);
      if (inputTag == null) {
        break missingId;
      }

      id = R.id.input_value;
      TextView inputValue = rootView.findViewById(id);
      if (inputValue == null) {
        break missingId;
      }

      return new ViewDetailItemBinding(inputRoot, inputRoot, inputTag,
          inputValue);
    }
    // Reached only through a break. For example, if input_tag is found but input_value is not, id
    // is R.id.input_value and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
