/*
 * Ties the views of the activity_abdm_abha_already_exit layout to typed fields, so callers reach
 * them without their own lookups. Either inflate method creates the layout and hands its root to
 * bind. bind finds each required child by id, wraps the header include in a ToolbarBinding and
 * passes everything to the private constructor. bind can also be called on a root inflated
 * elsewhere, and a missing view ends it with an exception instead of a half-filled object.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Holds the views of activity_abdm_abha_already_exit. Every public field is non-null, because only
 * bind builds the object.
 */
public final class ActivityAbdmAbhaAlreadyExitBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type has to agree with the cast bind makes on
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAbhaAddress;

  /**
   * Not a view but the binding of the included toolbar layout, built in bind from the view found
   * under the id header.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llRegisterWithAbhaNumber;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAbhaNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvGenderDob;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPinCode;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check;
   * parameters follow the field order.
   */
  private ActivityAbdmAbhaAlreadyExitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAbhaAddress, @NonNull ToolbarBinding header,
      @NonNull ImageView ivUserPhoto, @NonNull LinearLayout llRegisterWithAbhaNumber,
      @NonNull RecyclerView rvList, @NonNull TextView tvAbhaNumber, @NonNull TextView tvAddress,
      @NonNull TextView tvDistrict, @NonNull TextView tvEmailId, @NonNull TextView tvFullName,
      @NonNull TextView tvGenderDob, @NonNull TextView tvMobile, @NonNull TextView tvPinCode,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnCreateAbhaAddress = btnCreateAbhaAddress;
    this.header = header;
    this.ivUserPhoto = ivUserPhoto;
    this.llRegisterWithAbhaNumber = llRegisterWithAbhaNumber;
    this.rvList = rvList;
    this.tvAbhaNumber = tvAbhaNumber;
    this.tvAddress = tvAddress;
    this.tvDistrict = tvDistrict;
    this.tvEmailId = tvEmailId;
    this.tvFullName = tvFullName;
    this.tvGenderDob = tvGenderDob;
    this.tvMobile = tvMobile;
    this.tvPinCode = tvPinCode;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbdmAbhaAlreadyExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbdmAbhaAlreadyExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so LayoutInflater can build layout params from
    // the parent while any adding is left to the next step. The returned view is therefore the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_abdm_abha_already_exit, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbdmAbhaAlreadyExitBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so only one missing view is ever
      // reported. The local's declared type is the cast target of the generic lookup, so a view of
      // another class under this id throws ClassCastException rather than yielding null.
      id = R.id.btnCreateAbhaAddress;
      Button btnCreateAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAbhaAddress == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after the header view is found and before the next lookup, so the field holds
      // the include's binding and not the bare view.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.llRegisterWithAbhaNumber;
      LinearLayout llRegisterWithAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterWithAbhaNumber == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAbhaNumber;
      TextView tvAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvGenderDob;
      TextView tvGenderDob = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderDob == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPinCode;
      TextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ActivityAbdmAbhaAlreadyExitBinding((RelativeLayout) rootView, btnCreateAbhaAddress,
          binding_header, ivUserPhoto, llRegisterWithAbhaNumber, rvList, tvAbhaNumber, tvAddress,
          tvDistrict, tvEmailId, tvFullName, tvGenderDob, tvMobile, tvPinCode, tvState);
    }
    // Reached only by a break, so id still holds the constant that failed; getResourceName turns
    // it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvEmailId absent, the eight lookups before it pass and the break leaves id at
    // R.id.tvEmailId. The message then ends in that name's id/tvEmailId part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
