/*
 * Gives typed, final references to the text inputs, spinners, auto-complete fields, photo view,
 * labels and containers of one layout, so callers never look them up by id. Either inflate
 * overload builds the tree from R.layout.fragment_abdm_update_profile_details and passes its root
 * to bind. bind finds each required child by id in a fixed order and wraps the included toolbar in
 * its own binding. The first id it cannot find ends the search with a NullPointerException naming
 * that id. Only bind calls the private constructor, so a usable instance always has every field
 * set.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAbdmUpdateProfileDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; parentView below refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView acDistrict;

  @NonNull
  public final AutoCompleteTextView acState;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etAddress;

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
   * Built from the child with id header by handing it to ToolbarAbdmDialogBinding.bind, so the
   * toolbar's own children are reached through this object rather than through fields here.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDob;

  @NonNull
  public final LinearLayout llSelfDeclaredFields;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout parentView;

  /**
   * Typed as android.widget.Spinner, while the month, year and gender spinners are
   * AppCompatSpinner; a caller needing AppCompat-specific methods on this one must cast.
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
  public final TextView tvChangePhoto;

  @NonNull
  public final TextView tvDistrictLabel;

  @NonNull
  public final TextView tvDobLabel;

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

  /**
   * Argument order must match the call in bind exactly; many parameters share a type (five
   * EditText, ten TextView), so swapping two would still compile and silently bind the wrong
   * views.
   */
  private FragmentAbdmUpdateProfileDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acDistrict, @NonNull AutoCompleteTextView acState,
      @NonNull Button btnContinue, @NonNull EditText etAddress, @NonNull EditText etFirstName,
      @NonNull EditText etLastName, @NonNull EditText etMiddleName, @NonNull EditText etPinCode,
      @NonNull FrameLayout flGender, @NonNull ToolbarAbdmDialogBinding header,
      @NonNull CircleImageView ivUserPhoto, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDob, @NonNull LinearLayout llSelfDeclaredFields,
      @NonNull RelativeLayout parentView, @NonNull Spinner spDobDay,
      @NonNull AppCompatSpinner spDobMonth, @NonNull AppCompatSpinner spDobYear,
      @NonNull AppCompatSpinner spGender, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvChangePhoto, @NonNull TextView tvDistrictLabel,
      @NonNull TextView tvDobLabel, @NonNull TextView tvFirstName, @NonNull TextView tvGenderLabel,
      @NonNull TextView tvLastName, @NonNull TextView tvMiddleName,
      @NonNull TextView tvPinCodeLabel, @NonNull TextView tvStateLabel) {
    this.rootView = rootView;
    this.acDistrict = acDistrict;
    this.acState = acState;
    this.btnContinue = btnContinue;
    this.etAddress = etAddress;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMiddleName = etMiddleName;
    this.etPinCode = etPinCode;
    this.flGender = flGender;
    this.header = header;
    this.ivUserPhoto = ivUserPhoto;
    this.llBottom = llBottom;
    this.llDob = llDob;
    this.llSelfDeclaredFields = llSelfDeclaredFields;
    this.parentView = parentView;
    this.spDobDay = spDobDay;
    this.spDobMonth = spDobMonth;
    this.spDobYear = spDobYear;
    this.spGender = spGender;
    this.tvAddressLabel = tvAddressLabel;
    this.tvChangePhoto = tvChangePhoto;
    this.tvDistrictLabel = tvDistrictLabel;
    this.tvDobLabel = tvDobLabel;
    this.tvFirstName = tvFirstName;
    this.tvGenderLabel = tvGenderLabel;
    this.tvLastName = tvLastName;
    this.tvMiddleName = tvMiddleName;
    this.tvPinCodeLabel = tvPinCodeLabel;
    this.tvStateLabel = tvStateLabel;
  }

  /**
   * Narrows the View return type of ViewBinding to the concrete RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentAbdmUpdateProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params suited to it; attaching
   * always happens through the explicit addView below. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentAbdmUpdateProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abdm_update_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmUpdateProfileDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so after a break it names the first view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only a full run of successes
    // reaches the return. Because lookups run in a fixed order, if both etAddress and tvStateLabel
    // were absent, the message would name only etAddress.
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

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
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

      id = R.id.header;
      // Fetched as a plain View because only its id matters here; its contents are checked by the
      // toolbar binding, not by this method.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarAbdmDialogBinding.bind propagates directly rather than
      // through the missingId path.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ivUserPhoto;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // The layout id is ll_bottom even though the field is llBottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDob;
      LinearLayout llDob = ViewBindings.findChildViewById(rootView, id);
      if (llDob == null) {
        break missingId;
      }

      id = R.id.llSelfDeclaredFields;
      LinearLayout llSelfDeclaredFields = ViewBindings.findChildViewById(rootView, id);
      if (llSelfDeclaredFields == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here, after the earlier lookups have already succeeded.
      RelativeLayout parentView = (RelativeLayout) rootView;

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

      id = R.id.tvChangePhoto;
      TextView tvChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePhoto == null) {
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

      return new FragmentAbdmUpdateProfileDetailsBinding((RelativeLayout) rootView, acDistrict,
          acState, btnContinue, etAddress, etFirstName, etLastName, etMiddleName, etPinCode,
          flGender, binding_header, ivUserPhoto, llBottom, llDob, llSelfDeclaredFields, parentView,
          spDobDay, spDobMonth, spDobYear, spGender, tvAddressLabel, tvChangePhoto,
          tvDistrictLabel, tvDobLabel, tvFirstName, tvGenderLabel, tvLastName, tvMiddleName,
          tvPinCodeLabel, tvStateLabel);
    }
    // Turns the numeric id into its full resource name for the message; for example, an absent
    // R.id.etPinCode yields a name ending in id/etPinCode.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null so that bind keeps its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
