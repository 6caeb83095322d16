/*
 * Holds typed references to the views of the activity_appointment_pov layout: a RelativeLayout
 * root, a Button, a CircleImageView, two LinearLayouts, a RecyclerView, four TextViews and a
 * nested toolbar binding. The inflate overloads create the tree from the layout resource and pass
 * it to bind. bind finds the ten required children by ID in a fixed order, wraps the toolbar view
 * in its own binding, and builds the object only when all are present. Callers then use the final
 * public fields and getRoot.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAppointmentPovBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final CircleImageView imageViewDocPic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final RecyclerView recyclerViewPOV;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDateHeader;

  @NonNull
  public final TextView textViewDoctorSpecialist;

  @NonNull
  public final TextView textViewDoctorsName;

  /**
   * Holds a ToolbarBinding rather than a raw View, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private; bind is the only caller and supplies every argument only after each lookup has
   * succeeded.
   */
  private ActivityAppointmentPovBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonNext, @NonNull CircleImageView imageViewDocPic,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDoctor,
      @NonNull RecyclerView recyclerViewPOV, @NonNull TextView textViewDate,
      @NonNull TextView textViewDateHeader, @NonNull TextView textViewDoctorSpecialist,
      @NonNull TextView textViewDoctorsName, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.imageViewDocPic = imageViewDocPic;
    this.llBottom = llBottom;
    this.llDoctor = llDoctor;
    this.recyclerViewPOV = recyclerViewPOV;
    this.textViewDate = textViewDate;
    this.textViewDateHeader = textViewDateHeader;
    this.textViewDoctorSpecialist = textViewDoctorSpecialist;
    this.textViewDoctorsName = textViewDoctorsName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentPovBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentPovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching even when a parent is given; the parent only
    // shapes layout parameters, and attachment happens through addView below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_appointment_pov, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentPovBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // On any failed lookup the break leaves this labeled block, skipping the return and landing at
    // the throw with id holding that view's ID; if only recyclerViewPOV is missing, the first four
    // checks pass and the message names recyclerViewPOV.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.imageViewDocPic;
      CircleImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llDoctor;
      LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llDoctor == null) {
        break missingId;
      }

      id = R.id.recyclerViewPOV;
      RecyclerView recyclerViewPOV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPOV == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDateHeader;
      TextView textViewDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHeader == null) {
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

      id = R.id.toolbar;
      // Found as a plain View because the toolbar is bound separately by ToolbarBinding.bind
      // below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; the resulting binding, not the raw view, is
      // what the constructor stores in the toolbar field.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The RelativeLayout cast happens after all lookups, so a root of a different type fails
      // with ClassCastException, not with the missing-view message.
      return new ActivityAppointmentPovBinding((RelativeLayout) rootView, buttonNext,
          imageViewDocPic, llBottom, llDoctor, recyclerViewPOV, textViewDate, textViewDateHeader,
          textViewDoctorSpecialist, textViewDoctorsName, binding_toolbar);
    }
    // Looks up the resource name of the failing ID so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
