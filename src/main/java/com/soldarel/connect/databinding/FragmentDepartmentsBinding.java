/*
 * Binds the departments layout, rooted at a LinearLayout, to a search EditText, a RecyclerView and
 * a nested binding for an included no-result layout. The inflate overloads feed the tree to bind.
 * bind finds each id in order and delegates the included subtree to
 * LayoutNoResultInternetBinding.bind. It either returns the complete binding or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentDepartmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewDepartments;

  private FragmentDepartmentsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewDepartments) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewDepartments = recyclerViewDepartments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, with attach false; addView then attaches on
    // request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Only the include's root is fetched here as a plain View; the nested bind call finds the
      // children inside it.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Placed between the other two lookups, so a failure from the nested bind appears before
      // recyclerViewDepartments is ever checked.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewDepartments;
      RecyclerView recyclerViewDepartments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDepartments == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the bound tree's root is a different
      // class.
      return new FragmentDepartmentsBinding((LinearLayout) rootView, editTextSearch,
          binding_layoutNoInternet, recyclerViewDepartments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
