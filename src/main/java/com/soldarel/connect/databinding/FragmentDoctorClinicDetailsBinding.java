/*
 * Gives typed access to the views of the fragment_doctor_clinic_details layout. Both inflate
 * methods build the view tree and hand its root to bind. bind looks up every required child by id
 * in a fixed order and passes them to the private constructor, which stores them in final fields.
 * The result is either a binding whose view fields are all non-null or a NullPointerException
 * naming the first id that could not be found. The binding keeps no state beyond these references,
 * so an instance stays tied to the one tree it was built from.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every view reference is final and set once in the constructor, so a binding cannot be pointed at
 * a different tree after bind returns; implementing ViewBinding lets generic code reach the tree
 * through getRoot.
 */
public final class FragmentDoctorClinicDetailsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, kept private and exposed only through getRoot. bind casts
   * it to RelativeLayout, so a layout whose root is another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are read directly by callers. bind only builds an instance once every
   * lookup has returned non-null, so callers need no null checks on them.
   */
  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final TextView clinicLandline;

  @NonNull
  public final LinearLayout clinicLayout;

  @NonNull
  public final TextView clinicMobile;

  /**
   * This field is typed as CircleImageView from the hdodenhof library, so the layout element with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imageViewClinicPic;

  @NonNull
  public final LinearLayout layoutBothSlot;

  @NonNull
  public final LinearLayout layoutEveningSlot;

  @NonNull
  public final LinearLayout layoutMorningSlot;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llWorkingDays;

  @NonNull
  public final LinearLayout llWorkingDaysSlotEvening;

  @NonNull
  public final LinearLayout llWorkingDaysSlotMorning;

  @NonNull
  public final TextView textViewBookNowEveningSlot;

  @NonNull
  public final TextView textViewBookNowMorningSlot;

  @NonNull
  public final TextView textViewClinicName;

  @NonNull
  public final TextView textViewEveningClinicDetails;

  @NonNull
  public final TextView textViewEveningClinicDetails1;

  @NonNull
  public final TextView textViewEveningClinicNextTime;

  @NonNull
  public final TextView textViewEveningClinicTime;

  @NonNull
  public final TextView textViewMessageBothSlot;

  @NonNull
  public final TextView textViewMorningClinicDetails;

  @NonNull
  public final TextView textViewMorningClinicDetails1;

  @NonNull
  public final TextView textViewMorningClinicNextTime;

  @NonNull
  public final TextView textViewMorningClinicTime;

  @NonNull
  public final TextView textViewWorkingDaysEvening;

  @NonNull
  public final TextView textViewWorkingDaysMorning;

  /**
   * view1, view2 and view3 are declared as TextView, so the layout elements with these ids must be
   * TextView or a subclass, the same as the other text fields.
   */
  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument. It copies references in parameter order, so the argument list in bind must match it
   * one for one. Neighbouring parameters of the same type, such as textViewEveningClinicTime and
   * textViewEveningClinicNextTime, would still compile if swapped and would silently bind the
   * wrong views.
   */
  private FragmentDoctorClinicDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull TextView clinicLandline,
      @NonNull LinearLayout clinicLayout, @NonNull TextView clinicMobile,
      @NonNull CircleImageView imageViewClinicPic, @NonNull LinearLayout layoutBothSlot,
      @NonNull LinearLayout layoutEveningSlot, @NonNull LinearLayout layoutMorningSlot,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llWorkingDays,
      @NonNull LinearLayout llWorkingDaysSlotEvening,
      @NonNull LinearLayout llWorkingDaysSlotMorning,
      @NonNull TextView textViewBookNowEveningSlot, @NonNull TextView textViewBookNowMorningSlot,
      @NonNull TextView textViewClinicName, @NonNull TextView textViewEveningClinicDetails,
      @NonNull TextView textViewEveningClinicDetails1,
      @NonNull TextView textViewEveningClinicNextTime, @NonNull TextView textViewEveningClinicTime,
      @NonNull TextView textViewMessageBothSlot, @NonNull TextView textViewMorningClinicDetails,
      @NonNull TextView textViewMorningClinicDetails1,
      @NonNull TextView textViewMorningClinicNextTime, @NonNull TextView textViewMorningClinicTime,
      @NonNull TextView textViewWorkingDaysEvening, @NonNull TextView textViewWorkingDaysMorning,
      @NonNull TextView view1, @NonNull TextView view2, @NonNull TextView view3) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.clinicLandline = clinicLandline;
    this.clinicLayout = clinicLayout;
    this.clinicMobile = clinicMobile;
    this.imageViewClinicPic = imageViewClinicPic;
    this.layoutBothSlot = layoutBothSlot;
    this.layoutEveningSlot = layoutEveningSlot;
    this.layoutMorningSlot = layoutMorningSlot;
    this.llMobile = llMobile;
    this.llWorkingDays = llWorkingDays;
    this.llWorkingDaysSlotEvening = llWorkingDaysSlotEvening;
    this.llWorkingDaysSlotMorning = llWorkingDaysSlotMorning;
    this.textViewBookNowEveningSlot = textViewBookNowEveningSlot;
    this.textViewBookNowMorningSlot = textViewBookNowMorningSlot;
    this.textViewClinicName = textViewClinicName;
    this.textViewEveningClinicDetails = textViewEveningClinicDetails;
    this.textViewEveningClinicDetails1 = textViewEveningClinicDetails1;
    this.textViewEveningClinicNextTime = textViewEveningClinicNextTime;
    this.textViewEveningClinicTime = textViewEveningClinicTime;
    this.textViewMessageBothSlot = textViewMessageBothSlot;
    this.textViewMorningClinicDetails = textViewMorningClinicDetails;
    this.textViewMorningClinicDetails1 = textViewMorningClinicDetails1;
    this.textViewMorningClinicNextTime = textViewMorningClinicNextTime;
    this.textViewMorningClinicTime = textViewMorningClinicTime;
    this.textViewWorkingDaysEvening = textViewWorkingDaysEvening;
    this.textViewWorkingDaysMorning = textViewWorkingDaysMorning;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the exact view that bind received, narrowed to RelativeLayout by the covariant return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams generated from a parent and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentDoctorClinicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with a null parent the call fails at
   * addView with NullPointerException.
   */
  @NonNull
  public static FragmentDoctorClinicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs. A non-null parent still supplies LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.fragment_doctor_clinic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * rootView can be any already inflated tree, not only one produced by inflate, as long as its
   * root is a RelativeLayout and it holds every id checked below.
   */
  @NonNull
  public static FragmentDoctorClinicDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after it can still read the id
    // of the lookup that failed.
    int id;
    // The labeled block serves as a forward jump: any null lookup breaks past the return to the
    // error code, so only the first missing view is reported. For example, if clinicMobile and
    // view3 were both absent, the break at clinicMobile fires and view3 is never looked up.
    missingId: {
      id = R.id.cardViewDoctor;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none has the id; that null is what triggers the break.
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.clinicLandline;
      TextView clinicLandline = ViewBindings.findChildViewById(rootView, id);
      if (clinicLandline == null) {
        break missingId;
      }

      id = R.id.clinicLayout;
      LinearLayout clinicLayout = ViewBindings.findChildViewById(rootView, id);
      if (clinicLayout == null) {
        break missingId;
      }

      id = R.id.clinicMobile;
      TextView clinicMobile = ViewBindings.findChildViewById(rootView, id);
      if (clinicMobile == null) {
        break missingId;
      }

      // Assigning the result to a typed local adds a checkcast. An element with this id that is
      // not a CircleImageView therefore throws ClassCastException here, rather than taking the
      // missing-id path.
      id = R.id.imageViewClinicPic;
      CircleImageView imageViewClinicPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClinicPic == null) {
        break missingId;
      }

      id = R.id.layoutBothSlot;
      LinearLayout layoutBothSlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBothSlot == null) {
        break missingId;
      }

      id = R.id.layoutEveningSlot;
      LinearLayout layoutEveningSlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEveningSlot == null) {
        break missingId;
      }

      id = R.id.layoutMorningSlot;
      LinearLayout layoutMorningSlot = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorningSlot == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.llWorkingDays;
      LinearLayout llWorkingDays = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingDays == null) {
        break missingId;
      }

      id = R.id.llWorkingDaysSlotEvening;
      LinearLayout llWorkingDaysSlotEvening = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingDaysSlotEvening == null) {
        break missingId;
      }

      id = R.id.llWorkingDaysSlotMorning;
      LinearLayout llWorkingDaysSlotMorning = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingDaysSlotMorning == null) {
        break missingId;
      }

      id = R.id.textViewBookNowEveningSlot;
      TextView textViewBookNowEveningSlot = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookNowEveningSlot == null) {
        break missingId;
      }

      id = R.id.textViewBookNowMorningSlot;
      TextView textViewBookNowMorningSlot = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookNowMorningSlot == null) {
        break missingId;
      }

      id = R.id.textViewClinicName;
      TextView textViewClinicName = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicName == null) {
        break missingId;
      }

      id = R.id.textViewEveningClinicDetails;
      TextView textViewEveningClinicDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewEveningClinicDetails == null) {
        break missingId;
      }

      id = R.id.textViewEveningClinicDetails1;
      TextView textViewEveningClinicDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewEveningClinicDetails1 == null) {
        break missingId;
      }

      id = R.id.textViewEveningClinicNextTime;
      TextView textViewEveningClinicNextTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEveningClinicNextTime == null) {
        break missingId;
      }

      id = R.id.textViewEveningClinicTime;
      TextView textViewEveningClinicTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEveningClinicTime == null) {
        break missingId;
      }

      id = R.id.textViewMessageBothSlot;
      TextView textViewMessageBothSlot = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessageBothSlot == null) {
        break missingId;
      }

      id = R.id.textViewMorningClinicDetails;
      TextView textViewMorningClinicDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewMorningClinicDetails == null) {
        break missingId;
      }

      id = R.id.textViewMorningClinicDetails1;
      TextView textViewMorningClinicDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMorningClinicDetails1 == null) {
        break missingId;
      }

      id = R.id.textViewMorningClinicNextTime;
      TextView textViewMorningClinicNextTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMorningClinicNextTime == null) {
        break missingId;
      }

      id = R.id.textViewMorningClinicTime;
      TextView textViewMorningClinicTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMorningClinicTime == null) {
        break missingId;
      }

      id = R.id.textViewWorkingDaysEvening;
      TextView textViewWorkingDaysEvening = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingDaysEvening == null) {
        break missingId;
      }

      id = R.id.textViewWorkingDaysMorning;
      TextView textViewWorkingDaysMorning = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingDaysMorning == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // All lookups succeeded, but the RelativeLayout cast can still fail with ClassCastException
      // if the tree's root has another type. The arguments follow the constructor's parameter
      // order exactly.
      return new FragmentDoctorClinicDetailsBinding((RelativeLayout) rootView, cardViewDoctor,
          clinicLandline, clinicLayout, clinicMobile, imageViewClinicPic, layoutBothSlot,
          layoutEveningSlot, layoutMorningSlot, llMobile, llWorkingDays, llWorkingDaysSlotEvening,
          llWorkingDaysSlotMorning, textViewBookNowEveningSlot, textViewBookNowMorningSlot,
          textViewClinicName, textViewEveningClinicDetails, textViewEveningClinicDetails1,
          textViewEveningClinicNextTime, textViewEveningClinicTime, textViewMessageBothSlot,
          textViewMorningClinicDetails, textViewMorningClinicDetails1, textViewMorningClinicNextTime,
          textViewMorningClinicTime, textViewWorkingDaysEvening, textViewWorkingDaysMorning, view1,
          view2, view3);
    }
    // getResourceName turns the numeric id left from the failed lookup into its full name, such as
    // com.soldarel.connect:id/clinicMobile, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as an immediate exception at bind time, so no binding with
    // a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
