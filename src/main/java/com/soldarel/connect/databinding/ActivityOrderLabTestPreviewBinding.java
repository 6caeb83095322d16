/*
 * Turns the lab-test order preview layout into an object whose public fields hold typed references
 * to its child views, so callers avoid repeated id lookups. Both inflate overloads load the layout
 * and hand its root to bind. bind resolves every required child by id in a fixed order and fails
 * fast on the first missing one. The no-internet panel and the toolbar are included layouts, each
 * wrapped in its own binding class whose bind runs as soon as its root is found. Instances are
 * created only through bind, so every public field is non-null once one exists.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityOrderLabTestPreviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot so the caller can attach
   * or display the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnOnline;

  @NonNull
  public final AppCompatImageView imageViewEditAddress;

  /**
   * A nested binding for the included no-internet layout rather than a raw View, so the included
   * layout's own children are reachable through it.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llAddMoreTest;

  @NonNull
  public final LinearLayout llAddOrderInstruction;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llApplyCoupon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioButton rbClinicVist;

  @NonNull
  public final RadioButton rbHomeVist;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView textViewAddMoreTest;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewHomeCollection;

  @NonNull
  public final TextView textViewItemTotal;

  @NonNull
  public final TextView textViewPayableAmount;

  /**
   * Nested binding for the included toolbar layout, built by ToolbarBinding.bind while this
   * class's bind runs.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View viewAddMoreTest;

  @NonNull
  public final View viewApplyCoupon;

  @NonNull
  public final View viewOrderInstruction;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * found by the time the object exists.
   */
  private ActivityOrderLabTestPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCash, @NonNull Button btnOnline,
      @NonNull AppCompatImageView imageViewEditAddress,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull LinearLayout llAddMoreTest, @NonNull LinearLayout llAddOrderInstruction,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llApplyCoupon,
      @NonNull LinearLayout llBottom, @NonNull RadioButton rbClinicVist,
      @NonNull RadioButton rbHomeVist, @NonNull RecyclerView recyclerViewList,
      @NonNull TextView textViewAddMoreTest, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewHomeCollection, @NonNull TextView textViewItemTotal,
      @NonNull TextView textViewPayableAmount, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView tvAddress, @NonNull View viewAddMoreTest, @NonNull View viewApplyCoupon,
      @NonNull View viewOrderInstruction) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnOnline = btnOnline;
    this.imageViewEditAddress = imageViewEditAddress;
    this.layoutNoInternet = layoutNoInternet;
    this.llAddMoreTest = llAddMoreTest;
    this.llAddOrderInstruction = llAddOrderInstruction;
    this.llAddress = llAddress;
    this.llApplyCoupon = llApplyCoupon;
    this.llBottom = llBottom;
    this.rbClinicVist = rbClinicVist;
    this.rbHomeVist = rbHomeVist;
    this.recyclerViewList = recyclerViewList;
    this.textViewAddMoreTest = textViewAddMoreTest;
    this.textViewDiscount = textViewDiscount;
    this.textViewHomeCollection = textViewHomeCollection;
    this.textViewItemTotal = textViewItemTotal;
    this.textViewPayableAmount = textViewPayableAmount;
    this.toolbarLayout = toolbarLayout;
    this.tvAddress = tvAddress;
    this.viewAddMoreTest = viewAddMoreTest;
    this.viewApplyCoupon = viewApplyCoupon;
    this.viewOrderInstruction = viewOrderInstruction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the returned root stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityOrderLabTestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLabTestPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment happens by hand below, because with true
    // the inflater would return the parent instead of the layout root that bind needs; the parent
    // is still passed so the root gets layout params for that container type.
    View root = inflater.inflate(R.layout.activity_order_lab_test_preview, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLabTestPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCash;
      // findChildViewById is generic, so its result is cast to Button on assignment; a view with
      // this id but another type throws ClassCastException here instead of reaching the null
      // check.
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        // Lookups run in this fixed order, so only the first absent id is reported: if both
        // btnOnline and llBottom are missing, id still holds R.id.btnOnline when the break fires,
        // and the message names that one.
        break missingId;
      }

      id = R.id.btnOnline;
      Button btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.imageViewEditAddress;
      AppCompatImageView imageViewEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditAddress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The include's root is bound at once; if a view inside the included layout is missing, that
      // binding's bind throws its own error before any later id here is checked.
      LayoutNoResultInternetBinding binding_layoutNoInternet =
          LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.llAddMoreTest;
      LinearLayout llAddMoreTest = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoreTest == null) {
        break missingId;
      }

      id = R.id.llAddOrderInstruction;
      LinearLayout llAddOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llAddOrderInstruction == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llApplyCoupon;
      LinearLayout llApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCoupon == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rbClinicVist;
      RadioButton rbClinicVist = ViewBindings.findChildViewById(rootView, id);
      if (rbClinicVist == null) {
        break missingId;
      }

      id = R.id.rbHomeVist;
      RadioButton rbHomeVist = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeVist == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.textViewAddMoreTest;
      TextView textViewAddMoreTest = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddMoreTest == null) {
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

      id = R.id.textViewPayableAmount;
      TextView textViewPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayableAmount == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the no-internet panel: a missing view inside the toolbar include stops
      // binding here, before tvAddress and the remaining ids are looked up.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.viewAddMoreTest;
      View viewAddMoreTest = ViewBindings.findChildViewById(rootView, id);
      if (viewAddMoreTest == null) {
        break missingId;
      }

      id = R.id.viewApplyCoupon;
      View viewApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyCoupon == null) {
        break missingId;
      }

      id = R.id.viewOrderInstruction;
      View viewOrderInstruction = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderInstruction == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; a root of another type
      // throws ClassCastException here even after every child was found.
      return new ActivityOrderLabTestPreviewBinding((RelativeLayout) rootView, btnCash, btnOnline,
          imageViewEditAddress, binding_layoutNoInternet, llAddMoreTest, llAddOrderInstruction,
          llAddress, llApplyCoupon, llBottom, rbClinicVist, rbHomeVist, recyclerViewList,
          textViewAddMoreTest, textViewDiscount, textViewHomeCollection, textViewItemTotal,
          textViewPayableAmount, binding_toolbarLayout, tvAddress, viewAddMoreTest, viewApplyCoupon,
          viewOrderInstruction);
    }
    // Reached only through a break, so id holds the last id assigned, the one whose lookup
    // returned null; getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, so callers never receive a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
