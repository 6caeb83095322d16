/*
 * Exposes a CheckBox and a RecyclerView from a CardView-rooted layout as final fields. Callers get
 * an instance from either inflate overload, which delegates to bind, or by calling bind on an
 * existing root. bind fails with a NullPointerException naming the missing id rather than
 * returning a partly filled binding.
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

public final class LayoutAbdmMyRecordsChiefComplaintsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbChiefComplaints;

  @NonNull
  public final RecyclerView rvChiefComplaints;

  /**
   * Only bind constructs instances, after confirming neither child is null.
   */
  private LayoutAbdmMyRecordsChiefComplaintsBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbChiefComplaints, @NonNull RecyclerView rvChiefComplaints) {
    this.rootView = rootView;
    this.cbChiefComplaints = cbChiefComplaints;
    this.rvChiefComplaints = rvChiefComplaints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root is left detached.
   */
  @NonNull
  public static LayoutAbdmMyRecordsChiefComplaintsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsChiefComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated CardView as the return value. With attachToParent true, the
    // view is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_chief_complaints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsChiefComplaintsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.cbChiefComplaints;
      CheckBox cbChiefComplaints = ViewBindings.findChildViewById(rootView, id);
      if (cbChiefComplaints == null) {
        break missingId;
      }

      id = R.id.rvChiefComplaints;
      RecyclerView rvChiefComplaints = ViewBindings.findChildViewById(rootView, id);
      if (rvChiefComplaints == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a CardView or this cast throws.
      return new LayoutAbdmMyRecordsChiefComplaintsBinding((CardView) rootView, cbChiefComplaints,
          rvChiefComplaints);
    }
    // Converts the int id to its resource name, for example one ending in id/rvChiefComplaints, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
