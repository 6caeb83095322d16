/*
 * Binds the vaccine screen layout: a nested binding for the included no-internet layout, the
 * scroll container, a progress bar and a list. inflate expands R.layout.fragment_vaccine and
 * passes the root to bind. bind resolves the child ids in order and either builds the instance or
 * throws naming the first missing one. The scroll container is the root itself, so the same object
 * is reachable through both getRoot and nestedScrollView.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentVaccineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewVaccine;

  private FragmentVaccineBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewVaccine) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerViewVaccine = recyclerViewVaccine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccineBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wraps the found view in its own binding so the included layout's views are reached through
      // layoutNoInternet.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      // The root itself is this view; findChildViewById never matches the root, so it is taken by
      // cast and needs no missing-id check.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Checked after layoutNoInternet, so if both are absent the message names layoutNoInternet.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewVaccine;
      RecyclerView recyclerViewVaccine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVaccine == null) {
        break missingId;
      }

      // rootView and nestedScrollView are cast from the same object, so getRoot() and
      // nestedScrollView refer to one view.
      return new FragmentVaccineBinding((NestedScrollView) rootView, binding_layoutNoInternet,
          nestedScrollView, progressBar, recyclerViewVaccine);
    }
    // For example, a missing progress bar gives "com.soldarel.connect:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // The cast at the top of the block runs before any lookup, so a root of the wrong type fails
    // with ClassCastException before any missing-id message can be produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
