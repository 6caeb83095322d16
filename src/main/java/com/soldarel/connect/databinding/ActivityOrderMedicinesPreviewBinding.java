/*
 * Wraps the activity_order_medicines_preview layout in an object whose final fields point straight
 * at its views: two buttons, an image view, several rows and text views, a list, two included
 * layouts and three plain views. inflate builds the tree, optionally adds it to a parent, and
 * hands the root to bind. bind resolves 19 IDs in a fixed order and stops at the first one it
 * cannot find. An instance is immutable after construction and only passes on references; getRoot
 * returns the RelativeLayout it was bound to.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityOrderMedicinesPreviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; a layout rooted in another class fails that
   * cast with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCash;

  @NonNull
  public final Button btnOnline;

  /**
   * Declared as AppCompatImageView, so the view with this ID must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewEditAddress;

  /**
   * This field and toolbarLayout hold binding objects for included layouts, not the views
   * themselves.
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
  public final RecyclerView recyclerViewList;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewHomeCollection;

  @NonNull
  public final TextView textViewItemTotal;

  @NonNull
  public final TextView textViewPayableAmount;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAddress;

  /**
   * The three View fields are kept as plain View, so only View methods such as visibility changes
   * apply without a cast.
   */
  @NonNull
  public final View viewAddMoreTest;

  @NonNull
  public final View viewApplyCoupon;

  @NonNull
  public final View viewOrderInstruction;

  /**
   * Private, so the only way to obtain an instance is through bind, which has checked every
   * argument.
   */
  private ActivityOrderMedicinesPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCash, @NonNull Button btnOnline,
      @NonNull AppCompatImageView imageViewEditAddress,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull LinearLayout llAddMoreTest, @NonNull LinearLayout llAddOrderInstruction,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llApplyCoupon,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerViewList,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewHomeCollection,
      @NonNull TextView textViewItemTotal, @NonNull TextView textViewPayableAmount,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvAddress,
      @NonNull View viewAddMoreTest, @NonNull View viewApplyCoupon,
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
    this.recyclerViewList = recyclerViewList;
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

  @NonNull
  public static ActivityOrderMedicinesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMedicinesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater only for layout parameters; attachToRoot stays false so the
    // returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_order_medicines_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMedicinesPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the failing ID; the order below
    // decides which ID is reported when several are absent.
    missingId: {
      id = R.id.btnCash;
      // Searches the descendants of rootView, not rootView itself; a null result means no view has
      // this ID, and a view of the wrong class throws ClassCastException on assignment instead.
      Button btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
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
      // The nested binding is built before later lookups, so a failure inside it is raised ahead
      // of any missing ID further down this list.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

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

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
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
      // Built the same way as layoutNoInternet; the constructor takes the binding rather than the
      // raw view.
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

      // Reached only when every lookup succeeded. Arguments pass by position and are checked only
      // by type, so two swapped LinearLayouts or TextViews would compile and point fields at the
      // wrong views.
      return new ActivityOrderMedicinesPreviewBinding((RelativeLayout) rootView, btnCash, btnOnline,
          imageViewEditAddress, binding_layoutNoInternet, llAddMoreTest, llAddOrderInstruction,
          llAddress, llApplyCoupon, llBottom, recyclerViewList, textViewDiscount,
          textViewHomeCollection, textViewItemTotal, textViewPayableAmount, binding_toolbarLayout,
          tvAddress, viewAddMoreTest, viewApplyCoupon, viewOrderInstruction);
    }
    // Reached only by a break. For example, an absent btnCash gives
    // "com.soldarel.connect:id/btnCash".
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting binding therefore never has a null field; a layout change that drops any of
    // these IDs fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
