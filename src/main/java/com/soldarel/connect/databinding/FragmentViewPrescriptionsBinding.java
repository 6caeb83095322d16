/*
 * Binds the prescriptions screen layout to a nested binding for the included no-internet layout
 * and a prescriptions list. inflate expands R.layout.fragment_view_prescriptions and forwards the
 * root to bind. bind resolves both ids in a fixed order and either returns a full instance or
 * throws naming the first missing id.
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

public final class FragmentViewPrescriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewMyPrescriptions;

  private FragmentViewPrescriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewMyPrescriptions) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewMyPrescriptions = recyclerViewMyPrescriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; when attaching, the parent
    // is added to explicitly below and must not be null.
    View root = inflater.inflate(R.layout.fragment_view_prescriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPrescriptionsBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      // Reached only if the include was found, so a failure here names
      // recyclerViewMyPrescriptions.
      id = R.id.recyclerViewMyPrescriptions;
      RecyclerView recyclerViewMyPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPrescriptions == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other top element throws
      // ClassCastException.
      return new FragmentViewPrescriptionsBinding((LinearLayout) rootView,
          binding_layoutNoInternet, recyclerViewMyPrescriptions);
    }
    // The message names the first missing id, for example
    // "com.soldarel.connect:id/layoutNoInternet".
    String missingId = rootView.getResources().getResourceName(id);
    // The numeric id is turned into its resource name so the exception identifies the view by
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
