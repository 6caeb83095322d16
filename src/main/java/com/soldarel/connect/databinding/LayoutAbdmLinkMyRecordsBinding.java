/*
 * Holds typed references to nine children of a LinearLayout-rooted layout: one EditText and eight
 * TextViews. Callers get an instance through either inflate overload, which inflates the layout
 * and passes its root to bind, or by calling bind on a root they inflated themselves. bind
 * resolves the children one by one. It either returns a binding with every field set or throws
 * naming the first id it could not find, so a caller never holds a binding with a null field.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class LayoutAbdmLinkMyRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child declared as EditText; the other eight are declared as TextView.
   */
  @NonNull
  public final EditText etPatientId;

  @NonNull
  public final TextView tvAbhaAddress;

  @NonNull
  public final TextView tvAbhaNumber;

  @NonNull
  public final TextView tvFacilityName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPatientId;

  @NonNull
  public final TextView tvYearOfBirth;

  /**
   * Private; bind is the only caller, and it passes the nine children in the same order as the
   * fields. Because eight parameters share the TextView type, swapping two arguments would still
   * compile but wire the wrong views.
   */
  private LayoutAbdmLinkMyRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPatientId, @NonNull TextView tvAbhaAddress,
      @NonNull TextView tvAbhaNumber, @NonNull TextView tvFacilityName,
      @NonNull TextView tvGender, @NonNull TextView tvMobileNumber, @NonNull TextView tvName,
      @NonNull TextView tvPatientId, @NonNull TextView tvYearOfBirth) {
    this.rootView = rootView;
    this.etPatientId = etPatientId;
    this.tvAbhaAddress = tvAbhaAddress;
    this.tvAbhaNumber = tvAbhaNumber;
    this.tvFacilityName = tvFacilityName;
    this.tvGender = tvGender;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvPatientId = tvPatientId;
    this.tvYearOfBirth = tvYearOfBirth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static LayoutAbdmLinkMyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmLinkMyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, since LayoutInflater returns the
    // parent when attaching. The addView call below does the attaching instead and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_abdm_link_my_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmLinkMyRecordsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // Lookups run in the field order shown, so when several children are missing only the first
      // is reported: a layout lacking both tvGender and tvName fails on tvGender.
      id = R.id.etPatientId;
      EditText etPatientId = ViewBindings.findChildViewById(rootView, id);
      if (etPatientId == null) {
        break missingId;
      }

      id = R.id.tvAbhaAddress;
      TextView tvAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaAddress == null) {
        break missingId;
      }

      id = R.id.tvAbhaNumber;
      TextView tvAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvFacilityName;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPatientId;
      TextView tvPatientId = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientId == null) {
        break missingId;
      }

      id = R.id.tvYearOfBirth;
      TextView tvYearOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOfBirth == null) {
        break missingId;
      }

      // Reaching here means all nine lookups succeeded; the cast still requires the root to be a
      // LinearLayout.
      return new LayoutAbdmLinkMyRecordsBinding((LinearLayout) rootView, etPatientId, tvAbhaAddress,
          tvAbhaNumber, tvFacilityName, tvGender, tvMobileNumber, tvName, tvPatientId,
          tvYearOfBirth);
    }
    // getResourceName yields the id's full resource name, for example one ending in
    // id/etPatientId, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
