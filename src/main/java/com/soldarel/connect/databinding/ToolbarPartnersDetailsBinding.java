/*
 * Binds the toolbar_partners_details layout: a LinearLayout root holding back and call
 * LinearLayouts and title, location and phone TextViews. inflate creates the tree and calls bind,
 * which resolves the five children in the order of its lookups and passes them with the root to
 * the private constructor. A child that cannot be found ends binding with a NullPointerException
 * carrying its resource name. A root of the wrong type ends it with a ClassCastException.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ToolbarPartnersDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  private ToolbarPartnersDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llCall, @NonNull TextView toolbarTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llCall = llCall;
    this.toolbarTitle = toolbarTitle;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPartnersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPartnersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the toolbar root as the returned view. Attaching is a separate addView call,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_partners_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPartnersDetailsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Order matters only for the error: with llCall and tvPhone both absent, llCall is reported
      // because it is checked first.
      id = R.id.llCall;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached once all five lookups succeeded. The root cast needs a LinearLayout.
      return new ToolbarPartnersDetailsBinding((LinearLayout) rootView, llBack, llCall, toolbarTitle,
          tvLocation, tvPhone);
    }
    // The message is built from the resource name, not the raw integer, so it reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
