/*
 * Wraps the activity_multi_clinic_location layout in typed fields: a root RelativeLayout with two
 * required TextViews and a RecyclerView. The inflate overloads build the tree and pass it to bind.
 * bind checks each child in turn and calls the private constructor only when all three are
 * present; otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityMultiClinicLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recyclerViewList;

  private ActivityMultiClinicLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonBack, @NonNull TextView label,
      @NonNull RecyclerView recyclerViewList) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.label = label;
    this.recyclerViewList = recyclerViewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiClinicLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiClinicLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only supplies layout params for the root; attaching is done below, so the
    // inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_multi_clinic_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiClinicLocationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks past the return to the throw, with id left at the view that failed.
    // For example, a layout missing only label reports label.
    missingId: {
      id = R.id.buttonBack;
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityMultiClinicLocationBinding((RelativeLayout) rootView, buttonBack, label,
          recyclerViewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
