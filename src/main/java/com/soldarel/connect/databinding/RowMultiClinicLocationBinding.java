/*
 * Binds the row_multi_clinic_location layout, a RelativeLayout root with four TextViews, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * four text views by ID and either builds the binding or throws, naming the first missing view.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowMultiClinicLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewContact;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private and assignment-only; bind is the only caller, so an instance always has all four text
   * views.
   */
  private RowMultiClinicLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewContact, @NonNull TextView textViewLocation,
      @NonNull TextView textViewName, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.textViewContact = textViewContact;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMultiClinicLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMultiClinicLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_multi_clinic_location, parent, false);
    // This branch runs only when attachToParent is true, and then addView is called on parent,
    // which must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMultiClinicLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is textViewContact, textViewLocation, textViewName, textViewTime. A layout
    // missing both textViewLocation and textViewTime reports textViewLocation.
    missingId: {
      id = R.id.textViewContact;
      TextView textViewContact = ViewBindings.findChildViewById(rootView, id);
      if (textViewContact == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new RowMultiClinicLocationBinding((RelativeLayout) rootView, textViewContact,
          textViewLocation, textViewName, textViewTime);
    }
    // Built from id after a break. For example, a missing textViewName gives "Missing required
    // view with ID: " plus that ID's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
