/*
 * Turns a card-rooted dialog layout with a message text and two buttons into one object holding
 * typed references to those views. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child in a fixed order and throws on the first one absent, so every returned
 * instance has all fields set.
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

public final class DialogAbdmChangeRecordsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final AppCompatButton tvAlertNegative;

  @NonNull
  public final AppCompatButton tvAlertPositive;

  private DialogAbdmChangeRecordsBinding(@NonNull CardView rootView,
      @NonNull TextView tvAlertMessage, @NonNull AppCompatButton tvAlertNegative,
      @NonNull AppCompatButton tvAlertPositive) {
    this.rootView = rootView;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertNegative = tvAlertNegative;
    this.tvAlertPositive = tvAlertPositive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbdmChangeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbdmChangeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only gives the root layout parameters from that
    // parent. Attaching happens in the explicit addView below, before bind wraps the root.
    View root = inflater.inflate(R.layout.dialog_abdm_change_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbdmChangeRecordsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here and skips the rest, so the code after this block runs only
    // for a missing view. If the negative button is absent, id still holds R.id.tvAlertNegative
    // and the exception names that resource.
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

      return new DialogAbdmChangeRecordsBinding((CardView) rootView, tvAlertMessage,
          tvAlertNegative, tvAlertPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
