/*
 * Binds the login layout: a Google SignInButton, the OTP request button, the mobile number field,
 * a logo, country and error labels, and several layout containers. inflate loads the layout
 * unattached and passes its root to bind, which finds each child by id in order and constructs the
 * instance. rlParent is not looked up; it is the root itself, so rlParent and rootView point to
 * the same RelativeLayout. If a lookup returns null, bind throws NullPointerException naming that
 * id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.gms.common.SignInButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SignInButton btnGoogle;

  @NonNull
  public final Button buttonRequestOtp;

  @NonNull
  public final EditText editTextMobileNo;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llMobile;

  /**
   * This container is found by the id rlBackgound and is separate from the root.
   */
  @NonNull
  public final RelativeLayout rlBackgound;

  /**
   * This is the same object as rootView, made public here because rootView itself is private.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Only bind calls this, after every lookup has succeeded, so every field is non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull SignInButton btnGoogle,
      @NonNull Button buttonRequestOtp, @NonNull EditText editTextMobileNo,
      @NonNull ImageView imageViewLogo, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llMobile,
      @NonNull RelativeLayout rlBackgound, @NonNull RelativeLayout rlParent,
      @NonNull TextView tvCountry, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.buttonRequestOtp = buttonRequestOtp;
    this.editTextMobileNo = editTextMobileNo;
    this.imageViewLogo = imageViewLogo;
    this.llEmail = llEmail;
    this.llLogin = llLogin;
    this.llMobile = llMobile;
    this.rlBackgound = rlBackgound;
    this.rlParent = rlParent;
    this.tvCountry = tvCountry;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent only provide layout params. Adding the view to the
    // parent is up to attachToParent, which must not be true with a null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. Each failure jumps past the return to the code that builds the
    // message from id.
    missingId: {
      id = R.id.btnGoogle;
      SignInButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.buttonRequestOtp;
      Button buttonRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestOtp == null) {
        break missingId;
      }

      id = R.id.editTextMobileNo;
      EditText editTextMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNo == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      // The id is written ll_login in the layout, while the field is llLogin. The lookup must use
      // the id exactly as written there.
      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.rlBackgound;
      RelativeLayout rlBackgound = ViewBindings.findChildViewById(rootView, id);
      if (rlBackgound == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup, so id is not updated here. A root that is not a
      // RelativeLayout throws ClassCastException at this point, before tvCountry is tried.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // rootView appears twice in this call: once as the private root and once as rlParent.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnGoogle, buttonRequestOtp,
          editTextMobileNo, imageViewLogo, llEmail, llLogin, llMobile, rlBackgound, rlParent,
          tvCountry, tvErrorMessage);
    }
    // For example, if tvCountry is missing, id still holds R.id.tvCountry and the message ends
    // with its full resource name, such as package:id/tvCountry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
