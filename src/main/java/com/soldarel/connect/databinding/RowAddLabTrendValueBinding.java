/*
 * Binds the row_add_lab_trend_value layout, a LinearLayout with an EditText and a TextView, to
 * typed fields. inflate creates the view and passes it to bind. bind resolves both ids and builds
 * the instance, or throws naming the first id it could not find.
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

public final class RowAddLabTrendValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTestValue;

  /**
   * Filled from the id tv_lab_value. The field uses the camelCase form of that id, so renaming the
   * id in the layout means the lookup in bind must change as well.
   */
  @NonNull
  public final TextView tvLabValue;

  private RowAddLabTrendValueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextTestValue, @NonNull TextView tvLabValue) {
    this.rootView = rootView;
    this.editTextTestValue = editTextTestValue;
    this.tvLabValue = tvLabValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddLabTrendValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddLabTrendValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the row's own LinearLayout with layout params built
    // from the parent. Adding it to the parent is left to the check below.
    View root = inflater.inflate(R.layout.row_add_lab_trend_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddLabTrendValueBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.editTextTestValue;
      EditText editTextTestValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextTestValue == null) {
        break missingId;
      }

      id = R.id.tv_lab_value;
      TextView tvLabValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLabValue == null) {
        break missingId;
      }

      return new RowAddLabTrendValueBinding((LinearLayout) rootView, editTextTestValue, tvLabValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
