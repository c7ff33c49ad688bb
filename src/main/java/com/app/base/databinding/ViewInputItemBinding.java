/*
 * Binds the view_input_item layout: a ConstraintLayout root holding an ImageView, a TextView and
 * an EditText. The inflate overloads build the tree and route it through bind. bind resolves
 * input_more, input_tag and input_value in that order, then either returns a binding or throws
 * NullPointerException naming the first id it could not find.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ViewInputItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView inputMore;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout inputRoot;

  @NonNull
  public final TextView inputTag;

  @NonNull
  public final EditText inputValue;

  private ViewInputItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inputMore,
      @NonNull ConstraintLayout inputRoot, @NonNull TextView inputTag,
      @NonNull EditText inputValue) {
    this.rootView = rootView;
    this.inputMore = inputMore;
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
  public static ViewInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.view_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that is reported.
    int id;
    missingId: {
      id = R.id.input_more;
      ImageView inputMore = rootView.findViewById(id);
      if (inputMore == null) {
        break missingId;
      }

      // Because this cast comes after the input_more lookup, a missing input_more is reported
      // before a root of the wrong type could throw ClassCastException.
      ConstraintLayout inputRoot = (ConstraintLayout) rootView;

      id = R.id.input_tag;
      TextView inputTag = rootView.findViewById(id);
      if (inputTag == null) {
        break missingId;
      }

      id = R.id.input_value;
      // The assignment casts to EditText, so a plain TextView under input_value fails with
      // ClassCastException rather than reaching the null check.
      EditText inputValue = rootView.findViewById(id);
      if (inputValue == null) {
        break missingId;
      }

      return new ViewInputItemBinding(inputRoot, inputMore, inputRoot, inputTag,
          inputValue);
    }
    // For example, if input_more and input_tag resolve but input_value does not, id is
    // R.id.input_value and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
