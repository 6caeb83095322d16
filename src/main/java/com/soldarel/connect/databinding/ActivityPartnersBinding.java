/*
 * Gives typed access to the views of the activity_partners layout: a RelativeLayout root holding
 * two included layouts, a RecyclerView and a TextView. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id and either builds the binding or
 * throws for the first child it cannot find.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityPartnersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarSearchPartnersBinding toolbarLayout;

  @NonNull
  public final TextView tvSearch;

  private ActivityPartnersBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarSearchPartnersBinding toolbarLayout,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to apply to the root, and the tree stays
    // detached until the caller places getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root. Attaching is
    // left to the next lines, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the missing child.
    // Lookups run in field order, so when several are absent the first one in that order is
    // reported.
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped by its own binding, whose bind may throw
      // for ids missing inside the include.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSearchPartnersBinding binding_toolbarLayout = ToolbarSearchPartnersBinding.bind(toolbarLayout);

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivityPartnersBinding((RelativeLayout) rootView, binding_layoutNoInternet,
          recyclerView, binding_toolbarLayout, tvSearch);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing tvSearch is
    // reported as a name ending in id/tvSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
