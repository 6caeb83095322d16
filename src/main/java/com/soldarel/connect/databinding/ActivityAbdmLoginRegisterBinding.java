/*
 * Gives typed access to the views of the activity_abdm_login_register layout, so callers need no
 * repeated findViewById calls or casts. Either inflate overload turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each required child by id, binds the nested
 * header through ToolbarBinding, and passes everything to the private constructor. The resulting
 * object holds final references fixed at bind time and shares no other state. A layout lacking any
 * required id makes bind throw instead of returning a partly filled binding, so no field looked up
 * here is null.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end by calling bind.
 */
public final class ActivityAbdmLoginRegisterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, so callers reach the layout's root only as the
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbAuthoriseAbha;

  @NonNull
  public final CheckBox cbLinkMyHealth;

  @NonNull
  public final EditText etAbhaAddress;

  @NonNull
  public final EditText etAbhaNumberFour;

  @NonNull
  public final EditText etAbhaNumberOne;

  @NonNull
  public final EditText etAbhaNumberThree;

  @NonNull
  public final EditText etAbhaNumberTwo;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  /**
   * Unlike the other fields, this is a nested binding for the included toolbar rather than a View,
   * so the toolbar's own views are reached through this object's fields.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAbhaAddress;

  @NonNull
  public final LinearLayout llAbhaNumber;

  @NonNull
  public final LinearLayout llAbhaNumberValidateUsing;

  /**
   * Filled from R.id.ll_bottom; the field name is the camel-case form of that underscored id, so a
   * search of the layout for llBottom will not find it.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreateNewAbhaNumber;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final RadioGroup rGAbhaAddressLoginOption;

  @NonNull
  public final RadioGroup rGValidateOptions;

  @NonNull
  public final RadioButton rbAbhaAddressEmailOTP;

  @NonNull
  public final RadioButton rbAbhaAddressMobileOTP;

  @NonNull
  public final RadioButton rbAbhaAddressOTP;

  @NonNull
  public final RadioButton rbAbhaAddressPassword;

  @NonNull
  public final RadioButton rbAbhaNoAadharOtp;

  @NonNull
  public final RadioButton rbAbhaNoMobileOtp;

  /**
   * Typed as the Material TextInputLayout container, so it offers that class's API rather than the
   * text methods of an EditText.
   */
  @NonNull
  public final TextInputLayout tILPassword;

  @NonNull
  public final TextView tvCreateAbhaNumber;

  @NonNull
  public final TextView tvEnterYourPassword;

  @NonNull
  public final TextView tvSbx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidateUsing;

  @NonNull
  public final TextView tvValidateUsingAbhaNumber;

  /**
   * Bound as a plain View with no narrower type, so only View methods such as visibility and click
   * handling are available without a cast.
   */
  @NonNull
  public final View viewPrivacy;

  /**
   * Only stores references and runs no checks of its own, relying on bind to have proven each
   * argument non-null first.
   */
  private ActivityAbdmLoginRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox cbAuthoriseAbha,
      @NonNull CheckBox cbLinkMyHealth, @NonNull EditText etAbhaAddress,
      @NonNull EditText etAbhaNumberFour, @NonNull EditText etAbhaNumberOne,
      @NonNull EditText etAbhaNumberThree, @NonNull EditText etAbhaNumberTwo,
      @NonNull EditText etMobile, @NonNull EditText etPassword, @NonNull ToolbarBinding header,
      @NonNull ImageView ivType, @NonNull LinearLayout llAbhaAddress,
      @NonNull LinearLayout llAbhaNumber, @NonNull LinearLayout llAbhaNumberValidateUsing,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCreateNewAbhaNumber,
      @NonNull LinearLayout llMobile, @NonNull RadioGroup rGAbhaAddressLoginOption,
      @NonNull RadioGroup rGValidateOptions, @NonNull RadioButton rbAbhaAddressEmailOTP,
      @NonNull RadioButton rbAbhaAddressMobileOTP, @NonNull RadioButton rbAbhaAddressOTP,
      @NonNull RadioButton rbAbhaAddressPassword, @NonNull RadioButton rbAbhaNoAadharOtp,
      @NonNull RadioButton rbAbhaNoMobileOtp, @NonNull TextInputLayout tILPassword,
      @NonNull TextView tvCreateAbhaNumber, @NonNull TextView tvEnterYourPassword,
      @NonNull TextView tvSbx, @NonNull TextView tvTitle, @NonNull TextView tvValidateUsing,
      @NonNull TextView tvValidateUsingAbhaNumber, @NonNull View viewPrivacy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbAuthoriseAbha = cbAuthoriseAbha;
    this.cbLinkMyHealth = cbLinkMyHealth;
    this.etAbhaAddress = etAbhaAddress;
    this.etAbhaNumberFour = etAbhaNumberFour;
    this.etAbhaNumberOne = etAbhaNumberOne;
    this.etAbhaNumberThree = etAbhaNumberThree;
    this.etAbhaNumberTwo = etAbhaNumberTwo;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.header = header;
    this.ivType = ivType;
    this.llAbhaAddress = llAbhaAddress;
    this.llAbhaNumber = llAbhaNumber;
    this.llAbhaNumberValidateUsing = llAbhaNumberValidateUsing;
    this.llBottom = llBottom;
    this.llCreateNewAbhaNumber = llCreateNewAbhaNumber;
    this.llMobile = llMobile;
    this.rGAbhaAddressLoginOption = rGAbhaAddressLoginOption;
    this.rGValidateOptions = rGValidateOptions;
    this.rbAbhaAddressEmailOTP = rbAbhaAddressEmailOTP;
    this.rbAbhaAddressMobileOTP = rbAbhaAddressMobileOTP;
    this.rbAbhaAddressOTP = rbAbhaAddressOTP;
    this.rbAbhaAddressPassword = rbAbhaAddressPassword;
    this.rbAbhaNoAadharOtp = rbAbhaNoAadharOtp;
    this.rbAbhaNoMobileOtp = rbAbhaNoMobileOtp;
    this.tILPassword = tILPassword;
    this.tvCreateAbhaNumber = tvCreateAbhaNumber;
    this.tvEnterYourPassword = tvEnterYourPassword;
    this.tvSbx = tvSbx;
    this.tvTitle = tvTitle;
    this.tvValidateUsing = tvValidateUsing;
    this.tvValidateUsingAbhaNumber = tvValidateUsingAbhaNumber;
    this.viewPrivacy = viewPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call; this is the view that can be passed to
    // setContentView or added to a container.
    return rootView;
  }

  @NonNull
  public static ActivityAbdmLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, which suits a root that becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbdmLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent
    // still supplies layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_abdm_login_register, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the RelativeLayout root of this layout with every required id below
   * it. Lookups run in the order the fields are declared. For example, if both tvSbx and
   * viewPrivacy are absent, the tvSbx check breaks first, id keeps R.id.tvSbx, the exception names
   * tvSbx, and viewPrivacy is never searched.
   */
  @NonNull
  public static ActivityAbdmLoginRegisterBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its id is reported after the block.
    int id;
    // id is assigned before each lookup rather than after it, so when a check breaks out, the
    // variable still names the view that failed.
    missingId: {
      id = R.id.btnContinue;
      // The generic result is cast to the local's type on assignment, so a view that has this id
      // but another class throws ClassCastException here instead of taking the break.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbAuthoriseAbha;
      CheckBox cbAuthoriseAbha = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthoriseAbha == null) {
        break missingId;
      }

      id = R.id.cbLinkMyHealth;
      CheckBox cbLinkMyHealth = ViewBindings.findChildViewById(rootView, id);
      if (cbLinkMyHealth == null) {
        break missingId;
      }

      id = R.id.etAbhaAddress;
      EditText etAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAbhaAddress == null) {
        break missingId;
      }

      id = R.id.etAbhaNumberFour;
      EditText etAbhaNumberFour = ViewBindings.findChildViewById(rootView, id);
      if (etAbhaNumberFour == null) {
        break missingId;
      }

      id = R.id.etAbhaNumberOne;
      EditText etAbhaNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (etAbhaNumberOne == null) {
        break missingId;
      }

      id = R.id.etAbhaNumberThree;
      EditText etAbhaNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (etAbhaNumberThree == null) {
        break missingId;
      }

      id = R.id.etAbhaNumberTwo;
      EditText etAbhaNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (etAbhaNumberTwo == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.header;
      // Only the included root is required at this level, so it is found as a plain View; the null
      // check comes before ToolbarBinding.bind so an absent include is reported under the header
      // id.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Views missing inside the toolbar are left to ToolbarBinding.bind; id is not updated for
      // them, so any error they cause does not come from the message below.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llAbhaAddress;
      LinearLayout llAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAbhaAddress == null) {
        break missingId;
      }

      id = R.id.llAbhaNumber;
      LinearLayout llAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (llAbhaNumber == null) {
        break missingId;
      }

      id = R.id.llAbhaNumberValidateUsing;
      LinearLayout llAbhaNumberValidateUsing = ViewBindings.findChildViewById(rootView, id);
      if (llAbhaNumberValidateUsing == null) {
        break missingId;
      }

      // The only lookup here whose resource id differs from its local and field name.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCreateNewAbhaNumber;
      LinearLayout llCreateNewAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCreateNewAbhaNumber == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.rGAbhaAddressLoginOption;
      RadioGroup rGAbhaAddressLoginOption = ViewBindings.findChildViewById(rootView, id);
      if (rGAbhaAddressLoginOption == null) {
        break missingId;
      }

      id = R.id.rGValidateOptions;
      RadioGroup rGValidateOptions = ViewBindings.findChildViewById(rootView, id);
      if (rGValidateOptions == null) {
        break missingId;
      }

      id = R.id.rbAbhaAddressEmailOTP;
      RadioButton rbAbhaAddressEmailOTP = ViewBindings.findChildViewById(rootView, id);
      if (rbAbhaAddressEmailOTP == null) {
        break missingId;
      }

      id = R.id.rbAbhaAddressMobileOTP;
      RadioButton rbAbhaAddressMobileOTP = ViewBindings.findChildViewById(rootView, id);
      if (rbAbhaAddressMobileOTP == null) {
        break missingId;
      }

      id = R.id.rbAbhaAddressOTP;
      RadioButton rbAbhaAddressOTP = ViewBindings.findChildViewById(rootView, id);
      if (rbAbhaAddressOTP == null) {
        break missingId;
      }

      id = R.id.rbAbhaAddressPassword;
      RadioButton rbAbhaAddressPassword = ViewBindings.findChildViewById(rootView, id);
      if (rbAbhaAddressPassword == null) {
        break missingId;
      }

      id = R.id.rbAbhaNoAadharOtp;
      RadioButton rbAbhaNoAadharOtp = ViewBindings.findChildViewById(rootView, id);
      if (rbAbhaNoAadharOtp == null) {
        break missingId;
      }

      id = R.id.rbAbhaNoMobileOtp;
      RadioButton rbAbhaNoMobileOtp = ViewBindings.findChildViewById(rootView, id);
      if (rbAbhaNoMobileOtp == null) {
        break missingId;
      }

      id = R.id.tILPassword;
      // TextInputLayout comes from the Material library rather than the platform, so the class
      // named in the layout must match it for the cast on assignment to pass.
      TextInputLayout tILPassword = ViewBindings.findChildViewById(rootView, id);
      if (tILPassword == null) {
        break missingId;
      }

      id = R.id.tvCreateAbhaNumber;
      TextView tvCreateAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvEnterYourPassword;
      TextView tvEnterYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterYourPassword == null) {
        break missingId;
      }

      id = R.id.tvSbx;
      TextView tvSbx = ViewBindings.findChildViewById(rootView, id);
      if (tvSbx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidateUsing;
      TextView tvValidateUsing = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateUsing == null) {
        break missingId;
      }

      id = R.id.tvValidateUsingAbhaNumber;
      TextView tvValidateUsingAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateUsingAbhaNumber == null) {
        break missingId;
      }

      id = R.id.viewPrivacy;
      View viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      // Reached only when every check has passed. The cast to RelativeLayout is the last
      // requirement, and it throws ClassCastException rather than the missing-view exception if
      // the layout's root is of another class.
      return new ActivityAbdmLoginRegisterBinding((RelativeLayout) rootView, btnContinue,
          cbAuthoriseAbha, cbLinkMyHealth, etAbhaAddress, etAbhaNumberFour, etAbhaNumberOne,
          etAbhaNumberThree, etAbhaNumberTwo, etMobile, etPassword, binding_header, ivType,
          llAbhaAddress, llAbhaNumber, llAbhaNumberValidateUsing, llBottom, llCreateNewAbhaNumber,
          llMobile, rGAbhaAddressLoginOption, rGValidateOptions, rbAbhaAddressEmailOTP,
          rbAbhaAddressMobileOTP, rbAbhaAddressOTP, rbAbhaAddressPassword, rbAbhaNoAadharOtp,
          rbAbhaNoMobileOtp, tILPassword, tvCreateAbhaNumber, tvEnterYourPassword, tvSbx, tvTitle,
          tvValidateUsing, tvValidateUsingAbhaNumber, viewPrivacy);
    }
    // Reached only through a break. At that point, id still holds the first id whose lookup
    // returned null. getResourceName gives the full "package:type/name" form, for example
    // "com.soldarel.connect:id/tvSbx".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this method catches this exception, so it also propagates out of both inflate
    // overloads. Callers see NullPointerException, not a resource exception, for a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
