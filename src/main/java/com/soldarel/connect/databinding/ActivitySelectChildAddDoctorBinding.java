/*
 * Holds typed references to the views of R.layout.activity_select_child_add_doctor. The inflate
 * methods build the view tree and hand its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each required child by id. It then either builds the holder
 * through the private constructor or throws, naming the first id it could not find.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivitySelectChildAddDoctorBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSearchDoctor;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  @NonNull
  public final RecyclerView recyclerViewChildrenList;

  @NonNull
  public final TextView textViewSelectedChild;

  private ActivitySelectChildAddDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSearchDoctor, @NonNull TextView label,
      @NonNull TextView label1, @NonNull RecyclerView recyclerViewChildrenList,
      @NonNull TextView textViewSelectedChild) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSearchDoctor = buttonSearchDoctor;
    this.label = label;
    this.label1 = label1;
    this.recyclerViewChildrenList = recyclerViewChildrenList;
    this.textViewSelectedChild = textViewSelectedChild;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectChildAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectChildAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so layout params can be
    // built for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_select_child_add_doctor, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectChildAddDoctorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // For example, if only label1 is absent, buttonCancel, buttonSearchDoctor and label are
      // found, and the block breaks with id still R.id.label1, so the message names label1.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSearchDoctor;
      Button buttonSearchDoctor = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchDoctor == null) {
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

      id = R.id.recyclerViewChildrenList;
      RecyclerView recyclerViewChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChildrenList == null) {
        break missingId;
      }

      id = R.id.textViewSelectedChild;
      TextView textViewSelectedChild = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedChild == null) {
        break missingId;
      }

      return new ActivitySelectChildAddDoctorBinding((RelativeLayout) rootView, buttonCancel,
          buttonSearchDoctor, label, label1, recyclerViewChildrenList, textViewSelectedChild);
    }
    // Reached only through a break. getResourceName turns the int id into a full name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
