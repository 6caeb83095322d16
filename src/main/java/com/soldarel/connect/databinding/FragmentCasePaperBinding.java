/*
 * Wraps the inflated case-paper layout, a ScrollView tree, in an object whose final fields point
 * straight at thirty named child views, so callers skip repeated findViewById lookups. Either
 * inflate overload builds the tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up every required id in a fixed order. It then either constructs
 * the binding with all of them or throws a NullPointerException naming the first missing id, so an
 * instance only exists with every field filled. The object holds view references only and keeps no
 * other state.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once
 * and never reassigned, and holding the binding keeps every referenced view reachable for as long
 * as the binding is held.
 */
public final class FragmentCasePaperBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so only the base View API, such as visibility, listeners and layout
   * params, is available without a cast; dividerParent is the same.
   */
  @NonNull
  public final View addressParent;

  @NonNull
  public final TextView buttonChangeMobileNumber;

  @NonNull
  public final TextView buttonRemoveFamilyMember;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final View dividerParent;

  /**
   * Declared as AppCompatEditText while editTextName is a plain EditText. bind assigns each lookup
   * to its declared type, so a layout supplying an incompatible class fails with
   * ClassCastException at that assignment rather than breaking out as missing.
   */
  @NonNull
  public final AppCompatEditText editTextChildMobile;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final AppCompatImageView imageViewEditAddress;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare that class for
   * the typed assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView imageViewProfilePic;

  @NonNull
  public final TextView labelParent;

  @NonNull
  public final RelativeLayout layoutMemberShipDate;

  @NonNull
  public final RelativeLayout layoutMemberShipExpiryDate;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llChildMobile;

  @NonNull
  public final LinearLayout llChildRelation;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed CheckBox, so its value is a single checked or unchecked state read through isChecked.
   */
  @NonNull
  public final CheckBox radioGender;

  @NonNull
  public final RecyclerView recyclerViewFamily;

  @NonNull
  public final AppCompatSpinner spinnerRelation;

  @NonNull
  public final TextView textViewAge;

  @NonNull
  public final TextView textViewDeletePhoto;

  @NonNull
  public final TextView textViewDob;

  @NonNull
  public final TextView textViewMembershipDate;

  @NonNull
  public final TextView textViewMembershipExpDate;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView textViewPortNumber;

  @NonNull
  public final TextView textViewUID;

  @NonNull
  public final TextView tvAddress;

  /**
   * Takes the root plus one argument per field, in the same alphabetical order that bind uses for
   * its lookups. It is unreachable from outside, so the non-null promise on every field rests on
   * bind's checks.
   */
  private FragmentCasePaperBinding(@NonNull ScrollView rootView, @NonNull View addressParent,
      @NonNull TextView buttonChangeMobileNumber, @NonNull TextView buttonRemoveFamilyMember,
      @NonNull TextView buttonSave, @NonNull View dividerParent,
      @NonNull AppCompatEditText editTextChildMobile, @NonNull EditText editTextName,
      @NonNull AppCompatImageView imageViewEditAddress, @NonNull CircleImageView imageViewProfilePic,
      @NonNull TextView labelParent, @NonNull RelativeLayout layoutMemberShipDate,
      @NonNull RelativeLayout layoutMemberShipExpiryDate, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llChildMobile, @NonNull LinearLayout llChildRelation,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull CheckBox radioGender,
      @NonNull RecyclerView recyclerViewFamily, @NonNull AppCompatSpinner spinnerRelation,
      @NonNull TextView textViewAge, @NonNull TextView textViewDeletePhoto,
      @NonNull TextView textViewDob, @NonNull TextView textViewMembershipDate,
      @NonNull TextView textViewMembershipExpDate, @NonNull TextView textViewNoData,
      @NonNull TextView textViewPortNumber, @NonNull TextView textViewUID,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.addressParent = addressParent;
    this.buttonChangeMobileNumber = buttonChangeMobileNumber;
    this.buttonRemoveFamilyMember = buttonRemoveFamilyMember;
    this.buttonSave = buttonSave;
    this.dividerParent = dividerParent;
    this.editTextChildMobile = editTextChildMobile;
    this.editTextName = editTextName;
    this.imageViewEditAddress = imageViewEditAddress;
    this.imageViewProfilePic = imageViewProfilePic;
    this.labelParent = labelParent;
    this.layoutMemberShipDate = layoutMemberShipDate;
    this.layoutMemberShipExpiryDate = layoutMemberShipExpiryDate;
    this.llAddress = llAddress;
    this.llChildMobile = llChildMobile;
    this.llChildRelation = llChildRelation;
    this.mainLayout = mainLayout;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.radioGender = radioGender;
    this.recyclerViewFamily = recyclerViewFamily;
    this.spinnerRelation = spinnerRelation;
    this.textViewAge = textViewAge;
    this.textViewDeletePhoto = textViewDeletePhoto;
    this.textViewDob = textViewDob;
    this.textViewMembershipDate = textViewMembershipDate;
    this.textViewMembershipExpDate = textViewMembershipExpDate;
    this.textViewNoData = textViewNoData;
    this.textViewPortNumber = textViewPortNumber;
    this.textViewUID = textViewUID;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container's LayoutParams are applied to
   * the root, and the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentCasePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false, so the parent's
   * LayoutParams size the root without adding it. addView then attaches it only when
   * attachToParent is true. A null parent is accepted only with attachToParent false, because
   * addView is called on parent directly.
   */
  @NonNull
  public static FragmentCasePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_case_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, otherwise the cast in the return throws ClassCastException, and
   * only after every lookup has already passed.
   */
  @NonNull
  public static FragmentCasePaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so at a break it still holds the id whose lookup
    // returned null. Lookups run in alphabetical order of id name, and that order decides which id
    // is reported. Example: if both buttonSave and tvAddress are absent, the block breaks at the
    // fourth lookup and only buttonSave is named.
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself; if an id occurs
      // more than once, the first match found is the one bound.
      id = R.id.addressParent;
      View addressParent = ViewBindings.findChildViewById(rootView, id);
      if (addressParent == null) {
        break missingId;
      }

      id = R.id.buttonChangeMobileNumber;
      TextView buttonChangeMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeMobileNumber == null) {
        break missingId;
      }

      id = R.id.buttonRemoveFamilyMember;
      TextView buttonRemoveFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveFamilyMember == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.dividerParent;
      View dividerParent = ViewBindings.findChildViewById(rootView, id);
      if (dividerParent == null) {
        break missingId;
      }

      id = R.id.editTextChildMobile;
      AppCompatEditText editTextChildMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextChildMobile == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.imageViewEditAddress;
      AppCompatImageView imageViewEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditAddress == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.labelParent;
      TextView labelParent = ViewBindings.findChildViewById(rootView, id);
      if (labelParent == null) {
        break missingId;
      }

      id = R.id.layoutMemberShipDate;
      RelativeLayout layoutMemberShipDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberShipDate == null) {
        break missingId;
      }

      id = R.id.layoutMemberShipExpiryDate;
      RelativeLayout layoutMemberShipExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberShipExpiryDate == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llChildMobile;
      LinearLayout llChildMobile = ViewBindings.findChildViewById(rootView, id);
      if (llChildMobile == null) {
        break missingId;
      }

      id = R.id.llChildRelation;
      LinearLayout llChildRelation = ViewBindings.findChildViewById(rootView, id);
      if (llChildRelation == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGender;
      CheckBox radioGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.recyclerViewFamily;
      RecyclerView recyclerViewFamily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFamily == null) {
        break missingId;
      }

      id = R.id.spinnerRelation;
      AppCompatSpinner spinnerRelation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelation == null) {
        break missingId;
      }

      id = R.id.textViewAge;
      TextView textViewAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textViewDeletePhoto;
      TextView textViewDeletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeletePhoto == null) {
        break missingId;
      }

      id = R.id.textViewDob;
      TextView textViewDob = ViewBindings.findChildViewById(rootView, id);
      if (textViewDob == null) {
        break missingId;
      }

      id = R.id.textViewMembershipDate;
      TextView textViewMembershipDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMembershipDate == null) {
        break missingId;
      }

      id = R.id.textViewMembershipExpDate;
      TextView textViewMembershipExpDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMembershipExpDate == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.textViewPortNumber;
      TextView textViewPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortNumber == null) {
        break missingId;
      }

      id = R.id.textViewUID;
      TextView textViewUID = ViewBindings.findChildViewById(rootView, id);
      if (textViewUID == null) {
        break missingId;
      }

      // tvAddress is the thirtieth and last lookup, so falling through to the return means all
      // thirty were found.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Only this path constructs the binding, so any returned object has every field non-null.
      return new FragmentCasePaperBinding((ScrollView) rootView, addressParent,
          buttonChangeMobileNumber, buttonRemoveFamilyMember, buttonSave, dividerParent,
          editTextChildMobile, editTextName, imageViewEditAddress, imageViewProfilePic, labelParent,
          layoutMemberShipDate, layoutMemberShipExpiryDate, llAddress, llChildMobile,
          llChildRelation, mainLayout, parentLayout, progressBar, radioGender, recyclerViewFamily,
          spinnerRelation, textViewAge, textViewDeletePhoto, textViewDob, textViewMembershipDate,
          textViewMembershipExpDate, textViewNoData, textViewPortNumber, textViewUID, tvAddress);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name so the message shows a readable name, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes the failure surface at bind time, not on first use
    // of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
