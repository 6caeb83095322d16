/*
 * Binds the no-data layout: an image view, a text view and the RelativeLayout root, which is also
 * exposed as parent. bind, reached directly or from either inflate overload, looks up the image
 * and text by id and throws on the first one missing.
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

public final class LayoutAbdmNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoResult;

  /**
   * Same object as the root view; it is taken from the root, not looked up by id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvAbdmNoData;

  private LayoutAbdmNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivNoResult, @NonNull RelativeLayout parent,
      @NonNull TextView tvAbdmNoData) {
    this.rootView = rootView;
    this.ivNoResult = ivNoResult;
    this.parent = parent;
    this.tvAbdmNoData = tvAbdmNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as this layout's own view so bind receives it; attachment happens
    // below only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_abdm_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivNoResult;
      AppCompatImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      // No lookup is needed because parent is the root itself, so this step cannot break out; it
      // does throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tvAbdmNoData;
      TextView tvAbdmNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvAbdmNoData == null) {
        break missingId;
      }

      return new LayoutAbdmNoDataBinding((RelativeLayout) rootView, ivNoResult, parent,
          tvAbdmNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
