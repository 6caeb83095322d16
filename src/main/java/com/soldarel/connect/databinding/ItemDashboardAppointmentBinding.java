/*
 * Holds direct references to the views of the item_dashboard_appointment layout, so callers reach
 * a card, a delete button, two circular images, a nested RelativeLayout and fourteen text views
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind resolves every required child by id in a fixed order and calls the
 * private constructor only once all of them are found. Because of that order, no instance exists
 * with a missing view: each public field is non-null and final, so a binding always points at the
 * same views.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardAppointmentBinding implements ViewBinding {
  /**
   * Outermost view of the bound layout, cast to RelativeLayout in bind; callers reach it only
   * through getRoot, typically to add it to a parent themselves.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageButton imageButtonDeleteAppointment;

  @NonNull
  public final CircleImageView imageViewPic1;

  @NonNull
  public final CircleImageView imageViewPic2;

  @NonNull
  public final TextView labelContact;

  /**
   * Filled from the lookup of R.id.layout, so the field name does not match the id that locates
   * it; search for R.id.layout when tracing this view.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView textViewAppointmentTime;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewClinicAddress;

  @NonNull
  public final TextView textViewClinicContact;

  @NonNull
  public final TextView textViewConsultNow;

  @NonNull
  public final TextView textViewDocDegree;

  @NonNull
  public final TextView textViewDocType;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewEdit;

  @NonNull
  public final TextView textViewNotificationDate;

  @NonNull
  public final TextView textViewNotificationMessage;

  @NonNull
  public final TextView textViewPatientName;

  @NonNull
  public final TextView textViewPayNow;

  /**
   * Private, so bind is the only way to build an instance; arguments are stored as given, with the
   * parameter layout2 landing in the field layout_2.
   */
  private ItemDashboardAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageButton imageButtonDeleteAppointment,
      @NonNull CircleImageView imageViewPic1, @NonNull CircleImageView imageViewPic2,
      @NonNull TextView labelContact, @NonNull RelativeLayout layout2,
      @NonNull TextView textViewAppointmentTime, @NonNull TextView textViewCancel,
      @NonNull TextView textViewClinicAddress, @NonNull TextView textViewClinicContact,
      @NonNull TextView textViewConsultNow, @NonNull TextView textViewDocDegree,
      @NonNull TextView textViewDocType, @NonNull TextView textViewDoctorName,
      @NonNull TextView textViewEdit, @NonNull TextView textViewNotificationDate,
      @NonNull TextView textViewNotificationMessage, @NonNull TextView textViewPatientName,
      @NonNull TextView textViewPayNow) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageButtonDeleteAppointment = imageButtonDeleteAppointment;
    this.imageViewPic1 = imageViewPic1;
    this.imageViewPic2 = imageViewPic2;
    this.labelContact = labelContact;
    this.layout_2 = layout2;
    this.textViewAppointmentTime = textViewAppointmentTime;
    this.textViewCancel = textViewCancel;
    this.textViewClinicAddress = textViewClinicAddress;
    this.textViewClinicContact = textViewClinicContact;
    this.textViewConsultNow = textViewConsultNow;
    this.textViewDocDegree = textViewDocDegree;
    this.textViewDocType = textViewDocType;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewEdit = textViewEdit;
    this.textViewNotificationDate = textViewNotificationDate;
    this.textViewNotificationMessage = textViewNotificationMessage;
    this.textViewPatientName = textViewPatientName;
    this.textViewPayNow = textViewPayNow;
  }

  /**
   * Returns the same view that was passed to bind, not a copy or a newly found child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no container-derived layout params
   * and the caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ItemDashboardAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand only when
   * attachToParent is true. Passing parent still lets the inflater build layout params for the
   * root from it. When attachToParent is true, parent must be non-null or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemDashboardAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry all nineteen ids below. A
   * non-RelativeLayout root passes every lookup yet fails with ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ItemDashboardAppointmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the view that was not found. For
    // example, if cardViewDoctor is found but imageButtonDeleteAppointment is not, id holds
    // R.id.imageButtonDeleteAppointment.
    int id;
    // Any break skips the return and falls to the exception below, so only the first missing view
    // in this order is reported, even when later ones are missing too.
    missingId: {
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageButtonDeleteAppointment;
      ImageButton imageButtonDeleteAppointment = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeleteAppointment == null) {
        break missingId;
      }

      id = R.id.imageViewPic1;
      CircleImageView imageViewPic1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPic1 == null) {
        break missingId;
      }

      id = R.id.imageViewPic2;
      CircleImageView imageViewPic2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPic2 == null) {
        break missingId;
      }

      id = R.id.labelContact;
      TextView labelContact = ViewBindings.findChildViewById(rootView, id);
      if (labelContact == null) {
        break missingId;
      }

      // Looked up by R.id.layout; the result is stored in the layout_2 field.
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.textViewAppointmentTime;
      TextView textViewAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppointmentTime == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.textViewClinicAddress;
      TextView textViewClinicAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicAddress == null) {
        break missingId;
      }

      id = R.id.textViewClinicContact;
      TextView textViewClinicContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicContact == null) {
        break missingId;
      }

      id = R.id.textViewConsultNow;
      TextView textViewConsultNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsultNow == null) {
        break missingId;
      }

      id = R.id.textViewDocDegree;
      TextView textViewDocDegree = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocDegree == null) {
        break missingId;
      }

      id = R.id.textViewDocType;
      TextView textViewDocType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocType == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewEdit;
      TextView textViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (textViewEdit == null) {
        break missingId;
      }

      id = R.id.textViewNotificationDate;
      TextView textViewNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationDate == null) {
        break missingId;
      }

      id = R.id.textViewNotificationMessage;
      TextView textViewNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationMessage == null) {
        break missingId;
      }

      id = R.id.textViewPatientName;
      TextView textViewPatientName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatientName == null) {
        break missingId;
      }

      id = R.id.textViewPayNow;
      TextView textViewPayNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayNow == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast of rootView is the last
      // check.
      return new ItemDashboardAppointmentBinding((RelativeLayout) rootView, cardViewDoctor,
          imageButtonDeleteAppointment, imageViewPic1, imageViewPic2, labelContact, layout2,
          textViewAppointmentTime, textViewCancel, textViewClinicAddress, textViewClinicContact,
          textViewConsultNow, textViewDocDegree, textViewDocType, textViewDoctorName, textViewEdit,
          textViewNotificationDate, textViewNotificationMessage, textViewPatientName,
          textViewPayNow);
    }
    // Reached only through a break. An example message is "Missing required view with ID:
    // com.soldarel.connect:id/textViewPayNow".
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource name through rootView's Resources before the exception is
    // built, so the message names the view rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
