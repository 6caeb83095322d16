/*
 * Binds the doctor-search screen's layout: a search EditText, a RecyclerView, and two included
 * layouts wrapped as LayoutNoInternetBinding and ToolbarBinding. Every inflate path ends in bind.
 * bind looks up each id in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id. The root is typed LinearLayout, so getRoot and
 * the cast in bind both expect that class.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivitySearchDoctorBinding implements ViewBinding {
  /**
   * Typed LinearLayout. bind casts to this class after all lookups, so a different top element in
   * the layout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearchDoctor;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewAddDoctor;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySearchDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearchDoctor, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewAddDoctor, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.editTextSearchDoctor = editTextSearchDoctor;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewAddDoctor = recyclerViewAddDoctor;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout's own root. When attachToParent
    // is true, it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDoctorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Checked first, so it is the id reported whenever it is missing, even if later views are
      // missing too.
      id = R.id.editTextSearchDoctor;
      EditText editTextSearchDoctor = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchDoctor == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Called only after the view is confirmed present. The field then exposes the included
      // layout's children through this binding.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewAddDoctor;
      RecyclerView recyclerViewAddDoctor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddDoctor == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as layoutNoInternet: the null check first, then wrapping in ToolbarBinding.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Every parameter here has a distinct type, so passing them in the wrong order would not
      // compile.
      return new ActivitySearchDoctorBinding((LinearLayout) rootView, editTextSearchDoctor,
          binding_layoutNoInternet, recyclerViewAddDoctor, binding_toolbarLayout);
    }
    // id holds the last id assigned before the break, which is the missing view's id. It is turned
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
