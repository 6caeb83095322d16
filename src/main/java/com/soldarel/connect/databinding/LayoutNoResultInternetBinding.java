/*
 * Binds the no-result layout, whose RelativeLayout root holds an image view and three text views
 * and is also exposed as parent. Either inflate overload creates the root and passes it to bind.
 * bind resolves the children by id in a fixed order, takes parent from the root, and builds the
 * instance only when every lookup succeeds.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class LayoutNoResultInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoResult;

  /**
   * The root view itself, not a separate child; it equals what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView textViewNoDataTitle;

  @NonNull
  public final TextView textViewRetry;

  private LayoutNoResultInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoResult, @NonNull RelativeLayout parent,
      @NonNull TextView textViewNoData, @NonNull TextView textViewNoDataTitle,
      @NonNull TextView textViewRetry) {
    this.rootView = rootView;
    this.ivNoResult = ivNoResult;
    this.parent = parent;
    this.textViewNoData = textViewNoData;
    this.textViewNoDataTitle = textViewNoDataTitle;
    this.textViewRetry = textViewRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is this layout's view rather than parent; the addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_result_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultInternetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, text, title, then retry; a null breaks out with id set to that view, so
    // with only textViewRetry absent the message names textViewRetry.
    missingId: {
      id = R.id.ivNoResult;
      AppCompatImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so it cannot break the block, but a non-RelativeLayout
      // root throws ClassCastException here after the image is found.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.textViewNoDataTitle;
      TextView textViewNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDataTitle == null) {
        break missingId;
      }

      id = R.id.textViewRetry;
      TextView textViewRetry = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetry == null) {
        break missingId;
      }

      return new LayoutNoResultInternetBinding((RelativeLayout) rootView, ivNoResult, parent,
          textViewNoData, textViewNoDataTitle, textViewRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
