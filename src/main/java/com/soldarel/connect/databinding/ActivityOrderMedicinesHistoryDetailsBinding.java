/*
 * Holds typed references to the views of the activity_order_medicines_history_details layout, so
 * callers read them as final fields instead of looking up each ID. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by ID in a fixed order,
 * then either returns a fully populated instance or throws on the first absent ID. The instance
 * keeps no state beyond these references, which the private constructor sets once; getRoot hands
 * back the RelativeLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityOrderMedicinesHistoryDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts whatever root it is given to RelativeLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and toolbarLayout hold nested binding objects for included layouts rather than
   * plain views, so their inner views are reached through those objects.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDeliveryAddress;

  @NonNull
  public final LinearLayout llPaymentStatus;

  @NonNull
  public final LinearLayout llPharmacyContact1;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView textViewCancelOrder;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewHomeCollection;

  @NonNull
  public final TextView textViewItemTotal;

  @NonNull
  public final TextView textViewOrderComment;

  @NonNull
  public final TextView textViewOrderDate;

  @NonNull
  public final TextView textViewOrderSource;

  @NonNull
  public final TextView textViewPayableAmount;

  @NonNull
  public final TextView textViewPharmacyDetails;

  @NonNull
  public final TextView textViewPharmacyOne;

  @NonNull
  public final TextView textViewPharmacyTwo;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvPaymentStatus;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewApplyCoupon;

  /**
   * Private, so instances come only from bind, and every argument has already been found and
   * checked there.
   */
  private ActivityOrderMedicinesHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDeliveryAddress, @NonNull LinearLayout llPaymentStatus,
      @NonNull LinearLayout llPharmacyContact1, @NonNull RecyclerView recyclerViewList,
      @NonNull TextView textViewCancelOrder, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewHomeCollection, @NonNull TextView textViewItemTotal,
      @NonNull TextView textViewOrderComment, @NonNull TextView textViewOrderDate,
      @NonNull TextView textViewOrderSource, @NonNull TextView textViewPayableAmount,
      @NonNull TextView textViewPharmacyDetails, @NonNull TextView textViewPharmacyOne,
      @NonNull TextView textViewPharmacyTwo, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvPaymentStatus,
      @NonNull View viewApplyCoupon) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.llComment = llComment;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llPaymentStatus = llPaymentStatus;
    this.llPharmacyContact1 = llPharmacyContact1;
    this.recyclerViewList = recyclerViewList;
    this.textViewCancelOrder = textViewCancelOrder;
    this.textViewDiscount = textViewDiscount;
    this.textViewHomeCollection = textViewHomeCollection;
    this.textViewItemTotal = textViewItemTotal;
    this.textViewOrderComment = textViewOrderComment;
    this.textViewOrderDate = textViewOrderDate;
    this.textViewOrderSource = textViewOrderSource;
    this.textViewPayableAmount = textViewPayableAmount;
    this.textViewPharmacyDetails = textViewPharmacyDetails;
    this.textViewPharmacyOne = textViewPharmacyOne;
    this.textViewPharmacyTwo = textViewPharmacyTwo;
    this.toolbarLayout = toolbarLayout;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvPaymentStatus = tvPaymentStatus;
    this.viewApplyCoupon = viewApplyCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call, namely the view bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityOrderMedicinesHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when the result will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMedicinesHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done by hand below because inflate with attachToRoot true would return the
    // parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_medicines_history_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // A missing ID surfaces here as the exception from bind, by which time root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMedicinesHistoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the ID that failed. Lookups run in this order, so only the first absent view is
    // reported and later IDs are never searched.
    missingId: {
      id = R.id.layoutNoInternet;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none carries this ID.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout is bound at once, so any check that binding makes runs before the
      // remaining IDs here are looked up.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.llComment;
      // The generic result is cast to LinearLayout on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of taking the break.
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llDeliveryAddress;
      LinearLayout llDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.llPaymentStatus;
      LinearLayout llPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentStatus == null) {
        break missingId;
      }

      id = R.id.llPharmacyContact1;
      LinearLayout llPharmacyContact1 = ViewBindings.findChildViewById(rootView, id);
      if (llPharmacyContact1 == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.textViewCancelOrder;
      TextView textViewCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOrder == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewHomeCollection;
      TextView textViewHomeCollection = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeCollection == null) {
        break missingId;
      }

      id = R.id.textViewItemTotal;
      TextView textViewItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTotal == null) {
        break missingId;
      }

      id = R.id.textViewOrderComment;
      TextView textViewOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderComment == null) {
        break missingId;
      }

      id = R.id.textViewOrderDate;
      TextView textViewOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderDate == null) {
        break missingId;
      }

      id = R.id.textViewOrderSource;
      TextView textViewOrderSource = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderSource == null) {
        break missingId;
      }

      id = R.id.textViewPayableAmount;
      TextView textViewPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayableAmount == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyDetails;
      TextView textViewPharmacyDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyDetails == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyOne;
      TextView textViewPharmacyOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyOne == null) {
        break missingId;
      }

      id = R.id.textViewPharmacyTwo;
      TextView textViewPharmacyTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPharmacyTwo == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The raw View is used only to build the nested binding; the constructor receives the
      // binding, not the view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Resource IDs tv_delivery_address and tv_payment_status map to the fields tvDeliveryAddress
      // and tvPaymentStatus, so searching the layout for the field name will not find them.
      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.viewApplyCoupon;
      View viewApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyCoupon == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. Arguments are matched to constructor
      // parameters by position and checked only by type, so swapping two TextViews here would
      // still compile and bind the wrong views.
      return new ActivityOrderMedicinesHistoryDetailsBinding((RelativeLayout) rootView,
          binding_layoutNoInternet, llComment, llDeliveryAddress, llPaymentStatus,
          llPharmacyContact1, recyclerViewList, textViewCancelOrder, textViewDiscount,
          textViewHomeCollection, textViewItemTotal, textViewOrderComment, textViewOrderDate,
          textViewOrderSource, textViewPayableAmount, textViewPharmacyDetails, textViewPharmacyOne,
          textViewPharmacyTwo, binding_toolbarLayout, tvDeliveryAddress, tvPaymentStatus,
          viewApplyCoupon);
    }
    // Reached only through a break. getResourceName returns the full name, for example
    // "com.soldarel.connect:id/llComment" when llComment is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate and bind see this exception rather than a binding with a null field,
    // since every field is guaranteed to be set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
