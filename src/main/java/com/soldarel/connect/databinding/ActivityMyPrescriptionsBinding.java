/*
 * Gives typed access to the activity_my_prescriptions layout, which holds a prescriptions list
 * between a no-internet sub-layout and a toolbar sub-layout. inflate creates the view tree from
 * the layout resource and delegates to bind. bind checks each required child in order and fails
 * fast on the first absent one. Included layouts are stored as their own binding types, not raw
 * views, and getRoot gives back the LinearLayout root for display.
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

public final class ActivityMyPrescriptionsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewMyPrescriptions;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMyPrescriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewMyPrescriptions, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewMyPrescriptions = recyclerViewMyPrescriptions;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only shapes layout params. Adding to the
    // parent happens in the next step and only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_prescriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrescriptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wraps the included no-internet layout so callers reach its children through a typed
      // binding.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewMyPrescriptions;
      RecyclerView recyclerViewMyPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPrescriptions == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only after three successful lookups. The cast assumes the layout's top element is
      // a LinearLayout.
      return new ActivityMyPrescriptionsBinding((LinearLayout) rootView, binding_layoutNoInternet,
          recyclerViewMyPrescriptions, binding_toolbarLayout);
    }
    // Example: if the toolbar is absent, id is R.id.toolbarLayout at this point and the message
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
