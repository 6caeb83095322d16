/*
 * Binds the activity_add_doctor layout, rooted in a RelativeLayout, to typed final fields. inflate
 * creates the tree and passes its root to bind. bind looks up each required child by id, wraps the
 * included no-internet layout in its own binding, and builds the instance. The first missing child
 * ends bind with a NullPointerException naming it.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityAddDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final EditText editTextSearchDoctor;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  /**
   * A RelativeLayout child found by the id layout. It is separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Binding of the included layout with id layoutNoInternet, built by LayoutNoInternetBinding.bind
   * rather than stored as a raw View.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewAddDoctor;

  /**
   * bind calls this only after every lookup has found its view. The two TextView parameters sit
   * next to each other, so swapping label and label1 in bind would go unnoticed.
   */
  private ActivityAddDoctorBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull EditText editTextSearchDoctor, @NonNull TextView label, @NonNull TextView label1,
      @NonNull RelativeLayout layout, @NonNull LayoutNoInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewAddDoctor) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.editTextSearchDoctor = editTextSearchDoctor;
    this.label = label;
    this.label1 = label1;
    this.layout = layout;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewAddDoctor = recyclerViewAddDoctor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. Attaching, if
    // asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoctorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each search of rootView's descendants. Breaking on a null result leaves
    // id set to the missing view, for the message below.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.editTextSearchDoctor;
      EditText editTextSearchDoctor = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchDoctor == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View and then bound by
      // LayoutNoInternetBinding.bind.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewAddDoctor;
      RecyclerView recyclerViewAddDoctor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddDoctor == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed. The root is cast to RelativeLayout here, so a
      // root of another type throws ClassCastException.
      return new ActivityAddDoctorBinding((RelativeLayout) rootView, buttonCancel, editTextSearchDoctor,
          label, label1, layout, binding_layoutNoInternet, recyclerViewAddDoctor);
    }
    // Example: without recyclerViewAddDoctor, id equals R.id.recyclerViewAddDoctor at the break.
    // The thrown message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
