/*
 * Wraps the activity_my_activities layout: a root LinearLayout holding a PaginationRecyclerView
 * and two included sub-layouts, each wrapped in its own binding. inflate builds the tree and
 * passes it to bind. bind finds layoutNoInternet, rvMyActivities and toolbarLayout in that order,
 * binding each include as soon as it is found. It calls the private constructor only when all
 * three exist; otherwise it throws a NullPointerException with the resource name of the first
 * missing ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.pagination.PaginationRecyclerView;

public final class ActivityMyActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over an included layout, not a View; the include's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final PaginationRecyclerView rvMyActivities;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMyActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull PaginationRecyclerView rvMyActivities, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.rvMyActivities = rvMyActivities;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is done by hand, so the inflated root
    // is what reaches bind.
    View root = inflater.inflate(R.layout.activity_my_activities, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyActivitiesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks straight to the throw, so id names the view that was being sought.
    // For example, with only rvMyActivities missing, the message names rvMyActivities.
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The include is bound before rvMyActivities is looked up, so a failure inside
      // LayoutNoResultInternetBinding.bind surfaces first.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.rvMyActivities;
      // The lookup is typed to PaginationRecyclerView, so a view of another class under this ID
      // throws ClassCastException on assignment.
      PaginationRecyclerView rvMyActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvMyActivities == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMyActivitiesBinding((LinearLayout) rootView, binding_layoutNoInternet,
          rvMyActivities, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
