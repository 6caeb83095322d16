/*
 * Binds R.layout.activity_services, which pairs an EditText and a RecyclerView with two included
 * layouts bound as LayoutNoResultInternetBinding and ToolbarBinding. inflate creates the tree and
 * passes the root to bind. bind resolves the four ids in declaration order and builds the holder
 * only when all four are present.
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

public final class ActivityServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityServicesBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextSearch,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewServices, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewServices = recyclerViewServices;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_services, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating with attach off keeps root as the inflated layout itself
      // rather than the parent, which is the view bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // editTextSearch is looked up first, so if several views are missing, the message names it
      // before any later id.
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
      // An included layout yields a nested binding: the found view is passed to
      // LayoutNoResultInternetBinding.bind, and the result is kept instead of the view itself.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityServicesBinding((LinearLayout) rootView, editTextSearch,
          binding_layoutNoInternet, recyclerViewServices, binding_toolbarLayout);
    }
    // Only the last id assigned before the break is reported. Views after it are never looked up,
    // so one call reveals at most one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
