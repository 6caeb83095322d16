/*
 * Wraps the views of the activity_merge_family_member layout in typed, non-null fields, so callers
 * need no findViewById calls. Callers get an instance from either inflate overload, which builds
 * the view tree and passes it to bind, or by calling bind directly on a tree they already hold.
 * bind looks up fifteen child views in a fixed order and wraps the included header in its own
 * ToolbarBinding. Only after every lookup succeeds does it call the private constructor, so every
 * field of an instance is set. A missing view ends bind with a NullPointerException that names
 * that view's resource entry.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityMergeFamilyMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout to
   * match the cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteFirstPatient;

  @NonNull
  public final AutoCompleteTextView autoCompleteSecondPatient;

  @NonNull
  public final Button buttonSendOTP;

  @NonNull
  public final Button buttonValidateMerge;

  @NonNull
  public final EditText editTextOTP;

  /**
   * Holds a nested binding over the included toolbar view, not the view itself, so the toolbar's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llFPDetails;

  @NonNull
  public final LinearLayout llSPDetails;

  @NonNull
  public final LinearLayout llValidate;

  @NonNull
  public final TextView textViewDobFP;

  @NonNull
  public final TextView textViewDobSP;

  @NonNull
  public final TextView textViewGenderFP;

  @NonNull
  public final TextView textViewGenderSP;

  @NonNull
  public final TextView textViewMobileNoFP;

  @NonNull
  public final TextView textViewMobileNoSP;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument is non-null.
   */
  private ActivityMergeFamilyMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteFirstPatient,
      @NonNull AutoCompleteTextView autoCompleteSecondPatient, @NonNull Button buttonSendOTP,
      @NonNull Button buttonValidateMerge, @NonNull EditText editTextOTP,
      @NonNull ToolbarBinding header, @NonNull LinearLayout llFPDetails,
      @NonNull LinearLayout llSPDetails, @NonNull LinearLayout llValidate,
      @NonNull TextView textViewDobFP, @NonNull TextView textViewDobSP,
      @NonNull TextView textViewGenderFP, @NonNull TextView textViewGenderSP,
      @NonNull TextView textViewMobileNoFP, @NonNull TextView textViewMobileNoSP) {
    this.rootView = rootView;
    this.autoCompleteFirstPatient = autoCompleteFirstPatient;
    this.autoCompleteSecondPatient = autoCompleteSecondPatient;
    this.buttonSendOTP = buttonSendOTP;
    this.buttonValidateMerge = buttonValidateMerge;
    this.editTextOTP = editTextOTP;
    this.header = header;
    this.llFPDetails = llFPDetails;
    this.llSPDetails = llSPDetails;
    this.llValidate = llValidate;
    this.textViewDobFP = textViewDobFP;
    this.textViewDobSP = textViewDobSP;
    this.textViewGenderFP = textViewGenderFP;
    this.textViewGenderSP = textViewGenderSP;
    this.textViewMobileNoFP = textViewMobileNoFP;
    this.textViewMobileNoSP = textViewMobileNoSP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have no container to resolve against until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. The parent still
    // shapes the root's layout params, and attaching is done by hand below, so the inflated root
    // is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_merge_family_member, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMergeFamilyMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup jumps with one break to the throw below, and id still holds the ID that was
    // just tried. Example: if both buttonSendOTP and editTextOTP are absent, the checks stop at
    // buttonSendOTP and the message names it.
    missingId: {
      id = R.id.autoCompleteFirstPatient;
      // findChildViewById searches the descendants of rootView and skips rootView itself.
      AutoCompleteTextView autoCompleteFirstPatient = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteFirstPatient == null) {
        break missingId;
      }

      id = R.id.autoCompleteSecondPatient;
      AutoCompleteTextView autoCompleteSecondPatient = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteSecondPatient == null) {
        break missingId;
      }

      id = R.id.buttonSendOTP;
      Button buttonSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOTP == null) {
        break missingId;
      }

      id = R.id.buttonValidateMerge;
      Button buttonValidateMerge = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidateMerge == null) {
        break missingId;
      }

      id = R.id.editTextOTP;
      EditText editTextOTP = ViewBindings.findChildViewById(rootView, id);
      if (editTextOTP == null) {
        break missingId;
      }

      // Fetched as a plain View because it is an included layout; ToolbarBinding.bind next turns
      // it into a typed binding.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the toolbar here means that any failure inside ToolbarBinding.bind surfaces before
      // llFPDetails and the later views are looked up.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.llFPDetails;
      LinearLayout llFPDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFPDetails == null) {
        break missingId;
      }

      id = R.id.llSPDetails;
      LinearLayout llSPDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSPDetails == null) {
        break missingId;
      }

      id = R.id.llValidate;
      LinearLayout llValidate = ViewBindings.findChildViewById(rootView, id);
      if (llValidate == null) {
        break missingId;
      }

      id = R.id.textViewDobFP;
      TextView textViewDobFP = ViewBindings.findChildViewById(rootView, id);
      if (textViewDobFP == null) {
        break missingId;
      }

      id = R.id.textViewDobSP;
      TextView textViewDobSP = ViewBindings.findChildViewById(rootView, id);
      if (textViewDobSP == null) {
        break missingId;
      }

      id = R.id.textViewGenderFP;
      TextView textViewGenderFP = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderFP == null) {
        break missingId;
      }

      id = R.id.textViewGenderSP;
      TextView textViewGenderSP = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderSP == null) {
        break missingId;
      }

      id = R.id.textViewMobileNoFP;
      TextView textViewMobileNoFP = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNoFP == null) {
        break missingId;
      }

      id = R.id.textViewMobileNoSP;
      TextView textViewMobileNoSP = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNoSP == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child view was found.
      return new ActivityMergeFamilyMemberBinding((RelativeLayout) rootView,
          autoCompleteFirstPatient, autoCompleteSecondPatient, buttonSendOTP, buttonValidateMerge,
          editTextOTP, binding_header, llFPDetails, llSPDetails, llValidate, textViewDobFP,
          textViewDobSP, textViewGenderFP, textViewGenderSP, textViewMobileNoFP,
          textViewMobileNoSP);
    }
    // Reached only through a break. getResourceName turns the int ID back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
