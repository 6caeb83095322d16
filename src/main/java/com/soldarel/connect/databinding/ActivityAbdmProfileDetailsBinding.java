/*
 * Connects Java code to the views of the activity_abdm_profile_details layout. That layout has a
 * ScrollView at its root and holds text and auto-complete fields, spinners, a checkbox, a button
 * and a toolbar header. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which finds every required view
 * by ID and hands them all to the private constructor. The resulting object only holds references
 * and keeps no other state.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Instances exist only through bind, so every public field of an object of this class refers to a
 * view that was found in the tree, and none is null.
 */
public final class ActivityAbdmProfileDetailsBinding implements ViewBinding {
  /**
   * The tree's top view; bind casts the view it is given to ScrollView, so this is the same object
   * that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView acDistrict;

  @NonNull
  public final AutoCompleteTextView acState;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbAuthorise;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMiddleName;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final FrameLayout flGender;

  /**
   * Holds a nested binding rather than a raw View: bind finds the header view and wraps it with
   * ToolbarBinding.bind, so the header's children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llDob;

  /**
   * Declared as a plain Spinner, unlike the month, year and gender spinners, which are
   * AppCompatSpinner; code that reads this field gets only the Spinner API.
   */
  @NonNull
  public final Spinner spDobDay;

  @NonNull
  public final AppCompatSpinner spDobMonth;

  @NonNull
  public final AppCompatSpinner spDobYear;

  @NonNull
  public final AppCompatSpinner spGender;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvDistrictLabel;

  @NonNull
  public final TextView tvDobLabel;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvMiddleName;

  @NonNull
  public final TextView tvPinCodeLabel;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvUserInfoAgreement;

  /**
   * Typed as a plain View, so callers can use it only through the View API, such as visibility,
   * without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it just
   * stores each argument in the matching field.
   */
  private ActivityAbdmProfileDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView acDistrict, @NonNull AutoCompleteTextView acState,
      @NonNull Button btnContinue, @NonNull CheckBox cbAuthorise, @NonNull EditText etAddress,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etMiddleName, @NonNull EditText etPinCode, @NonNull FrameLayout flGender,
      @NonNull ToolbarBinding header, @NonNull LinearLayout llDob, @NonNull Spinner spDobDay,
      @NonNull AppCompatSpinner spDobMonth, @NonNull AppCompatSpinner spDobYear,
      @NonNull AppCompatSpinner spGender, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvDistrictLabel, @NonNull TextView tvDobLabel,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvFirstName, @NonNull TextView tvGenderLabel,
      @NonNull TextView tvLastName, @NonNull TextView tvMiddleName,
      @NonNull TextView tvPinCodeLabel, @NonNull TextView tvStateLabel,
      @NonNull TextView tvUserInfoAgreement, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.acDistrict = acDistrict;
    this.acState = acState;
    this.btnContinue = btnContinue;
    this.cbAuthorise = cbAuthorise;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etPinCode = etPinCode;
    this.flGender = flGender;
    this.header = header;
    this.llDob = llDob;
    this.spDobDay = spDobDay;
    this.spDobMonth = spDobMonth;
    this.spDobYear = spDobYear;
    this.spGender = spGender;
    this.tvAddressLabel = tvAddressLabel;
    this.tvDistrictLabel = tvDistrictLabel;
    this.tvDobLabel = tvDobLabel;
    this.tvEmailLabel = tvEmailLabel;
    this.tvFirstName = tvFirstName;
    this.tvGenderLabel = tvGenderLabel;
    this.tvLastName = tvLastName;
    this.tvMiddleName = tvMiddleName;
    this.tvPinCodeLabel = tvPinCodeLabel;
    this.tvStateLabel = tvStateLabel;
    this.tvUserInfoAgreement = tvUserInfoAgreement;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the ScrollView captured at bind time; this is the view to hand to setContentView or to
   * attach elsewhere.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must attach it.
   */
  @NonNull
  public static ActivityAbdmProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root even when attachToParent
   * is false. Passing attachToParent true with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityAbdmProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and adds the view afterwards, so bind always receives the layout's own
    // root rather than the parent, which inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_abdm_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a layout that lacks one of the IDs fails here and no
    // partial binding is returned.
    return bind(root);
  }

  /**
   * Looks up each required ID below rootView in a fixed order and stops at the first one that is
   * absent. On success it builds the binding; on failure it throws, naming that ID's resource.
   * rootView must be the layout's ScrollView root, or the cast at the end throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityAbdmProfileDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id still set to the ID that was not found, and the error
    // message after the block reports that ID.
    missingId: {
      id = R.id.acDistrict;
      AutoCompleteTextView acDistrict = ViewBindings.findChildViewById(rootView, id);
      if (acDistrict == null) {
        break missingId;
      }

      id = R.id.acState;
      AutoCompleteTextView acState = ViewBindings.findChildViewById(rootView, id);
      if (acState == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbAuthorise;
      CheckBox cbAuthorise = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthorise == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etMiddleName;
      EditText etMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleName == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.flGender;
      FrameLayout flGender = ViewBindings.findChildViewById(rootView, id);
      if (flGender == null) {
        break missingId;
      }

      // The header is looked up as a generic View because it is passed on to ToolbarBinding.bind,
      // which builds the nested binding from it.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = R.id.llDob;
      LinearLayout llDob = ViewBindings.findChildViewById(rootView, id);
      if (llDob == null) {
        break missingId;
      }

      id = R.id.spDobDay;
      Spinner spDobDay = ViewBindings.findChildViewById(rootView, id);
      if (spDobDay == null) {
        break missingId;
      }

      id = R.id.spDobMonth;
      AppCompatSpinner spDobMonth = ViewBindings.findChildViewById(rootView, id);
      if (spDobMonth == null) {
        break missingId;
      }

      id = R.id.spDobYear;
      AppCompatSpinner spDobYear = ViewBindings.findChildViewById(rootView, id);
      if (spDobYear == null) {
        break missingId;
      }

      id = R.id.spGender;
      AppCompatSpinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvDistrictLabel;
      TextView tvDistrictLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictLabel == null) {
        break missingId;
      }

      id = R.id.tvDobLabel;
      TextView tvDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDobLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvMiddleName;
      TextView tvMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleName == null) {
        break missingId;
      }

      id = R.id.tvPinCodeLabel;
      TextView tvPinCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tvUserInfoAgreement;
      TextView tvUserInfoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoAgreement == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter order, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new ActivityAbdmProfileDetailsBinding((ScrollView) rootView, acDistrict, acState,
          btnContinue, cbAuthorise, etAddress, etEmail, etFirstName, etLastName, etMiddleName,
          etPinCode, flGender, headerBinding, llDob, spDobDay, spDobMonth, spDobYear, spGender,
          tvAddressLabel, tvDistrictLabel, tvDobLabel, tvEmailLabel, tvFirstName, tvGenderLabel,
          tvLastName, tvMiddleName, tvPinCodeLabel, tvStateLabel, tvUserInfoAgreement, viewDivider);
    }
    // Example: if the layout has acDistrict through etAddress but no etEmail, the first five
    // lookups pass and id equals R.id.etEmail. getResourceName then yields the full name in
    // package:type/entry form, ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never need a null check on the result of bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
