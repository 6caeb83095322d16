/*
 * Wraps one inflated row layout that holds an ImageView, a RadioButton and two TextViews, so
 * callers get typed fields instead of repeated lookups. Both inflate overloads inflate
 * R.layout.row_abdm_switch_profile_users, add it to a parent if asked, and pass the result to
 * bind. bind resolves every child id and builds the instance through the private constructor. bind
 * can also be called directly on a view inflated elsewhere, as long as its top view is a
 * RelativeLayout that contains all four ids.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowAbdmSwitchProfileUsersBinding implements ViewBinding {
  /**
   * Top view of the row. bind casts the passed view to RelativeLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivKycStatus;

  @NonNull
  public final RadioButton rbSelected;

  @NonNull
  public final TextView tvAbhaAddress;

  @NonNull
  public final TextView tvFullName;

  private RowAbdmSwitchProfileUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivKycStatus, @NonNull RadioButton rbSelected,
      @NonNull TextView tvAbhaAddress, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.ivKycStatus = ivKycStatus;
    this.rbSelected = rbSelected;
    this.tvAbhaAddress = tvAbhaAddress;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAbdmSwitchProfileUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAbdmSwitchProfileUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the row's own top view rather than
    // the parent, and bind needs that view. Passing parent still lets the row's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.row_abdm_switch_profile_users, parent, false);
    // addView is called only here, after inflation, so the row is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAbdmSwitchProfileUsersBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.ivKycStatus;
      ImageView ivKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivKycStatus == null) {
        break missingId;
      }

      id = R.id.rbSelected;
      RadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tvAbhaAddress;
      TextView tvAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaAddress == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      return new RowAbdmSwitchProfileUsersBinding((RelativeLayout) rootView, ivKycStatus, rbSelected,
          tvAbhaAddress, tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
