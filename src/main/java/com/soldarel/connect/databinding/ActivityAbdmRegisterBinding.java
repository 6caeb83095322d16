/*
 * Connects Java code to the views of the activity_abdm_register layout, whose root is a
 * RelativeLayout. The root holds three EditTexts, three checkboxes, a button, a LinearLayout, text
 * views and a toolbar header. Both inflate methods end in bind, which finds each required view by
 * ID and passes all of them to the private constructor. Any missing view stops binding with an
 * exception instead of returning a partial result.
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

/**
 * Instances come only from bind, so every public field refers to a view found in the tree and none
 * is null.
 */
public final class ActivityAbdmRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAbha;

  @NonNull
  public final CheckBox cbLinkMyHealth;

  @NonNull
  public final CheckBox cbMaskUnmaskAadhaar;

  @NonNull
  public final CheckBox cbTermsNConditions;

  @NonNull
  public final EditText etAadharNo1;

  @NonNull
  public final EditText etAadharNo2;

  @NonNull
  public final EditText etAadharNo3;

  /**
   * A nested binding rather than a View; bind wraps the header view it finds with
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LinearLayout llCreateAbha;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserInfoAgreement;

  private ActivityAbdmRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAbha, @NonNull CheckBox cbLinkMyHealth,
      @NonNull CheckBox cbMaskUnmaskAadhaar, @NonNull CheckBox cbTermsNConditions,
      @NonNull EditText etAadharNo1, @NonNull EditText etAadharNo2, @NonNull EditText etAadharNo3,
      @NonNull ToolbarBinding header, @NonNull LinearLayout llCreateAbha, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvUserInfoAgreement) {
    this.rootView = rootView;
    this.btnCreateAbha = btnCreateAbha;
    this.cbLinkMyHealth = cbLinkMyHealth;
    this.cbMaskUnmaskAadhaar = cbMaskUnmaskAadhaar;
    this.cbTermsNConditions = cbTermsNConditions;
    this.etAadharNo1 = etAadharNo1;
    this.etAadharNo2 = etAadharNo2;
    this.etAadharNo3 = etAadharNo3;
    this.header = header;
    this.llCreateAbha = llCreateAbha;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvUserInfoAgreement = tvUserInfoAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAbdmRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since addView is then called on it. A
   * non-null parent with false only supplies layout params.
   */
  @NonNull
  public static ActivityAbdmRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always gets the
    // RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.activity_abdm_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve IDs in a fixed order, btnCreateAbha first and tvUserInfoAgreement last, and
   * fails on the first missing one. The root must be a RelativeLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ActivityAbdmRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block by break keeps id at the failing ID for the message below.
    missingId: {
      id = R.id.btnCreateAbha;
      Button btnCreateAbha = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAbha == null) {
        break missingId;
      }

      id = R.id.cbLinkMyHealth;
      CheckBox cbLinkMyHealth = ViewBindings.findChildViewById(rootView, id);
      if (cbLinkMyHealth == null) {
        break missingId;
      }

      id = R.id.cbMaskUnmaskAadhaar;
      CheckBox cbMaskUnmaskAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (cbMaskUnmaskAadhaar == null) {
        break missingId;
      }

      id = R.id.cbTermsNConditions;
      CheckBox cbTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsNConditions == null) {
        break missingId;
      }

      id = R.id.etAadharNo1;
      EditText etAadharNo1 = ViewBindings.findChildViewById(rootView, id);
      if (etAadharNo1 == null) {
        break missingId;
      }

      id = R.id.etAadharNo2;
      EditText etAadharNo2 = ViewBindings.findChildViewById(rootView, id);
      if (etAadharNo2 == null) {
        break missingId;
      }

      id = R.id.etAadharNo3;
      EditText etAadharNo3 = ViewBindings.findChildViewById(rootView, id);
      if (etAadharNo3 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = R.id.llCreateAbha;
      LinearLayout llCreateAbha = ViewBindings.findChildViewById(rootView, id);
      if (llCreateAbha == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserInfoAgreement;
      TextView tvUserInfoAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoAgreement == null) {
        break missingId;
      }

      // Runs only after all twelve lookups pass. Arguments follow the constructor order, where the
      // three CheckBox parameters or the three EditText parameters could be swapped without a
      // compile error.
      return new ActivityAbdmRegisterBinding((RelativeLayout) rootView, btnCreateAbha,
          cbLinkMyHealth, cbMaskUnmaskAadhaar, cbTermsNConditions, etAadharNo1, etAadharNo2,
          etAadharNo3, headerBinding, llCreateAbha, tvLogin, tvRegister, tvUserInfoAgreement);
    }
    // Example: with etAadharNo2 absent, the first five lookups pass and the sixth fails. The
    // message then gives etAadharNo2's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
