/*
 * Binds the row_live_health_order_lab_test_preview layout, a RelativeLayout root with two
 * ImageViews and four TextViews, to typed fields. bind resolves the six children in order and
 * throws on the first missing one, and both inflate overloads end in bind. Here the remove control
 * is an ImageView, and there is no discount text view.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowLiveHealthOrderLabTestPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewLab;

  /**
   * Typed as ImageView, so the layout's view with this ID must be an ImageView or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTestName;

  @NonNull
  public final TextView textViewTestSubName;

  private RowLiveHealthOrderLabTestPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewLab, @NonNull ImageView imageViewRemove,
      @NonNull TextView textViewOriginalPrice, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTestName, @NonNull TextView textViewTestSubName) {
    this.rootView = rootView;
    this.imageViewLab = imageViewLab;
    this.imageViewRemove = imageViewRemove;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewPrice = textViewPrice;
    this.textViewTestName = textViewTestName;
    this.textViewTestSubName = textViewTestSubName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLiveHealthOrderLabTestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLiveHealthOrderLabTestPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The row itself is what inflate
    // returns, and that is what bind expects as its root.
    View root = inflater.inflate(R.layout.row_live_health_order_lab_test_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLiveHealthOrderLabTestPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before every lookup, so after a break it identifies the last view searched.
    // For a layout lacking textViewPrice, id ends as R.id.textViewPrice even though both images
    // and textViewOriginalPrice were found.
    missingId: {
      id = R.id.imageViewLab;
      ImageView imageViewLab = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLab == null) {
        break missingId;
      }

      id = R.id.imageViewRemove;
      ImageView imageViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
        break missingId;
      }

      id = R.id.textViewOriginalPrice;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTestName;
      TextView textViewTestName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestName == null) {
        break missingId;
      }

      id = R.id.textViewTestSubName;
      TextView textViewTestSubName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestSubName == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the root only; the children were already typed through
      // findChildViewById.
      return new RowLiveHealthOrderLabTestPreviewBinding((RelativeLayout) rootView, imageViewLab,
          imageViewRemove, textViewOriginalPrice, textViewPrice, textViewTestName,
          textViewTestSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
