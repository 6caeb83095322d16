/*
 * Binds the dialog_old_child_new_child layout to typed final fields. Its LinearLayout root holds
 * an OK button, a header text view and four more text views: textViewOldMobile,
 * textViewOldMobilePatient, textViewNewMobile and textViewNewMobilePatient. Both inflate overloads
 * produce the root and pass it to bind. bind checks the six children in the order buttonOK,
 * textViewHeader, textViewNewMobile, textViewNewMobilePatient, textViewOldMobile,
 * textViewOldMobilePatient, and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class DialogOldChildNewChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewNewMobile;

  @NonNull
  public final TextView textViewNewMobilePatient;

  @NonNull
  public final TextView textViewOldMobile;

  @NonNull
  public final TextView textViewOldMobilePatient;

  /**
   * The constructor is private, so bind is the only way to build an instance and every field it
   * receives has already been checked for null.
   */
  private DialogOldChildNewChildBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOK,
      @NonNull TextView textViewHeader, @NonNull TextView textViewNewMobile,
      @NonNull TextView textViewNewMobilePatient, @NonNull TextView textViewOldMobile,
      @NonNull TextView textViewOldMobilePatient) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.textViewHeader = textViewHeader;
    this.textViewNewMobile = textViewNewMobile;
    this.textViewNewMobilePatient = textViewNewMobilePatient;
    this.textViewOldMobile = textViewOldMobile;
    this.textViewOldMobilePatient = textViewOldMobilePatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOldChildNewChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOldChildNewChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets its layout params apply to the root;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_old_child_new_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOldChildNewChildBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // The new-mobile views are looked up before the old-mobile ones; when both
    // textViewNewMobilePatient and textViewOldMobile are absent, the error reports
    // textViewNewMobilePatient.
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewNewMobile;
      TextView textViewNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewMobile == null) {
        break missingId;
      }

      id = R.id.textViewNewMobilePatient;
      TextView textViewNewMobilePatient = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewMobilePatient == null) {
        break missingId;
      }

      id = R.id.textViewOldMobile;
      TextView textViewOldMobile = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldMobile == null) {
        break missingId;
      }

      id = R.id.textViewOldMobilePatient;
      TextView textViewOldMobilePatient = ViewBindings.findChildViewById(rootView, id);
      if (textViewOldMobilePatient == null) {
        break missingId;
      }

      return new DialogOldChildNewChildBinding((LinearLayout) rootView, buttonOK, textViewHeader,
          textViewNewMobile, textViewNewMobilePatient, textViewOldMobile, textViewOldMobilePatient);
    }
    // getResourceName turns the stored int id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
