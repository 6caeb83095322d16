/*
 * Gives typed, non-null access to the views of the activity_appointment_time_slot layout. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up each required
 * child by ID in a fixed order, wraps the included no-internet and toolbar sub-layouts in their
 * own binding classes, and passes everything to the private constructor. The resulting object
 * holds only final references, so it keeps pointing at the tree it was bound to and never searches
 * it again. If any required view is absent, bind throws instead of returning a partial binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAppointmentTimeSlotBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as RelativeLayout because bind casts the passed view to that
   * type; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAvailableNextSlot;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ImageView iconArrowDown;

  @NonNull
  public final ImageView iconArrowUp;

  @NonNull
  public final CircleImageView imageViewDocPic;

  /**
   * Not a View but the binding of an included layout, built by passing the include's root view to
   * LayoutNoInternetBinding.bind; its children are reached through this object.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llWeekDays;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewTimeSlots;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDoctorInfo;

  @NonNull
  public final TextView textViewDoctorSpecialist;

  @NonNull
  public final TextView textViewDoctorsName;

  @NonNull
  public final TextView textViewErrorClinicStatus;

  @NonNull
  public final TextView textViewFri;

  @NonNull
  public final TextView textViewMon;

  @NonNull
  public final TextView textViewMoreSlot;

  @NonNull
  public final TextView textViewSat;

  @NonNull
  public final TextView textViewSlotLabel;

  @NonNull
  public final TextView textViewSun;

  @NonNull
  public final TextView textViewThu;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTue;

  @NonNull
  public final TextView textViewWes;

  /**
   * Binding of the included toolbar layout, created the same way as layoutNoInternet from the view
   * found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind or the inflate overloads, which have already found
   * every argument in the tree; the constructor only stores references and checks nothing itself.
   */
  private ActivityAppointmentTimeSlotBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAvailableNextSlot, @NonNull Button buttonNext,
      @NonNull ImageView iconArrowDown, @NonNull ImageView iconArrowUp,
      @NonNull CircleImageView imageViewDocPic, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull LinearLayout llWeekDays, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewTimeSlots, @NonNull TextView textViewDate,
      @NonNull TextView textViewDoctorInfo, @NonNull TextView textViewDoctorSpecialist,
      @NonNull TextView textViewDoctorsName, @NonNull TextView textViewErrorClinicStatus,
      @NonNull TextView textViewFri, @NonNull TextView textViewMon,
      @NonNull TextView textViewMoreSlot, @NonNull TextView textViewSat,
      @NonNull TextView textViewSlotLabel, @NonNull TextView textViewSun,
      @NonNull TextView textViewThu, @NonNull TextView textViewTime, @NonNull TextView textViewTue,
      @NonNull TextView textViewWes, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonAvailableNextSlot = buttonAvailableNextSlot;
    this.buttonNext = buttonNext;
    this.iconArrowDown = iconArrowDown;
    this.iconArrowUp = iconArrowUp;
    this.imageViewDocPic = imageViewDocPic;
    this.layoutNoInternet = layoutNoInternet;
    this.llWeekDays = llWeekDays;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewTimeSlots = recyclerViewTimeSlots;
    this.textViewDate = textViewDate;
    this.textViewDoctorInfo = textViewDoctorInfo;
    this.textViewDoctorSpecialist = textViewDoctorSpecialist;
    this.textViewDoctorsName = textViewDoctorsName;
    this.textViewErrorClinicStatus = textViewErrorClinicStatus;
    this.textViewFri = textViewFri;
    this.textViewMon = textViewMon;
    this.textViewMoreSlot = textViewMoreSlot;
    this.textViewSat = textViewSat;
    this.textViewSlotLabel = textViewSlotLabel;
    this.textViewSun = textViewSun;
    this.textViewThu = textViewThu;
    this.textViewTime = textViewTime;
    this.textViewTue = textViewTue;
    this.textViewWes = textViewWes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // detached; the caller must attach it, for instance with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from the
    // parent while leaving attachment to the step below; parent must be non-null when
    // attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_appointment_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown after the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentTimeSlotBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then holds the missing view's ID.
    int id;
    // Lookups run in the same order as the fields, and only the first absent ID is reported even
    // if several are missing; for instance, with only textViewSun absent, every earlier lookup
    // succeeds and id holds R.id.textViewSun when the break is taken.
    missingId: {
      id = R.id.buttonAvailableNextSlot;
      // findChildViewById searches below rootView and returns the view cast to the declared type;
      // a view with this ID but a different class fails with ClassCastException here rather than
      // producing null.
      Button buttonAvailableNextSlot = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailableNextSlot == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.iconArrowDown;
      ImageView iconArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowDown == null) {
        break missingId;
      }

      id = R.id.iconArrowUp;
      ImageView iconArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowUp == null) {
        break missingId;
      }

      id = R.id.imageViewDocPic;
      CircleImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Typed as plain View because the include's root is handed to LayoutNoInternetBinding.bind,
      // which resolves the children of that sub-layout.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Any exception from LayoutNoInternetBinding.bind passes straight out of this method, since
      // only nulls from the lookups here are turned into the message below.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.llWeekDays;
      LinearLayout llWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (llWeekDays == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTimeSlots;
      RecyclerView recyclerViewTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTimeSlots == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDoctorInfo;
      TextView textViewDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorInfo == null) {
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

      id = R.id.textViewErrorClinicStatus;
      TextView textViewErrorClinicStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorClinicStatus == null) {
        break missingId;
      }

      id = R.id.textViewFri;
      TextView textViewFri = ViewBindings.findChildViewById(rootView, id);
      if (textViewFri == null) {
        break missingId;
      }

      id = R.id.textViewMon;
      TextView textViewMon = ViewBindings.findChildViewById(rootView, id);
      if (textViewMon == null) {
        break missingId;
      }

      id = R.id.textViewMoreSlot;
      TextView textViewMoreSlot = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreSlot == null) {
        break missingId;
      }

      id = R.id.textViewSat;
      TextView textViewSat = ViewBindings.findChildViewById(rootView, id);
      if (textViewSat == null) {
        break missingId;
      }

      id = R.id.textViewSlotLabel;
      TextView textViewSlotLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlotLabel == null) {
        break missingId;
      }

      id = R.id.textViewSun;
      TextView textViewSun = ViewBindings.findChildViewById(rootView, id);
      if (textViewSun == null) {
        break missingId;
      }

      id = R.id.textViewThu;
      TextView textViewThu = ViewBindings.findChildViewById(rootView, id);
      if (textViewThu == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textViewTue;
      TextView textViewTue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTue == null) {
        break missingId;
      }

      id = R.id.textViewWes;
      TextView textViewWes = ViewBindings.findChildViewById(rootView, id);
      if (textViewWes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Same pattern as layoutNoInternet: the toolbar include is found as a plain View and then
      // wrapped by ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all 25 lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException for any other root type.
      return new ActivityAppointmentTimeSlotBinding((RelativeLayout) rootView,
          buttonAvailableNextSlot, buttonNext, iconArrowDown, iconArrowUp, imageViewDocPic,
          binding_layoutNoInternet, llWeekDays, nestedScrollView, recyclerViewTimeSlots,
          textViewDate, textViewDoctorInfo, textViewDoctorSpecialist, textViewDoctorsName,
          textViewErrorClinicStatus, textViewFri, textViewMon, textViewMoreSlot, textViewSat,
          textViewSlotLabel, textViewSun, textViewThu, textViewTime, textViewTue, textViewWes,
          binding_toolbar);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, e.g. ending
    // in id/textViewSun, so the message names the missing view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this method catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
