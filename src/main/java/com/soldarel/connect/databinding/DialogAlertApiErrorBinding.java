/*
 * Binds a card-rooted alert layout with a title, a message and one positive button, exposing them
 * as final fields. inflate produces the tree and passes it to bind. bind checks message, button
 * and title in that order and throws NullPointerException naming the first absent view. Otherwise
 * it returns a fully populated instance.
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

public final class DialogAlertApiErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final AppCompatButton tvAlertPositive;

  @NonNull
  public final TextView tvAlertTitle;

  private DialogAlertApiErrorBinding(@NonNull CardView rootView, @NonNull TextView tvAlertMessage,
      @NonNull AppCompatButton tvAlertPositive, @NonNull TextView tvAlertTitle) {
    this.rootView = rootView;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertPositive = tvAlertPositive;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertApiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertApiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, not the parent. That root is what
    // bind wraps and what getRoot later returns.
    View root = inflater.inflate(R.layout.dialog_alert_api_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertApiErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // If both message and title are missing, only tvAlertMessage is reported, because the first
    // break leaves the block before the title lookup runs.
    missingId: {
      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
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

      // A CardView root is required, and the cast fails for any other root type.
      return new DialogAlertApiErrorBinding((CardView) rootView, tvAlertMessage, tvAlertPositive,
          tvAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
