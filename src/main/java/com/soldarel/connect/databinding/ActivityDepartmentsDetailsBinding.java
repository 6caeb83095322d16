/*
 * Inflates or wraps the department details layout and exposes its views as final fields: a banner
 * image, a progress bar, two recycler lists, three text views and two nested bindings. Callers
 * either use one of the inflate overloads, which build the view tree and pass its root to bind, or
 * call bind directly on a view tree that already exists. bind looks up each required view by id
 * under the root. It builds the binding only when every lookup succeeds, and otherwise throws
 * naming the first missing id. The fields never change after construction, so a binding stays tied
 * to one view tree.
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

public final class ActivityDepartmentsDetailsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout because bind casts the view it receives to that type, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDeptBanner;

  /**
   * Holds a binding for the included no-internet layout rather than a bare View, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDoctors;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final TextView textViewDeptDescription;

  @NonNull
  public final TextView textViewDeptDoctors;

  @NonNull
  public final TextView textViewDeptServices;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityDepartmentsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDeptBanner, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDoctors,
      @NonNull RecyclerView recyclerViewServices, @NonNull TextView textViewDeptDescription,
      @NonNull TextView textViewDeptDoctors, @NonNull TextView textViewDeptServices,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.imageViewDeptBanner = imageViewDeptBanner;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.recyclerViewDoctors = recyclerViewDoctors;
    this.recyclerViewServices = recyclerViewServices;
    this.textViewDeptDescription = textViewDeptDescription;
    this.textViewDeptDoctors = textViewDeptDoctors;
    this.textViewDeptServices = textViewDeptServices;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepartmentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree is created detached and gets no layout params from a container;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepartmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // parent but leaves the view detached; the optional addView below then attaches it. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_departments_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepartmentsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.imageViewDeptBanner;
      ImageView imageViewDeptBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeptBanner == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only once the included view exists. The nested bind then checks that layout's own
      // children and can throw for them before the remaining ids here are looked up.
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

      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      id = R.id.textViewDeptDescription;
      TextView textViewDeptDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeptDescription == null) {
        break missingId;
      }

      id = R.id.textViewDeptDoctors;
      TextView textViewDeptDoctors = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeptDoctors == null) {
        break missingId;
      }

      id = R.id.textViewDeptServices;
      TextView textViewDeptServices = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeptServices == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all nine lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityDepartmentsDetailsBinding((LinearLayout) rootView, imageViewDeptBanner,
          binding_layoutNoInternet, progressBar, recyclerViewDoctors, recyclerViewServices,
          textViewDeptDescription, textViewDeptDoctors, textViewDeptServices,
          binding_toolbarLayout);
    }
    // Lookups run in field order and stop at the first failure, so if both progressBar and
    // toolbarLayout are missing, the message names only progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
