/*
 * Wraps the views of the activity_abdm_verify_otp layout, whose root must be a RelativeLayout, in
 * one object with a typed final field for each required view. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind finds each required child by id,
 * wraps the included header in a ToolbarBinding, and then calls the private constructor. If a view
 * is missing, bind throws a NullPointerException that names it. Callers reach the root through
 * getRoot and the children through the public fields.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAbdmVerifyOtpBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given root to RelativeLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVerifyOTP;

  @NonNull
  public final EditText etAadharMobile;

  /**
   * The six EditText fields etOne to etSix are declared, passed and looked up in alphabetical
   * order of their names (Five, Four, One, Six, Three, Two), not in digit order. Code that walks
   * them must therefore pick each one by name. The input fields below follow the same order.
   */
  @NonNull
  public final EditText etFive;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etSix;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  /**
   * Binding for the included toolbar layout, built by ToolbarBinding.bind on the view with id
   * header. Its child views are reached through this object, not as direct fields here.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final TextInputLayout inputFive;

  @NonNull
  public final TextInputLayout inputFour;

  @NonNull
  public final TextInputLayout inputOne;

  @NonNull
  public final TextInputLayout inputSix;

  @NonNull
  public final TextInputLayout inputThree;

  @NonNull
  public final TextInputLayout inputTwo;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAadharMobile;

  /**
   * Bound to the view whose id is ll_bottom. The field name drops the underscore, so a search for
   * the id text will not find this field.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvExpiresTimer;

  @NonNull
  public final TextView tvMobileLabel;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * is null. Many parameters share a type, so the argument order in bind must match this list
   * exactly. Otherwise views land in the wrong fields with no error.
   */
  private ActivityAbdmVerifyOtpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVerifyOTP,
      @NonNull EditText etAadharMobile, @NonNull EditText etFive, @NonNull EditText etFour,
      @NonNull EditText etOne, @NonNull EditText etSix, @NonNull EditText etThree,
      @NonNull EditText etTwo, @NonNull ToolbarBinding header, @NonNull TextInputLayout inputFive,
      @NonNull TextInputLayout inputFour, @NonNull TextInputLayout inputOne,
      @NonNull TextInputLayout inputSix, @NonNull TextInputLayout inputThree,
      @NonNull TextInputLayout inputTwo, @NonNull ImageView ivType,
      @NonNull LinearLayout llAadharMobile, @NonNull LinearLayout llBottom,
      @NonNull TextView tvExpiresTimer, @NonNull TextView tvMobileLabel,
      @NonNull TextView tvResendOtp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.etAadharMobile = etAadharMobile;
    this.etFive = etFive;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etSix = etSix;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.header = header;
    this.inputFive = inputFive;
    this.inputFour = inputFour;
    this.inputOne = inputOne;
    this.inputSix = inputSix;
    this.inputThree = inputThree;
    this.inputTwo = inputTwo;
    this.ivType = ivType;
    this.llAadharMobile = llAadharMobile;
    this.llBottom = llBottom;
    this.tvExpiresTimer = tvExpiresTimer;
    this.tvMobileLabel = tvMobileLabel;
    this.tvResendOtp = tvResendOtp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbdmVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbdmVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it only uses parent to build layout params and returns
    // the layout's own root. With true it would return parent, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_abdm_verify_otp, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree that matches this layout. Each lookup searches the
   * descendants of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityAbdmVerifyOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup. So when a lookup returns null, break leaves id
    // holding exactly that missing view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btnVerifyOTP;
      Button btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      id = R.id.etAadharMobile;
      EditText etAadharMobile = ViewBindings.findChildViewById(rootView, id);
      if (etAadharMobile == null) {
        break missingId;
      }

      id = R.id.etFive;
      EditText etFive = ViewBindings.findChildViewById(rootView, id);
      if (etFive == null) {
        break missingId;
      }

      id = R.id.etFour;
      EditText etFour = ViewBindings.findChildViewById(rootView, id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.etOne;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.etSix;
      EditText etSix = ViewBindings.findChildViewById(rootView, id);
      if (etSix == null) {
        break missingId;
      }

      id = R.id.etThree;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.etTwo;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      // The included layout is found as a plain View, then wrapped by ToolbarBinding.bind.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.inputFive;
      TextInputLayout inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.inputFour;
      TextInputLayout inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.inputOne;
      TextInputLayout inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.inputSix;
      TextInputLayout inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.inputThree;
      TextInputLayout inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      TextInputLayout inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llAadharMobile;
      LinearLayout llAadharMobile = ViewBindings.findChildViewById(rootView, id);
      if (llAadharMobile == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvExpiresTimer;
      TextView tvExpiresTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresTimer == null) {
        break missingId;
      }

      id = R.id.tvMobileLabel;
      TextView tvMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The cast of the root to RelativeLayout happens
      // only here.
      return new ActivityAbdmVerifyOtpBinding((RelativeLayout) rootView, btnVerifyOTP, etAadharMobile,
          etFive, etFour, etOne, etSix, etThree, etTwo, binding_header, inputFive, inputFour,
          inputOne, inputSix, inputThree, inputTwo, ivType, llAadharMobile, llBottom,
          tvExpiresTimer, tvMobileLabel, tvResendOtp, tvTitle);
    }
    // Example: if etSix is absent, the last assignment before the break was id = R.id.etSix.
    // getResourceName then returns a name ending in id/etSix, which is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
