/*
 * Binds the views of the add-records screen to typed, final fields, reached through inflate or
 * directly through bind. bind looks up six required views by id in a fixed order, wrapping the
 * toolbarLayout view in a nested ToolbarBinding. It builds the object only when all six are found,
 * and otherwise throws with the name of the first missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Immutable once built; getRoot returns the same LinearLayout that was passed to bind.
 */
public final class ActivityAddRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final Button buttonUploadFile;

  @NonNull
  public final TextInputEditText editTextDate;

  @NonNull
  public final RecyclerView recyclerViewRecords;

  @NonNull
  public final TextView textViewPDFPath;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAddRecordsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSave,
      @NonNull Button buttonUploadFile, @NonNull TextInputEditText editTextDate,
      @NonNull RecyclerView recyclerViewRecords, @NonNull TextView textViewPDFPath,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonUploadFile = buttonUploadFile;
    this.editTextDate = editTextDate;
    this.recyclerViewRecords = recyclerViewRecords;
    this.textViewPDFPath = textViewPDFPath;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned; parent, if non-null, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_add_records, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRecordsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw; success returns from inside it.
    missingId: {
      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonUploadFile;
      Button buttonUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadFile == null) {
        break missingId;
      }

      id = R.id.editTextDate;
      TextInputEditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecords;
      RecyclerView recyclerViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecords == null) {
        break missingId;
      }

      id = R.id.textViewPDFPath;
      TextView textViewPDFPath = ViewBindings.findChildViewById(rootView, id);
      if (textViewPDFPath == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View and handed to ToolbarBinding.bind, whose own lookups run before
      // this binding is created.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityAddRecordsBinding((LinearLayout) rootView, buttonSave, buttonUploadFile,
          editTextDate, recyclerViewRecords, textViewPDFPath, binding_toolbarLayout);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
