/*
 * Binds the templates screen layout to a list and an error text view. inflate expands
 * R.layout.fragment_templates and forwards the root to bind, which looks both up by id and either
 * returns an instance or throws naming the missing one. The binding stores nothing but these final
 * references.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentTemplatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final TextView tvError;

  private FragmentTemplatesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTemplates, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rvTemplates = rvTemplates;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching, when asked, happens
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplatesBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.rvTemplates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.tvError;
      // Reached only after rvTemplates was found, so a failure here reports tvError.
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new FragmentTemplatesBinding((RelativeLayout) rootView, rvTemplates, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name for the message; with rvTemplates
    // missing, the error names rvTemplates even if tvError is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
