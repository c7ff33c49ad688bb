/*
 * Binds the fragment_setting layout, whose ScrollView root holds sixteen bound views: text views,
 * image and layout containers, and an included header wrapped as a LayoutImgHeaderBinding. inflate
 * builds the tree and calls bind, which looks each id up in a fixed order. bind reads ids from two
 * R classes, the module's own and one imported by full name. The first missing view throws
 * NullPointerException naming that id, so a returned binding has every field set, and the private
 * constructor only stores the results.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView appIdNameValue;

  @NonNull
  public final LinearLayout appIdRoot;

  @NonNull
  public final LinearLayout buildTimeRoot;

  @NonNull
  public final TextView buildTimeValue;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView quitLogin;

  @NonNull
  public final TextView serverValue;

  @NonNull
  public final LinearLayout serverValueRoot;

  @NonNull
  public final LayoutImgHeaderBinding settingHeader;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final RelativeLayout userRoot;

  @NonNull
  public final LinearLayout versionNumberRoot;

  @NonNull
  public final TextView versionNumberValue;

  @NonNull
  public final TextView visitRecord;

  /**
   * Private, so instances come only from bind once all sixteen lookups have succeeded.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull TextView appIdNameValue,
      @NonNull LinearLayout appIdRoot, @NonNull LinearLayout buildTimeRoot,
      @NonNull TextView buildTimeValue, @NonNull TextView changePassword,
      @NonNull TextView quitLogin, @NonNull TextView serverValue,
      @NonNull LinearLayout serverValueRoot, @NonNull LayoutImgHeaderBinding settingHeader,
      @NonNull ImageView userImg, @NonNull TextView userName, @NonNull TextView userPhone,
      @NonNull RelativeLayout userRoot, @NonNull LinearLayout versionNumberRoot,
      @NonNull TextView versionNumberValue, @NonNull TextView visitRecord) {
    this.rootView = rootView;
    this.appIdNameValue = appIdNameValue;
    this.appIdRoot = appIdRoot;
    this.buildTimeRoot = buildTimeRoot;
    this.buildTimeValue = buildTimeValue;
    this.changePassword = changePassword;
    this.quitLogin = quitLogin;
    this.serverValue = serverValue;
    this.serverValueRoot = serverValueRoot;
    this.settingHeader = settingHeader;
    this.userImg = userImg;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userRoot = userRoot;
    this.versionNumberRoot = versionNumberRoot;
    this.versionNumberValue = versionNumberValue;
    this.visitRecord = visitRecord;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and has no container layout params; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the ScrollView root is returned rather than parent; attaching
    // happens below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves this labeled block on null with id still holding that view's id; the
    // block returns only when all sixteen are found.
    missingId: {
      // This id, like several below, comes from the fully qualified com.free.ride R class, while
      // the rest use this module's R; findViewById matches only the integer value, whichever class
      // provides it.
      id = com.free.ride.R.id.app_id_name_value;
      TextView appIdNameValue = rootView.findViewById(id);
      if (appIdNameValue == null) {
        break missingId;
      }

      id = R.id.app_id_root;
      LinearLayout appIdRoot = rootView.findViewById(id);
      if (appIdRoot == null) {
        break missingId;
      }

      id = R.id.build_time_root;
      LinearLayout buildTimeRoot = rootView.findViewById(id);
      if (buildTimeRoot == null) {
        break missingId;
      }

      id = com.free.ride.R.id.build_time_value;
      TextView buildTimeValue = rootView.findViewById(id);
      if (buildTimeValue == null) {
        break missingId;
      }

      id = com.free.ride.R.id.change_password;
      TextView changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = com.free.ride.R.id.quit_login;
      TextView quitLogin = rootView.findViewById(id);
      if (quitLogin == null) {
        break missingId;
      }

      id = com.free.ride.R.id.server_value;
      TextView serverValue = rootView.findViewById(id);
      if (serverValue == null) {
        break missingId;
      }

      id = R.id.server_value_root;
      LinearLayout serverValueRoot = rootView.findViewById(id);
      if (serverValueRoot == null) {
        break missingId;
      }

      id = R.id.setting_header;
      // An included layout, so its root is fetched as a plain View and handed to the nested
      // binding.
      View settingHeader = rootView.findViewById(id);
      if (settingHeader == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here, so they reach the caller instead of
      // the missing-id message below; lookups after this point do not run in that case.
      LayoutImgHeaderBinding binding_settingHeader = LayoutImgHeaderBinding.bind(settingHeader);

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = com.free.ride.R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = com.free.ride.R.id.user_phone;
      TextView userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_root;
      RelativeLayout userRoot = rootView.findViewById(id);
      if (userRoot == null) {
        break missingId;
      }

      id = R.id.version_number_root;
      LinearLayout versionNumberRoot = rootView.findViewById(id);
      if (versionNumberRoot == null) {
        break missingId;
      }

      id = com.free.ride.R.id.version_number_value;
      TextView versionNumberValue = rootView.findViewById(id);
      if (versionNumberValue == null) {
        break missingId;
      }

      id = R.id.visit_record;
      TextView visitRecord = rootView.findViewById(id);
      if (visitRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, appIdNameValue, appIdRoot,
          buildTimeRoot, buildTimeValue, changePassword, quitLogin, serverValue, serverValueRoot,
          binding_settingHeader, userImg, userName, userPhone, userRoot, versionNumberRoot,
          versionNumberValue, visitRecord);
    }
    // Resolves id, whichever R class supplied it, to its resource name for the exception text;
    // getResourceName itself throws Resources.NotFoundException if no resource has that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
