/*
 * Binds the views of the activity_abdm_login layout into final, non-null fields, with the header
 * view wrapped in a ToolbarBinding. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required id in turn and throws as soon as one is absent, so a returned
 * instance always has every field set.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityAbdmLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginAbha;

  @NonNull
  public final CheckBox cbAuthorise;

  @NonNull
  public final EditText etMobileLogin;

  /**
   * A nested binding for the included toolbar, not a View.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llCreateAbha;

  @NonNull
  public final TextView tvLoginOtherOptions;

  @NonNull
  public final TextView tvUserInfoAgreement;

  private ActivityAbdmLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLoginAbha,
      @NonNull CheckBox cbAuthorise, @NonNull EditText etMobileLogin,
      @NonNull ToolbarBinding header, @NonNull LinearLayout llCreateAbha,
      @NonNull TextView tvLoginOtherOptions, @NonNull TextView tvUserInfoAgreement) {
    this.rootView = rootView;
    this.btnLoginAbha = btnLoginAbha;
    this.cbAuthorise = cbAuthorise;
    this.etMobileLogin = etMobileLogin;
    this.header = header;
    this.llCreateAbha = llCreateAbha;
    this.tvLoginOtherOptions = tvLoginOtherOptions;
    this.tvUserInfoAgreement = tvUserInfoAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached from any parent.
   */
  @NonNull
  public static ActivityAbdmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbdmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; a parent, when given, only
    // provides layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_abdm_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbdmLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing id wins and the break leaves id set to it. For example, if btnLoginAbha
    // and cbAuthorise exist but etMobileLogin does not, id is R.id.etMobileLogin when the throw
    // runs.
    missingId: {
      id = R.id.btnLoginAbha;
      Button btnLoginAbha = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAbha == null) {
        break missingId;
      }

      id = R.id.cbAuthorise;
      CheckBox cbAuthorise = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthorise == null) {
        break missingId;
      }

      id = R.id.etMobileLogin;
      EditText etMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (etMobileLogin == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called only once header is known to be non-null.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.llCreateAbha;
      LinearLayout llCreateAbha = ViewBindings.findChildViewById(rootView, id);
      if (llCreateAbha == null) {
        break missingId;
      }

      id = R.id.tvLoginOtherOptions;
      TextView tvLoginOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOtherOptions == null) {
        break missingId;
      }

      id = R.id.tvUserInfoAgreement;
      TextView tvUserInfoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoAgreement == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new ActivityAbdmLoginBinding((RelativeLayout) rootView, btnLoginAbha, cbAuthorise,
          etMobileLogin, binding_header, llCreateAbha, tvLoginOtherOptions, tvUserInfoAgreement);
    }
    // The message reads, e.g., "Missing required view with ID:
    // com.soldarel.connect:id/cbAuthorise".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
