/*
 * Gives typed access to the views of the fragment_account layout, whose root is a
 * NestedScrollView. Both inflate overloads create the tree and pass its root to bind, which can
 * also wrap a tree inflated elsewhere. bind looks up each required child by id, stops at the first
 * one absent, and otherwise passes all of them to the private constructor. Because of this, every
 * public field of a returned binding is non-null, and getRoot hands back the same view bind
 * received.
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

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, matching the cast in bind; a root of any other type makes bind
   * throw ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageViewEditProfile;

  @NonNull
  public final CircleImageView imageViewProfile;

  /**
   * Held as a RelativeLayout, not a TextView; bind's lookup is generic, so a view with this id of
   * an incompatible type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final RelativeLayout rlUpdateProfile;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewFeedback;

  @NonNull
  public final TextView textViewInvite;

  @NonNull
  public final TextView textViewLogout;

  @NonNull
  public final TextView textViewMergeFamilyMember;

  @NonNull
  public final TextView textViewMobileNumber;

  @NonNull
  public final TextView textViewMyCertificates;

  @NonNull
  public final TextView textViewMyInvoices;

  @NonNull
  public final TextView textViewMyPrescription;

  @NonNull
  public final TextView textViewMyRecords;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRateView;

  @NonNull
  public final TextView textViewTermsCondition;

  /**
   * Reachable only from bind, which has already null-checked each argument, so the constructor
   * only stores references.
   */
  private FragmentAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageViewEditProfile, @NonNull CircleImageView imageViewProfile,
      @NonNull RelativeLayout rlUpdateProfile, @NonNull TextView textViewAppVersion,
      @NonNull TextView textViewFeedback, @NonNull TextView textViewInvite,
      @NonNull TextView textViewLogout, @NonNull TextView textViewMergeFamilyMember,
      @NonNull TextView textViewMobileNumber, @NonNull TextView textViewMyCertificates,
      @NonNull TextView textViewMyInvoices, @NonNull TextView textViewMyPrescription,
      @NonNull TextView textViewMyRecords, @NonNull TextView textViewName,
      @NonNull TextView textViewRateView, @NonNull TextView textViewTermsCondition) {
    this.rootView = rootView;
    this.imageViewEditProfile = imageViewEditProfile;
    this.imageViewProfile = imageViewProfile;
    this.rlUpdateProfile = rlUpdateProfile;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewFeedback = textViewFeedback;
    this.textViewInvite = textViewInvite;
    this.textViewLogout = textViewLogout;
    this.textViewMergeFamilyMember = textViewMergeFamilyMember;
    this.textViewMobileNumber = textViewMobileNumber;
    this.textViewMyCertificates = textViewMyCertificates;
    this.textViewMyInvoices = textViewMyInvoices;
    this.textViewMyPrescription = textViewMyPrescription;
    this.textViewMyRecords = textViewMyRecords;
    this.textViewName = textViewName;
    this.textViewRateView = textViewRateView;
    this.textViewTermsCondition = textViewTermsCondition;
  }

  /**
   * Narrows ViewBinding's return type so callers get the scroll container directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; use it when the caller adds
   * the root to a container later.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed: inflating with true would return the parent rather than the layout
    // root, and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any missing view jump straight to the error path with id already set
    // to the failing lookup.
    missingId: {
      id = R.id.imageViewEditProfile;
      // Returns null when no view below rootView carries this id; the check that follows turns
      // that into the error path.
      ImageView imageViewEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditProfile == null) {
        break missingId;
      }

      id = R.id.imageViewProfile;
      CircleImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.rlUpdateProfile;
      // A container looked up like the text fields, but the declared type is RelativeLayout.
      RelativeLayout rlUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateProfile == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewFeedback;
      TextView textViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedback == null) {
        break missingId;
      }

      id = R.id.textViewInvite;
      TextView textViewInvite = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvite == null) {
        break missingId;
      }

      id = R.id.textViewLogout;
      TextView textViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLogout == null) {
        break missingId;
      }

      id = R.id.textViewMergeFamilyMember;
      TextView textViewMergeFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (textViewMergeFamilyMember == null) {
        break missingId;
      }

      id = R.id.textViewMobileNumber;
      TextView textViewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobileNumber == null) {
        break missingId;
      }

      id = R.id.textViewMyCertificates;
      TextView textViewMyCertificates = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyCertificates == null) {
        break missingId;
      }

      id = R.id.textViewMyInvoices;
      TextView textViewMyInvoices = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyInvoices == null) {
        break missingId;
      }

      id = R.id.textViewMyPrescription;
      TextView textViewMyPrescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyPrescription == null) {
        break missingId;
      }

      id = R.id.textViewMyRecords;
      TextView textViewMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyRecords == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRateView;
      TextView textViewRateView = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateView == null) {
        break missingId;
      }

      id = R.id.textViewTermsCondition;
      TextView textViewTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsCondition == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a missing child is reported
      // before a wrong root type is.
      return new FragmentAccountBinding((NestedScrollView) rootView, imageViewEditProfile,
          imageViewProfile, rlUpdateProfile, textViewAppVersion, textViewFeedback, textViewInvite,
          textViewLogout, textViewMergeFamilyMember, textViewMobileNumber, textViewMyCertificates,
          textViewMyInvoices, textViewMyPrescription, textViewMyRecords, textViewName,
          textViewRateView, textViewTermsCondition);
    }
    // If both textViewLogout and textViewName are missing, the message names textViewLogout, since
    // its lookup runs first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
