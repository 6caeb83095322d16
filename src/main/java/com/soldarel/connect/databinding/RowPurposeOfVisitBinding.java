/*
 * Wraps a purpose-of-visit row whose RelativeLayout root holds a single radio button. Both inflate
 * methods pass their root to bind, and bind returns a binding only if that button is found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowPurposeOfVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton buttonName;

  private RowPurposeOfVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton buttonName) {
    this.rootView = rootView;
    this.buttonName = buttonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPurposeOfVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPurposeOfVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attachToParent then decides whether the root is
    // added. Adding it requires a non-null parent.
    View root = inflater.inflate(R.layout.row_purpose_of_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPurposeOfVisitBinding bind(@NonNull View rootView) {
    // With only one child to find, the failure is handled inline instead of by breaking out of a
    // labeled block.
    int id = R.id.buttonName;
    RadioButton buttonName = ViewBindings.findChildViewById(rootView, id);
    if (buttonName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // For example "com.soldarel.connect:id/buttonName" when the button is absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The button was found, so only the cast of the root to RelativeLayout can still fail.
    return new RowPurposeOfVisitBinding((RelativeLayout) rootView, buttonName);
  }
}
