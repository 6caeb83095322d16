/*
 * Binds the row_lab_trend_value layout, a LinearLayout root with three TextViews, to typed fields.
 * Unlike the text views, llParent is not searched for: bind takes it straight from the root, so
 * llParent and getRoot() return the same object. The inflate overloads create the tree and rely on
 * bind for every check.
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

public final class RowLabTrendValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, exposed publicly under this name.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewValue;

  private RowLabTrendValueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView textViewDate, @NonNull TextView textViewDoctorName,
      @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.textViewDate = textViewDate;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLabTrendValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLabTrendValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_lab_trend_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLabTrendValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the root-level view is obtained by
      // casting rather than by ID. This cast and the one at the return both require a LinearLayout
      // root.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new RowLabTrendValueBinding((LinearLayout) rootView, llParent, textViewDate,
          textViewDoctorName, textViewValue);
    }
    // id can only name one of the three text views here, since llParent never goes through a
    // lookup. For example, a missing textViewDoctorName yields its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
