/*
 * Wraps the partner card row, a CardView root that holds an image, two LinearLayouts and three
 * text views. The inflate methods build the layout and pass its root to bind, and bind can also be
 * called with a view inflated elsewhere. bind resolves each child by id in a fixed order. It
 * returns a binding only when all six children are present, and it throws on the first one that is
 * missing.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowPartnersBinding implements ViewBinding {
  /**
   * The root type is CardView, so getRoot returns that type, and bind casts the incoming view to
   * it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPharmacy;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  private RowPartnersBinding(@NonNull CardView rootView, @NonNull ImageView ivPharmacy,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llImage, @NonNull TextView tvLocation,
      @NonNull TextView tvMobile, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPharmacy = ivPharmacy;
    this.llCall = llCall;
    this.llImage = llImage;
    this.tvLocation = tvLocation;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params. Callers that need to attach it must use
    // the three-argument form or add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent keeps layout params matched to
    // the parent. The explicit addView below attaches the root only when requested, and it
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.row_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPartnersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Layout ids here use underscores while the fields use camel case; llCall is the exception,
    // with the same spelling on both sides. id always holds the id of the lookup in progress, so
    // after a break it names the child that was missing.
    missingId: {
      id = R.id.iv_pharmacy;
      ImageView ivPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmacy == null) {
        break missingId;
      }

      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only a complete set of six children gets this far. A root that is not a CardView throws
      // ClassCastException here.
      return new RowPartnersBinding((CardView) rootView, ivPharmacy, llCall, llImage, tvLocation,
          tvMobile, tvName);
    }
    // A missing tv_name view reports "com.soldarel.connect:id/tv_name", which is the layout id and
    // not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
