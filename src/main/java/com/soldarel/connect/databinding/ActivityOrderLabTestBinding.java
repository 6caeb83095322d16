/*
 * Gives typed access to the activity_order_lab_test layout, whose root is a RelativeLayout. The
 * layout holds a share button, a cart image and count, a list, a cart container, a no-internet
 * sub-layout and a search toolbar sub-layout. The inflate overloads create the tree and call bind.
 * bind resolves seven children in a fixed order and wraps the two included layouts in their
 * binding types. Unlike the toolbar in other screens, this toolbar is bound through
 * ToolbarSearchBinding. getRoot returns the RelativeLayout that the caller places on screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityOrderLabTestBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which getRoot also returns, so callers can use RelativeLayout methods
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSharePrescription;

  @NonNull
  public final ImageView imageViewCart;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewList;

  /**
   * Declared and looked up as a LinearLayout; changing the view type in the layout requires
   * changing this type and the lookup below.
   */
  @NonNull
  public final LinearLayout rlCart;

  @NonNull
  public final TextView textViewCount;

  /**
   * Uses the search toolbar binding type, so its children differ from the ToolbarBinding used by
   * other screens.
   */
  @NonNull
  public final ToolbarSearchBinding toolbarLayout;

  private ActivityOrderLabTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSharePrescription, @NonNull ImageView imageViewCart,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewList, @NonNull LinearLayout rlCart,
      @NonNull TextView textViewCount, @NonNull ToolbarSearchBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnSharePrescription = btnSharePrescription;
    this.imageViewCart = imageViewCart;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewList = recyclerViewList;
    this.rlCart = rlCart;
    this.textViewCount = textViewCount;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLabTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and attaching is done separately below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_lab_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLabTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnSharePrescription;
      Button btnSharePrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePrescription == null) {
        break missingId;
      }

      id = R.id.imageViewCart;
      ImageView imageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCart == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included no-internet layout is wrapped as soon as it is found, before the list lookup.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rlCart;
      LinearLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included toolbar is bound as a search toolbar. The layout under toolbarLayout must
      // therefore match what ToolbarSearchBinding expects.
      ToolbarSearchBinding binding_toolbarLayout = ToolbarSearchBinding.bind(toolbarLayout);

      // All seven lookups succeeded. The cast assumes the layout's top element is a
      // RelativeLayout.
      return new ActivityOrderLabTestBinding((RelativeLayout) rootView, btnSharePrescription,
          imageViewCart, binding_layoutNoInternet, recyclerViewList, rlCart, textViewCount,
          binding_toolbarLayout);
    }
    // Example: if btnSharePrescription is missing, the block is left at the first check with id
    // equal to R.id.btnSharePrescription, and no other view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
