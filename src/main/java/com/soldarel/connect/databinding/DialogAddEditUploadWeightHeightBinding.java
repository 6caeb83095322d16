/*
 * Binds a LinearLayout-rooted dialog holding two buttons, two edit texts and two text views,
 * exposing them as final public fields. inflate creates the tree, optionally attaches it to a
 * parent, and hands it to bind. bind resolves the six children one by one and constructs the
 * instance only if every lookup succeeded. Otherwise it throws with the missing view's resource
 * name.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class DialogAddEditUploadWeightHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelDialog;

  @NonNull
  public final Button buttonUpdateDialog;

  @NonNull
  public final EditText editTextHeight;

  @NonNull
  public final EditText editTextWeight;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHeader;

  private DialogAddEditUploadWeightHeightBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelDialog, @NonNull Button buttonUpdateDialog,
      @NonNull EditText editTextHeight, @NonNull EditText editTextWeight,
      @NonNull TextView textViewDate, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.buttonCancelDialog = buttonCancelDialog;
    this.buttonUpdateDialog = buttonUpdateDialog;
    this.editTextHeight = editTextHeight;
    this.editTextWeight = editTextWeight;
    this.textViewDate = textViewDate;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddEditUploadWeightHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddEditUploadWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false returns the layout's own root rather than
    // the parent, which is what bind expects as rootView.
    View root = inflater.inflate(R.layout.dialog_add_edit_upload_weight_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddEditUploadWeightHeightBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Six lookups run in field order: cancel button, update button, height, weight, date, header.
    // If editTextWeight is absent, the first three succeed and id becomes R.id.editTextWeight. The
    // break then skips the last two, and the message names that id.
    missingId: {
      id = R.id.buttonCancelDialog;
      Button buttonCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelDialog == null) {
        break missingId;
      }

      id = R.id.buttonUpdateDialog;
      Button buttonUpdateDialog = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateDialog == null) {
        break missingId;
      }

      id = R.id.editTextHeight;
      EditText editTextHeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeight == null) {
        break missingId;
      }

      id = R.id.editTextWeight;
      EditText editTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeight == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      // This is reached only when all six views were found. The root is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new DialogAddEditUploadWeightHeightBinding((LinearLayout) rootView,
          buttonCancelDialog, buttonUpdateDialog, editTextHeight, editTextWeight, textViewDate,
          textViewHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
