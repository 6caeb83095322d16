/*
 * Binds row_clinic_services, a RelativeLayout holding a CardView, an ImageView, a ProgressBar and
 * two TextViews, to typed public fields. Each inflate overload ends in bind, which searches for
 * the five ids one after another. It constructs the binding only once all five are present.
 * getRoot returns the same RelativeLayout that bind received, so the caller can add it to a
 * parent.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowClinicServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewServicePic;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound to R.id.textViewServiceDescription and checked fourth in bind, after the image and
   * progress views.
   */
  @NonNull
  public final TextView textViewServiceDescription;

  @NonNull
  public final TextView textViewServiceName;

  private RowClinicServicesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewServicePic, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewServiceDescription, @NonNull TextView textViewServiceName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewServicePic = imageViewServicePic;
    this.progressBar = progressBar;
    this.textViewServiceDescription = textViewServiceDescription;
    this.textViewServiceName = textViewServiceName;
  }

  /**
   * Returns the RelativeLayout stored by the constructor, typed more narrowly than the View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClinicServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClinicServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout's top view comes back here because attach is false. The parent, if any, is
    // used to build its layout params.
    View root = inflater.inflate(R.layout.row_clinic_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClinicServicesBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewServicePic;
      ImageView imageViewServicePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServicePic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewServiceDescription;
      TextView textViewServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceDescription == null) {
        break missingId;
      }

      id = R.id.textViewServiceName;
      TextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      return new RowClinicServicesBinding((RelativeLayout) rootView, cardView, imageViewServicePic,
          progressBar, textViewServiceDescription, textViewServiceName);
    }
    // Example: cardView, imageViewServicePic and progressBar are present but
    // textViewServiceDescription is absent. The break leaves id set to
    // R.id.textViewServiceDescription, and the exception carries its resource name.
    // textViewServiceName is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
