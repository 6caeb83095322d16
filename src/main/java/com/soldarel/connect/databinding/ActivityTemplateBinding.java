/*
 * Binds R.layout.activity_template: a RecyclerView, a TextView, and an included layout bound as
 * ToolbarBinding under the id templateToolbar. inflate builds the tree and calls bind. bind checks
 * the three ids in order and builds the holder only if all are found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView templateRecyclerView;

  /**
   * Unlike the toolbarLayout fields of the other bindings, the included layout here uses the id
   * templateToolbar, so code expecting toolbarLayout will not find it.
   */
  @NonNull
  public final ToolbarBinding templateToolbar;

  @NonNull
  public final TextView textviewError;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView templateRecyclerView, @NonNull ToolbarBinding templateToolbar,
      @NonNull TextView textviewError) {
    this.rootView = rootView;
    this.templateRecyclerView = templateRecyclerView;
    this.templateToolbar = templateToolbar;
    this.textviewError = textviewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attach stays off.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.templateRecyclerView;
      RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (templateRecyclerView == null) {
        break missingId;
      }

      id = R.id.templateToolbar;
      View templateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (templateToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before textviewError is looked up, so an exception from
      // ToolbarBinding.bind leaves that last id unchecked.
      ToolbarBinding binding_templateToolbar = ToolbarBinding.bind(templateToolbar);

      id = R.id.textviewError;
      TextView textviewError = ViewBindings.findChildViewById(rootView, id);
      if (textviewError == null) {
        break missingId;
      }

      // Requires a LinearLayout as the layout's top element. Any other root class throws a
      // ClassCastException instead of the missing-view message.
      return new ActivityTemplateBinding((LinearLayout) rootView, templateRecyclerView,
          binding_templateToolbar, textviewError);
    }
    // With only textviewError absent, both earlier lookups pass and this names textviewError's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
