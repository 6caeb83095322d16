/*
 * Holds typed references to the views of the fragment_abdm_unlink_abha_number layout, so callers
 * can reach them without their own id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up every required id in a fixed order and then calls the private
 * constructor once with all the results. The object cannot change after construction: every field
 * is final, and because bind rejects any missing view, every field is non-null. A missing id ends
 * binding with a NullPointerException that names that id, rather than returning a partly filled
 * object.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAbdmUnlinkAbhaNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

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
   * Not a widget but a nested binding over the view found under R.id.header, so the toolbar's own
   * children are reached as fields of header.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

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

  /**
   * The field is named llBottom but its resource id is ll_bottom, as the lookup in bind shows, so
   * search the layout for ll_bottom when renaming.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llStepFour;

  @NonNull
  public final LinearLayout llStepOne;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final LinearLayout llStepTwo;

  @NonNull
  public final RadioButton rbUnlinkAadhar;

  @NonNull
  public final RadioButton rbUnlinkMobile;

  @NonNull
  public final RadioButton rbUnlinkNo;

  @NonNull
  public final RadioButton rbUnlinkYes;

  @NonNull
  public final TextView tvExpiresTimer;

  @NonNull
  public final TextView tvOTPAadharLabel;

  @NonNull
  public final TextView tvOTPMobileLabel;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvUnlinkMessage;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYourAbhaNumberIsUnlinked;

  /**
   * Private, so the only way in is through bind, which makes sure each argument was found. The
   * parameter order must match the call at the end of bind: many parameters share a type, such as
   * the six EditText ones, so a swap would still compile but bind the wrong views.
   */
  private FragmentAbdmUnlinkAbhaNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText etFive, @NonNull EditText etFour,
      @NonNull EditText etOne, @NonNull EditText etSix, @NonNull EditText etThree,
      @NonNull EditText etTwo, @NonNull ToolbarAbdmDialogBinding header,
      @NonNull TextInputLayout inputFive, @NonNull TextInputLayout inputFour,
      @NonNull TextInputLayout inputOne, @NonNull TextInputLayout inputSix,
      @NonNull TextInputLayout inputThree, @NonNull TextInputLayout inputTwo,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llStepFour,
      @NonNull LinearLayout llStepOne, @NonNull LinearLayout llStepThree,
      @NonNull LinearLayout llStepTwo, @NonNull RadioButton rbUnlinkAadhar,
      @NonNull RadioButton rbUnlinkMobile, @NonNull RadioButton rbUnlinkNo,
      @NonNull RadioButton rbUnlinkYes, @NonNull TextView tvExpiresTimer,
      @NonNull TextView tvOTPAadharLabel, @NonNull TextView tvOTPMobileLabel,
      @NonNull TextView tvResendOtp, @NonNull TextView tvUnlinkMessage,
      @NonNull TextView tvUserName, @NonNull TextView tvYourAbhaNumberIsUnlinked) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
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
    this.llBottom = llBottom;
    this.llStepFour = llStepFour;
    this.llStepOne = llStepOne;
    this.llStepThree = llStepThree;
    this.llStepTwo = llStepTwo;
    this.rbUnlinkAadhar = rbUnlinkAadhar;
    this.rbUnlinkMobile = rbUnlinkMobile;
    this.rbUnlinkNo = rbUnlinkNo;
    this.rbUnlinkYes = rbUnlinkYes;
    this.tvExpiresTimer = tvExpiresTimer;
    this.tvOTPAadharLabel = tvOTPAadharLabel;
    this.tvOTPMobileLabel = tvOTPMobileLabel;
    this.tvResendOtp = tvResendOtp;
    this.tvUnlinkMessage = tvUnlinkMessage;
    this.tvUserName = tvUserName;
    this.tvYourAbhaNumberIsUnlinked = tvYourAbhaNumberIsUnlinked;
  }

  /**
   * Declared to return RelativeLayout instead of View, a covariant override of
   * ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmUnlinkAbhaNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root element are not resolved against
    // any container. Use the three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmUnlinkAbhaNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for it. The false argument
    // keeps the inflater from adding the view itself.
    View root = inflater.inflate(R.layout.fragment_abdm_unlink_abha_number, parent, false);
    // When attaching, the view is added here, before bind runs. A true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout that lacks any required id fails here, not
    // later when a field is used.
    return bind(root);
  }

  /**
   * Works on any view tree that is already built, such as one inflated elsewhere, as long as it
   * holds every id below and has a RelativeLayout root.
   */
  @NonNull
  public static FragmentAbdmUnlinkAbhaNumberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the single throw after it, and
    // reaching the return means all required views were found. When several views are missing,
    // only the first in this order is reported: with etFive and etFour both absent, the message
    // names etFive.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.header;
      // Looked up as a plain View, because only its presence is checked before it is handed to the
      // nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so this happens even when a
      // later id turns out to be missing.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llStepFour;
      LinearLayout llStepFour = ViewBindings.findChildViewById(rootView, id);
      if (llStepFour == null) {
        break missingId;
      }

      id = R.id.llStepOne;
      LinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.llStepThree;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.llStepTwo;
      LinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.rbUnlinkAadhar;
      RadioButton rbUnlinkAadhar = ViewBindings.findChildViewById(rootView, id);
      if (rbUnlinkAadhar == null) {
        break missingId;
      }

      id = R.id.rbUnlinkMobile;
      RadioButton rbUnlinkMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbUnlinkMobile == null) {
        break missingId;
      }

      id = R.id.rbUnlinkNo;
      RadioButton rbUnlinkNo = ViewBindings.findChildViewById(rootView, id);
      if (rbUnlinkNo == null) {
        break missingId;
      }

      id = R.id.rbUnlinkYes;
      RadioButton rbUnlinkYes = ViewBindings.findChildViewById(rootView, id);
      if (rbUnlinkYes == null) {
        break missingId;
      }

      id = R.id.tvExpiresTimer;
      TextView tvExpiresTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresTimer == null) {
        break missingId;
      }

      id = R.id.tvOTPAadharLabel;
      TextView tvOTPAadharLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPAadharLabel == null) {
        break missingId;
      }

      id = R.id.tvOTPMobileLabel;
      TextView tvOTPMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvUnlinkMessage;
      TextView tvUnlinkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlinkMessage == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvYourAbhaNumberIsUnlinked;
      TextView tvYourAbhaNumberIsUnlinked = ViewBindings.findChildViewById(rootView, id);
      if (tvYourAbhaNumberIsUnlinked == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a RelativeLayout fails with ClassCastException
      // only after all lookups pass. binding_header, not the raw header view, fills the header
      // field.
      return new FragmentAbdmUnlinkAbhaNumberBinding((RelativeLayout) rootView, btnContinue, etFive,
          etFour, etOne, etSix, etThree, etTwo, binding_header, inputFive, inputFour, inputOne,
          inputSix, inputThree, inputTwo, llBottom, llStepFour, llStepOne, llStepThree, llStepTwo,
          rbUnlinkAadhar, rbUnlinkMobile, rbUnlinkNo, rbUnlinkYes, tvExpiresTimer, tvOTPAadharLabel,
          tvOTPMobileLabel, tvResendOtp, tvUnlinkMessage, tvUserName, tvYourAbhaNumberIsUnlinked);
    }
    // id comes from R, so the name resolves and gives the full form, for example
    // "com.soldarel.connect:id/etFive".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind or inflate never receives a
    // binding with an unfilled field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
