/*
 * Binds the physical-examination card layout, exposing its check box and recycler view as final
 * fields. The static inflate methods create the view tree and pass its root to bind, which
 * resolves both children by id. Instances come only from bind, so the fields are set once, from
 * successful lookups.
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

public final class LayoutAbdmMyRecordsPhysicalExaminationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbPhysicalExamination;

  @NonNull
  public final RecyclerView rvPhysicalExamination;

  private LayoutAbdmMyRecordsPhysicalExaminationBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbPhysicalExamination, @NonNull RecyclerView rvPhysicalExamination) {
    this.rootView = rootView;
    this.cbPhysicalExamination = cbPhysicalExamination;
    this.rvPhysicalExamination = rvPhysicalExamination;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmMyRecordsPhysicalExaminationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsPhysicalExaminationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root itself; attaching happens on the next
    // lines, and only if requested.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_physical_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsPhysicalExaminationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check box first, then recycler view; a null from either breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.cbPhysicalExamination;
      CheckBox cbPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (cbPhysicalExamination == null) {
        break missingId;
      }

      id = R.id.rvPhysicalExamination;
      RecyclerView rvPhysicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (rvPhysicalExamination == null) {
        break missingId;
      }

      // Requires a CardView root; otherwise ClassCastException is thrown here.
      return new LayoutAbdmMyRecordsPhysicalExaminationBinding((CardView) rootView,
          cbPhysicalExamination, rvPhysicalExamination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
