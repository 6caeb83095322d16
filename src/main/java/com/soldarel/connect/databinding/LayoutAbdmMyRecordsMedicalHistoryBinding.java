/*
 * Holds typed references to the check box and recycler view of the medical-history card layout.
 * Both inflate overloads end in bind, which resolves each reference by id and is the only caller
 * of the private constructor. An instance is therefore built only after both lookups return
 * non-null.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class LayoutAbdmMyRecordsMedicalHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbMedicalHistory;

  @NonNull
  public final RecyclerView rvMedicalHistory;

  private LayoutAbdmMyRecordsMedicalHistoryBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbMedicalHistory, @NonNull RecyclerView rvMedicalHistory) {
    this.rootView = rootView;
    this.cbMedicalHistory = cbMedicalHistory;
    this.rvMedicalHistory = rvMedicalHistory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmMyRecordsMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so root stays the inflated
    // view passed to bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_medical_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsMedicalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing view;
    // for example, it names rvMedicalHistory when only the check box is found.
    missingId: {
      id = R.id.cbMedicalHistory;
      CheckBox cbMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (cbMedicalHistory == null) {
        break missingId;
      }

      id = R.id.rvMedicalHistory;
      RecyclerView rvMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicalHistory == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new LayoutAbdmMyRecordsMedicalHistoryBinding((CardView) rootView, cbMedicalHistory,
          rvMedicalHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
