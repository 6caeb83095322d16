/*
 * Turns the medicine-ordering layout into an object whose public fields hold typed references to
 * its buttons, cart views, texts, list and two included layouts. inflate loads the layout
 * detached, optionally adds it to the given parent, and then calls bind. bind looks up each child
 * by id in a fixed order and throws with the resource name of the first id it cannot find. The
 * no-internet panel and the toolbar are wrapped in nested bindings that bind creates as soon as
 * their include roots are found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityOrderMedicinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSharePrescription;

  @NonNull
  public final ImageView imageViewCart;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LinearLayout rlCart;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Unlike the other two screens here, this toolbar is a ToolbarSearchBinding, so the included
   * layout must provide that binding's ids.
   */
  @NonNull
  public final ToolbarSearchBinding toolbarLayout;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityOrderMedicinesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSharePrescription, @NonNull ImageView imageViewCart,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewList, @NonNull LinearLayout rlCart,
      @NonNull TextView textViewCount, @NonNull TextView textViewMessage,
      @NonNull ToolbarSearchBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnSharePrescription = btnSharePrescription;
    this.imageViewCart = imageViewCart;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewList = recyclerViewList;
    this.rlCart = rlCart;
    this.textViewCount = textViewCount;
    this.textViewMessage = textViewMessage;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMedicinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMedicinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, is what bind receives; passing
    // parent still gives the root layout params for that container.
    View root = inflater.inflate(R.layout.activity_order_medicines, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMedicinesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnSharePrescription;
      Button btnSharePrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePrescription == null) {
        break missingId;
      }

      id = R.id.imageViewCart;
      ImageView imageViewCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCart == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // A view missing inside the included layout makes this nested bind throw, so the later ids
      // in this method are never checked.
      LayoutNoResultInternetBinding binding_layoutNoInternet =
          LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rlCart;
      // The generic lookup casts to LinearLayout on assignment, so the element with this id must
      // be a LinearLayout or a subclass of it, or a ClassCastException follows.
      LinearLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarSearchBinding binding_toolbarLayout = ToolbarSearchBinding.bind(toolbarLayout);

      // The cast needs the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityOrderMedicinesBinding((RelativeLayout) rootView, btnSharePrescription,
          imageViewCart, binding_layoutNoInternet, recyclerViewList, rlCart, textViewCount,
          textViewMessage, binding_toolbarLayout);
    }
    // id holds the id whose lookup came back null, because each id is assigned just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
