/*
 * Binds the action button and message text of the image picker snackbar layout. The layout's views
 * are inflated straight into a caller-supplied parent, and that parent becomes the binding's root.
 * bind finds both children by id below whatever root it is given and throws if either is missing.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ImagepickerSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonSnackbarAction;

  @NonNull
  public final TextView textSnackbarMessage;

  private ImagepickerSnackbarBinding(@NonNull View rootView,
      @NonNull Button buttonSnackbarAction, @NonNull TextView textSnackbarMessage) {
    this.rootView = rootView;
    this.buttonSnackbarAction = buttonSnackbarAction;
    this.textSnackbarMessage = textSnackbarMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload because the layout is always added into parent, so a null
    // parent is rejected up front with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind is given parent as
    // the root rather than a new view.
    inflater.inflate(R.layout.imagepicker_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ImagepickerSnackbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_snackbar_action;
      Button buttonSnackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSnackbarAction == null) {
        break missingId;
      }

      id = R.id.text_snackbar_message;
      TextView textSnackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSnackbarMessage == null) {
        break missingId;
      }

      return new ImagepickerSnackbarBinding(rootView, buttonSnackbarAction, textSnackbarMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
