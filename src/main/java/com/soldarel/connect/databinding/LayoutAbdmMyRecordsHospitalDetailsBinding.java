/*
 * Holds the four TextViews of a LinearLayout-rooted layout as final fields. Either inflate
 * overload inflates the layout and passes its root to bind, which can also be used on a root
 * inflated elsewhere. bind checks the four children in order and throws on the first one missing,
 * so a returned binding has every field set.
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

public final class LayoutAbdmMyRecordsHospitalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHospitalEmail;

  @NonNull
  public final TextView tvHospitalLicence;

  @NonNull
  public final TextView tvHospitalMobile;

  @NonNull
  public final TextView tvHospitalName;

  /**
   * Private and reached only from bind. All four parameters are TextViews, so argument order alone
   * decides which field gets which view.
   */
  private LayoutAbdmMyRecordsHospitalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHospitalEmail, @NonNull TextView tvHospitalLicence,
      @NonNull TextView tvHospitalMobile, @NonNull TextView tvHospitalName) {
    this.rootView = rootView;
    this.tvHospitalEmail = tvHospitalEmail;
    this.tvHospitalLicence = tvHospitalLicence;
    this.tvHospitalMobile = tvHospitalMobile;
    this.tvHospitalName = tvHospitalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  public static LayoutAbdmMyRecordsHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsHospitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. Attachment, when requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_hospital_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsHospitalDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Lookups follow field order: tvHospitalEmail, tvHospitalLicence, tvHospitalMobile, then
      // tvHospitalName. With tvHospitalMobile and tvHospitalName both absent, the block breaks at
      // tvHospitalMobile and only that id is reported.
      id = R.id.tvHospitalEmail;
      TextView tvHospitalEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalEmail == null) {
        break missingId;
      }

      id = R.id.tvHospitalLicence;
      TextView tvHospitalLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalLicence == null) {
        break missingId;
      }

      id = R.id.tvHospitalMobile;
      TextView tvHospitalMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalMobile == null) {
        break missingId;
      }

      id = R.id.tvHospitalName;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutAbdmMyRecordsHospitalDetailsBinding((LinearLayout) rootView, tvHospitalEmail,
          tvHospitalLicence, tvHospitalMobile, tvHospitalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
