/*
 * Gives typed access to the activity_my_records layout: a records list plus the shared no-internet
 * and toolbar sub-layouts under a LinearLayout. The inflate overloads build the views and pass the
 * root to bind. bind verifies the three children in order, wraps the two included layouts in their
 * binding types, and calls the private constructor. References are final, so one instance always
 * points at the same views.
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

public final class ActivityMyRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewRecords;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMyRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewRecords, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewRecords = recyclerViewRecords;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a standalone root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent but false here lets the inflater use the parent for layout params while
    // the attaching decision stays with the branch below. That branch dereferences parent, so it
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout's root is converted into its own binding type before the next lookup
      // runs.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewRecords;
      RecyclerView recyclerViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecords == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Only built when no lookup broke out of the block. The cast presumes a LinearLayout root.
      return new ActivityMyRecordsBinding((LinearLayout) rootView, binding_layoutNoInternet,
          recyclerViewRecords, binding_toolbarLayout);
    }
    // The id variable still holds the first id that failed, so the resource name in the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
