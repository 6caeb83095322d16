/*
 * Wraps the dialog_tuli_diagnostic_reports layout, whose root is a LinearLayout, exposing a submit
 * button, two text input layouts with their edit texts, a close image and two text views as typed
 * fields. inflate builds the tree and passes its root to bind. bind resolves eight IDs in a fixed
 * order and builds the object only if all are present. The first ID missing ends the process with
 * a NullPointerException naming it. Each field is final, so a caller reads the bound views but
 * cannot replace them.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private; every field is set exactly
 * once there.
 */
public final class DialogTuliDiagnosticReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextView dialogAestheticsLabel;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputEditText editTextUserId;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutUserId;

  @NonNull
  public final TextView tvScanQr;

  private DialogTuliDiagnosticReportsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubmit, @NonNull TextView dialogAestheticsLabel,
      @NonNull TextInputEditText editTextPassword, @NonNull TextInputEditText editTextUserId,
      @NonNull ImageView ivClose, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutUserId, @NonNull TextView tvScanQr) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.dialogAestheticsLabel = dialogAestheticsLabel;
    this.editTextPassword = editTextPassword;
    this.editTextUserId = editTextUserId;
    this.ivClose = ivClose;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutUserId = textInputLayoutUserId;
    this.tvScanQr = tvScanQr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTuliDiagnosticReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTuliDiagnosticReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view handed to bind is the layout's own
    // root even when a parent is given for layout parameters.
    View root = inflater.inflate(R.layout.dialog_tuli_diagnostic_reports, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTuliDiagnosticReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each check below breaks out of this labeled block on a miss, so the constructor runs only if
    // all eight views exist.
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.dialogAestheticsLabel;
      TextView dialogAestheticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAestheticsLabel == null) {
        break missingId;
      }

      // The edit texts and their TextInputLayouts are each looked up directly from the root by
      // their own IDs; the search covers descendants at any depth below the root's children.
      id = R.id.editTextPassword;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUserId;
      TextInputEditText editTextUserId = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserId == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textInputLayoutPassword;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUserId;
      TextInputLayout textInputLayoutUserId = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUserId == null) {
        break missingId;
      }

      id = R.id.tvScanQr;
      TextView tvScanQr = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQr == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise ClassCastException.
      return new DialogTuliDiagnosticReportsBinding((LinearLayout) rootView, buttonSubmit,
          dialogAestheticsLabel, editTextPassword, editTextUserId, ivClose, textInputLayoutPassword,
          textInputLayoutUserId, tvScanQr);
    }
    // Translates the failing numeric ID into its resource name so the message shows, for example,
    // an entry ending in id/editTextUserId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
