/*
 * Binds the activity_add_lab_value layout, rooted in a RelativeLayout, to four typed child fields.
 * inflate builds the tree and passes its root to bind. bind resolves each child by id, wraps the
 * included toolbar in a ToolbarBinding, and throws a NullPointerException naming the first child
 * it cannot find.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityAddLabValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with id buttonSave must be that class or a subclass of
   * it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonSave;

  @NonNull
  public final RecyclerView recyclerViewValueList;

  @NonNull
  public final TextView textViewTestDate;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * bind calls this only after all four lookups succeed, so every field is non-null.
   */
  private ActivityAddLabValueBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonSave, @NonNull RecyclerView recyclerViewValueList,
      @NonNull TextView textViewTestDate, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.recyclerViewValueList = recyclerViewValueList;
    this.textViewTestDate = textViewTestDate;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLabValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLabValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not parent. When attachToParent is true, a
    // non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.activity_add_lab_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLabValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first. A null result breaks out with id naming that view, and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.buttonSave;
      AppCompatButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.recyclerViewValueList;
      RecyclerView recyclerViewValueList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewValueList == null) {
        break missingId;
      }

      id = R.id.textViewTestDate;
      TextView textViewTestDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestDate == null) {
        break missingId;
      }

      // Looked up as a plain View, then wrapped by ToolbarBinding.bind.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to RelativeLayout only here, after every lookup has succeeded.
      return new ActivityAddLabValueBinding((RelativeLayout) rootView, buttonSave, recyclerViewValueList,
          textViewTestDate, binding_toolbarLayout);
    }
    // Example: if textViewTestDate is missing, id still holds R.id.textViewTestDate. The message
    // then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
