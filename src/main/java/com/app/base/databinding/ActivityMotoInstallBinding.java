/*
 * Binds the activity_moto_install layout to typed fields, so activity code can reach its views
 * without calling findViewById itself. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, then pass the root to bind. bind looks up every required id
 * under that root and wraps the input and photo rows in their own binding types. Only then does it
 * call the private constructor, so an instance exists only when every view was found. A missing id
 * ends in a NullPointerException that names it, and a root that is not a ConstraintLayout fails
 * the cast in bind.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * 摩托车装机
 */
public final class ActivityMotoInstallBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addressContract;

  @NonNull
  public final TextView addressInfo;

  /**
   * Photo rows are exposed as ViewPhotoItemBinding objects that bind builds from each row's root
   * view, so callers reach the row's inner views through this field rather than through a plain
   * View.
   */
  @NonNull
  public final ViewPhotoItemBinding agreePhoto;

  @NonNull
  public final ScrollView bookDetails;

  @NonNull
  public final ViewPhotoItemBinding carPhoto;

  /**
   * Input rows such as this one are held as ViewInputItemBinding objects, and bind creates each
   * one only after that row's id lookup has succeeded.
   */
  @NonNull
  public final ViewInputItemBinding currentAddress;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final View dividerContract;

  @NonNull
  public final View dividerOwner;

  @NonNull
  public final View dividerPhoto;

  @NonNull
  public final View dividerWorker;

  @NonNull
  public final TextView fixInfo;

  @NonNull
  public final ViewInputItemBinding fixSite;

  @NonNull
  public final View imeiDivider;

  @NonNull
  public final ViewInputItemBinding imeiInfo;

  @NonNull
  public final ImageView installBack;

  @NonNull
  public final TextView installTitle;

  @NonNull
  public final ViewInputItemBinding motocarBrand;

  @NonNull
  public final TextView motocarInfo;

  @NonNull
  public final ViewInputItemBinding motocarNo;

  @NonNull
  public final ViewInputItemBinding ownerId;

  @NonNull
  public final ViewInputItemBinding ownerName;

  @NonNull
  public final ViewPhotoItemBinding ownerPhoto;

  @NonNull
  public final TextView ownerTag;

  @NonNull
  public final ViewInputItemBinding ownerTel;

  @NonNull
  public final TextView photoTag;

  @NonNull
  public final TextView submitButton;

  /**
   * Private so that instances come only from bind, which passes a non-null value for every field
   * after checking each lookup; the arguments map to the fields in the same order.
   */
  private ActivityMotoInstallBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressContract, @NonNull TextView addressInfo,
      @NonNull ViewPhotoItemBinding agreePhoto, @NonNull ScrollView bookDetails,
      @NonNull ViewPhotoItemBinding carPhoto, @NonNull ViewInputItemBinding currentAddress,
      @NonNull TextView deviceInfo, @NonNull View dividerContract, @NonNull View dividerOwner,
      @NonNull View dividerPhoto, @NonNull View dividerWorker, @NonNull TextView fixInfo,
      @NonNull ViewInputItemBinding fixSite, @NonNull View imeiDivider,
      @NonNull ViewInputItemBinding imeiInfo, @NonNull ImageView installBack,
      @NonNull TextView installTitle, @NonNull ViewInputItemBinding motocarBrand,
      @NonNull TextView motocarInfo, @NonNull ViewInputItemBinding motocarNo,
      @NonNull ViewInputItemBinding ownerId, @NonNull ViewInputItemBinding ownerName,
      @NonNull ViewPhotoItemBinding ownerPhoto, @NonNull TextView ownerTag,
      @NonNull ViewInputItemBinding ownerTel, @NonNull TextView photoTag,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.addressContract = addressContract;
    this.addressInfo = addressInfo;
    this.agreePhoto = agreePhoto;
    this.bookDetails = bookDetails;
    this.carPhoto = carPhoto;
    this.currentAddress = currentAddress;
    this.deviceInfo = deviceInfo;
    this.dividerContract = dividerContract;
    this.dividerOwner = dividerOwner;
    this.dividerPhoto = dividerPhoto;
    this.dividerWorker = dividerWorker;
    this.fixInfo = fixInfo;
    this.fixSite = fixSite;
    this.imeiDivider = imeiDivider;
    this.imeiInfo = imeiInfo;
    this.installBack = installBack;
    this.installTitle = installTitle;
    this.motocarBrand = motocarBrand;
    this.motocarInfo = motocarInfo;
    this.motocarNo = motocarNo;
    this.ownerId = ownerId;
    this.ownerName = ownerName;
    this.ownerPhoto = ownerPhoto;
    this.ownerTag = ownerTag;
    this.ownerTel = ownerTel;
    this.photoTag = photoTag;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root view's layout_ attributes get no
   * parent LayoutParams; the caller places getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityMotoInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMotoInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind needs for its lookups and cast; a non-null parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_moto_install, parent, false);
    // The root is attached only after inflating, and with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, such as a root already inflated
   * elsewhere; rootView itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ActivityMotoInstallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first failing id in
    // lookup order; for example, if address_info exists but agree_photo does not, id is
    // R.id.agree_photo and the later lookups never run.
    missingId: {
      id = R.id.address_contract;
      View addressContract = rootView.findViewById(id);
      if (addressContract == null) {
        break missingId;
      }

      id = R.id.address_info;
      TextView addressInfo = rootView.findViewById(id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.agree_photo;
      View agreePhoto = rootView.findViewById(id);
      if (agreePhoto == null) {
        break missingId;
      }
      // The wrap happens right after the null check, so ViewPhotoItemBinding.bind always receives
      // a found view; any exception it throws leaves this method directly rather than through the
      // missing-id path.
      ViewPhotoItemBinding binding_agreePhoto = ViewPhotoItemBinding.bind(agreePhoto);

      id = R.id.book_details;
      // The ScrollView type compiles through findViewById's generic return, and the assignment
      // throws ClassCastException at runtime if the view under book_details has another type.
      ScrollView bookDetails = rootView.findViewById(id);
      if (bookDetails == null) {
        break missingId;
      }

      id = R.id.car_photo;
      View carPhoto = rootView.findViewById(id);
      if (carPhoto == null) {
        break missingId;
      }
      ViewPhotoItemBinding binding_carPhoto = ViewPhotoItemBinding.bind(carPhoto);

      id = R.id.current_address;
      View currentAddress = rootView.findViewById(id);
      if (currentAddress == null) {
        break missingId;
      }
      ViewInputItemBinding binding_currentAddress = ViewInputItemBinding.bind(currentAddress);

      id = R.id.device_info;
      TextView deviceInfo = rootView.findViewById(id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.divider_contract;
      View dividerContract = rootView.findViewById(id);
      if (dividerContract == null) {
        break missingId;
      }

      id = R.id.divider_owner;
      View dividerOwner = rootView.findViewById(id);
      if (dividerOwner == null) {
        break missingId;
      }

      id = R.id.divider_photo;
      View dividerPhoto = rootView.findViewById(id);
      if (dividerPhoto == null) {
        break missingId;
      }

      id = R.id.divider_worker;
      View dividerWorker = rootView.findViewById(id);
      if (dividerWorker == null) {
        break missingId;
      }

      id = R.id.fix_info;
      TextView fixInfo = rootView.findViewById(id);
      if (fixInfo == null) {
        break missingId;
      }

      id = R.id.fix_site;
      View fixSite = rootView.findViewById(id);
      if (fixSite == null) {
        break missingId;
      }
      ViewInputItemBinding binding_fixSite = ViewInputItemBinding.bind(fixSite);

      id = R.id.imei_divider;
      View imeiDivider = rootView.findViewById(id);
      if (imeiDivider == null) {
        break missingId;
      }

      id = R.id.imei_info;
      View imeiInfo = rootView.findViewById(id);
      if (imeiInfo == null) {
        break missingId;
      }
      ViewInputItemBinding binding_imeiInfo = ViewInputItemBinding.bind(imeiInfo);

      id = R.id.install_back;
      ImageView installBack = rootView.findViewById(id);
      if (installBack == null) {
        break missingId;
      }

      id = R.id.install_title;
      TextView installTitle = rootView.findViewById(id);
      if (installTitle == null) {
        break missingId;
      }

      id = R.id.motocar_brand;
      View motocarBrand = rootView.findViewById(id);
      if (motocarBrand == null) {
        break missingId;
      }
      ViewInputItemBinding binding_motocarBrand = ViewInputItemBinding.bind(motocarBrand);

      id = R.id.motocar_info;
      TextView motocarInfo = rootView.findViewById(id);
      if (motocarInfo == null) {
        break missingId;
      }

      id = R.id.motocar_no;
      View motocarNo = rootView.findViewById(id);
      if (motocarNo == null) {
        break missingId;
      }
      ViewInputItemBinding binding_motocarNo = ViewInputItemBinding.bind(motocarNo);

      id = R.id.owner_id;
      View ownerId = rootView.findViewById(id);
      if (ownerId == null) {
        break missingId;
      }
      ViewInputItemBinding binding_ownerId = ViewInputItemBinding.bind(ownerId);

      id = R.id.owner_name;
      View ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }
      ViewInputItemBinding binding_ownerName = ViewInputItemBinding.bind(ownerName);

      id = R.id.owner_photo;
      View ownerPhoto = rootView.findViewById(id);
      if (ownerPhoto == null) {
        break missingId;
      }
      ViewPhotoItemBinding binding_ownerPhoto = ViewPhotoItemBinding.bind(ownerPhoto);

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
      ViewInputItemBinding binding_ownerTel = ViewInputItemBinding.bind(ownerTel);

      id = R.id.photo_tag;
      TextView photoTag = rootView.findViewById(id);
      if (photoTag == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMotoInstallBinding((ConstraintLayout) rootView, addressContract,
          addressInfo, binding_agreePhoto, bookDetails, binding_carPhoto, binding_currentAddress,
          deviceInfo, dividerContract, dividerOwner, dividerPhoto, dividerWorker, fixInfo,
          binding_fixSite, imeiDivider, binding_imeiInfo, installBack, installTitle,
          binding_motocarBrand, motocarInfo, binding_motocarNo, binding_ownerId, binding_ownerName,
          binding_ownerPhoto, ownerTag, binding_ownerTel, photoTag, submitButton);
    }
    // Reached only through a break; getResourceName turns the saved id into a name of the form
    // package:id/entry, so a missing submit_button is reported as one ending in id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
