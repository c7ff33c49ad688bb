/*
 * Binds the activity_setting_dev layout, whose root is a ScrollView, to typed fields for two
 * editable value rows, two text views and an included header. inflate builds the tree and
 * delegates to bind, which resolves each child by ID and wraps the header view in its own
 * LayoutImgHeaderBinding. A missing view stops binding with an exception naming its ID.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class ActivitySettingDevBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout busyServerRoot;

  @NonNull
  public final EditText busyServerValue;

  @NonNull
  public final TextView comChange;

  @NonNull
  public final TextView serverSet;

  /**
   * Nested binding for the included header; that class checks the header's own children, so a view
   * missing inside the header is reported by its bind, not by this one.
   */
  @NonNull
  public final LayoutImgHeaderBinding settingHeader;

  @NonNull
  public final LinearLayout ssoServerRoot;

  @NonNull
  public final EditText ssoServerValue;

  private ActivitySettingDevBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout busyServerRoot, @NonNull EditText busyServerValue,
      @NonNull TextView comChange, @NonNull TextView serverSet,
      @NonNull LayoutImgHeaderBinding settingHeader, @NonNull LinearLayout ssoServerRoot,
      @NonNull EditText ssoServerValue) {
    this.rootView = rootView;
    this.busyServerRoot = busyServerRoot;
    this.busyServerValue = busyServerValue;
    this.comChange = comChange;
    this.serverSet = serverSet;
    this.settingHeader = settingHeader;
    this.ssoServerRoot = ssoServerRoot;
    this.ssoServerValue = ssoServerValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating so the method returns the ScrollView root rather than the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDevBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.busy_server_root;
      LinearLayout busyServerRoot = rootView.findViewById(id);
      if (busyServerRoot == null) {
        break missingId;
      }

      // This ID and two others are read from a different package's R class than the rest of the
      // lookups, so they must match the IDs the layout actually assigns, or the lookup returns
      // null and bind throws.
      id = com.free.ride.R.id.busy_server_value;
      EditText busyServerValue = rootView.findViewById(id);
      if (busyServerValue == null) {
        break missingId;
      }

      id = com.free.ride.R.id.com_change;
      TextView comChange = rootView.findViewById(id);
      if (comChange == null) {
        break missingId;
      }

      id = R.id.server_set;
      TextView serverSet = rootView.findViewById(id);
      if (serverSet == null) {
        break missingId;
      }

      id = R.id.setting_header;
      View settingHeader = rootView.findViewById(id);
      if (settingHeader == null) {
        break missingId;
      }
      // Runs only after the header view is confirmed present; the nested bind throws on its own if
      // any header child is missing.
      LayoutImgHeaderBinding binding_settingHeader = LayoutImgHeaderBinding.bind(settingHeader);

      id = R.id.sso_server_root;
      LinearLayout ssoServerRoot = rootView.findViewById(id);
      if (ssoServerRoot == null) {
        break missingId;
      }

      id = com.free.ride.R.id.sso_server_value;
      EditText ssoServerValue = rootView.findViewById(id);
      if (ssoServerValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView.
      return new ActivitySettingDevBinding((ScrollView) rootView, busyServerRoot, busyServerValue,
          comChange, serverSet, binding_settingHeader, ssoServerRoot, ssoServerValue);
    }
    // Reports the first missing ID; for example, if sso_server_root is absent, every earlier
    // lookup has passed and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
