/*
 * Wraps the activity_my_certificates layout: a root LinearLayout with an included no-result
 * layout, a RecyclerView and an included toolbar. inflate builds the tree and passes it to bind.
 * bind checks layoutNoInternet, recyclerViewCertificate and toolbarLayout in that order, binding
 * each include as soon as it is found. It throws a NullPointerException naming the first absent
 * ID, and reaches the private constructor only when all three are present.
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

public final class ActivityMyCertificatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over an included layout, not a View, so its own children are reached through
   * this field.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewCertificate;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMyCertificatesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewCertificate, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewCertificate = recyclerViewCertificate;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the layout params while this method keeps the inflated root
    // as its result; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_my_certificates, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCertificatesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks to the throw with id still holding the sought ID. If both
    // recyclerViewCertificate and toolbarLayout are missing, recyclerViewCertificate is named.
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Binding the include here means that a failure inside LayoutNoResultInternetBinding.bind
      // surfaces before recyclerViewCertificate is checked.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewCertificate;
      RecyclerView recyclerViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCertificate == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityMyCertificatesBinding((LinearLayout) rootView, binding_layoutNoInternet,
          recyclerViewCertificate, binding_toolbarLayout);
    }
    // Reached only through a break; getResourceName converts the int ID back to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
