/*
 * Binds a card-rooted alert layout holding a title, a message, a negative button and a positive
 * button, exposing each as a final field. Callers either inflate, which creates the tree and
 * delegates to bind, or call bind on an existing root. bind resolves the four children in order
 * and throws on the first absent one, so instances never carry a null field.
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

public final class DialogAlertConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final AppCompatButton tvAlertNegative;

  @NonNull
  public final AppCompatButton tvAlertPositive;

  @NonNull
  public final TextView tvAlertTitle;

  private DialogAlertConfirmBinding(@NonNull CardView rootView, @NonNull TextView tvAlertMessage,
      @NonNull AppCompatButton tvAlertNegative, @NonNull AppCompatButton tvAlertPositive,
      @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertNegative = tvAlertNegative;
    this.tvAlertPositive = tvAlertPositive;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating detached with no parent. Callers that need to place the root
    // in a container must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertConfirmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookup order is message, negative, positive, title. With the positive button missing, id is
    // R.id.tvAlertPositive at the break and the title is never searched.
    missingId: {
      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tvAlertNegative;
      AppCompatButton tvAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertNegative == null) {
        break missingId;
      }

      id = R.id.tvAlertPositive;
      AppCompatButton tvAlertPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPositive == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // The two AppCompatButton arguments share a type, so their order here must match the
      // constructor's negative-then-positive order, or the fields would be swapped.
      return new DialogAlertConfirmBinding((CardView) rootView, tvAlertMessage, tvAlertNegative,
          tvAlertPositive, tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
