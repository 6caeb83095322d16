/*
 * Resolves the views of the activity_patient_qr_code layout into final fields: a CardView, a
 * toolbar include named header, an ImageView, three TextViews and one plain View, under a
 * RelativeLayout root. inflate creates the tree and forwards it to bind. bind checks the seven ids
 * one after another and constructs the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityPatientQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A nested binding, not a View. The toolbar include's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ImageView imageViewBarCode;

  @NonNull
  public final TextView textViewChildName;

  @NonNull
  public final TextView textViewDownload;

  @NonNull
  public final TextView textViewShare;

  @NonNull
  public final View view;

  private ActivityPatientQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ToolbarBinding header, @NonNull ImageView imageViewBarCode,
      @NonNull TextView textViewChildName, @NonNull TextView textViewDownload,
      @NonNull TextView textViewShare, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.header = header;
    this.imageViewBarCode = imageViewBarCode;
    this.textViewChildName = textViewChildName;
    this.textViewDownload = textViewDownload;
    this.textViewShare = textViewShare;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params to the inflated root. Because attachToRoot is
    // false, adding to the parent is done separately so the method can still return a binding for
    // the root.
    View root = inflater.inflate(R.layout.activity_patient_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null jumps out of this block with id still set to
    // the failed lookup's id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View because it is an include root. ToolbarBinding.bind then resolves the
      // toolbar's children and throws for any it lacks.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.imageViewBarCode;
      ImageView imageViewBarCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBarCode == null) {
        break missingId;
      }

      id = R.id.textViewChildName;
      TextView textViewChildName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildName == null) {
        break missingId;
      }

      id = R.id.textViewDownload;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.textViewShare;
      TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      id = R.id.view;
      // Kept as a plain View, so any widget carrying this id satisfies the lookup. Only its
      // presence is required.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The other seven references are passed in field
      // order.
      return new ActivityPatientQrCodeBinding((RelativeLayout) rootView, cardView, binding_header,
          imageViewBarCode, textViewChildName, textViewDownload, textViewShare, view);
    }
    // A missing textViewShare, for example, gives a message ending in id/textViewShare, because
    // the three lookups before it already succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
