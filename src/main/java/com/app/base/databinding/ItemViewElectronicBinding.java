/*
 * Gives typed access to the item_view_electronic layout, a ConstraintLayout holding three text
 * fields and one plain view. inflate builds the tree and passes its root to bind. bind resolves
 * ele_content, ele_time, ele_title and ele_type in that order and stops at the first one absent,
 * throwing a NullPointerException with its resource name.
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

public final class ItemViewElectronicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eleContent;

  @NonNull
  public final TextView eleTime;

  @NonNull
  public final TextView eleTitle;

  /**
   * Held as a plain View, so whatever widget the layout uses for ele_type is accepted without a
   * type check.
   */
  @NonNull
  public final View eleType;

  /**
   * Private; bind is the only place that constructs it, and only after all four lookups succeed.
   */
  private ItemViewElectronicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eleContent, @NonNull TextView eleTime, @NonNull TextView eleTitle,
      @NonNull View eleType) {
    this.rootView = rootView;
    this.eleContent = eleContent;
    this.eleTime = eleTime;
    this.eleTitle = eleTitle;
    this.eleType = eleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewElectronicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewElectronicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the false flag keeps the return value as the layout
    // root, which bind requires.
    View root = inflater.inflate(R.layout.item_view_electronic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewElectronicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if only ele_title is missing, content and time resolve, the title lookup fails,
    // and the exception names ele_title.
    missingId: {
      TextView eleContent = rootView.findViewById(R.id.ele_content);
      if (eleContent == null) {
        id = R.id.ele_content;
        break missingId;
      }
      TextView eleTime = rootView.findViewById(R.id.ele_time);
      if (eleTime == null) {
        id = R.id.ele_time;
        break missingId;
      }
      TextView eleTitle = rootView.findViewById(R.id.ele_title);
      if (eleTitle == null) {
        id = R.id.ele_title;
        break missingId;
      }
      View eleType = rootView.findViewById(R.id.ele_type);
      if (eleType == null) {
        id = R.id.ele_type;
        break missingId;
      }
      return new ItemViewElectronicBinding((ConstraintLayout) rootView, eleContent, eleTime,
          eleTitle, eleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
