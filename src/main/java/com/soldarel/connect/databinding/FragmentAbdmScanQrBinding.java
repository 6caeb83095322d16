/*
 * Ties the scan-QR screen layout to typed references for its buttons, camera surface, scrollable
 * details area and the text views that show the scanned fields, so callers never look views up
 * themselves. Either inflate overload loads the layout and hands the resulting view to bind. bind
 * resolves every required child by id in a fixed order and builds the instance through the private
 * constructor. The instance holds only final references set once, so it mirrors one inflated view
 * tree. A layout lacking any required id makes bind throw instead of returning a partly filled
 * object.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; each one is tied to
 * the single view tree it was built from.
 */
public final class FragmentAbdmScanQrBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which returns it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button buttonPickImage;

  @NonNull
  public final SurfaceView cameraSurfaceView;

  /**
   * Nested binding for the included toolbar layout, so its inner views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  /**
   * Bound from the id ll_bottom; the field name is the camel-case form of that id.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView scrollQrDetails;

  @NonNull
  public final TextView tvAbhaAddress;

  @NonNull
  public final TextView tvAbhaNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsentMessage;

  @NonNull
  public final TextView tvCounterId;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvFacilityName;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHipId;

  @NonNull
  public final TextView tvHpId;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvProvider;

  /**
   * Plain assignment of views that are already resolved; no lookup or check happens here, so bind
   * is the only place where a missing view is detected.
   */
  private FragmentAbdmScanQrBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnShare, @NonNull Button buttonPickImage,
      @NonNull SurfaceView cameraSurfaceView, @NonNull ToolbarAbdmDialogBinding header,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView scrollQrDetails,
      @NonNull TextView tvAbhaAddress, @NonNull TextView tvAbhaNumber, @NonNull TextView tvAddress,
      @NonNull TextView tvConsentMessage, @NonNull TextView tvCounterId, @NonNull TextView tvDob,
      @NonNull TextView tvFacilityName, @NonNull TextView tvFullName, @NonNull TextView tvGender,
      @NonNull TextView tvHipId, @NonNull TextView tvHpId, @NonNull TextView tvMobile,
      @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.buttonPickImage = buttonPickImage;
    this.cameraSurfaceView = cameraSurfaceView;
    this.header = header;
    this.llBottom = llBottom;
    this.scrollQrDetails = scrollQrDetails;
    this.tvAbhaAddress = tvAbhaAddress;
    this.tvAbhaNumber = tvAbhaNumber;
    this.tvAddress = tvAddress;
    this.tvConsentMessage = tvConsentMessage;
    this.tvCounterId = tvCounterId;
    this.tvDob = tvDob;
    this.tvFacilityName = tvFacilityName;
    this.tvFullName = tvFullName;
    this.tvGender = tvGender;
    this.tvHipId = tvHipId;
    this.tvHpId = tvHpId;
    this.tvMobile = tvMobile;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent, if any, only supplies layout params;
    // attaching is done by hand below so bind still receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_abdm_scan_qr, parent, false);
    if (attachToParent) {
      // Adds the root to the parent only when asked, which requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmScanQrBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // Lookups run in a fixed order and the first missing view ends the block, so when several are
    // absent only the earliest in this sequence is reported; for example, if tvDob and tvGender
    // are both missing, the error names tvDob.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.buttonPickImage;
      Button buttonPickImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickImage == null) {
        break missingId;
      }

      id = R.id.cameraSurfaceView;
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout; it is then wrapped
      // in that layout's own binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarAbdmDialogBinding headerBinding = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.scrollQrDetails;
      NestedScrollView scrollQrDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollQrDetails == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvConsentMessage;
      TextView tvConsentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentMessage == null) {
        break missingId;
      }

      id = R.id.tvCounterId;
      TextView tvCounterId = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterId == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvFacilityName;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHipId;
      TextView tvHipId = ViewBindings.findChildViewById(rootView, id);
      if (tvHipId == null) {
        break missingId;
      }

      id = R.id.tvHpId;
      TextView tvHpId = ViewBindings.findChildViewById(rootView, id);
      if (tvHpId == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // RelativeLayout, else a ClassCastException is thrown here.
      return new FragmentAbdmScanQrBinding((RelativeLayout) rootView, btnCancel, btnShare,
          buttonPickImage, cameraSurfaceView, headerBinding, llBottom, scrollQrDetails,
          tvAbhaAddress, tvAbhaNumber, tvAddress, tvConsentMessage, tvCounterId, tvDob,
          tvFacilityName, tvFullName, tvGender, tvHipId, tvHpId, tvMobile, tvProvider);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message reads by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, signalling that the inflated layout
    // does not match the views this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
