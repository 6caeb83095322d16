/*
 * Holds typed references to the five child views of the row_abdm_users_status layout: a CardView,
 * a CircleImageView from the hdodenhof library, an ImageView and two TextViews. The two inflate
 * methods create the layout, attach it to a parent only when asked, and hand the new view to bind.
 * bind looks up each id in turn under the given view. It either returns a binding whose fields
 * were all found or throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowAbdmUsersStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private RowAbdmUsersStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull CircleImageView ivPhoto,
      @NonNull ImageView ivStatus, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.ivPhoto = ivPhoto;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAbdmUsersStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAbdmUsersStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_abdm_users_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAbdmUsersStatusBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      // ivPhoto is looked up as a CircleImageView, so the view under that id must be that class or
      // a subclass. A view of another type fails with a ClassCastException here in bind.
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new RowAbdmUsersStatusBinding((RelativeLayout) rootView, cardViewDoctor, ivPhoto,
          ivStatus, tvName, tvStatus);
    }
    // Example: if cardViewDoctor, ivPhoto and ivStatus are found but tvName is not, id still holds
    // R.id.tvName when the block is left. That resource name goes into the message, and tvStatus
    // is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
