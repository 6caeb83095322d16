/*
 * Wraps the doctor search row, a RelativeLayout root that holds a CardView, a picture and three
 * text views. The inflate methods create the layout and route the root through bind, which also
 * accepts a view inflated elsewhere. bind finds all five children by id in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws with the id of the first
 * one missing.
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

public final class RowSearchDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the CardView roots of other rows, this card is a child of the root and is found by id
   * like the other fields.
   */
  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageView imageViewDocPic;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDocType;

  @NonNull
  public final TextView textViewDoctorName;

  private RowSearchDoctorBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageView imageViewDocPic,
      @NonNull TextView textViewAddress, @NonNull TextView textViewDocType,
      @NonNull TextView textViewDoctorName) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewDocPic = imageViewDocPic;
    this.textViewAddress = textViewAddress;
    this.textViewDocType = textViewDocType;
    this.textViewDoctorName = textViewDoctorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed to false gives matching layout params without attaching.
    // The next step adds the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_search_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchDoctorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The card is checked first, so a layout missing both the card and a text view reports the
    // card's id.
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

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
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

      // Reached only after all five lookups succeed. The root must be a RelativeLayout.
      return new RowSearchDoctorBinding((RelativeLayout) rootView, cardViewDoctor, imageViewDocPic,
          textViewAddress, textViewDocType, textViewDoctorName);
    }
    // A missing name view reports "com.soldarel.connect:id/textViewDoctorName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
