/*
 * Holds typed references to the views of the row_wallet_transaction layout: a RelativeLayout root
 * with one image and amount, date and name texts. Callers get an instance either from inflate,
 * which builds the tree and delegates, or from bind on a view already inflated elsewhere. bind
 * checks the four ids one after another and throws a NullPointerException with the resource name
 * of the first one not found.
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

public final class RowWalletTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedicine;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private RowWalletTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMedicine, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMedicine = ivMedicine;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWalletTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWalletTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters. The view is attached after inflation so
    // that bind works on the row root.
    View root = inflater.inflate(R.layout.row_wallet_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWalletTransactionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Resource ids use snake_case such as iv_medicine while fields are camelCase, so a failure
      // message shows the layout id, not the field name.
      id = R.id.iv_medicine;
      ImageView ivMedicine = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicine == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast fails with a ClassCastException if the
      // layout root is not a RelativeLayout.
      return new RowWalletTransactionBinding((RelativeLayout) rootView, ivMedicine, tvAmount,
          tvDate, tvName);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
