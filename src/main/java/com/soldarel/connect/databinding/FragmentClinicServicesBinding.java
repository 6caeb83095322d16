/*
 * Binds the clinic-services layout, rooted at a LinearLayout, to a search EditText, a RecyclerView
 * and a nested LayoutNoResultInternetBinding for an included layout. inflate builds the tree and
 * calls bind. bind finds each id in order and binds the included subtree through its own binding
 * class. It then either returns the complete binding or throws a NullPointerException naming the
 * first missing id.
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

public final class FragmentClinicServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Holds a binding object, not a view; its own fields reach the views inside the included layout.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewServices;

  private FragmentClinicServicesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewServices) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewServices = recyclerViewServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClinicServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClinicServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only supplies
    // LayoutParams, and a null parent requires attachToParent false because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_clinic_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClinicServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View because only the included layout's root is needed here; the
      // nested bind resolves its children.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs before the recycler lookup, so any failure raised inside the nested bind surfaces
      // before recyclerViewServices is checked.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the bound tree has a different root
      // type.
      return new FragmentClinicServicesBinding((LinearLayout) rootView, editTextSearch,
          binding_layoutNoInternet, recyclerViewServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
