/*
 * Binds the row_firestore_log layout, a LinearLayout root with six TextViews, to typed fields. The
 * inflate overloads build the views and pass the root to bind, which resolves all six by ID and
 * constructs the binding only when none is missing. A holder of the binding can then set the six
 * texts through its fields without further ID lookups.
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

public final class RowFirestoreLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLogDetails;

  @NonNull
  public final TextView textLoggedAt;

  @NonNull
  public final TextView tvAppBundleId;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvUserId;

  /**
   * The constructor only stores references, and it is private, so bind is the sole way to obtain
   * an instance and every field is non-null.
   */
  private RowFirestoreLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLogDetails, @NonNull TextView textLoggedAt,
      @NonNull TextView tvAppBundleId, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvPlatform, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.textLogDetails = textLogDetails;
    this.textLoggedAt = textLoggedAt;
    this.tvAppBundleId = tvAppBundleId;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPlatform = tvPlatform;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFirestoreLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirestoreLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the row itself, which bind needs as its
    // root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.row_firestore_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirestoreLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in the order the fields are declared, and the first failed one stops the
    // scan. A row missing both tvPlatform and tvUserId therefore reports tvPlatform.
    missingId: {
      id = R.id.textLogDetails;
      TextView textLogDetails = ViewBindings.findChildViewById(rootView, id);
      if (textLogDetails == null) {
        break missingId;
      }

      id = R.id.textLoggedAt;
      TextView textLoggedAt = ViewBindings.findChildViewById(rootView, id);
      if (textLoggedAt == null) {
        break missingId;
      }

      id = R.id.tvAppBundleId;
      TextView tvAppBundleId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppBundleId == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type fails here with
      // ClassCastException even though every child was found.
      return new RowFirestoreLogBinding((LinearLayout) rootView, textLogDetails, textLoggedAt,
          tvAppBundleId, tvMobileNumber, tvPlatform, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
