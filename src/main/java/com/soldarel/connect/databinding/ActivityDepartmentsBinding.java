/*
 * Binds the activity_departments layout: a LinearLayout root with a search EditText, a
 * RecyclerView and two included sub-layouts, each wrapped in its own binding. bind checks four IDs
 * in order: editTextSearch, layoutNoInternet, recyclerViewDepartments, then toolbarLayout. Each
 * nested bind runs as soon as its include is found, before the next lookup. A missing view ends
 * the walk with a NullPointerException naming its ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityDepartmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Typed binding over the included layout rather than its root View, so that layout's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewDepartments;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Parameter order matches the call at the end of bind, which passes the nested bindings rather
   * than the raw include Views.
   */
  private ActivityDepartmentsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewDepartments, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewDepartments = recyclerViewDepartments;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag only shapes the root's layout params; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.activity_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves here directly, before
      // recyclerViewDepartments and toolbarLayout are searched.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewDepartments;
      RecyclerView recyclerViewDepartments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDepartments == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Both included views reach the constructor as their bindings. The cast requires a
      // LinearLayout root.
      return new ActivityDepartmentsBinding((LinearLayout) rootView, editTextSearch,
          binding_layoutNoInternet, recyclerViewDepartments, binding_toolbarLayout);
    }
    // Example: with editTextSearch present but layoutNoInternet absent, id equals the
    // layoutNoInternet ID here, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
