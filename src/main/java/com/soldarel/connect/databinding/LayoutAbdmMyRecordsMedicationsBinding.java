/*
 * Binds the medications card layout, giving callers direct references to its check box and
 * recycler view. Callers either inflate the layout or pass an existing root to bind. Both routes
 * resolve the two children by id in a fixed order, and they fail with an exception rather than
 * return a partly filled binding.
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

public final class LayoutAbdmMyRecordsMedicationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbMedications;

  @NonNull
  public final RecyclerView rvMedications;

  private LayoutAbdmMyRecordsMedicationsBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbMedications, @NonNull RecyclerView rvMedications) {
    this.rootView = rootView;
    this.cbMedications = cbMedications;
    this.rvMedications = rvMedications;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmMyRecordsMedicationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsMedicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view, not the parent, before it is
    // optionally added.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_medications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsMedicationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbMedications;
      CheckBox cbMedications = ViewBindings.findChildViewById(rootView, id);
      if (cbMedications == null) {
        break missingId;
      }

      id = R.id.rvMedications;
      RecyclerView rvMedications = ViewBindings.findChildViewById(rootView, id);
      if (rvMedications == null) {
        break missingId;
      }

      return new LayoutAbdmMyRecordsMedicationsBinding((CardView) rootView, cbMedications,
          rvMedications);
    }
    // Reached only through a break; id then holds the id whose lookup returned null, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
