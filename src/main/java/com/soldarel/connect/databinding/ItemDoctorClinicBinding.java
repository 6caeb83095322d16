/*
 * Binds the item_doctor_clinic layout. inflate builds the view tree and hands it to bind, which
 * finds a CircleImageView and a TextView by id and passes them, with the LinearLayout root, to the
 * private constructor. A missing view stops bind with a NullPointerException naming that id, so
 * every returned binding has both fields set.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDoctorClinicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageViewDoctorPic;

  @NonNull
  public final TextView textViewDoctorName;

  private ItemDoctorClinicBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageViewDoctorPic, @NonNull TextView textViewDoctorName) {
    this.rootView = rootView;
    this.imageViewDoctorPic = imageViewDoctorPic;
    this.textViewDoctorName = textViewDoctorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorClinicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorClinicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_clinic, parent, false);
    // The inflate call above only borrows parent for layout params; with attachToParent true, a
    // null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorClinicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageViewDoctorPic;
      // The view with this id must be a CircleImageView or a subclass of it; otherwise the
      // assignment from the generic lookup throws ClassCastException.
      CircleImageView imageViewDoctorPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDoctorPic == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      // Any root class other than LinearLayout makes this cast throw ClassCastException, even when
      // both children were found.
      return new ItemDoctorClinicBinding((LinearLayout) rootView, imageViewDoctorPic,
          textViewDoctorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
