/*
 * Gives typed access to the views of the activity_my_family layout. Either inflate overload builds
 * the view tree and passes its root to bind, which looks up six required children by id and wraps
 * the two included sub-layouts in their own binding types. bind then hands everything to the
 * private constructor. The resulting object never changes, and getRoot returns the top
 * LinearLayout for the caller to show. If any lookup fails, bind throws an exception naming the
 * first missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityMyFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonMergePatient;

  /**
   * Holds the included no-internet layout as its own binding type rather than a bare View, so its
   * children are reached through that object.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerViewChildrenList;

  @NonNull
  public final TextView textViewAddFamilyMember;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityMyFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonMergePatient, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerViewChildrenList,
      @NonNull TextView textViewAddFamilyMember, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonMergePatient = buttonMergePatient;
    this.layoutNoInternet = layoutNoInternet;
    this.llTop = llTop;
    this.recyclerViewChildrenList = recyclerViewChildrenList;
    this.textViewAddFamilyMember = textViewAddFamilyMember;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root stays detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the addView call below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFamilyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.buttonMergePatient;
      TextView buttonMergePatient = ViewBindings.findChildViewById(rootView, id);
      if (buttonMergePatient == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewChildrenList;
      RecyclerView recyclerViewChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChildrenList == null) {
        break missingId;
      }

      id = R.id.textViewAddFamilyMember;
      TextView textViewAddFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddFamilyMember == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all six lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityMyFamilyBinding((LinearLayout) rootView, buttonMergePatient,
          binding_layoutNoInternet, llTop, recyclerViewChildrenList, textViewAddFamilyMember,
          binding_toolbarLayout);
    }
    // Example: if buttonMergePatient is found but layoutNoInternet is not, id still holds
    // R.id.layoutNoInternet. The message names that resource, and the four later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
