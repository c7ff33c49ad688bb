/*
 * Binds the activity_moto_searching layout to typed view fields through the same inflate-then-bind
 * flow. inflate produces the unattached root and optionally adds it to a parent, and bind resolves
 * each id before it constructs the object. Every field here is a plain widget with no nested
 * binding, and a missing id ends in a NullPointerException that carries its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * instance never changes which views it points to.
 */
public final class ActivityMotoSearchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final RelativeLayout searchRoot;

  @NonNull
  public final ImageView searchStart;

  @NonNull
  public final TextView searchTitle;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Called only from bind after all eight lookups have succeeded, so no field can be null on a
   * constructed instance.
   */
  private ActivityMotoSearchingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView searchBack, @NonNull EditText searchInput,
      @NonNull RecyclerView searchResult, @NonNull RelativeLayout searchRoot,
      @NonNull ImageView searchStart, @NonNull TextView searchTitle,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.divider = divider;
    this.searchBack = searchBack;
    this.searchInput = searchInput;
    this.searchResult = searchResult;
    this.searchRoot = searchRoot;
    this.searchStart = searchStart;
    this.searchTitle = searchTitle;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotoSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotoSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view, which the cast
    // in bind relies on; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_moto_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMotoSearchingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in id order from divider to swiperefresh, and when several ids are missing only
    // the first one met is reported; for example, if both search_input and search_title are
    // absent, the error names search_input.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.search_back;
      ImageView searchBack = rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_result;
      RecyclerView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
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

      id = R.id.search_title;
      TextView searchTitle = rootView.findViewById(id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new ActivityMotoSearchingBinding((ConstraintLayout) rootView, divider, searchBack,
          searchInput, searchResult, searchRoot, searchStart, searchTitle, swiperefresh);
    }
    // Only a break reaches this line, and id then holds the failing lookup's id, which
    // getResourceName converts into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
