/*
 * Binds the anthropometry records screen layout to a nested binding for the included no-internet
 * layout and a records list. inflate expands R.layout.fragment_view_anthropometry and passes the
 * root to bind. bind resolves both ids in order and either returns a complete instance or throws
 * naming the first missing id. The binding holds only these final references.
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

public final class FragmentViewAnthropometryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewRecords;

  private FragmentViewAnthropometryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewRecords) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewRecords = recyclerViewRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAnthropometryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAnthropometryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, so bind
    // always gets the LinearLayout.
    View root = inflater.inflate(R.layout.fragment_view_anthropometry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAnthropometryBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The include is wrapped in its own binding type, so its inner views are reached through
      // this object rather than looked up from the root.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewRecords;
      RecyclerView recyclerViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecords == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentViewAnthropometryBinding((LinearLayout) rootView,
          binding_layoutNoInternet, recyclerViewRecords);
    }
    // getResourceName returns a "package:type/entry" form, such as
    // "com.soldarel.connect:id/recyclerViewRecords".
    String missingId = rootView.getResources().getResourceName(id);
    // If layoutNoInternet is missing, the break happens before recyclerViewRecords is checked, so
    // only layoutNoInternet is named even when both are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
