/*
 * Ties the activity_book_an_appointment layout to typed, final references, so callers can reach
 * each view without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind searches beneath that root for every required id in a fixed order and stops
 * at the first one that is absent. The booking header and the doctor layout are wrapped in their
 * own binding classes instead of being kept as raw views. Only bind reaches the private
 * constructor, so every instance has all of its fields filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot. All
 * fields are final, so the set of references is fixed once bind returns.
 */
public final class ActivityBookAnAppointmentBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private and reached only through getRoot, and bind
   * casts the incoming root to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of an included layout rather than a view. bind builds it by passing the
   * found view to BookAppointmentHeaderBinding.bind, so the header's own views are reached through
   * this object.
   */
  @NonNull
  public final BookAppointmentHeaderBinding bookingHeader;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final TextView clinicLandline;

  @NonNull
  public final LinearLayout clinicLayout;

  @NonNull
  public final TextView clinicMobile;

  /**
   * Like bookingHeader, this is a nested binding made by DoctorCardLayoutBinding.bind, not the raw
   * included view.
   */
  @NonNull
  public final DoctorCardLayoutBinding doctorLayout;

  @NonNull
  public final CircleImageView imageViewClinicPic;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layoutBothSlot;

  @NonNull
  public final LinearLayout layoutEveningSlot;

  @NonNull
  public final LinearLayout layoutMorningSlot;

  @NonNull
  public final RelativeLayout layoutOtherDoctors;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llWorkingDays;

  @NonNull
  public final LinearLayout llWorkingDaysSlotEvening;

  @NonNull
  public final LinearLayout llWorkingDaysSlotMorning;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager, so code using
   * the binding must supply them before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerViewDoctors;

  @NonNull
  public final TextView textViewBookNowEveningSlot;

  @NonNull
  public final TextView textViewBookNowMorningSlot;

  @NonNull
  public final TextView textViewClinicName;

  @NonNull
  public final TextView textViewEvening;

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

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  /**
   * Private, so instances come only from bind, which passes a value for every argument only after
   * checking it is non-null. Many parameters share the TextView or LinearLayout type, so arguments
   * swapped in bind's call would still compile but would bind the wrong views; the two lists must
   * stay in the same order.
   */
  private ActivityBookAnAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BookAppointmentHeaderBinding bookingHeader, @NonNull CardView cardViewDoctor,
      @NonNull TextView clinicLandline, @NonNull LinearLayout clinicLayout,
      @NonNull TextView clinicMobile, @NonNull DoctorCardLayoutBinding doctorLayout,
      @NonNull CircleImageView imageViewClinicPic, @NonNull TextView label,
      @NonNull LinearLayout layoutBothSlot, @NonNull LinearLayout layoutEveningSlot,
      @NonNull LinearLayout layoutMorningSlot, @NonNull RelativeLayout layoutOtherDoctors,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llWorkingDays,
      @NonNull LinearLayout llWorkingDaysSlotEvening,
      @NonNull LinearLayout llWorkingDaysSlotMorning, @NonNull RecyclerView recyclerViewDoctors,
      @NonNull TextView textViewBookNowEveningSlot, @NonNull TextView textViewBookNowMorningSlot,
      @NonNull TextView textViewClinicName, @NonNull TextView textViewEvening,
      @NonNull TextView textViewEveningClinicDetails, @NonNull TextView textViewEveningClinicDetails1,
      @NonNull TextView textViewEveningClinicNextTime, @NonNull TextView textViewEveningClinicTime,
      @NonNull TextView textViewMessageBothSlot, @NonNull TextView textViewMorningClinicDetails,
      @NonNull TextView textViewMorningClinicDetails1,
      @NonNull TextView textViewMorningClinicNextTime, @NonNull TextView textViewMorningClinicTime,
      @NonNull TextView textViewWorkingDaysEvening, @NonNull TextView textViewWorkingDaysMorning,
      @NonNull TextView view1, @NonNull TextView view2, @NonNull TextView view3) {
    this.rootView = rootView;
    this.bookingHeader = bookingHeader;
    this.cardViewDoctor = cardViewDoctor;
    this.clinicLandline = clinicLandline;
    this.clinicLayout = clinicLayout;
    this.clinicMobile = clinicMobile;
    this.doctorLayout = doctorLayout;
    this.imageViewClinicPic = imageViewClinicPic;
    this.label = label;
    this.layoutBothSlot = layoutBothSlot;
    this.layoutEveningSlot = layoutEveningSlot;
    this.layoutMorningSlot = layoutMorningSlot;
    this.layoutOtherDoctors = layoutOtherDoctors;
    this.llMobile = llMobile;
    this.llWorkingDays = llWorkingDays;
    this.llWorkingDaysSlotEvening = llWorkingDaysSlotEvening;
    this.llWorkingDaysSlotMorning = llWorkingDaysSlotMorning;
    this.recyclerViewDoctors = recyclerViewDoctors;
    this.textViewBookNowEveningSlot = textViewBookNowEveningSlot;
    this.textViewBookNowMorningSlot = textViewBookNowMorningSlot;
    this.textViewClinicName = textViewClinicName;
    this.textViewEvening = textViewEvening;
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
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * layout-specific methods without a cast; this is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout attributes from the XML get no parent to build layout
   * params and the tree stays detached.
   */
  @NonNull
  public static ActivityBookAnAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it only to build layout params for the root.
   * Attaching is done by hand afterwards so that bind always receives the new root itself.
   */
  @NonNull
  public static ActivityBookAnAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed here: with true, LayoutInflater returns the parent instead of the new root,
    // and bind would then search and cast the parent.
    View root = inflater.inflate(R.layout.activity_book_an_appointment, parent, false);
    // Passing true together with a null parent makes the next line throw NullPointerException, so
    // callers that ask for attaching must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so if bind throws, the new tree remains a child
    // of the parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. The view must be a RelativeLayout containing every
   * id looked up below; otherwise this throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityBookAnAppointmentBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that failed. It is
    // declared outside the block so the code after the block can read it.
    int id;
    // Any break here jumps past the return to the throw below, giving all lookups a single failure
    // path. Because the checks run in the order shown, only the first absent view is reported:
    // with both clinicMobile and label gone, the message names clinicMobile.
    missingId: {
      id = R.id.bookingHeader;
      // Fetched as a plain View because it is the root of an included layout; null means the
      // include itself is absent.
      View bookingHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeader == null) {
        break missingId;
      }
      // Anything thrown by the nested bind leaves this method directly rather than through the
      // break path.
      BookAppointmentHeaderBinding bindingbookingHeader = BookAppointmentHeaderBinding.bind(bookingHeader);

      id = R.id.cardViewDoctor;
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

      id = R.id.doctorLayout;
      View doctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorLayout == null) {
        break missingId;
      }
      // Same pattern as the header: the raw view is wrapped and only the wrapper is passed on.
      DoctorCardLayoutBinding bindingDoctorLayout = DoctorCardLayoutBinding.bind(doctorLayout);

      id = R.id.imageViewClinicPic;
      CircleImageView imageViewClinicPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClinicPic == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.layoutOtherDoctors;
      RelativeLayout layoutOtherDoctors = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherDoctors == null) {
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

      id = R.id.recyclerViewDoctors;
      RecyclerView recyclerViewDoctors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoctors == null) {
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

      id = R.id.textViewEvening;
      TextView textViewEvening = ViewBindings.findChildViewById(rootView, id);
      if (textViewEvening == null) {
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

      // The root's type is first checked here, so a root that is not a RelativeLayout throws
      // ClassCastException even after every lookup has succeeded. The nested bindings take the
      // place of their raw views in the argument list.
      return new ActivityBookAnAppointmentBinding((RelativeLayout) rootView, bindingbookingHeader,
          cardViewDoctor, clinicLandline, clinicLayout, clinicMobile, bindingDoctorLayout,
          imageViewClinicPic, label, layoutBothSlot, layoutEveningSlot, layoutMorningSlot,
          layoutOtherDoctors, llMobile, llWorkingDays, llWorkingDaysSlotEvening,
          llWorkingDaysSlotMorning, recyclerViewDoctors, textViewBookNowEveningSlot,
          textViewBookNowMorningSlot, textViewClinicName, textViewEvening,
          textViewEveningClinicDetails, textViewEveningClinicDetails1, textViewEveningClinicNextTime,
          textViewEveningClinicTime, textViewMessageBothSlot, textViewMorningClinicDetails,
          textViewMorningClinicDetails1, textViewMorningClinicNextTime, textViewMorningClinicTime,
          textViewWorkingDaysEvening, textViewWorkingDaysMorning, view1, view2, view3);
    }
    // This is reached only through a break. getResourceName gives the full "package:type/entry"
    // form, for example "com.soldarel.connect:id/label" if label were missing.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException if the id does not resolve in these
    // resources, and that exception would replace this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
