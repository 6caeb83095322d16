/*
 * Maps the activity_change_mobile_number layout onto final typed references: two buttons, three
 * text inputs, an included toolbar and a verify container. inflate creates the tree and passes its
 * root to bind. bind looks up each id and throws at the first one that is absent.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityChangeMobileNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSendOTP;

  @NonNull
  public final Button buttonValidateUpdate;

  @NonNull
  public final EditText editTextNewMobileNo;

  @NonNull
  public final EditText editTextOTP;

  @NonNull
  public final EditText editTextOldMobileNo;

  /**
   * Holds the ToolbarBinding made from the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llVerify;

  /**
   * Reachable only from bind, so every field is non-null; the argument order in bind must match
   * this parameter list.
   */
  private ActivityChangeMobileNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSendOTP, @NonNull Button buttonValidateUpdate,
      @NonNull EditText editTextNewMobileNo, @NonNull EditText editTextOTP,
      @NonNull EditText editTextOldMobileNo, @NonNull ToolbarBinding header,
      @NonNull LinearLayout llVerify) {
    this.rootView = rootView;
    this.buttonSendOTP = buttonSendOTP;
    this.buttonValidateUpdate = buttonValidateUpdate;
    this.editTextNewMobileNo = editTextNewMobileNo;
    this.editTextOTP = editTextOTP;
    this.editTextOldMobileNo = editTextOldMobileNo;
    this.header = header;
    this.llVerify = llVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the new root, which bind needs; the
    // manual addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_change_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobileNumberBinding bind(@NonNull View rootView) {
    int id;
    // The header is checked after the three inputs, so if an input and the header are both
    // missing, the input's id is the one reported.
    missingId: {
      id = R.id.buttonSendOTP;
      Button buttonSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendOTP == null) {
        break missingId;
      }

      id = R.id.buttonValidateUpdate;
      Button buttonValidateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidateUpdate == null) {
        break missingId;
      }

      id = R.id.editTextNewMobileNo;
      EditText editTextNewMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewMobileNo == null) {
        break missingId;
      }

      id = R.id.editTextOTP;
      EditText editTextOTP = ViewBindings.findChildViewById(rootView, id);
      if (editTextOTP == null) {
        break missingId;
      }

      id = R.id.editTextOldMobileNo;
      EditText editTextOldMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextOldMobileNo == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; an exception from that call skips the
      // missingId message entirely.
      ToolbarBinding bindingHeader = ToolbarBinding.bind(header);

      id = R.id.llVerify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only type check on the root and throws
      // ClassCastException for any other root type.
      return new ActivityChangeMobileNumberBinding((RelativeLayout) rootView, buttonSendOTP,
          buttonValidateUpdate, editTextNewMobileNo, editTextOTP, editTextOldMobileNo, bindingHeader,
          llVerify);
    }
    // Resolves the failed id to its full resource name so that the exception names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
