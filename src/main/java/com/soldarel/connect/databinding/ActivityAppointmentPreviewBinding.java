/*
 * Holds typed references to the views of the activity_appointment_preview layout: a LinearLayout
 * root, three Buttons, a CircleImageView, six TextViews and a nested toolbar binding. Both inflate
 * overloads create the view tree from the layout resource and delegate to bind. bind checks the
 * eleven required children by ID, one after another, converts the toolbar view into its own
 * binding, and constructs the object only when nothing is missing. Callers reach the views through
 * the final public fields and show the tree through getRoot.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAppointmentPreviewBinding implements ViewBinding {
  /**
   * Top view of the layout, private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final Button buttonPayAtClinic;

  @NonNull
  public final Button buttonPayNow;

  @NonNull
  public final CircleImageView imageViewDocPic;

  @NonNull
  public final TextView textViewAppointmentMessage;

  @NonNull
  public final TextView textViewAppointmentWarning;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDoctorSpecialist;

  @NonNull
  public final TextView textViewDoctorsName;

  @NonNull
  public final TextView textViewTimeSlot;

  /**
   * Stores the toolbar as its own ToolbarBinding, so its inner views are reached through this
   * field rather than found again by ID.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has succeeded.
   */
  private ActivityAppointmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCreate, @NonNull Button buttonPayAtClinic, @NonNull Button buttonPayNow,
      @NonNull CircleImageView imageViewDocPic, @NonNull TextView textViewAppointmentMessage,
      @NonNull TextView textViewAppointmentWarning, @NonNull TextView textViewDate,
      @NonNull TextView textViewDoctorSpecialist, @NonNull TextView textViewDoctorsName,
      @NonNull TextView textViewTimeSlot, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonCreate = buttonCreate;
    this.buttonPayAtClinic = buttonPayAtClinic;
    this.buttonPayNow = buttonPayNow;
    this.imageViewDocPic = imageViewDocPic;
    this.textViewAppointmentMessage = textViewAppointmentMessage;
    this.textViewAppointmentWarning = textViewAppointmentWarning;
    this.textViewDate = textViewDate;
    this.textViewDoctorSpecialist = textViewDoctorSpecialist;
    this.textViewDoctorsName = textViewDoctorsName;
    this.textViewTimeSlot = textViewTimeSlot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached and without
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent, when given, only lets it build layout
    // parameters, and the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_appointment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the binding is built from the same inflated root.
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of this labeled block past the return and into the throw, with
    // id left at the ID just checked; if only textViewTimeSlot is absent, the first nine checks
    // pass and the error names textViewTimeSlot.
    missingId: {
      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.buttonPayAtClinic;
      Button buttonPayAtClinic = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayAtClinic == null) {
        break missingId;
      }

      id = R.id.buttonPayNow;
      Button buttonPayNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayNow == null) {
        break missingId;
      }

      id = R.id.imageViewDocPic;
      CircleImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.textViewAppointmentMessage;
      TextView textViewAppointmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppointmentMessage == null) {
        break missingId;
      }

      id = R.id.textViewAppointmentWarning;
      TextView textViewAppointmentWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppointmentWarning == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDoctorSpecialist;
      TextView textViewDoctorSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorSpecialist == null) {
        break missingId;
      }

      id = R.id.textViewDoctorsName;
      TextView textViewDoctorsName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorsName == null) {
        break missingId;
      }

      id = R.id.textViewTimeSlot;
      TextView textViewTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeSlot == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, since its typed access comes from the ToolbarBinding made next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists; the constructor receives this binding rather
      // than the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The LinearLayout cast runs only after all eleven checks pass, so a root of another type
      // ends in ClassCastException instead of the missing-view error.
      return new ActivityAppointmentPreviewBinding((LinearLayout) rootView, buttonCreate,
          buttonPayAtClinic, buttonPayNow, imageViewDocPic, textViewAppointmentMessage,
          textViewAppointmentWarning, textViewDate, textViewDoctorSpecialist, textViewDoctorsName,
          textViewTimeSlot, binding_toolbar);
    }
    // Maps the failing numeric ID to its resource name so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
