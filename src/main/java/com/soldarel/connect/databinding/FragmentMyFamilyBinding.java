/*
 * Binds the fragment_my_family layout: a merge button, a RecyclerView and an included no-result
 * layout, under a RelativeLayout root. inflate builds the tree and delegates to bind, which checks
 * each view in order and wraps the included layout in its own binding. Any missing view stops
 * binding with an exception naming it.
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

public final class FragmentMyFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonMergePatient;

  /**
   * A nested binding, not a plain view. The included layout's children are reached through it.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewChildrenList;

  private FragmentMyFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonMergePatient, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewChildrenList) {
    this.rootView = rootView;
    this.buttonMergePatient = buttonMergePatient;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewChildrenList = recyclerViewChildrenList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonMergePatient;
      TextView buttonMergePatient = ViewBindings.findChildViewById(rootView, id);
      if (buttonMergePatient == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // The included layout is found as a plain View, then bound by LayoutNoResultInternetBinding
      // before the next lookup runs.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      // Checked only after the nested binding has been built. If this view is missing, that nested
      // binding is discarded along with the throw.
      id = R.id.recyclerViewChildrenList;
      RecyclerView recyclerViewChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChildrenList == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws.
      return new FragmentMyFamilyBinding((RelativeLayout) rootView, buttonMergePatient,
          binding_layoutNoInternet, recyclerViewChildrenList);
    }
    // Builds the message from the resource name of whichever id broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
