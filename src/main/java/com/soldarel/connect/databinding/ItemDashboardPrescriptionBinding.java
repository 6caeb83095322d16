/*
 * Holds typed references to the views of the item_dashboard_prescription layout, whose root must
 * be a RelativeLayout. Either inflate overload inflates the layout and passes it to bind, and bind
 * can also be used on a view inflated elsewhere. bind looks up all eight required descendants in
 * declaration order. It builds the holder through the private constructor only if each one is
 * found. The first absent view ends binding with a NullPointerException that names its resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardPrescriptionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; no public field of this class refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageButton imageButtonDeleteViewPrescription;

  @NonNull
  public final CircleImageView imageViewPrescribeChildPic;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textViewPrescribeDate;

  @NonNull
  public final TextView textViewPrescribeName;

  @NonNull
  public final TextView textViewPrescriptionMessage;

  @NonNull
  public final TextView textViewViewPrescription;

  /**
   * Private; bind is its only caller, so each field is known to be non-null.
   */
  private ItemDashboardPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageButton imageButtonDeleteViewPrescription,
      @NonNull CircleImageView imageViewPrescribeChildPic, @NonNull RelativeLayout layout,
      @NonNull TextView textViewPrescribeDate, @NonNull TextView textViewPrescribeName,
      @NonNull TextView textViewPrescriptionMessage, @NonNull TextView textViewViewPrescription) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageButtonDeleteViewPrescription = imageButtonDeleteViewPrescription;
    this.imageViewPrescribeChildPic = imageViewPrescribeChildPic;
    this.layout = layout;
    this.textViewPrescribeDate = textViewPrescribeDate;
    this.textViewPrescribeName = textViewPrescribeName;
    this.textViewPrescriptionMessage = textViewPrescriptionMessage;
    this.textViewViewPrescription = textViewViewPrescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and leaves attaching to addView, so bind receives the
    // item view rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardPrescriptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the break leaves the missing ID here for the message.
    int id;
    missingId: {
      id = R.id.cardViewDoctor;
      // Searches the descendants of rootView. A null result breaks out of the block and skips the
      // remaining lookups.
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageButtonDeleteViewPrescription;
      ImageButton imageButtonDeleteViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeleteViewPrescription == null) {
        break missingId;
      }

      id = R.id.imageViewPrescribeChildPic;
      // The declared type requires the view with this ID to be a CircleImageView. Any other type
      // throws ClassCastException at this assignment.
      CircleImageView imageViewPrescribeChildPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrescribeChildPic == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewPrescribeDate;
      TextView textViewPrescribeDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrescribeDate == null) {
        break missingId;
      }

      id = R.id.textViewPrescribeName;
      TextView textViewPrescribeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrescribeName == null) {
        break missingId;
      }

      id = R.id.textViewPrescriptionMessage;
      TextView textViewPrescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrescriptionMessage == null) {
        break missingId;
      }

      id = R.id.textViewViewPrescription;
      TextView textViewViewPrescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewPrescription == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout therefore passes every
      // lookup and then fails with ClassCastException instead of the missing-view error.
      return new ItemDashboardPrescriptionBinding((RelativeLayout) rootView, cardViewDoctor,
          imageButtonDeleteViewPrescription, imageViewPrescribeChildPic, layout, textViewPrescribeDate,
          textViewPrescribeName, textViewPrescriptionMessage, textViewViewPrescription);
    }
    // Maps the saved ID to its package:id/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
