/*
 * Gives typed access to the activity_my_invoices layout: a no-internet sub-layout, an invoice list
 * and a toolbar sub-layout under a LinearLayout root. The inflate overloads create the tree and
 * then call bind. bind checks the three children in a fixed order, wraps the two included layouts
 * in their own binding types, and builds the instance through the private constructor. getRoot
 * returns the root that was passed to bind.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityMyInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewInvoices;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMyInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewInvoices, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewInvoices = recyclerViewInvoices;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater itself; the optional addView below does it. A true
    // attachToParent with a null parent would fail on that call.
    View root = inflater.inflate(R.layout.activity_my_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInvoicesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout's root view is converted into its binding type here, right after its
      // own null check.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewInvoices;
      RecyclerView recyclerViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInvoices == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Every lookup has succeeded by this point. The root must really be a LinearLayout for this
      // cast to hold.
      return new ActivityMyInvoicesBinding((LinearLayout) rootView, binding_layoutNoInternet,
          recyclerViewInvoices, binding_toolbarLayout);
    }
    // Turns the id left by the failed step into its resource name, so the exception shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
