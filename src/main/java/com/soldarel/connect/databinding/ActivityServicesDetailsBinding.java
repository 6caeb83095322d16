/*
 * Binds R.layout.activity_services_details: an ImageView, a ProgressBar, a RecyclerView, a
 * TextView and two included layouts held as nested bindings. Callers use inflate to build the
 * tree, or bind on a tree they already have; either way bind looks up six ids in order and the
 * private constructor stores the results. The included layout here is bound as
 * LayoutNoInternetBinding, not the LayoutNoResultInternetBinding used by ActivityServicesBinding.
 * So the two layoutNoInternet fields have different types despite sharing a name and id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityServicesDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewServiceBanner;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDoctors;

  @NonNull
  public final TextView textViewDeptDescription;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityServicesDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewServiceBanner, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDoctors,
      @NonNull TextView textViewDeptDescription, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.imageViewServiceBanner = imageViewServiceBanner;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.recyclerViewDoctors = recyclerViewDoctors;
    this.textViewDeptDescription = textViewDeptDescription;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_services_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added to it only after
      // inflating with attach off.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both the banner and the progress bar were missing, the
      // exception would name imageViewServiceBanner only.
      id = R.id.imageViewServiceBanner;
      ImageView imageViewServiceBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServiceBanner == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included root is wrapped right after it is found. An exception from
      // LayoutNoInternetBinding.bind leaves the remaining four ids unchecked.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDoctors;
      RecyclerView recyclerViewDoctors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoctors == null) {
        break missingId;
      }

      id = R.id.textViewDeptDescription;
      TextView textViewDeptDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeptDescription == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when every lookup returned non-null, which is what lets each constructor
      // parameter be @NonNull. The root cast needs a LinearLayout as the top element.
      return new ActivityServicesDetailsBinding((LinearLayout) rootView, imageViewServiceBanner,
          binding_layoutNoInternet, progressBar, recyclerViewDoctors, textViewDeptDescription,
          binding_toolbarLayout);
    }
    // Thrown as a NullPointerException, so a missing view surfaces at bind time instead of as a
    // null field used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
