/*
 * Gives typed access to the four child views of the item_view_msg layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * root inflated elsewhere. Either way every lookup happens once, up front, so a returned binding
 * never holds a null field.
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

public final class ItemViewMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alreadyDone;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView deal;

  @NonNull
  public final TextView time;

  private ItemViewMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alreadyDone,
      @NonNull TextView content, @NonNull TextView deal, @NonNull TextView time) {
    this.rootView = rootView;
    this.alreadyDone = alreadyDone;
    this.content = content;
    this.deal = deal;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout rather than the parent, and bind
    // needs the layout. The parent only supplies layout params here, and attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the first absent view in lookup order, and the views after it are not
    // checked.
    missingId: {
      id = R.id.already_done;
      ImageView alreadyDone = rootView.findViewById(id);
      if (alreadyDone == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deal;
      TextView deal = rootView.findViewById(id);
      if (deal == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a RelativeLayout, even if all four
      // children exist.
      return new ItemViewMsgBinding((RelativeLayout) rootView, alreadyDone, content, deal, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
