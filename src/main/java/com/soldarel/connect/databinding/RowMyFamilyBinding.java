/*
 * Gives typed access to the row_my_family layout: a card, a circular image and three text views
 * become public final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also wrap a tree inflated elsewhere. bind either
 * returns an instance with every field set or throws, so no caller ever holds one with a missing
 * view.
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

public final class RowMyFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final CircleImageView imageViewChildPic;

  @NonNull
  public final TextView textViewBarcode;

  @NonNull
  public final TextView textViewChildName;

  @NonNull
  public final TextView textViewRelation;

  /**
   * Private, so bind is the only source of instances and each field holds a view bind has already
   * found.
   */
  private RowMyFamilyBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewDoctor,
      @NonNull CircleImageView imageViewChildPic, @NonNull TextView textViewBarcode,
      @NonNull TextView textViewChildName, @NonNull TextView textViewRelation) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewChildPic = imageViewChildPic;
    this.textViewBarcode = textViewBarcode;
    this.textViewChildName = textViewChildName;
    this.textViewRelation = textViewRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the row root that bind needs; passing
    // true would make LayoutInflater return the parent instead. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.row_my_family, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyFamilyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the id being tried, so a break reports the first absent view. Example:
    // without textViewBarcode, the card and image found earlier are dropped and the message names
    // textViewBarcode.
    missingId: {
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

      id = R.id.textViewBarcode;
      TextView textViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewBarcode == null) {
        break missingId;
      }

      id = R.id.textViewChildName;
      TextView textViewChildName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildName == null) {
        break missingId;
      }

      id = R.id.textViewRelation;
      TextView textViewRelation = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelation == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout; otherwise this throws
      // ClassCastException even after every child was found.
      return new RowMyFamilyBinding((RelativeLayout) rootView, cardViewDoctor, imageViewChildPic,
          textViewBarcode, textViewChildName, textViewRelation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
