/*
 * Gives typed, non-null references to the views of the layout R.layout.fragment_home, whose root
 * must be a SwipeRefreshLayout. A caller either uses one of the two inflate overloads, which parse
 * that layout and pass the result to bind, or calls bind directly on a view that is already
 * inflated. bind looks up each child by resource id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor, which stores each reference in a final field. The section under
 * R.id.layoutNoInternet is kept as a nested LayoutNoResultInternetBinding rather than as a plain
 * view, and after construction no field changes.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldarel.connect.R;

/**
 * Every field is final and assigned exactly once in the constructor, and bind builds an instance
 * only after all of its lookups return non-null, so none of these fields can hold null.
 * Implementing ViewBinding lets getRoot serve wherever a generic binding is expected.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the exact view given to bind, cast to SwipeRefreshLayout; it is the object getRoot
   * hands back.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  /**
   * This is the single button in the binding; it is typed AppCompatButton, so the lookup in bind
   * expects a view of that class or a subclass under R.id.btnCreateAbha.
   */
  @NonNull
  public final AppCompatButton btnCreateAbha;

  /**
   * The CardView fields are written with the fully qualified class name because that class is not
   * imported; they behave like any other field here.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardViewAbha;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewCashback;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewCashbackPoint;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewLabTest;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewMedicine;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewPayBill;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewRecordLabTest;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewRecordVital;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewRecords;

  /**
   * Although its name matches the CardView fields around it, this field is declared as a TextView,
   * so bind expects a TextView under R.id.cardViewSearchDoctor and callers get only TextView
   * methods without a cast.
   */
  @NonNull
  public final TextView cardViewSearchDoctor;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewShare;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewViewPrescription;

  /**
   * This field and the next two are LottieAnimationView, unlike the later image fields, which are
   * plain ImageView, so code that drives animations must use these three.
   */
  @NonNull
  public final LottieAnimationView imageViewCashback;

  @NonNull
  public final LottieAnimationView imageViewCreditPoints;

  @NonNull
  public final LottieAnimationView imageViewPayBill;

  @NonNull
  public final ImageView imageViewShare;

  /**
   * The field is ivAbha, but bind finds this view under R.id.iv_abha, so renaming the field does
   * not touch the id and searching the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView ivAbha;

  @NonNull
  public final ImageView ivCashbacks;

  @NonNull
  public final ImageView ivCreditPoints;

  @NonNull
  public final ImageView ivOrderLab;

  @NonNull
  public final ImageView ivOrderMedicine;

  @NonNull
  public final ImageView ivPayBills;

  @NonNull
  public final ImageView ivRecordTests;

  @NonNull
  public final ImageView ivRecordVitals;

  @NonNull
  public final ImageView ivUploadRecord;

  @NonNull
  public final ImageView ivViewPrescription;

  /**
   * Holds the nested binding built from the view under R.id.layoutNoInternet, not that view
   * itself, so the included section's own views are reached through this object.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  /**
   * The LinearLayout fields are found only by id; bind checks that each exists and has the right
   * type, and sets nothing on them.
   */
  @NonNull
  public final LinearLayout llAppointment;

  @NonNull
  public final LinearLayout llCashback;

  @NonNull
  public final LinearLayout llCashbackPoint;

  @NonNull
  public final LinearLayout llHandoutTitle;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llPayBill;

  @NonNull
  public final LinearLayout llServiceTwo;

  @NonNull
  public final LinearLayout llServicesOne;

  @NonNull
  public final LinearLayout llServicesZero;

  @NonNull
  public final LinearLayout llUploadRecord;

  @NonNull
  public final LinearLayout llViewOrderLabTest;

  @NonNull
  public final LinearLayout llViewOrderMedicine;

  @NonNull
  public final LinearLayout llViewPrescription;

  @NonNull
  public final LinearLayout llViewRecordTest;

  @NonNull
  public final LinearLayout llViewRecordVital;

  /**
   * bind only locates the RecyclerView fields; no adapter or layout manager is attached anywhere
   * in this class, so that must be done elsewhere before they show items.
   */
  @NonNull
  public final RecyclerView recyclerViewChildren;

  @NonNull
  public final RecyclerView recyclerViewDoctors;

  @NonNull
  public final RecyclerView recyclerViewHandouts;

  @NonNull
  public final RecyclerView recyclerViewStatus;

  @NonNull
  public final RecyclerView rvUpcomingAppointment;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking up a child,
   * so both fields point at one SwipeRefreshLayout and a change made through either one is seen
   * through the other.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The TextView fields are located one by one in bind in the order declared here; a view under
   * any of these ids that is not a TextView fails the typed assignment in bind.
   */
  @NonNull
  public final TextView textViewCashback;

  @NonNull
  public final TextView textViewLabText;

  @NonNull
  public final TextView textViewMyFamily;

  @NonNull
  public final TextView textViewOrderMedicine;

  @NonNull
  public final TextView textViewOurService;

  @NonNull
  public final TextView textViewRecordTest;

  @NonNull
  public final TextView textViewShowAll;

  @NonNull
  public final TextView textViewStayInformed;

  @NonNull
  public final TextView textViewYourDoctor;

  @NonNull
  public final TextView textviewServiceOneHeader;

  @NonNull
  public final TextView titleForllServiceTwo;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvCashbackPoint;

  @NonNull
  public final TextView tvInviteFriend;

  @NonNull
  public final TextView tvLabelCreditPoint;

  @NonNull
  public final TextView tvPayBills;

  @NonNull
  public final TextView tvRecordsAndVitals;

  @NonNull
  public final TextView tvUploadRecord;

  @NonNull
  public final TextView tvViewPrescription;

  /**
   * Declared as a plain View, so any view class under R.id.viewPatientList satisfies the lookup
   * and callers get only View methods.
   */
  @NonNull
  public final View viewPatientList;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor itself does no checks. Its parameter order must match the argument list in
   * bind exactly, and because many parameters share a type, such as TextView or LinearLayout,
   * swapping two would still compile but leave fields pointing at the wrong views.
   */
  private FragmentHomeBinding(
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnCreateAbha, @NonNull androidx.cardview.widget.CardView cardViewAbha,
      @NonNull androidx.cardview.widget.CardView cardViewCashback,
      @NonNull androidx.cardview.widget.CardView cardViewCashbackPoint,
      @NonNull androidx.cardview.widget.CardView cardViewLabTest,
      @NonNull androidx.cardview.widget.CardView cardViewMedicine,
      @NonNull androidx.cardview.widget.CardView cardViewPayBill,
      @NonNull androidx.cardview.widget.CardView cardViewRecordLabTest,
      @NonNull androidx.cardview.widget.CardView cardViewRecordVital,
      @NonNull androidx.cardview.widget.CardView cardViewRecords,
      @NonNull TextView cardViewSearchDoctor, @NonNull androidx.cardview.widget.CardView cardViewShare,
      @NonNull androidx.cardview.widget.CardView cardViewViewPrescription,
      @NonNull LottieAnimationView imageViewCashback,
      @NonNull LottieAnimationView imageViewCreditPoints,
      @NonNull LottieAnimationView imageViewPayBill, @NonNull ImageView imageViewShare,
      @NonNull ImageView ivAbha, @NonNull ImageView ivCashbacks, @NonNull ImageView ivCreditPoints,
      @NonNull ImageView ivOrderLab, @NonNull ImageView ivOrderMedicine,
      @NonNull ImageView ivPayBills, @NonNull ImageView ivRecordTests,
      @NonNull ImageView ivRecordVitals, @NonNull ImageView ivUploadRecord,
      @NonNull ImageView ivViewPrescription, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull LinearLayout llAppointment, @NonNull LinearLayout llCashback,
      @NonNull LinearLayout llCashbackPoint, @NonNull LinearLayout llHandoutTitle,
      @NonNull LinearLayout llInvite, @NonNull LinearLayout llPayBill,
      @NonNull LinearLayout llServiceTwo, @NonNull LinearLayout llServicesOne,
      @NonNull LinearLayout llServicesZero, @NonNull LinearLayout llUploadRecord,
      @NonNull LinearLayout llViewOrderLabTest, @NonNull LinearLayout llViewOrderMedicine,
      @NonNull LinearLayout llViewPrescription, @NonNull LinearLayout llViewRecordTest,
      @NonNull LinearLayout llViewRecordVital, @NonNull RecyclerView recyclerViewChildren,
      @NonNull RecyclerView recyclerViewDoctors, @NonNull RecyclerView recyclerViewHandouts,
      @NonNull RecyclerView recyclerViewStatus, @NonNull RecyclerView rvUpcomingAppointment,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewCashback, @NonNull TextView textViewLabText,
      @NonNull TextView textViewMyFamily, @NonNull TextView textViewOrderMedicine,
      @NonNull TextView textViewOurService, @NonNull TextView textViewRecordTest,
      @NonNull TextView textViewShowAll, @NonNull TextView textViewStayInformed,
      @NonNull TextView textViewYourDoctor, @NonNull TextView textviewServiceOneHeader,
      @NonNull TextView titleForllServiceTwo, @NonNull TextView tvCashback,
      @NonNull TextView tvCashbackPoint, @NonNull TextView tvInviteFriend,
      @NonNull TextView tvLabelCreditPoint, @NonNull TextView tvPayBills,
      @NonNull TextView tvRecordsAndVitals, @NonNull TextView tvUploadRecord,
      @NonNull TextView tvViewPrescription, @NonNull View viewPatientList) {
    // Straight field assignment with no copying or wrapping; layoutNoInternet receives the nested
    // binding object that bind built.
    this.rootView = rootView;
    this.btnCreateAbha = btnCreateAbha;
    this.cardViewAbha = cardViewAbha;
    this.cardViewCashback = cardViewCashback;
    this.cardViewCashbackPoint = cardViewCashbackPoint;
    this.cardViewLabTest = cardViewLabTest;
    this.cardViewMedicine = cardViewMedicine;
    this.cardViewPayBill = cardViewPayBill;
    this.cardViewRecordLabTest = cardViewRecordLabTest;
    this.cardViewRecordVital = cardViewRecordVital;
    this.cardViewRecords = cardViewRecords;
    this.cardViewSearchDoctor = cardViewSearchDoctor;
    this.cardViewShare = cardViewShare;
    this.cardViewViewPrescription = cardViewViewPrescription;
    this.imageViewCashback = imageViewCashback;
    this.imageViewCreditPoints = imageViewCreditPoints;
    this.imageViewPayBill = imageViewPayBill;
    this.imageViewShare = imageViewShare;
    this.ivAbha = ivAbha;
    this.ivCashbacks = ivCashbacks;
    this.ivCreditPoints = ivCreditPoints;
    this.ivOrderLab = ivOrderLab;
    this.ivOrderMedicine = ivOrderMedicine;
    this.ivPayBills = ivPayBills;
    this.ivRecordTests = ivRecordTests;
    this.ivRecordVitals = ivRecordVitals;
    this.ivUploadRecord = ivUploadRecord;
    this.ivViewPrescription = ivViewPrescription;
    this.layoutNoInternet = layoutNoInternet;
    this.llAppointment = llAppointment;
    this.llCashback = llCashback;
    this.llCashbackPoint = llCashbackPoint;
    this.llHandoutTitle = llHandoutTitle;
    this.llInvite = llInvite;
    this.llPayBill = llPayBill;
    this.llServiceTwo = llServiceTwo;
    this.llServicesOne = llServicesOne;
    this.llServicesZero = llServicesZero;
    this.llUploadRecord = llUploadRecord;
    this.llViewOrderLabTest = llViewOrderLabTest;
    this.llViewOrderMedicine = llViewOrderMedicine;
    this.llViewPrescription = llViewPrescription;
    this.llViewRecordTest = llViewRecordTest;
    this.llViewRecordVital = llViewRecordVital;
    this.recyclerViewChildren = recyclerViewChildren;
    this.recyclerViewDoctors = recyclerViewDoctors;
    this.recyclerViewHandouts = recyclerViewHandouts;
    this.recyclerViewStatus = recyclerViewStatus;
    this.rvUpcomingAppointment = rvUpcomingAppointment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewCashback = textViewCashback;
    this.textViewLabText = textViewLabText;
    this.textViewMyFamily = textViewMyFamily;
    this.textViewOrderMedicine = textViewOrderMedicine;
    this.textViewOurService = textViewOurService;
    this.textViewRecordTest = textViewRecordTest;
    this.textViewShowAll = textViewShowAll;
    this.textViewStayInformed = textViewStayInformed;
    this.textViewYourDoctor = textViewYourDoctor;
    this.textviewServiceOneHeader = textviewServiceOneHeader;
    this.titleForllServiceTwo = titleForllServiceTwo;
    this.tvCashback = tvCashback;
    this.tvCashbackPoint = tvCashbackPoint;
    this.tvInviteFriend = tvInviteFriend;
    this.tvLabelCreditPoint = tvLabelCreditPoint;
    this.tvPayBills = tvPayBills;
    this.tvRecordsAndVitals = tvRecordsAndVitals;
    this.tvUploadRecord = tvUploadRecord;
    this.tvViewPrescription = tvViewPrescription;
    this.viewPatientList = viewPatientList;
  }

  /**
   * The return type is narrowed from View to SwipeRefreshLayout, so callers can use refresh
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false: the
   * layout is inflated without a parent and nothing is attached. With no parent, the inflater has
   * no parent from which to build layout params for the root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_home and then binds it. When attachToParent is true, parent must be
   * non-null, because the code calls parent.addView directly. When parent is given but
   * attachToParent is false, the parent is used only while inflating and the root is not added.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the inflated root and bind would search the wrong view; attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The root is added to the parent before bind runs, so if bind throws, the inflated view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, decides whether the layout has every required child, so the two overloads
    // fail the same way as calling bind directly.
    return bind(root);
  }

  /**
   * rootView must be the SwipeRefreshLayout at the top of this layout, with every listed id
   * present below it. On success it returns a fully filled binding; otherwise it throws a
   * NullPointerException, or a ClassCastException when a found view or the root has the wrong
   * class.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends the lookup.
    int id;
    // id is declared outside this labeled block so that, after any break, it still holds the id
    // whose lookup just returned null. For example, if R.id.cardViewCashback is absent, the first
    // two lookups pass, id is set to R.id.cardViewCashback, the break skips everything else, and
    // that id is turned into a name after the block.
    missingId: {
      id = R.id.btnCreateAbha;
      // findChildViewById is generic in its return type, so the result is assigned to
      // AppCompatButton without an explicit cast; a view of another class under this id fails with
      // ClassCastException at this assignment rather than taking the null path.
      AppCompatButton btnCreateAbha = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAbha == null) {
        break missingId;
      }

      id = R.id.cardViewAbha;
      androidx.cardview.widget.CardView cardViewAbha = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAbha == null) {
        break missingId;
      }

      id = R.id.cardViewCashback;
      androidx.cardview.widget.CardView cardViewCashback = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCashback == null) {
        break missingId;
      }

      id = R.id.cardViewCashbackPoint;
      androidx.cardview.widget.CardView cardViewCashbackPoint = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCashbackPoint == null) {
        break missingId;
      }

      id = R.id.cardViewLabTest;
      androidx.cardview.widget.CardView cardViewLabTest = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLabTest == null) {
        break missingId;
      }

      id = R.id.cardViewMedicine;
      androidx.cardview.widget.CardView cardViewMedicine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMedicine == null) {
        break missingId;
      }

      id = R.id.cardViewPayBill;
      androidx.cardview.widget.CardView cardViewPayBill = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPayBill == null) {
        break missingId;
      }

      id = R.id.cardViewRecordLabTest;
      androidx.cardview.widget.CardView cardViewRecordLabTest = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecordLabTest == null) {
        break missingId;
      }

      id = R.id.cardViewRecordVital;
      androidx.cardview.widget.CardView cardViewRecordVital = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecordVital == null) {
        break missingId;
      }

      id = R.id.cardViewRecords;
      androidx.cardview.widget.CardView cardViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecords == null) {
        break missingId;
      }

      // The lookup type here is TextView, matching the field type, so a CardView placed under this
      // id would fail the assignment even though the neighbouring ids all hold CardViews.
      id = R.id.cardViewSearchDoctor;
      TextView cardViewSearchDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSearchDoctor == null) {
        break missingId;
      }

      id = R.id.cardViewShare;
      androidx.cardview.widget.CardView cardViewShare = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShare == null) {
        break missingId;
      }

      id = R.id.cardViewViewPrescription;
      androidx.cardview.widget.CardView cardViewViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (cardViewViewPrescription == null) {
        break missingId;
      }

      // Looked up as LottieAnimationView; an ordinary ImageView under R.id.imageViewCashback would
      // fail this typed assignment.
      id = R.id.imageViewCashback;
      LottieAnimationView imageViewCashback = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCashback == null) {
        break missingId;
      }

      id = R.id.imageViewCreditPoints;
      LottieAnimationView imageViewCreditPoints = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreditPoints == null) {
        break missingId;
      }

      id = R.id.imageViewPayBill;
      LottieAnimationView imageViewPayBill = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPayBill == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      ImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      // Note the underscore id R.id.iv_abha, which differs from the field name; a missing view
      // here is reported under the iv_abha name.
      id = R.id.iv_abha;
      ImageView ivAbha = ViewBindings.findChildViewById(rootView, id);
      if (ivAbha == null) {
        break missingId;
      }

      id = R.id.ivCashbacks;
      ImageView ivCashbacks = ViewBindings.findChildViewById(rootView, id);
      if (ivCashbacks == null) {
        break missingId;
      }

      id = R.id.ivCreditPoints;
      ImageView ivCreditPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditPoints == null) {
        break missingId;
      }

      id = R.id.ivOrderLab;
      ImageView ivOrderLab = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderLab == null) {
        break missingId;
      }

      id = R.id.ivOrderMedicine;
      ImageView ivOrderMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderMedicine == null) {
        break missingId;
      }

      id = R.id.ivPayBills;
      ImageView ivPayBills = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBills == null) {
        break missingId;
      }

      id = R.id.ivRecordTests;
      ImageView ivRecordTests = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTests == null) {
        break missingId;
      }

      id = R.id.ivRecordVitals;
      ImageView ivRecordVitals = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVitals == null) {
        break missingId;
      }

      id = R.id.ivUploadRecord;
      ImageView ivUploadRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadRecord == null) {
        break missingId;
      }

      id = R.id.ivViewPrescription;
      ImageView ivViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (ivViewPrescription == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View first, so any view class passes this check; only after the null
      // check is it handed to LayoutNoResultInternetBinding.bind.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what goes to the constructor, so nothing in this
      // class keeps the bare view from the line above.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.llAppointment;
      LinearLayout llAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llAppointment == null) {
        break missingId;
      }

      id = R.id.llCashback;
      LinearLayout llCashback = ViewBindings.findChildViewById(rootView, id);
      if (llCashback == null) {
        break missingId;
      }

      id = R.id.llCashbackPoint;
      LinearLayout llCashbackPoint = ViewBindings.findChildViewById(rootView, id);
      if (llCashbackPoint == null) {
        break missingId;
      }

      id = R.id.llHandoutTitle;
      LinearLayout llHandoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHandoutTitle == null) {
        break missingId;
      }

      id = R.id.llInvite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.llPayBill;
      LinearLayout llPayBill = ViewBindings.findChildViewById(rootView, id);
      if (llPayBill == null) {
        break missingId;
      }

      // The checks continue in field order; each break leaves id on the current entry, so the
      // error always names the earliest missing view in this sequence, not every missing one.
      id = R.id.llServiceTwo;
      LinearLayout llServiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTwo == null) {
        break missingId;
      }

      id = R.id.llServicesOne;
      LinearLayout llServicesOne = ViewBindings.findChildViewById(rootView, id);
      if (llServicesOne == null) {
        break missingId;
      }

      id = R.id.llServicesZero;
      LinearLayout llServicesZero = ViewBindings.findChildViewById(rootView, id);
      if (llServicesZero == null) {
        break missingId;
      }

      id = R.id.llUploadRecord;
      LinearLayout llUploadRecord = ViewBindings.findChildViewById(rootView, id);
      if (llUploadRecord == null) {
        break missingId;
      }

      id = R.id.llViewOrderLabTest;
      LinearLayout llViewOrderLabTest = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderLabTest == null) {
        break missingId;
      }

      id = R.id.llViewOrderMedicine;
      LinearLayout llViewOrderMedicine = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrderMedicine == null) {
        break missingId;
      }

      id = R.id.llViewPrescription;
      LinearLayout llViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (llViewPrescription == null) {
        break missingId;
      }

      id = R.id.llViewRecordTest;
      LinearLayout llViewRecordTest = ViewBindings.findChildViewById(rootView, id);
      if (llViewRecordTest == null) {
        break missingId;
      }

      id = R.id.llViewRecordVital;
      LinearLayout llViewRecordVital = ViewBindings.findChildViewById(rootView, id);
      if (llViewRecordVital == null) {
        break missingId;
      }

      // The RecyclerView lookups only check presence and type; whether they hold items depends
      // entirely on code that sets adapters later.
      id = R.id.recyclerViewChildren;
      RecyclerView recyclerViewChildren = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChildren == null) {
        break missingId;
      }

      id = R.id.recyclerViewDoctors;
      RecyclerView recyclerViewDoctors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoctors == null) {
        break missingId;
      }

      id = R.id.recyclerViewHandouts;
      RecyclerView recyclerViewHandouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHandouts == null) {
        break missingId;
      }

      id = R.id.recyclerViewStatus;
      RecyclerView recyclerViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatus == null) {
        break missingId;
      }

      id = R.id.rvUpcomingAppointment;
      RecyclerView rvUpcomingAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingAppointment == null) {
        break missingId;
      }

      // The root is cast instead of searched for, with no null check. If rootView is not a
      // SwipeRefreshLayout, a ClassCastException is thrown here, but only after every lookup above
      // has succeeded, since this step sits at its field's place in the order.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;

      // The TextView lookups follow in declaration order; any one returning null ends the block
      // with id set to that entry.
      id = R.id.textViewCashback;
      TextView textViewCashback = ViewBindings.findChildViewById(rootView, id);
      if (textViewCashback == null) {
        break missingId;
      }

      id = R.id.textViewLabText;
      TextView textViewLabText = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabText == null) {
        break missingId;
      }

      id = R.id.textViewMyFamily;
      TextView textViewMyFamily = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyFamily == null) {
        break missingId;
      }

      id = R.id.textViewOrderMedicine;
      TextView textViewOrderMedicine = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderMedicine == null) {
        break missingId;
      }

      id = R.id.textViewOurService;
      TextView textViewOurService = ViewBindings.findChildViewById(rootView, id);
      if (textViewOurService == null) {
        break missingId;
      }

      id = R.id.textViewRecordTest;
      TextView textViewRecordTest = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordTest == null) {
        break missingId;
      }

      id = R.id.textViewShowAll;
      TextView textViewShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowAll == null) {
        break missingId;
      }

      id = R.id.textViewStayInformed;
      TextView textViewStayInformed = ViewBindings.findChildViewById(rootView, id);
      if (textViewStayInformed == null) {
        break missingId;
      }

      id = R.id.textViewYourDoctor;
      TextView textViewYourDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourDoctor == null) {
        break missingId;
      }

      // The lowercase v in R.id.textviewServiceOneHeader matches the field exactly, unlike the
      // other textView ids, so a rename must keep the two in step by hand.
      id = R.id.textviewServiceOneHeader;
      TextView textviewServiceOneHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceOneHeader == null) {
        break missingId;
      }

      // The id, like the field, is titleForllServiceTwo; the lookup works only if the layout uses
      // that exact spelling.
      id = R.id.titleForllServiceTwo;
      TextView titleForllServiceTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleForllServiceTwo == null) {
        break missingId;
      }

      id = R.id.tvCashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tvCashbackPoint;
      TextView tvCashbackPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackPoint == null) {
        break missingId;
      }

      id = R.id.tvInviteFriend;
      TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriend == null) {
        break missingId;
      }

      id = R.id.tvLabelCreditPoint;
      TextView tvLabelCreditPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCreditPoint == null) {
        break missingId;
      }

      id = R.id.tvPayBills;
      TextView tvPayBills = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBills == null) {
        break missingId;
      }

      id = R.id.tvRecordsAndVitals;
      TextView tvRecordsAndVitals = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordsAndVitals == null) {
        break missingId;
      }

      id = R.id.tvUploadRecord;
      TextView tvUploadRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadRecord == null) {
        break missingId;
      }

      id = R.id.tvViewPrescription;
      TextView tvViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPrescription == null) {
        break missingId;
      }

      // This is the last check; because the type is plain View, only absence, not the view's
      // class, can make it fail.
      id = R.id.viewPatientList;
      View viewPatientList = ViewBindings.findChildViewById(rootView, id);
      if (viewPatientList == null) {
        break missingId;
      }

      // Reached only when no break occurred. rootView is cast again for the first argument, and
      // because of the earlier cast this always yields the same object stored in
      // swipeRefreshLayout. The arguments must follow the constructor's parameter order.
      return new FragmentHomeBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView,
          btnCreateAbha, cardViewAbha, cardViewCashback, cardViewCashbackPoint, cardViewLabTest,
          cardViewMedicine, cardViewPayBill, cardViewRecordLabTest, cardViewRecordVital,
          cardViewRecords, cardViewSearchDoctor, cardViewShare, cardViewViewPrescription,
          imageViewCashback, imageViewCreditPoints, imageViewPayBill, imageViewShare, ivAbha,
          ivCashbacks, ivCreditPoints, ivOrderLab, ivOrderMedicine, ivPayBills, ivRecordTests,
          ivRecordVitals, ivUploadRecord, ivViewPrescription, binding_layoutNoInternet,
          llAppointment, llCashback, llCashbackPoint, llHandoutTitle, llInvite, llPayBill,
          llServiceTwo, llServicesOne, llServicesZero, llUploadRecord, llViewOrderLabTest,
          llViewOrderMedicine, llViewPrescription, llViewRecordTest, llViewRecordVital,
          recyclerViewChildren, recyclerViewDoctors, recyclerViewHandouts, recyclerViewStatus,
          rvUpcomingAppointment, swipeRefreshLayout, textViewCashback, textViewLabText,
          textViewMyFamily, textViewOrderMedicine, textViewOurService, textViewRecordTest,
          textViewShowAll, textViewStayInformed, textViewYourDoctor, textviewServiceOneHeader,
          titleForllServiceTwo, tvCashback, tvCashbackPoint, tvInviteFriend, tvLabelCreditPoint,
          tvPayBills, tvRecordsAndVitals, tvUploadRecord, tvViewPrescription, viewPatientList);
    }
    // Runs only after a break, with id holding the failed entry. getResourceName returns the
    // package:type/entry form, so for the cardViewCashback case the name ends in
    // id/cardViewCashback.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the full resource name, for example "Missing required view with ID: " then a
    // name ending in id/cardViewCashback; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
