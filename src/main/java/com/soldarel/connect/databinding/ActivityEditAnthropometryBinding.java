/*
 * Gives typed, non-null access to the views of the activity_edit_anthropometry layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up fourteen required
 * children by id and calls the private constructor only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find. getRoot() returns the view to display, the public
 * final fields give the children, and the toolbar include is held as its own ToolbarBinding.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditAnthropometryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot already typed as
   * LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final TextInputEditText editTextBP;

  @NonNull
  public final TextInputEditText editTextHeight;

  @NonNull
  public final TextInputEditText editTextOXSat;

  @NonNull
  public final TextInputEditText editTextPulse;

  @NonNull
  public final TextInputEditText editTextRespRate;

  @NonNull
  public final TextInputEditText editTextTemperature;

  @NonNull
  public final TextInputEditText editTextWeight;

  @NonNull
  public final TextInputLayout tilBP;

  @NonNull
  public final TextInputLayout tilOxy;

  @NonNull
  public final TextInputLayout tilPulse;

  @NonNull
  public final TextInputLayout tilRespRate;

  @NonNull
  public final TextInputLayout tilTemp;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view found under
   * R.id.toolbarLayout instead of being stored as a raw View.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so every instance comes from bind, which has already confirmed each argument was
   * found; the fields are final and never change after this.
   */
  private ActivityEditAnthropometryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonUpdate, @NonNull TextInputEditText editTextBP,
      @NonNull TextInputEditText editTextHeight, @NonNull TextInputEditText editTextOXSat,
      @NonNull TextInputEditText editTextPulse, @NonNull TextInputEditText editTextRespRate,
      @NonNull TextInputEditText editTextTemperature, @NonNull TextInputEditText editTextWeight,
      @NonNull TextInputLayout tilBP, @NonNull TextInputLayout tilOxy,
      @NonNull TextInputLayout tilPulse, @NonNull TextInputLayout tilRespRate,
      @NonNull TextInputLayout tilTemp, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.editTextBP = editTextBP;
    this.editTextHeight = editTextHeight;
    this.editTextOXSat = editTextOXSat;
    this.editTextPulse = editTextPulse;
    this.editTextRespRate = editTextRespRate;
    this.editTextTemperature = editTextTemperature;
    this.editTextWeight = editTextWeight;
    this.tilBP = tilBP;
    this.tilOxy = tilOxy;
    this.tilPulse = tilPulse;
    this.tilRespRate = tilRespRate;
    this.tilTemp = tilTemp;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAnthropometryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAnthropometryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params for the
    // root, and attaching is done separately below. That way bind always receives the layout's own
    // root rather than the parent, which LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_edit_anthropometry, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAnthropometryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block works as a forward jump: each break skips the constructor and lands on the
    // throw below, with id still set to the lookup that failed. For example, if tilBP and tilTemp
    // are both absent, id is R.id.tilBP at the break, so only tilBP is named.
    missingId: {
      id = R.id.buttonUpdate;
      // findChildViewById returns null when no descendant has the id. The result type comes from
      // the variable, so a view of another class under this id throws ClassCastException rather
      // than taking the null path.
      AppCompatButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.editTextBP;
      TextInputEditText editTextBP = ViewBindings.findChildViewById(rootView, id);
      if (editTextBP == null) {
        break missingId;
      }

      id = R.id.editTextHeight;
      TextInputEditText editTextHeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeight == null) {
        break missingId;
      }

      id = R.id.editTextOXSat;
      TextInputEditText editTextOXSat = ViewBindings.findChildViewById(rootView, id);
      if (editTextOXSat == null) {
        break missingId;
      }

      id = R.id.editTextPulse;
      TextInputEditText editTextPulse = ViewBindings.findChildViewById(rootView, id);
      if (editTextPulse == null) {
        break missingId;
      }

      id = R.id.editTextRespRate;
      TextInputEditText editTextRespRate = ViewBindings.findChildViewById(rootView, id);
      if (editTextRespRate == null) {
        break missingId;
      }

      id = R.id.editTextTemperature;
      TextInputEditText editTextTemperature = ViewBindings.findChildViewById(rootView, id);
      if (editTextTemperature == null) {
        break missingId;
      }

      id = R.id.editTextWeight;
      TextInputEditText editTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeight == null) {
        break missingId;
      }

      id = R.id.tilBP;
      TextInputLayout tilBP = ViewBindings.findChildViewById(rootView, id);
      if (tilBP == null) {
        break missingId;
      }

      id = R.id.tilOxy;
      TextInputLayout tilOxy = ViewBindings.findChildViewById(rootView, id);
      if (tilOxy == null) {
        break missingId;
      }

      id = R.id.tilPulse;
      TextInputLayout tilPulse = ViewBindings.findChildViewById(rootView, id);
      if (tilPulse == null) {
        break missingId;
      }

      id = R.id.tilRespRate;
      TextInputLayout tilRespRate = ViewBindings.findChildViewById(rootView, id);
      if (tilRespRate == null) {
        break missingId;
      }

      id = R.id.tilTemp;
      TextInputLayout tilTemp = ViewBindings.findChildViewById(rootView, id);
      if (tilTemp == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Checked for null first so a missing include reports toolbarLayout; the found view is then
      // wrapped by ToolbarBinding.bind.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityEditAnthropometryBinding((LinearLayout) rootView, buttonUpdate,
          editTextBP, editTextHeight, editTextOXSat, editTextPulse, editTextRespRate,
          editTextTemperature, editTextWeight, tilBP, tilOxy, tilPulse, tilRespRate, tilTemp,
          binding_toolbarLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // like package:id/tilBP instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists yet, so nothing partially bound escapes; the caller gets only the
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
