/*
 * Exposes the views of the activity_otp_verification layout as final fields: two buttons, four
 * EditText boxes, an included toolbar layout, a row and four text views. inflate creates the view
 * tree and passes its root to bind. bind looks up 12 IDs in a set order and throws on the first
 * one missing. An instance only stores the references its private constructor receives, and
 * getRoot returns the RelativeLayout root.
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

public final class ActivityOtpVerificationBinding implements ViewBinding {
  /**
   * Whatever view bind receives, cast to RelativeLayout, so a differently rooted layout throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonResendOtp;

  @NonNull
  public final Button buttonVerifyOtp;

  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextTwo;

  /**
   * Holds the ToolbarBinding for the included layout under ID header, not a View.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llOTP;

  @NonNull
  public final TextView textViewChangeNumber;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewEnterOTP;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Private, so instances come only from bind after all 12 views were found.
   */
  private ActivityOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonResendOtp, @NonNull Button buttonVerifyOtp,
      @NonNull EditText editTextFour, @NonNull EditText editTextOne,
      @NonNull EditText editTextThree, @NonNull EditText editTextTwo, @NonNull ToolbarBinding header,
      @NonNull LinearLayout llOTP, @NonNull TextView textViewChangeNumber,
      @NonNull TextView textViewDesc, @NonNull TextView textViewEnterOTP,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.buttonResendOtp = buttonResendOtp;
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.editTextFour = editTextFour;
    this.editTextOne = editTextOne;
    this.editTextThree = editTextThree;
    this.editTextTwo = editTextTwo;
    this.header = header;
    this.llOTP = llOTP;
    this.textViewChangeNumber = textViewChangeNumber;
    this.textViewDesc = textViewDesc;
    this.textViewEnterOTP = textViewEnterOTP;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached below, and attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id still naming it. The EditText IDs are searched in the
    // order Four, One, Three, Two, so if all four are absent the error names editTextFour.
    missingId: {
      id = R.id.buttonResendOtp;
      // Returns null when no descendant of rootView has this ID; a view of another class throws
      // ClassCastException on assignment instead.
      Button buttonResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendOtp == null) {
        break missingId;
      }

      id = R.id.buttonVerifyOtp;
      Button buttonVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyOtp == null) {
        break missingId;
      }

      id = R.id.editTextFour;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      id = R.id.editTextOne;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.editTextThree;
      EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.editTextTwo;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included layout is bound before the remaining IDs are searched, so a failure inside it
      // comes first.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.llOTP;
      LinearLayout llOTP = ViewBindings.findChildViewById(rootView, id);
      if (llOTP == null) {
        break missingId;
      }

      id = R.id.textViewChangeNumber;
      TextView textViewChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeNumber == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewEnterOTP;
      TextView textViewEnterOTP = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterOTP == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // Arguments pass by position and are checked only by type, so swapping two of the EditTexts
      // would still compile but bind the boxes to the wrong fields.
      return new ActivityOtpVerificationBinding((RelativeLayout) rootView, buttonResendOtp,
          buttonVerifyOtp, editTextFour, editTextOne, editTextThree, editTextTwo, binding_header,
          llOTP, textViewChangeNumber, textViewDesc, textViewEnterOTP, tvErrorMessage);
    }
    // Reached only through a break. For example, an absent llOTP is reported as
    // "com.soldarel.connect:id/llOTP".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
