/*
 * Binds the patient-details layout, exposing its six text views by id under a LinearLayout root.
 * Inflation and binding follow one path: the inflate overloads produce a root view and hand it to
 * bind. bind looks up each text view in turn and builds the instance only after all six are found.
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

public final class LayoutAbdmMyRecordsPatientDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPatientAbhaAddress;

  @NonNull
  public final TextView tvPatientAbhaNumber;

  @NonNull
  public final TextView tvPatientDob;

  @NonNull
  public final TextView tvPatientGender;

  @NonNull
  public final TextView tvPatientMobile;

  @NonNull
  public final TextView tvPatientName;

  private LayoutAbdmMyRecordsPatientDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPatientAbhaAddress, @NonNull TextView tvPatientAbhaNumber,
      @NonNull TextView tvPatientDob, @NonNull TextView tvPatientGender,
      @NonNull TextView tvPatientMobile, @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.tvPatientAbhaAddress = tvPatientAbhaAddress;
    this.tvPatientAbhaNumber = tvPatientAbhaNumber;
    this.tvPatientDob = tvPatientDob;
    this.tvPatientGender = tvPatientGender;
    this.tvPatientMobile = tvPatientMobile;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmMyRecordsPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this layout's root; when
    // attachToParent is true the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_patient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsPatientDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the shared throw below. Lookups run in
    // field order, so with the first four present and tvPatientMobile missing, the message names
    // tvPatientMobile even if tvPatientName is also missing.
    missingId: {
      id = R.id.tvPatientAbhaAddress;
      TextView tvPatientAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAbhaAddress == null) {
        break missingId;
      }

      id = R.id.tvPatientAbhaNumber;
      TextView tvPatientAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvPatientDob;
      TextView tvPatientDob = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientDob == null) {
        break missingId;
      }

      id = R.id.tvPatientGender;
      TextView tvPatientGender = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientGender == null) {
        break missingId;
      }

      id = R.id.tvPatientMobile;
      TextView tvPatientMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientMobile == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new LayoutAbdmMyRecordsPatientDetailsBinding((LinearLayout) rootView,
          tvPatientAbhaAddress, tvPatientAbhaNumber, tvPatientDob, tvPatientGender, tvPatientMobile,
          tvPatientName);
    }
    // The id left by the last lookup is turned into its full resource name so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
