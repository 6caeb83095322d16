/*
 * Typed references to the card, picture and two text views of the add-doctor card item layout,
 * whose root is a RelativeLayout. Both inflate overloads build the tree and pass its root to bind.
 * bind finds the four children by id in order and builds the instance through the private
 * constructor. The first absent child ends the lookup with an exception naming its id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemAddDoctorCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageView imageViewDocPic;

  @NonNull
  public final TextView textViewDocType;

  @NonNull
  public final TextView textViewDoctorName;

  private ItemAddDoctorCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageView imageViewDocPic,
      @NonNull TextView textViewDocType, @NonNull TextView textViewDoctorName) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewDocPic = imageViewDocPic;
    this.textViewDocType = textViewDocType;
    this.textViewDoctorName = textViewDoctorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDoctorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDoctorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source for layout params here, and the view is attached afterwards by
    // addView. attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_add_doctor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDoctorCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so on a miss such as textViewDocType the throw below
    // reports that exact view.
    missingId: {
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageViewDocPic;
      ImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.textViewDocType;
      TextView textViewDocType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocType == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; another root type raises ClassCastException at
      // this cast.
      return new ItemAddDoctorCardBinding((RelativeLayout) rootView, cardViewDoctor, imageViewDocPic,
          textViewDocType, textViewDoctorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
