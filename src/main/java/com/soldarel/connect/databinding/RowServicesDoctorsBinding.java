/*
 * Wraps the inflated row_services_doctors layout, whose root is a CardView, and keeps direct
 * references to its child views so callers need no repeated id lookups. Both inflate overloads
 * funnel into bind, which looks the children up by id under the root and builds the binding
 * through the private constructor. The root CardView is stored twice, as rootView for getRoot and
 * as cardViewDoctor, because the id lookup searches only below the root. A missing child ends
 * binding with a NullPointerException naming the resource id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowServicesDoctorsBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as cardViewDoctor.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageView imageViewDocPic;

  @NonNull
  public final RelativeLayout rLDoctorDetails;

  @NonNull
  public final TextView textViewBookAppointment;

  @NonNull
  public final TextView textViewDocType;

  @NonNull
  public final TextView textViewDoctorFee;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewMRP;

  private RowServicesDoctorsBinding(@NonNull CardView rootView, @NonNull CardView cardViewDoctor,
      @NonNull ImageView imageViewDocPic, @NonNull RelativeLayout rLDoctorDetails,
      @NonNull TextView textViewBookAppointment, @NonNull TextView textViewDocType,
      @NonNull TextView textViewDoctorFee, @NonNull TextView textViewDoctorName,
      @NonNull TextView textViewMRP) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewDocPic = imageViewDocPic;
    this.rLDoctorDetails = rLDoctorDetails;
    this.textViewBookAppointment = textViewBookAppointment;
    this.textViewDocType = textViewDocType;
    this.textViewDoctorFee = textViewDoctorFee;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewMRP = textViewMRP;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServicesDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container's layout parameters are applied and the row stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowServicesDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the parent only supplies layout parameters for the root.
    // Attaching is done separately so that bind still receives the row root rather than the
    // parent. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_services_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServicesDoctorsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The root itself is this CardView. A root of another type fails here with a
      // ClassCastException before any lookup runs.
      CardView cardViewDoctor = (CardView) rootView;

      // Lookups run in declaration order and id records the current one, so only the first missing
      // view is reported. For example, if imageViewDocPic is found but rLDoctorDetails is not, id
      // holds R.id.rLDoctorDetails when the block is left.
      id = R.id.imageViewDocPic;
      ImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.rLDoctorDetails;
      RelativeLayout rLDoctorDetails = ViewBindings.findChildViewById(rootView, id);
      if (rLDoctorDetails == null) {
        break missingId;
      }

      id = R.id.textViewBookAppointment;
      TextView textViewBookAppointment = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookAppointment == null) {
        break missingId;
      }

      id = R.id.textViewDocType;
      TextView textViewDocType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocType == null) {
        break missingId;
      }

      id = R.id.textViewDoctorFee;
      TextView textViewDoctorFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorFee == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewMRP;
      TextView textViewMRP = ViewBindings.findChildViewById(rootView, id);
      if (textViewMRP == null) {
        break missingId;
      }

      return new RowServicesDoctorsBinding((CardView) rootView, cardViewDoctor, imageViewDocPic,
          rLDoctorDetails, textViewBookAppointment, textViewDocType, textViewDoctorFee,
          textViewDoctorName, textViewMRP);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message, ending in id/rLDoctorDetails in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
