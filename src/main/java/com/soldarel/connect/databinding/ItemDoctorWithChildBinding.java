/*
 * Binds the item_doctor_with_child layout to four typed fields: a CardView, a CircleImageView and
 * two TextViews under a RelativeLayout root. Both inflate overloads create the tree and delegate
 * to bind. bind looks up each id in turn and builds the binding through the private constructor
 * only when all four are present. Otherwise it throws NullPointerException carrying the name of
 * the first id it could not find.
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

public final class ItemDoctorWithChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final CircleImageView imageViewChildPic;

  @NonNull
  public final TextView textViewChildName;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemDoctorWithChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull CircleImageView imageViewChildPic,
      @NonNull TextView textViewChildName, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewChildPic = imageViewChildPic;
    this.textViewChildName = textViewChildName;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorWithChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, so whoever adds the
    // view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorWithChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_doctor_with_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorWithChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order fixes which id is reported when several are missing. cardViewDoctor is
      // checked first, so a layout missing both it and tvUnreadCount reports cardViewDoctor.
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageViewChildPic;
      CircleImageView imageViewChildPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChildPic == null) {
        break missingId;
      }

      id = R.id.textViewChildName;
      TextView textViewChildName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildName == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout makes this cast throw ClassCastException,
      // even though all four children were found.
      return new ItemDoctorWithChildBinding((RelativeLayout) rootView, cardViewDoctor,
          imageViewChildPic, textViewChildName, tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its resource entry rather than by the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
