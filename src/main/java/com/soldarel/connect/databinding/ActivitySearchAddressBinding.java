/*
 * Binds the address-search screen's layout to typed references: an included no-internet layout, a
 * RecyclerView and an AndroidX SearchView. inflate loads the layout resource and defers to bind.
 * bind checks each id in order and throws a NullPointerException naming the first one missing. The
 * included layout is returned as a LayoutNoInternetBinding rather than a raw view, so its children
 * are reached through that object.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewRegion;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView. The layout element must be of
   * this class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchViewRegion;

  private ActivitySearchAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewRegion, @NonNull SearchView searchViewRegion) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewRegion = recyclerViewRegion;
    this.searchViewRegion = searchViewRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wrapping follows the null check, so LayoutNoInternetBinding.bind never receives a null
      // view.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewRegion;
      RecyclerView recyclerViewRegion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRegion == null) {
        break missingId;
      }

      id = R.id.searchViewRegion;
      SearchView searchViewRegion = ViewBindings.findChildViewById(rootView, id);
      if (searchViewRegion == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivitySearchAddressBinding((RelativeLayout) rootView,
          binding_layoutNoInternet, recyclerViewRegion, searchViewRegion);
    }
    // Each failed check breaks out right after assigning id, so id holds exactly the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
