/*
 * Wraps the patient search row, a LinearLayout root that holds a divider view and name and mobile
 * text views. Both inflate methods pass the root to bind, which can also be called with an
 * existing view. bind looks up the divider and the two text views by id. mainLayout is the root
 * itself, so it needs no lookup and shares its object with getRoot.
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

public final class RowSearchPatientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View hrLine;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView textViewMobile;

  @NonNull
  public final TextView textViewName;

  private RowSearchPatientBinding(@NonNull LinearLayout rootView, @NonNull View hrLine,
      @NonNull LinearLayout mainLayout, @NonNull TextView textViewMobile,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.hrLine = hrLine;
    this.mainLayout = mainLayout;
    this.textViewMobile = textViewMobile;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchPatientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_search_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPatientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.hr_line;
      View hrLine = ViewBindings.findChildViewById(rootView, id);
      if (hrLine == null) {
        break missingId;
      }

      // This direct cast cannot trigger the missing-view path. A non-LinearLayout root throws
      // ClassCastException here instead.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.textViewMobile;
      TextView textViewMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobile == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only when the divider and both text views were found. The root is passed both as
      // rootView and as mainLayout.
      return new RowSearchPatientBinding((LinearLayout) rootView, hrLine, mainLayout, textViewMobile,
          textViewName);
    }
    // For example, "com.soldarel.connect:id/textViewMobile" when the mobile text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
