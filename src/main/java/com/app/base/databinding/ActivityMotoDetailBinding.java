/*
 * Gives typed, non-null access to the views of the activity_moto_detail layout. inflate builds the
 * tree and passes its root to bind, which finds each required id under that root, wraps ten of the
 * found views in ViewDetailItemBinding objects and hands all of them to the private constructor.
 * Every field is final and set once. A missing id makes bind throw a NullPointerException naming
 * the first id it failed to find.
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

/**
 * Several ids here, such as car_number and the owner_ ones, are also looked up by the booking
 * binding; each binding searches only its own root, so the same id can map to a different view
 * type in each layout.
 */
public final class ActivityMotoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookBack;

  @NonNull
  public final TextView bookTitle;

  /**
   * Holds the binding that ViewDetailItemBinding.bind built over the brand_info view; carNumber,
   * imeiInfo, installInfo, installTime, ownerAddress, ownerId, ownerName, ownerTel and siteInfo
   * are held the same way.
   */
  @NonNull
  public final ViewDetailItemBinding brandInfo;

  @NonNull
  public final ViewDetailItemBinding carNumber;

  /**
   * Typed as plain View, so any view class under divider_owner is accepted.
   */
  @NonNull
  public final View dividerOwner;

  @NonNull
  public final ViewDetailItemBinding imeiInfo;

  @NonNull
  public final ViewDetailItemBinding installInfo;

  @NonNull
  public final ViewDetailItemBinding installTime;

  @NonNull
  public final TextView motoInfo;

  @NonNull
  public final ViewDetailItemBinding ownerAddress;

  @NonNull
  public final ViewDetailItemBinding ownerId;

  @NonNull
  public final ViewDetailItemBinding ownerName;

  @NonNull
  public final TextView ownerTag;

  @NonNull
  public final ViewDetailItemBinding ownerTel;

  @NonNull
  public final ViewDetailItemBinding siteInfo;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ActivityMotoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bookBack, @NonNull TextView bookTitle,
      @NonNull ViewDetailItemBinding brandInfo, @NonNull ViewDetailItemBinding carNumber,
      @NonNull View dividerOwner, @NonNull ViewDetailItemBinding imeiInfo,
      @NonNull ViewDetailItemBinding installInfo, @NonNull ViewDetailItemBinding installTime,
      @NonNull TextView motoInfo, @NonNull ViewDetailItemBinding ownerAddress,
      @NonNull ViewDetailItemBinding ownerId, @NonNull ViewDetailItemBinding ownerName,
      @NonNull TextView ownerTag, @NonNull ViewDetailItemBinding ownerTel,
      @NonNull ViewDetailItemBinding siteInfo) {
    this.rootView = rootView;
    this.bookBack = bookBack;
    this.bookTitle = bookTitle;
    this.brandInfo = brandInfo;
    this.carNumber = carNumber;
    this.dividerOwner = dividerOwner;
    this.imeiInfo = imeiInfo;
    this.installInfo = installInfo;
    this.installTime = installTime;
    this.motoInfo = motoInfo;
    this.ownerAddress = ownerAddress;
    this.ownerId = ownerId;
    this.ownerName = ownerName;
    this.ownerTag = ownerTag;
    this.ownerTel = ownerTel;
    this.siteInfo = siteInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_moto_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every required id somewhere in its subtree and must itself be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityMotoDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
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

      id = R.id.brand_info;
      View brandInfo = rootView.findViewById(id);
      if (brandInfo == null) {
        break missingId;
      }
      // The nested binding is made only after the null check, so ViewDetailItemBinding.bind never
      // gets null; anything it throws propagates out of bind.
      ViewDetailItemBinding brandInfoBinding = ViewDetailItemBinding.bind(brandInfo);

      id = R.id.car_number;
      View carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }
      ViewDetailItemBinding carNumberBinding = ViewDetailItemBinding.bind(carNumber);

      id = R.id.divider_owner;
      View dividerOwner = rootView.findViewById(id);
      if (dividerOwner == null) {
        break missingId;
      }

      id = R.id.imei_info;
      View imeiInfo = rootView.findViewById(id);
      if (imeiInfo == null) {
        break missingId;
      }
      ViewDetailItemBinding imeiInfoBinding = ViewDetailItemBinding.bind(imeiInfo);

      id = R.id.install_info;
      View installInfo = rootView.findViewById(id);
      if (installInfo == null) {
        break missingId;
      }
      ViewDetailItemBinding installInfoBinding = ViewDetailItemBinding.bind(installInfo);

      id = R.id.install_time;
      View installTime = rootView.findViewById(id);
      if (installTime == null) {
        break missingId;
      }
      ViewDetailItemBinding installTimeBinding = ViewDetailItemBinding.bind(installTime);

      id = R.id.moto_info;
      TextView motoInfo = rootView.findViewById(id);
      if (motoInfo == null) {
        break missingId;
      }

      id = R.id.owner_address;
      View ownerAddress = rootView.findViewById(id);
      if (ownerAddress == null) {
        break missingId;
      }
      ViewDetailItemBinding ownerAddressBinding = ViewDetailItemBinding.bind(ownerAddress);

      id = R.id.owner_id;
      View ownerId = rootView.findViewById(id);
      if (ownerId == null) {
        break missingId;
      }
      ViewDetailItemBinding ownerIdBinding = ViewDetailItemBinding.bind(ownerId);

      id = R.id.owner_name;
      View ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }
      ViewDetailItemBinding ownerNameBinding = ViewDetailItemBinding.bind(ownerName);

      id = R.id.owner_tag;
      TextView ownerTag = rootView.findViewById(id);
      if (ownerTag == null) {
        break missingId;
      }

      id = R.id.owner_tel;
      View ownerTel = rootView.findViewById(id);
      if (ownerTel == null) {
        break missingId;
      }
      ViewDetailItemBinding ownerTelBinding = ViewDetailItemBinding.bind(ownerTel);

      id = R.id.site_info;
      View siteInfo = rootView.findViewById(id);
      if (siteInfo == null) {
        break missingId;
      }
      ViewDetailItemBinding siteInfoBinding = ViewDetailItemBinding.bind(siteInfo);

      // Argument order must match the constructor; ten arguments share the type
      // ViewDetailItemBinding, so a swap would compile but wire the wrong rows.
      return new ActivityMotoDetailBinding((ConstraintLayout) rootView, bookBack, bookTitle,
          brandInfoBinding, carNumberBinding, dividerOwner, imeiInfoBinding, installInfoBinding,
          installTimeBinding, motoInfo, ownerAddressBinding, ownerIdBinding, ownerNameBinding,
          ownerTag, ownerTelBinding, siteInfoBinding);
    }
    // Example: with imei_info absent, the first five checks pass, the sixth breaks with id equal
    // to R.id.imei_info, and the message ends with a name of the form package:id/imei_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
