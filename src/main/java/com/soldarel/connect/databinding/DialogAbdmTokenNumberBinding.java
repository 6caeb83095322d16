/*
 * Wraps a card-rooted dialog layout with one button and one text view, exposing both as final
 * typed fields. inflate builds the tree and delegates to bind. bind is the only path to the
 * private constructor, so an instance exists only when both children were found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class DialogAbdmTokenNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton tvOkay;

  @NonNull
  public final TextView tvTokenNumber;

  private DialogAbdmTokenNumberBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton tvOkay, @NonNull TextView tvTokenNumber) {
    this.rootView = rootView;
    this.tvOkay = tvOkay;
    this.tvTokenNumber = tvTokenNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbdmTokenNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbdmTokenNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_abdm_token_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbdmTokenNumberBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run button first, then text. If only the text view is missing, id has already been
    // advanced to R.id.tvTokenNumber, so that name goes into the exception message.
    missingId: {
      id = R.id.tvOkay;
      AppCompatButton tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvTokenNumber;
      TextView tvTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenNumber == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView.
      return new DialogAbdmTokenNumberBinding((CardView) rootView, tvOkay, tvTokenNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
