/*
 * Gives typed, non-null access to the views of the activity_update_lab_test_value layout. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up each required
 * child by id, wraps the toolbar view in its own ToolbarBinding, and passes everything to the
 * private constructor. If any child is absent, bind throws rather than returning a partly filled
 * object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityUpdateLabTestValueBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final EditText editTextValue;

  /**
   * Holds a nested binding rather than a raw View, so the toolbar's own views are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvLabName;

  /**
   * Private, so within this class instances come only from bind, after every lookup has succeeded
   * and no field can be null.
   */
  private ActivityUpdateLabTestValueBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonDelete, @NonNull AppCompatButton buttonUpdate,
      @NonNull EditText editTextValue, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView tvLabName) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonUpdate = buttonUpdate;
    this.editTextValue = editTextValue;
    this.toolbarLayout = toolbarLayout;
    this.tvLabName = tvLabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateLabTestValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the call return the layout's own root instead of the
   * parent, which bind needs; addView then does the attaching. Passing true for attachToParent
   * with a null parent throws at addView.
   */
  @NonNull
  public static ActivityUpdateLabTestValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_lab_test_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateLabTestValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a null result breaks out of this labeled
    // block, id still names the view that was missing. Lookups stop at the first missing view.
    missingId: {
      id = R.id.buttonDelete;
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tvLabName;
      TextView tvLabName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabName == null) {
        break missingId;
      }

      return new ActivityUpdateLabTestValueBinding((LinearLayout) rootView, buttonDelete,
          buttonUpdate, editTextValue, binding_toolbarLayout, tvLabName);
    }
    // Example: if both buttons are found but editTextValue is not, id here is R.id.editTextValue,
    // and the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
