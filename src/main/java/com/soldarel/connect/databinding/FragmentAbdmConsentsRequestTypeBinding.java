/*
 * Wraps the inflated fragment_abdm_consents_request_type layout, exposing a nested no-data binding
 * and the app's PaginationRecyclerView as typed fields. inflate builds the tree detached, then
 * bind resolves both ids and either constructs the binding or throws with the missing view's
 * resource name.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.pagination.PaginationRecyclerView;

public final class FragmentAbdmConsentsRequestTypeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of an included layout, not a raw view, so views inside it are reached through this
   * nested object.
   */
  @NonNull
  public final LayoutAbdmNoDataBinding layoutNoData;

  @NonNull
  public final PaginationRecyclerView rvConsents;

  private FragmentAbdmConsentsRequestTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAbdmNoDataBinding layoutNoData, @NonNull PaginationRecyclerView rvConsents) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.rvConsents = rvConsents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmConsentsRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmConsentsRequestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, which bind then casts; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_abdm_consents_request_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmConsentsRequestTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view; layoutNoData
    // is checked first and wins if both are absent.
    missingId: {
      id = R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // The included layout's root is wrapped by its own binding before the list is looked up.
      LayoutAbdmNoDataBinding binding_layoutNoData = LayoutAbdmNoDataBinding.bind(layoutNoData);

      id = R.id.rvConsents;
      PaginationRecyclerView rvConsents = ViewBindings.findChildViewById(rootView, id);
      if (rvConsents == null) {
        break missingId;
      }

      return new FragmentAbdmConsentsRequestTypeBinding((LinearLayout) rootView,
          binding_layoutNoData, rvConsents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
