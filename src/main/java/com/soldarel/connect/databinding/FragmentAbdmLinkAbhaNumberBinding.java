/*
 * Gives typed, final references to the views of the fragment_abdm_link_abha_number layout, so
 * callers reach each widget through a field rather than by an ID search. Both inflate overloads
 * inflate that layout, optionally add it to a parent, and hand the root to bind, which is the only
 * place instances are built. bind looks up every field's view under the root in a fixed order,
 * wraps the header view in a ToolbarAbdmDialogBinding, and passes all of them to the private
 * constructor. If any lookup returns null, no instance is made and bind throws a
 * NullPointerException naming the first missing ID.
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

/**
 * The constructor is private and every field is final, so each instance is built once by bind and
 * keeps pointing at the views of the one root it was given; a fresh inflation needs a fresh
 * binding.
 */
public final class FragmentAbdmLinkAbhaNumberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, so its runtime type
   * must be RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAbhaNumberFour;

  @NonNull
  public final EditText etAbhaNumberOne;

  @NonNull
  public final EditText etAbhaNumberThree;

  @NonNull
  public final EditText etAbhaNumberTwo;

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
   * Holds a nested binding rather than a View, so the toolbar's own widgets are reached as fields
   * of header; bind builds it from the view with ID header.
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

  @NonNull
  public final LinearLayout llAbhaNumber;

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
  public final RadioButton rbAbhaNoAadharOtp;

  @NonNull
  public final RadioButton rbAbhaNoMobileOtp;

  @NonNull
  public final TextView tvAbhaAddress;

  @NonNull
  public final TextView tvExpiresTimer;

  @NonNull
  public final TextView tvOTPAadharLabel;

  @NonNull
  public final TextView tvOTPMobileLabel;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValidateUsingAbhaNumber;

  /**
   * Stores each argument unchanged with no checks of its own; bind calls it only after every
   * lookup has come back non-null, which is what makes the NonNull annotations hold.
   */
  private FragmentAbdmLinkAbhaNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText etAbhaNumberFour,
      @NonNull EditText etAbhaNumberOne, @NonNull EditText etAbhaNumberThree,
      @NonNull EditText etAbhaNumberTwo, @NonNull EditText etFive, @NonNull EditText etFour,
      @NonNull EditText etOne, @NonNull EditText etSix, @NonNull EditText etThree,
      @NonNull EditText etTwo, @NonNull ToolbarAbdmDialogBinding header,
      @NonNull TextInputLayout inputFive, @NonNull TextInputLayout inputFour,
      @NonNull TextInputLayout inputOne, @NonNull TextInputLayout inputSix,
      @NonNull TextInputLayout inputThree, @NonNull TextInputLayout inputTwo,
      @NonNull LinearLayout llAbhaNumber, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llStepFour, @NonNull LinearLayout llStepOne,
      @NonNull LinearLayout llStepThree, @NonNull LinearLayout llStepTwo,
      @NonNull RadioButton rbAbhaNoAadharOtp, @NonNull RadioButton rbAbhaNoMobileOtp,
      @NonNull TextView tvAbhaAddress, @NonNull TextView tvExpiresTimer,
      @NonNull TextView tvOTPAadharLabel, @NonNull TextView tvOTPMobileLabel,
      @NonNull TextView tvResendOtp, @NonNull TextView tvUserName,
      @NonNull TextView tvValidateUsingAbhaNumber) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etAbhaNumberFour = etAbhaNumberFour;
    this.etAbhaNumberOne = etAbhaNumberOne;
    this.etAbhaNumberThree = etAbhaNumberThree;
    this.etAbhaNumberTwo = etAbhaNumberTwo;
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
    this.llAbhaNumber = llAbhaNumber;
    this.llBottom = llBottom;
    this.llStepFour = llStepFour;
    this.llStepOne = llStepOne;
    this.llStepThree = llStepThree;
    this.llStepTwo = llStepTwo;
    this.rbAbhaNoAadharOtp = rbAbhaNoAadharOtp;
    this.rbAbhaNoMobileOtp = rbAbhaNoMobileOtp;
    this.tvAbhaAddress = tvAbhaAddress;
    this.tvExpiresTimer = tvExpiresTimer;
    this.tvOTPAadharLabel = tvOTPAadharLabel;
    this.tvOTPMobileLabel = tvOTPMobileLabel;
    this.tvResendOtp = tvResendOtp;
    this.tvUserName = tvUserName;
    this.tvValidateUsingAbhaNumber = tvValidateUsingAbhaNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, already typed as RelativeLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAbdmLinkAbhaNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated detached; with no parent,
    // LayoutInflater builds no layout params for the root, and the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmLinkAbhaNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout attributes become layout params for that
    // parent; attachToRoot stays false so inflate returns the layout root itself and not the
    // parent, and that root is what bind must search.
    View root = inflater.inflate(R.layout.fragment_abdm_link_abha_number, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmLinkAbhaNumberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Labelled block: each failed lookup breaks out past the return to the throw below, and id
    // still holds the ID that was being looked up when the break happened.
    missingId: {
      // Lookups run in this fixed order, which decides the reported ID when several views are
      // absent; for example, if both etFive and tvUserName are missing, the block stops at etFive
      // and only that name appears in the message.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      // header is fetched as a plain View first, since its typed fields live in
      // ToolbarAbdmDialogBinding rather than in this class.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built only after the null check above, so ToolbarAbdmDialogBinding.bind never receives
      // null from this method.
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

      id = R.id.llAbhaNumber;
      LinearLayout llAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (llAbhaNumber == null) {
        break missingId;
      }

      // This ID is spelled ll_bottom while the field is llBottom; renaming the field does not
      // change which view is looked up.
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

      id = R.id.tvAbhaAddress;
      TextView tvAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaAddress == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvValidateUsingAbhaNumber;
      TextView tvValidateUsingAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateUsingAbhaNumber == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a RelativeLayout
      // makes it throw ClassCastException even though all views were found.
      return new FragmentAbdmLinkAbhaNumberBinding((RelativeLayout) rootView, btnContinue,
          etAbhaNumberFour, etAbhaNumberOne, etAbhaNumberThree, etAbhaNumberTwo, etFive, etFour,
          etOne, etSix, etThree, etTwo, binding_header, inputFive, inputFour, inputOne, inputSix,
          inputThree, inputTwo, llAbhaNumber, llBottom, llStepFour, llStepOne, llStepThree,
          llStepTwo, rbAbhaNoAadharOtp, rbAbhaNoMobileOtp, tvAbhaAddress, tvExpiresTimer,
          tvOTPAadharLabel, tvOTPMobileLabel, tvResendOtp, tvUserName, tvValidateUsingAbhaNumber);
    }
    // Reached only through a break; getResourceName turns the last tried ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a resource or state exception,
    // so callers that handle failures of bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
