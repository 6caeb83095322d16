/*
 * Ties the four views of fragment_abdm_linked_facility to typed fields. The inflate methods create
 * the layout and hand its root to bind. bind finds the button, the layoutNoData include (wrapped
 * as a LayoutAbdmNoDataBinding), the RecyclerView and the SwipeRefreshLayout, then calls the
 * private constructor. A missing view stops bind with an exception naming it.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Holds the views of fragment_abdm_linked_facility. Every public field is non-null, because only
 * bind builds the object.
 */
public final class FragmentAbdmLinkedFacilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLinkNewFacility;

  /**
   * A binding of the included no-data layout rather than a view; bind builds it from the view
   * under layoutNoData.
   */
  @NonNull
  public final LayoutAbdmNoDataBinding layoutNoData;

  @NonNull
  public final RecyclerView rvLinkedFacility;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAbdmLinkedFacilityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLinkNewFacility, @NonNull LayoutAbdmNoDataBinding layoutNoData,
      @NonNull RecyclerView rvLinkedFacility, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnLinkNewFacility = btnLinkNewFacility;
    this.layoutNoData = layoutNoData;
    this.rvLinkedFacility = rvLinkedFacility;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmLinkedFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmLinkedFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_abdm_linked_facility, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmLinkedFacilityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Example: if layoutNoData and swipeRefreshLayout are both missing, the error names
      // layoutNoData, since it is looked up second and the last lookup never runs.
      id = R.id.btnLinkNewFacility;
      Button btnLinkNewFacility = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkNewFacility == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Built right after its view is found, so the field receives the include's binding instead
      // of the bare view.
      LayoutAbdmNoDataBinding binding_layoutNoData = LayoutAbdmNoDataBinding.bind(layoutNoData);

      id = R.id.rvLinkedFacility;
      RecyclerView rvLinkedFacility = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkedFacility == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentAbdmLinkedFacilityBinding((RelativeLayout) rootView, btnLinkNewFacility,
          binding_layoutNoData, rvLinkedFacility, swipeRefreshLayout);
    }
    // Only a break gets here, so id still holds the missing view's constant, which getResourceName
    // turns into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
