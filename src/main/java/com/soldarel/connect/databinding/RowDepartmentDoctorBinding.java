/*
 * Wraps row_department_doctor: a RelativeLayout root with a FrameLayout, two CircleImageViews and
 * three TextViews, reached through public final fields. The inflate overloads create the row and
 * pass it to bind. bind resolves the six ids in a fixed order and either constructs the binding or
 * throws with the name of the first id not found. All fields of a binding come from under the one
 * view passed to bind.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowDepartmentDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.fl_online. The field is the camelCase form of the snake_case id, so searching
   * the layout for the field name will not find the id.
   */
  @NonNull
  public final FrameLayout flOnline;

  @NonNull
  public final CircleImageView imageViewDoctorPic;

  /**
   * Both CircleImageView fields come from typed lookups. If the view under either id is of another
   * class, bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewDoctorSpeciality;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewOffline;

  @NonNull
  public final TextView textViewOnline;

  private RowDepartmentDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOnline, @NonNull CircleImageView imageViewDoctorPic,
      @NonNull CircleImageView imageViewDoctorSpeciality, @NonNull TextView textViewDoctorName,
      @NonNull TextView textViewOffline, @NonNull TextView textViewOnline) {
    this.rootView = rootView;
    this.flOnline = flOnline;
    this.imageViewDoctorPic = imageViewDoctorPic;
    this.imageViewDoctorSpeciality = imageViewDoctorSpeciality;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewOffline = textViewOffline;
    this.textViewOnline = textViewOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDepartmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDepartmentDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the row's RelativeLayout, which bind casts. A
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.row_department_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDepartmentDoctorBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.fl_online;
      FrameLayout flOnline = ViewBindings.findChildViewById(rootView, id);
      if (flOnline == null) {
        break missingId;
      }

      id = R.id.imageViewDoctorPic;
      CircleImageView imageViewDoctorPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDoctorPic == null) {
        break missingId;
      }

      id = R.id.imageViewDoctorSpeciality;
      CircleImageView imageViewDoctorSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDoctorSpeciality == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewOffline;
      TextView textViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffline == null) {
        break missingId;
      }

      id = R.id.textViewOnline;
      TextView textViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline == null) {
        break missingId;
      }

      return new RowDepartmentDoctorBinding((RelativeLayout) rootView, flOnline, imageViewDoctorPic,
          imageViewDoctorSpeciality, textViewDoctorName, textViewOffline, textViewOnline);
    }
    // Example: if fl_online and both image views are found but textViewDoctorName is absent, id is
    // R.id.textViewDoctorName at the break, so that name is in the message. textViewOffline and
    // textViewOnline are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
