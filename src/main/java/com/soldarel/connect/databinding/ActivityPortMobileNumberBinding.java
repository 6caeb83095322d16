/*
 * Gives typed access to the activity_port_mobile_number layout: a LinearLayout root with two
 * Buttons, three EditTexts, a RelativeLayout and two TextViews. inflate builds the tree and hands
 * it to bind. bind verifies each child in field order before calling the private constructor, so
 * every field is non-null on a returned instance. Some ids, such as textViewCancel and
 * buttonVerifyOtp, also appear in other bindings in this package. That is harmless, because each
 * binding searches only under its own root.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityPortMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnValidateOTP;

  @NonNull
  public final Button buttonVerifyOtp;

  @NonNull
  public final EditText editTextNewMobileNo;

  @NonNull
  public final EditText editTextOldMobileNo;

  @NonNull
  public final EditText editTextOtp;

  /**
   * A required child like the others, so bind fails if the layout lacks it, whatever visibility it
   * is given.
   */
  @NonNull
  public final RelativeLayout layoutShowOTP;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView txtOTPSentMessage;

  /**
   * The constructor is private; its parameter order matches bind's return call, and the two
   * Buttons and three EditTexts are easy to transpose without a compile error.
   */
  private ActivityPortMobileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnValidateOTP, @NonNull Button buttonVerifyOtp,
      @NonNull EditText editTextNewMobileNo, @NonNull EditText editTextOldMobileNo,
      @NonNull EditText editTextOtp, @NonNull RelativeLayout layoutShowOTP,
      @NonNull TextView textViewCancel, @NonNull TextView txtOTPSentMessage) {
    this.rootView = rootView;
    this.btnValidateOTP = btnValidateOTP;
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.editTextNewMobileNo = editTextNewMobileNo;
    this.editTextOldMobileNo = editTextOldMobileNo;
    this.editTextOtp = editTextOtp;
    this.layoutShowOTP = layoutShowOTP;
    this.textViewCancel = textViewCancel;
    this.txtOTPSentMessage = txtOTPSentMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the result is a detached root for the caller to install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached on purpose, so this call returns the LinearLayout and not
    // the parent; attaching, when requested, follows explicitly.
    View root = inflater.inflate(R.layout.activity_port_mobile_number, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortMobileNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnValidateOTP;
      Button btnValidateOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateOTP == null) {
        break missingId;
      }

      id = R.id.buttonVerifyOtp;
      Button buttonVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyOtp == null) {
        break missingId;
      }

      id = R.id.editTextNewMobileNo;
      EditText editTextNewMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewMobileNo == null) {
        break missingId;
      }

      id = R.id.editTextOldMobileNo;
      EditText editTextOldMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextOldMobileNo == null) {
        break missingId;
      }

      id = R.id.editTextOtp;
      EditText editTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp == null) {
        break missingId;
      }

      id = R.id.layoutShowOTP;
      RelativeLayout layoutShowOTP = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowOTP == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.txtOTPSentMessage;
      TextView txtOTPSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOTPSentMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise, even though all lookups passed.
      return new ActivityPortMobileNumberBinding((LinearLayout) rootView, btnValidateOTP,
          buttonVerifyOtp, editTextNewMobileNo, editTextOldMobileNo, editTextOtp, layoutShowOTP,
          textViewCancel, txtOTPSentMessage);
    }
    // id holds the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
