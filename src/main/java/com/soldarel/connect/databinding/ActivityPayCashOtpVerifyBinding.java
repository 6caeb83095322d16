/*
 * Gives typed access to the views of the activity_pay_cash_otp_verify layout: a RelativeLayout
 * root with two Buttons, four EditTexts, a LinearLayout, two TextViews and one child wrapped in
 * its own ToolbarBinding. inflate creates the tree and hands it to bind. bind checks each child in
 * order, builds the nested binding for the header child, and then constructs the object, so no
 * field is null afterwards. header is a binding rather than a view, so its views are reached
 * through that object, not through this class.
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

public final class ActivityPayCashOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonResendOtp;

  @NonNull
  public final Button buttonVerifyOtp;

  /**
   * The four EditText fields are declared alphabetically (Four, One, Three, Two), and the
   * constructor takes them in that same order, so positional arguments must follow it rather than
   * numeric order.
   */
  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextTwo;

  /**
   * Holds the result of ToolbarBinding.bind on the view found under R.id.header, not the view
   * itself.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llOTP;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewEnterOTP;

  /**
   * The constructor is private, so it is reached only from bind after every argument has been
   * found non-null.
   */
  private ActivityPayCashOtpVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonResendOtp, @NonNull Button buttonVerifyOtp,
      @NonNull EditText editTextFour, @NonNull EditText editTextOne,
      @NonNull EditText editTextThree, @NonNull EditText editTextTwo,
      @NonNull ToolbarBinding header, @NonNull LinearLayout llOTP, @NonNull TextView textViewDesc,
      @NonNull TextView textViewEnterOTP) {
    this.rootView = rootView;
    this.buttonResendOtp = buttonResendOtp;
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.editTextFour = editTextFour;
    this.editTextOne = editTextOne;
    this.editTextThree = editTextThree;
    this.editTextTwo = editTextTwo;
    this.header = header;
    this.llOTP = llOTP;
    this.textViewDesc = textViewDesc;
    this.textViewEnterOTP = textViewEnterOTP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCashOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must put getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCashOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when a parent is given; the parent
    // only provides layout parameters here.
    View root = inflater.inflate(R.layout.activity_pay_cash_otp_verify, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCashOtpVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.buttonResendOtp;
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
      // The header is fetched as a plain View because only the nested binding below needs to know
      // its structure.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before llOTP and the later ids are checked, so anything ToolbarBinding.bind
      // throws escapes here and the later lookups never run.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.llOTP;
      LinearLayout llOTP = ViewBindings.findChildViewById(rootView, id);
      if (llOTP == null) {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityPayCashOtpVerifyBinding((RelativeLayout) rootView, buttonResendOtp,
          buttonVerifyOtp, editTextFour, editTextOne, editTextThree, editTextTwo, binding_header,
          llOTP, textViewDesc, textViewEnterOTP);
    }
    // id still names the lookup that returned null, since each step sets id before calling
    // findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
