/*
 * Binds the item_search_news layout, a ConstraintLayout with three text fields, a divider view and
 * an ImageView. The inflate overloads create the tree from that layout and hand its root to bind.
 * bind finds news_content, news_divider, news_tile, news_time and news_type in that order and
 * throws a NullPointerException naming the first one missing.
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

import com.app.base.R;

public final class ItemSearchNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final View newsDivider;

  @NonNull
  public final TextView newsTile;

  @NonNull
  public final TextView newsTime;

  /**
   * newsType is an ImageView; a view with that ID of another type fails at the assignment in bind
   * with a ClassCastException.
   */
  @NonNull
  public final ImageView newsType;

  private ItemSearchNewsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView newsContent,
      @NonNull View newsDivider, @NonNull TextView newsTile, @NonNull TextView newsTime,
      @NonNull ImageView newsType) {
    this.rootView = rootView;
    this.newsContent = newsContent;
    this.newsDivider = newsDivider;
    this.newsTile = newsTile;
    this.newsTime = newsTime;
    this.newsType = newsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_news, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps past the return to the shared throw. With only news_time missing,
    // the first three lookups succeed and id becomes news_time.
    missingId: {
      TextView newsContent = rootView.findViewById(R.id.news_content);
      if (newsContent == null) {
        id = R.id.news_content;
        break missingId;
      }
      View newsDivider = rootView.findViewById(R.id.news_divider);
      if (newsDivider == null) {
        id = R.id.news_divider;
        break missingId;
      }
      TextView newsTile = rootView.findViewById(R.id.news_tile);
      if (newsTile == null) {
        id = R.id.news_tile;
        break missingId;
      }
      TextView newsTime = rootView.findViewById(R.id.news_time);
      if (newsTime == null) {
        id = R.id.news_time;
        break missingId;
      }
      ImageView newsType = rootView.findViewById(R.id.news_type);
      if (newsType == null) {
        id = R.id.news_type;
        break missingId;
      }
      return new ItemSearchNewsBinding((ConstraintLayout) rootView, newsContent, newsDivider,
          newsTile, newsTime, newsType);
    }
    // Resources resolves the numeric ID to its full name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
