/*
 * Gives typed access to the row_order_medicine_history layout: two images and three text views
 * become public final fields. inflate builds the tree and passes the root to bind, which can also
 * be called on its own. bind returns an instance only when all five children are found and
 * otherwise throws a NullPointerException naming the first one absent.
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

public final class RowOrderMedicineHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewExpand;

  @NonNull
  public final ImageView imageViewOrderType;

  @NonNull
  public final TextView textViewItemName;

  @NonNull
  public final TextView textViewOrderStatus;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Private; bind calls it only after every lookup returned a view, so no field is ever null.
   */
  private RowOrderMedicineHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewExpand, @NonNull ImageView imageViewOrderType,
      @NonNull TextView textViewItemName, @NonNull TextView textViewOrderStatus,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.imageViewExpand = imageViewExpand;
    this.imageViewOrderType = imageViewOrderType;
    this.textViewItemName = textViewItemName;
    this.textViewOrderStatus = textViewOrderStatus;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderMedicineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderMedicineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root comes back for bind instead of the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.row_order_medicine_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderMedicineHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id tracks the lookup in progress, so a break reports the first gap. Example: if
    // textViewOrderStatus is absent, the three views found before it are dropped and the message
    // names textViewOrderStatus.
    missingId: {
      id = R.id.imageViewExpand;
      ImageView imageViewExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpand == null) {
        break missingId;
      }

      id = R.id.imageViewOrderType;
      ImageView imageViewOrderType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderType == null) {
        break missingId;
      }

      id = R.id.textViewItemName;
      TextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewOrderStatus;
      TextView textViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even with all
      // children present.
      return new RowOrderMedicineHistoryBinding((RelativeLayout) rootView, imageViewExpand,
          imageViewOrderType, textViewItemName, textViewOrderStatus, textViewTotal);
    }
    // Reached only by break; getResourceName gives the readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
