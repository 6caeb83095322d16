/*
 * Wraps the inflated order-history medicine row, giving typed references to its type image and its
 * four text views. Callers get an instance in one of two ways: through an inflate method, which
 * always ends in bind, or by passing an existing view to bind. bind finds every child by id before
 * it builds the object, so each instance it returns holds all five views. If a child is missing,
 * bind throws and names that child's layout id.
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

/**
 * The constructor is private, so instances come only from bind, and the final fields are set there
 * once.
 */
public final class RowOrderMedicineHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewType;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewTestName;

  private RowOrderMedicineHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewType, @NonNull TextView textViewOriginalPrice,
      @NonNull TextView textViewPrice, @NonNull TextView textViewQuantity,
      @NonNull TextView textViewTestName) {
    this.rootView = rootView;
    this.imageViewType = imageViewType;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewTestName = textViewTestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderMedicineHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached to anything and no container shapes its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderMedicineHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always attaching false lets the inflater build layout params that suit
    // that parent. Attaching is then done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_order_medicine_history_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root still goes through bind, so a layout that lacks an expected child fails here
    // and not on first use.
    return bind(root);
  }

  @NonNull
  public static RowOrderMedicineHistoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageViewType;
      ImageView imageViewType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewType == null) {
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

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewTestName;
      TextView textViewTestName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestName == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires the bound root to be a
      // RelativeLayout and throws ClassCastException for any other type.
      return new RowOrderMedicineHistoryDetailsBinding((RelativeLayout) rootView, imageViewType,
          textViewOriginalPrice, textViewPrice, textViewQuantity, textViewTestName);
    }
    // A missing price view, for example, is reported as "com.soldarel.connect:id/textViewPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
