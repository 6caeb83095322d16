/*
 * Binds row_clinics_departments, whose top view is a CardView containing a FrameLayout, an
 * ImageView, a ProgressBar and a TextView. inflate creates the view, and bind fetches the four
 * children in turn. It builds the binding only when all four are found and otherwise throws with
 * the first absent id. getRoot returns the CardView itself, so callers that add this row to a
 * container handle a CardView rather than a plain layout.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowClinicsDepartmentsBinding implements ViewBinding {
  /**
   * The layout's root is a CardView, and bind casts the passed view to that type. Changing the
   * root element makes bind fail with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flDepartments;

  @NonNull
  public final ImageView imageViewDeptBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewServiceName;

  private RowClinicsDepartmentsBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flDepartments, @NonNull ImageView imageViewDeptBanner,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewServiceName) {
    this.rootView = rootView;
    this.flDepartments = flDepartments;
    this.imageViewDeptBanner = imageViewDeptBanner;
    this.progressBar = progressBar;
    this.textViewServiceName = textViewServiceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClinicsDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClinicsDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the CardView and not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.row_clinics_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClinicsDepartmentsBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.flDepartments;
      FrameLayout flDepartments = ViewBindings.findChildViewById(rootView, id);
      if (flDepartments == null) {
        break missingId;
      }

      id = R.id.imageViewDeptBanner;
      ImageView imageViewDeptBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeptBanner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewServiceName;
      TextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      return new RowClinicsDepartmentsBinding((CardView) rootView, flDepartments, imageViewDeptBanner,
          progressBar, textViewServiceName);
    }
    // Example: if flDepartments and imageViewDeptBanner are found but progressBar is absent, id
    // equals R.id.progressBar at the break. The message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
