/*
 * Collects the twenty child views of the my-records layout, including its list, its refresh
 * wrapper and its text and image views, into one object. inflate creates the view tree, optionally
 * adds it to a parent, then defers to bind. bind looks up each child in a fixed order, stopping at
 * the first absent id and throwing with its resource name. Otherwise bind passes all twenty views
 * to the private constructor. getRoot returns the RelativeLayout root.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Holds the views of fragment_abdm_my_records. Every public field is non-null, because only bind
 * builds the object.
 */
public final class FragmentAbdmMyRecordsBinding implements ViewBinding {
  /**
   * bind looks rlParentMyRecords up below the root, so that field and this one hold different
   * views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLinkNewFacility;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llAbhaProfile;

  @NonNull
  public final LinearLayout llMyRecords;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final LinearLayout llRecordLoader;

  @NonNull
  public final RelativeLayout rlParentMyRecords;

  @NonNull
  public final RelativeLayout rlTokenNumber;

  @NonNull
  public final RecyclerView rvMyRecords;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the layout must declare that class for this id.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAbhaAddress;

  @NonNull
  public final TextView tvAbhaNumber;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvKycStatus;

  @NonNull
  public final TextView tvLinkAbhaNumber;

  @NonNull
  public final TextView tvMyHealthRecords;

  @NonNull
  public final TextView tvSearchMyRecords;

  @NonNull
  public final TextView tvTokenNumber;

  @NonNull
  public final TextView tvTokenTimer;

  @NonNull
  public final TextView tvViewProfile;

  /**
   * Private. The parameter order mirrors the field order, and bind must pass arguments in that
   * same order. Many neighbouring parameters share a type, so a swap would still compile.
   */
  private FragmentAbdmMyRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLinkNewFacility, @NonNull ImageView ivUserPhoto,
      @NonNull LinearLayout llAbhaProfile, @NonNull LinearLayout llMyRecords,
      @NonNull LinearLayout llNoResult, @NonNull LinearLayout llRecordLoader,
      @NonNull RelativeLayout rlParentMyRecords, @NonNull RelativeLayout rlTokenNumber,
      @NonNull RecyclerView rvMyRecords, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAbhaAddress, @NonNull TextView tvAbhaNumber, @NonNull TextView tvFullName,
      @NonNull TextView tvKycStatus, @NonNull TextView tvLinkAbhaNumber,
      @NonNull TextView tvMyHealthRecords, @NonNull TextView tvSearchMyRecords,
      @NonNull TextView tvTokenNumber, @NonNull TextView tvTokenTimer,
      @NonNull TextView tvViewProfile) {
    this.rootView = rootView;
    this.btnLinkNewFacility = btnLinkNewFacility;
    this.ivUserPhoto = ivUserPhoto;
    this.llAbhaProfile = llAbhaProfile;
    this.llMyRecords = llMyRecords;
    this.llNoResult = llNoResult;
    this.llRecordLoader = llRecordLoader;
    this.rlParentMyRecords = rlParentMyRecords;
    this.rlTokenNumber = rlTokenNumber;
    this.rvMyRecords = rvMyRecords;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAbhaAddress = tvAbhaAddress;
    this.tvAbhaNumber = tvAbhaNumber;
    this.tvFullName = tvFullName;
    this.tvKycStatus = tvKycStatus;
    this.tvLinkAbhaNumber = tvLinkAbhaNumber;
    this.tvMyHealthRecords = tvMyHealthRecords;
    this.tvSearchMyRecords = tvSearchMyRecords;
    this.tvTokenNumber = tvTokenNumber;
    this.tvTokenTimer = tvTokenTimer;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, narrower than the View that ViewBinding declares, so callers can
    // use it as a RelativeLayout without casting.
    return rootView;
  }

  @NonNull
  public static FragmentAbdmMyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's own layout attributes from the XML are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmMyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout params typed for that parent,
    // while the addView below stays under the caller's control. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_abdm_my_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmMyRecordsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found.
    missingId: {
      id = R.id.btnLinkNewFacility;
      // The lookup runs among the root's descendants, and the typed result is cast on assignment.
      Button btnLinkNewFacility = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkNewFacility == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.llAbhaProfile;
      LinearLayout llAbhaProfile = ViewBindings.findChildViewById(rootView, id);
      if (llAbhaProfile == null) {
        break missingId;
      }

      id = R.id.llMyRecords;
      LinearLayout llMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (llMyRecords == null) {
        break missingId;
      }

      id = R.id.llNoResult;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.llRecordLoader;
      LinearLayout llRecordLoader = ViewBindings.findChildViewById(rootView, id);
      if (llRecordLoader == null) {
        break missingId;
      }

      id = R.id.rlParentMyRecords;
      RelativeLayout rlParentMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (rlParentMyRecords == null) {
        break missingId;
      }

      id = R.id.rlTokenNumber;
      RelativeLayout rlTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlTokenNumber == null) {
        break missingId;
      }

      id = R.id.rvMyRecords;
      RecyclerView rvMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvMyRecords == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvKycStatus;
      TextView tvKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKycStatus == null) {
        break missingId;
      }

      id = R.id.tvLinkAbhaNumber;
      TextView tvLinkAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvMyHealthRecords;
      TextView tvMyHealthRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHealthRecords == null) {
        break missingId;
      }

      id = R.id.tvSearchMyRecords;
      TextView tvSearchMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMyRecords == null) {
        break missingId;
      }

      id = R.id.tvTokenNumber;
      TextView tvTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenNumber == null) {
        break missingId;
      }

      id = R.id.tvTokenTimer;
      TextView tvTokenTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenTimer == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. For example, swapping
      // tvAbhaAddress and tvAbhaNumber compiles because both are TextView, but it binds each field
      // to the other view.
      return new FragmentAbdmMyRecordsBinding((RelativeLayout) rootView, btnLinkNewFacility,
          ivUserPhoto, llAbhaProfile, llMyRecords, llNoResult, llRecordLoader, rlParentMyRecords,
          rlTokenNumber, rvMyRecords, swipeRefreshLayout, tvAbhaAddress, tvAbhaNumber, tvFullName,
          tvKycStatus, tvLinkAbhaNumber, tvMyHealthRecords, tvSearchMyRecords, tvTokenNumber,
          tvTokenTimer, tvViewProfile);
    }
    // Reached only through a break. For example, if the first eighteen lookups succeed and
    // tvTokenTimer is absent, id is R.id.tvTokenTimer and the message carries its full resource
    // name. tvViewProfile is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the twenty views fails here at bind time, instead of later at first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
