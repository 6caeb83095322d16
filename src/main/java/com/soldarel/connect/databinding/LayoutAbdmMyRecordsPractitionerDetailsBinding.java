/*
 * Binds the practitioner-details layout, a LinearLayout holding two text views. Callers inflate it
 * or bind an existing root. bind resolves the two text views in order and either returns a
 * complete binding or throws naming the first id it could not find.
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

public final class LayoutAbdmMyRecordsPractitionerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPractitionerLicenceNumber;

  @NonNull
  public final TextView tvPractitionerName;

  private LayoutAbdmMyRecordsPractitionerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPractitionerLicenceNumber, @NonNull TextView tvPractitionerName) {
    this.rootView = rootView;
    this.tvPractitionerLicenceNumber = tvPractitionerLicenceNumber;
    this.tvPractitionerName = tvPractitionerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmMyRecordsPractitionerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsPractitionerDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while attach false keeps
    // root as the inflated view. The addView below then attaches it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_practitioner_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsPractitionerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvPractitionerLicenceNumber is missing, id keeps its value and the throw below names it
      // without looking up tvPractitionerName.
      id = R.id.tvPractitionerLicenceNumber;
      TextView tvPractitionerLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPractitionerLicenceNumber == null) {
        break missingId;
      }

      id = R.id.tvPractitionerName;
      TextView tvPractitionerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPractitionerName == null) {
        break missingId;
      }

      return new LayoutAbdmMyRecordsPractitionerDetailsBinding((LinearLayout) rootView,
          tvPractitionerLicenceNumber, tvPractitionerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
