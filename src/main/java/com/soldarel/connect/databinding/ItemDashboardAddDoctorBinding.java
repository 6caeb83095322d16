/*
 * Binds seven views of the dashboard add-doctor item layout, among them an inner RelativeLayout
 * and a CircleImageView picture, under a RelativeLayout root. Both inflate overloads build the
 * tree and pass its root to bind. bind finds each child by id in a fixed order and constructs the
 * instance through the private constructor. A missing child stops binding with an exception naming
 * its id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardAddDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so the view carrying this id in the layout must be a TextView or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final TextView buttonNotification;

  @NonNull
  public final ImageButton imageButtonDeleteAddDoctor;

  @NonNull
  public final CircleImageView imageViewChildPic;

  /**
   * Holds the view found under R.id.layout; the constructor receives it as the parameter layout
   * and stores it in this field.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView textViewChildName;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  private ItemDashboardAddDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonNotification, @NonNull ImageButton imageButtonDeleteAddDoctor,
      @NonNull CircleImageView imageViewChildPic, @NonNull RelativeLayout layout,
      @NonNull TextView textViewChildName, @NonNull TextView textViewDate,
      @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.buttonNotification = buttonNotification;
    this.imageButtonDeleteAddDoctor = imageButtonDeleteAddDoctor;
    this.imageViewChildPic = imageViewChildPic;
    this.layout_2 = layout;
    this.textViewChildName = textViewChildName;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflation; the root has no parent layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below does the attaching and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_add_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAddDoctorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Seven lookups run in order and stop at the first miss. For instance, if the inner layout
    // view is absent, the first three are found, id holds R.id.layout at the throw, and the three
    // texts after it are not searched.
    missingId: {
      id = R.id.buttonNotification;
      TextView buttonNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotification == null) {
        break missingId;
      }

      id = R.id.imageButtonDeleteAddDoctor;
      ImageButton imageButtonDeleteAddDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeleteAddDoctor == null) {
        break missingId;
      }

      id = R.id.imageViewChildPic;
      CircleImageView imageViewChildPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChildPic == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewChildName;
      TextView textViewChildName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildName == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The inner layout found above is a child below the
      // root, not the root itself.
      return new ItemDashboardAddDoctorBinding((RelativeLayout) rootView, buttonNotification,
          imageButtonDeleteAddDoctor, imageViewChildPic, layout, textViewChildName, textViewDate,
          textViewMessage);
    }
    // Reached only by a break, so id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
