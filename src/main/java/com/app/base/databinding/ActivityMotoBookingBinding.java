/*
 * Gives typed, non-null access to the views of the activity_moto_booking layout. inflate turns the
 * layout into a view tree and hands its root to bind, which looks up each required id under that
 * root, wraps nine of the found views in ViewInputItemBinding objects and passes everything to the
 * private constructor. Every field is final and set once, so a binding keeps pointing at the same
 * views for its whole life. If any id is not found, bind stops at the first one it misses and
 * throws a NullPointerException naming it, so the layout and the field list must stay in step.
 */
package com.app.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.base.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root view through
 * getRoot; the public fields are the views bind requires, while the root stays private.
 */
public final class ActivityMotoBookingBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bisInfo;

  /**
   * Holds the binding that ViewInputItemBinding.bind built over the bis_site view, not the view
   * itself; carNumber, contractTime, ownerAddress, ownerId, ownerName, ownerTel, workerName and
   * workerPhone are held the same way.
   */
  @NonNull
  public final ViewInputItemBinding bisSite;

  @NonNull
  public final ImageView bookBack;

  @NonNull
  public final ScrollView bookDetails;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ViewInputItemBinding carNumber;

  @NonNull
  public final TextView contractTag;

  @NonNull
  public final ViewInputItemBinding contractTime;

  @NonNull
  public final View dividerContract;

  @NonNull
  public final View dividerOwner;

  @NonNull
  public final View dividerWorker;

  @NonNull
  public final TextView inputTag;

  @NonNull
  public final ViewInputItemBinding ownerAddress;

  @NonNull
  public final ViewInputItemBinding ownerId;

  @NonNull
  public final ViewInputItemBinding ownerName;

  /**
   * findViewById's result is assigned to this type in bind, so a view of another class under
   * owner_sex fails there with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout ownerSex;

  @NonNull
  public final RadioGroup ownerSexGroup;

  @NonNull
  public final TextView ownerTag;

  @NonNull
  public final ViewInputItemBinding ownerTel;

  @NonNull
  public final RadioButton setWoman;

  @NonNull
  public final RadioButton sexMan;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView workerInfo;

  @NonNull
  public final ViewInputItemBinding workerName;

  @NonNull
  public final ViewInputItemBinding workerPhone;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores the references.
   */
  private ActivityMotoBookingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bisInfo,
      @NonNull ViewInputItemBinding bisSite, @NonNull ImageView bookBack,
      @NonNull ScrollView bookDetails, @NonNull TextView bookTitle,
      @NonNull ViewInputItemBinding carNumber, @NonNull TextView contractTag,
      @NonNull ViewInputItemBinding contractTime, @NonNull View dividerContract,
      @NonNull View dividerOwner, @NonNull View dividerWorker, @NonNull TextView inputTag,
      @NonNull ViewInputItemBinding ownerAddress, @NonNull ViewInputItemBinding ownerId,
      @NonNull ViewInputItemBinding ownerName, @NonNull ConstraintLayout ownerSex,
      @NonNull RadioGroup ownerSexGroup, @NonNull TextView ownerTag,
      @NonNull ViewInputItemBinding ownerTel, @NonNull RadioButton setWoman,
      @NonNull RadioButton sexMan, @NonNull TextView submitButton, @NonNull TextView workerInfo,
      @NonNull ViewInputItemBinding workerName, @NonNull ViewInputItemBinding workerPhone) {
    this.rootView = rootView;
    this.bisInfo = bisInfo;
    this.bisSite = bisSite;
    this.bookBack = bookBack;
    this.bookDetails = bookDetails;
    this.bookTitle = bookTitle;
    this.carNumber = carNumber;
    this.contractTag = contractTag;
    this.contractTime = contractTime;
    this.dividerContract = dividerContract;
    this.dividerOwner = dividerOwner;
    this.dividerWorker = dividerWorker;
    this.inputTag = inputTag;
    this.ownerAddress = ownerAddress;
    this.ownerId = ownerId;
    this.ownerName = ownerName;
    this.ownerSex = ownerSex;
    this.ownerSexGroup = ownerSexGroup;
    this.ownerTag = ownerTag;
    this.ownerTel = ownerTel;
    this.setWoman = setWoman;
    this.sexMan = sexMan;
    this.submitButton = submitButton;
    this.workerInfo = workerInfo;
    this.workerName = workerName;
    this.workerPhone = workerPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root element are not resolved against any
   * container, so the returned root has no parent-derived layout params until something adds it.
   */
  @NonNull
  public static ActivityMotoBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityMotoBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent,
    // which bind needs; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_moto_booking, parent, false);
    if (attachToParent) {
      // Adding the root afterwards gives the same tree as attaching during inflation while keeping
      // a reference to the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only one from inflate; the
   * view itself must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityMotoBookingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed; leaving the block normally is only possible through the return, after every check
    // passed.
    missingId: {
      id = R.id.bis_info;
      // findViewById searches rootView and all its descendants; lookups run in the order written,
      // so when several ids are missing, the message names the earliest of them.
      TextView bisInfo = rootView.findViewById(id);
      if (bisInfo == null) {
        break missingId;
      }

      id = R.id.bis_site;
      View bisSite = rootView.findViewById(id);
      if (bisSite == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ViewInputItemBinding.bind always
      // receives a found view; nothing here catches what that call may throw, so it propagates out
      // of bind unchanged.
      ViewInputItemBinding bisSiteBinding = ViewInputItemBinding.bind(bisSite);

      id = R.id.book_back;
      ImageView bookBack = rootView.findViewById(id);
      if (bookBack == null) {
        break missingId;
      }

      id = R.id.book_details;
      ScrollView bookDetails = rootView.findViewById(id);
      if (bookDetails == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.car_number;
      View carNumber = rootView.findViewById(id);
      if (carNumber == null) {
        break missingId;
      }
      ViewInputItemBinding carNumberBinding = ViewInputItemBinding.bind(carNumber);

      id = R.id.contract_tag;
      TextView contractTag = rootView.findViewById(id);
      if (contractTag == null) {
        break missingId;
      }

      id = R.id.contract_time;
      View contractTime = rootView.findViewById(id);
      if (contractTime == null) {
        break missingId;
      }
      ViewInputItemBinding contractTimeBinding = ViewInputItemBinding.bind(contractTime);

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

      id = R.id.divider_worker;
      View dividerWorker = rootView.findViewById(id);
      if (dividerWorker == null) {
        break missingId;
      }

      id = R.id.input_tag;
      TextView inputTag = rootView.findViewById(id);
      if (inputTag == null) {
        break missingId;
      }

      id = R.id.owner_address;
      View ownerAddress = rootView.findViewById(id);
      if (ownerAddress == null) {
        break missingId;
      }
      ViewInputItemBinding ownerAddressBinding = ViewInputItemBinding.bind(ownerAddress);

      id = R.id.owner_id;
      View ownerId = rootView.findViewById(id);
      if (ownerId == null) {
        break missingId;
      }
      ViewInputItemBinding ownerIdBinding = ViewInputItemBinding.bind(ownerId);

      id = R.id.owner_name;
      View ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }
      ViewInputItemBinding ownerNameBinding = ViewInputItemBinding.bind(ownerName);

      id = R.id.owner_sex;
      ConstraintLayout ownerSex = rootView.findViewById(id);
      if (ownerSex == null) {
        break missingId;
      }

      id = R.id.owner_sex_group;
      // owner_sex_group, set_woman and sex_man are each looked up from the root, not from inside
      // ownerSex, so each only has to exist somewhere in the tree.
      RadioGroup ownerSexGroup = rootView.findViewById(id);
      if (ownerSexGroup == null) {
        break missingId;
      }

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
      ViewInputItemBinding ownerTelBinding = ViewInputItemBinding.bind(ownerTel);

      id = R.id.set_woman;
      RadioButton setWoman = rootView.findViewById(id);
      if (setWoman == null) {
        break missingId;
      }

      id = R.id.sex_man;
      RadioButton sexMan = rootView.findViewById(id);
      if (sexMan == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.worker_info;
      TextView workerInfo = rootView.findViewById(id);
      if (workerInfo == null) {
        break missingId;
      }

      id = R.id.worker_name;
      View workerName = rootView.findViewById(id);
      if (workerName == null) {
        break missingId;
      }
      ViewInputItemBinding workerNameBinding = ViewInputItemBinding.bind(workerName);

      id = R.id.worker_phone;
      View workerPhone = rootView.findViewById(id);
      if (workerPhone == null) {
        break missingId;
      }
      ViewInputItemBinding workerPhoneBinding = ViewInputItemBinding.bind(workerPhone);

      // Argument order must match the constructor's parameter list; many neighbours share a type
      // (TextView, View, ViewInputItemBinding), so a swapped pair would still compile but wire the
      // wrong views.
      return new ActivityMotoBookingBinding((ConstraintLayout) rootView, bisInfo, bisSiteBinding,
          bookBack, bookDetails, bookTitle, carNumberBinding, contractTag, contractTimeBinding,
          dividerContract, dividerOwner, dividerWorker, inputTag, ownerAddressBinding, ownerIdBinding,
          ownerNameBinding, ownerSex, ownerSexGroup, ownerTag, ownerTelBinding, setWoman, sexMan,
          submitButton, workerInfo, workerNameBinding, workerPhoneBinding);
    }
    // Example: if book_back is absent, id still holds R.id.book_back, getResourceName returns a
    // name of the form package:id/book_back, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
