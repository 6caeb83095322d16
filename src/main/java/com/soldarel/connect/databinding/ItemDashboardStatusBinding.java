/*
 * Holds the single required TextView of the item_dashboard_status layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout and pass it to bind, which finds
 * tv_status or throws a NullPointerException naming it.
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

public final class ItemDashboardStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  private ItemDashboardStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the view when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardStatusBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the null check below throws directly.
    int id = R.id.tv_status;
    TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
    if (tvStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup, so a root of another type fails here with
    // ClassCastException.
    return new ItemDashboardStatusBinding((LinearLayout) rootView, tvStatus);
  }
}
