/*
 * Holds typed references to the twelve children of a LinearLayout-rooted layout: six EditTexts and
 * six TextInputLayouts, named in pairs from One to Six. Either inflate overload inflates the
 * layout and hands its root to bind, and bind can also be applied to a root inflated elsewhere.
 * bind looks up each child and either builds the binding with all twelve present or throws naming
 * the first missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAbdmLinkRecordOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields are declared alphabetically by name, so etFive comes first and etTwo last,
   * not in numeric order.
   */
  @NonNull
  public final EditText etFive;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etSix;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  /**
   * The TextInputLayout fields follow the same alphabetical order as the EditText fields above.
   */
  @NonNull
  public final TextInputLayout inputFive;

  @NonNull
  public final TextInputLayout inputFour;

  @NonNull
  public final TextInputLayout inputOne;

  @NonNull
  public final TextInputLayout inputSix;

  @NonNull
  public final TextInputLayout inputThree;

  @NonNull
  public final TextInputLayout inputTwo;

  /**
   * Private and called only from bind. Twelve parameters of two types make argument order fragile:
   * swapping etOne and etTwo in the call below would compile but bind each field to the other's
   * view.
   */
  private LayoutAbdmLinkRecordOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText etFive,
      @NonNull EditText etFour, @NonNull EditText etOne, @NonNull EditText etSix,
      @NonNull EditText etThree, @NonNull EditText etTwo, @NonNull TextInputLayout inputFive,
      @NonNull TextInputLayout inputFour, @NonNull TextInputLayout inputOne,
      @NonNull TextInputLayout inputSix, @NonNull TextInputLayout inputThree,
      @NonNull TextInputLayout inputTwo) {
    this.rootView = rootView;
    this.etFive = etFive;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etSix = etSix;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.inputFive = inputFive;
    this.inputFour = inputFour;
    this.inputOne = inputOne;
    this.inputSix = inputSix;
    this.inputThree = inputThree;
    this.inputTwo = inputTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without parent-derived layout params.
   */
  @NonNull
  public static LayoutAbdmLinkRecordOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmLinkRecordOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root rather than the parent.
    // Attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_abdm_link_record_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmLinkRecordOtpBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // The twelve lookups run in field order, with all EditTexts before any TextInputLayout. If
      // both etOne and inputTwo are absent, the block breaks at etOne, the third lookup, and the
      // message names etOne only.
      id = R.id.etFive;
      EditText etFive = ViewBindings.findChildViewById(rootView, id);
      if (etFive == null) {
        break missingId;
      }

      id = R.id.etFour;
      EditText etFour = ViewBindings.findChildViewById(rootView, id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.etOne;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.etSix;
      EditText etSix = ViewBindings.findChildViewById(rootView, id);
      if (etSix == null) {
        break missingId;
      }

      id = R.id.etThree;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.etTwo;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.inputFive;
      TextInputLayout inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.inputFour;
      TextInputLayout inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.inputOne;
      TextInputLayout inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.inputSix;
      TextInputLayout inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.inputThree;
      TextInputLayout inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      TextInputLayout inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutAbdmLinkRecordOtpBinding((LinearLayout) rootView, etFive, etFour, etOne,
          etSix, etThree, etTwo, inputFive, inputFour, inputOne, inputSix, inputThree, inputTwo);
    }
    // The resource name gives the message a readable id, for example one ending in id/inputSix,
    // instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
