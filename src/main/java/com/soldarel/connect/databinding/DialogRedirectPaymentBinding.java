/*
 * Wraps the dialog_redirect_payment layout, whose root is a CardView, exposing a button, a close
 * image and three text views as typed fields. inflate builds the tree and passes its root to bind,
 * and bind can also be called on a tree that is already inflated. Lookups run in field order and
 * stop at the first absent ID, which is reported by resource name in a NullPointerException. Only
 * when every view is found does the private constructor store the references in final fields.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class DialogRedirectPaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonPayment;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvFee;

  private DialogRedirectPaymentBinding(@NonNull CardView rootView, @NonNull Button buttonPayment,
      @NonNull AppCompatImageView imageViewClose, @NonNull TextView textViewNote,
      @NonNull TextView textViewTitle, @NonNull TextView tvFee) {
    this.rootView = rootView;
    this.buttonPayment = buttonPayment;
    this.imageViewClose = imageViewClose;
    this.textViewNote = textViewNote;
    this.textViewTitle = textViewTitle;
    this.tvFee = tvFee;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedirectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedirectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. The optional parent only shapes the layout parameters, and
    // the addView below does the attaching, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_redirect_payment, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedirectPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path, where id names the view that was absent.
    missingId: {
      id = R.id.buttonPayment;
      Button buttonPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPayment == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The resource name is tv_fee while the field is tvFee, so an absent view is reported as
      // id/tv_fee.
      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      // Requires the view given to bind to be a CardView; any other type throws ClassCastException
      // here.
      return new DialogRedirectPaymentBinding((CardView) rootView, buttonPayment, imageViewClose,
          textViewNote, textViewTitle, tvFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
