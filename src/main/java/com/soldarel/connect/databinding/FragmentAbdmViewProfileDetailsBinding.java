/*
 * Gives typed access to the views of the fragment_abdm_view_profile_details layout, so callers
 * avoid repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called on a view inflated elsewhere. bind finds every required child by id and
 * passes them to the private constructor. An instance exists only after every lookup succeeds, so
 * each public field is non-null for the object's lifetime, and getRoot returns the same root bind
 * was given.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAbdmViewProfileDetailsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the incoming root to RelativeLayout, so a
   * layout whose root has another type fails at construction rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a raw view: bind wraps the view found under R.id.header with
   * ToolbarAbdmDialogBinding.bind, so callers reach the header's contents through that binding's
   * members.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final ImageView ivUpdatePhoto;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final NestedScrollView parentScroll;

  @NonNull
  public final TextView tvAbhaAddress;

  @NonNull
  public final TextView tvAbhaNumber;

  @NonNull
  public final TextView tvAbhaNumberLabel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvKycStatus;

  @NonNull
  public final TextView tvLinkLinkAbhaNumber;

  @NonNull
  public final TextView tvLinkUnlinkAbhaNumber;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPinCode;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSwitchProfile;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null; the
   * constructor therefore just stores references and checks nothing itself.
   */
  private FragmentAbdmViewProfileDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarAbdmDialogBinding header, @NonNull ImageView ivUpdatePhoto,
      @NonNull CircleImageView ivUserPhoto, @NonNull NestedScrollView parentScroll,
      @NonNull TextView tvAbhaAddress, @NonNull TextView tvAbhaNumber,
      @NonNull TextView tvAbhaNumberLabel, @NonNull TextView tvAddress,
      @NonNull TextView tvDistrict, @NonNull TextView tvEmail, @NonNull TextView tvGenderAge,
      @NonNull TextView tvKycStatus, @NonNull TextView tvLinkLinkAbhaNumber,
      @NonNull TextView tvLinkUnlinkAbhaNumber, @NonNull TextView tvMobile,
      @NonNull TextView tvPinCode, @NonNull TextView tvState, @NonNull TextView tvSwitchProfile,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.header = header;
    this.ivUpdatePhoto = ivUpdatePhoto;
    this.ivUserPhoto = ivUserPhoto;
    this.parentScroll = parentScroll;
    this.tvAbhaAddress = tvAbhaAddress;
    this.tvAbhaNumber = tvAbhaNumber;
    this.tvAbhaNumberLabel = tvAbhaNumberLabel;
    this.tvAddress = tvAddress;
    this.tvDistrict = tvDistrict;
    this.tvEmail = tvEmail;
    this.tvGenderAge = tvGenderAge;
    this.tvKycStatus = tvKycStatus;
    this.tvLinkLinkAbhaNumber = tvLinkLinkAbhaNumber;
    this.tvLinkUnlinkAbhaNumber = tvLinkUnlinkAbhaNumber;
    this.tvMobile = tvMobile;
    this.tvPinCode = tvPinCode;
    this.tvState = tvState;
    this.tvSwitchProfile = tvSwitchProfile;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root as RelativeLayout rather than plain View, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and the root's XML layout attributes
   * are not turned into LayoutParams, since no parent supplies them.
   */
  @NonNull
  public static FragmentAbdmViewProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmViewProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent then only supplies
    // LayoutParams, and inflate returns the layout's own root instead of the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_abdm_view_profile_details, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent makes
    // parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmViewProfileDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; falling through to the return means every lookup succeeded.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the views below rootView and yields null when no match exists,
      // which is what each following check tests.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ivUpdatePhoto;
      ImageView ivUpdatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePhoto == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.parentScroll;
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      id = R.id.tvAbhaAddress;
      TextView tvAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaAddress == null) {
        break missingId;
      }

      id = R.id.tvAbhaNumber;
      TextView tvAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvAbhaNumberLabel;
      TextView tvAbhaNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaNumberLabel == null) {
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvKycStatus;
      TextView tvKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKycStatus == null) {
        break missingId;
      }

      id = R.id.tvLinkLinkAbhaNumber;
      TextView tvLinkLinkAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkLinkAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvLinkUnlinkAbhaNumber;
      TextView tvLinkUnlinkAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUnlinkAbhaNumber == null) {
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

      id = R.id.tvSwitchProfile;
      TextView tvSwitchProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchProfile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragmentAbdmViewProfileDetailsBinding((RelativeLayout) rootView, binding_header,
          ivUpdatePhoto, ivUserPhoto, parentScroll, tvAbhaAddress, tvAbhaNumber, tvAbhaNumberLabel,
          tvAddress, tvDistrict, tvEmail, tvGenderAge, tvKycStatus, tvLinkLinkAbhaNumber,
          tvLinkUnlinkAbhaNumber, tvMobile, tvPinCode, tvState, tvSwitchProfile, tvUserName);
    }
    // getResourceName turns the int id back into its package:id/name form, so a tree lacking only
    // tvEmail produces a message ending in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in a fixed order and stop at the first gap, so when several views are missing
    // only the earliest one, in lookup order, appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
