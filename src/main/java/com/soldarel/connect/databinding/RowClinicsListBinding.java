/*
 * Wraps row_clinics_list, a RelativeLayout holding a CardView, a CircleImageView and four
 * TextViews, three of them under the ids textViewTime1 to textViewTime3. inflate creates the row,
 * and bind finds the six children in declaration order, stopping at the first one absent. The
 * returned binding exposes each child as a public final field, and getRoot gives the
 * RelativeLayout.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowClinicsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final CircleImageView imageViewClinicPic;

  @NonNull
  public final TextView textViewName;

  /**
   * The three time TextViews are separate ids and separate fields. bind requires all three, so
   * removing any one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textViewTime1;

  @NonNull
  public final TextView textViewTime2;

  @NonNull
  public final TextView textViewTime3;

  private RowClinicsListBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewDoctor,
      @NonNull CircleImageView imageViewClinicPic, @NonNull TextView textViewName,
      @NonNull TextView textViewTime1, @NonNull TextView textViewTime2,
      @NonNull TextView textViewTime3) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewClinicPic = imageViewClinicPic;
    this.textViewName = textViewName;
    this.textViewTime1 = textViewTime1;
    this.textViewTime2 = textViewTime2;
    this.textViewTime3 = textViewTime3;
  }

  /**
   * Returns the RelativeLayout cast in bind, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClinicsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClinicsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflated RelativeLayout the return value. A non-null parent only
    // contributes layout params, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.row_clinics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClinicsListBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageViewClinicPic;
      // The lookup is typed as CircleImageView, a class from the hdodenhof library, so the view
      // under this id must be one or a subclass.
      CircleImageView imageViewClinicPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClinicPic == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewTime1;
      TextView textViewTime1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime1 == null) {
        break missingId;
      }

      id = R.id.textViewTime2;
      TextView textViewTime2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime2 == null) {
        break missingId;
      }

      id = R.id.textViewTime3;
      TextView textViewTime3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime3 == null) {
        break missingId;
      }

      return new RowClinicsListBinding((RelativeLayout) rootView, cardViewDoctor, imageViewClinicPic,
          textViewName, textViewTime1, textViewTime2, textViewTime3);
    }
    // Example: with every view but textViewTime2 present, id is R.id.textViewTime2 at the break
    // and its name goes into the message. textViewTime3 is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
