/*
 * Binds the reset password screen to typed fields. Its root is a RelativeLayout, and only the
 * toolbar include gets a nested binding. inflate hands its new root to bind. bind checks eleven
 * child ids in order: create and confirm text inputs with their TextInputLayout wrappers, labels,
 * a continue button and a bottom container. It then calls the private constructor, or else throws
 * naming the first id that is absent.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Ten plain views plus one nested header binding, all fixed once bind succeeds.
 */
public final class FragmentAbdmResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * The editable fields, kept apart from the TextInputLayout fields that wrap them, so text is
   * read from these and wrapper-level state is reached through the til fields.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCreatePassword;

  @NonNull
  public final ToolbarAbdmDialogBinding header;

  /**
   * The field is llBottom while the id it is found by is ll_bottom. Both names must be kept in
   * step when the layout changes.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilCreatePassword;

  @NonNull
  public final TextView tvAbdmAddress;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvCreatePassword;

  @NonNull
  public final TextView tvPasswordGuidelines;

  /**
   * Private so that only bind can create an instance, after all eleven lookups have returned
   * non-null views.
   */
  private FragmentAbdmResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etCreatePassword, @NonNull ToolbarAbdmDialogBinding header,
      @NonNull LinearLayout llBottom, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilCreatePassword, @NonNull TextView tvAbdmAddress,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvCreatePassword,
      @NonNull TextView tvPasswordGuidelines) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etConfirmPassword = etConfirmPassword;
    this.etCreatePassword = etCreatePassword;
    this.header = header;
    this.llBottom = llBottom;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCreatePassword = tilCreatePassword;
    this.tvAbdmAddress = tvAbdmAddress;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvCreatePassword = tvCreatePassword;
    this.tvPasswordGuidelines = tvPasswordGuidelines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent's addView is then called
   * directly.
   */
  @NonNull
  public static FragmentAbdmResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, LayoutInflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_abdm_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was not found.
    int id;
    // Lookups run in a fixed order, and the first missing one decides the error. For example, if
    // etCreatePassword and tvPasswordGuidelines are both absent, id holds R.id.etCreatePassword
    // when the block is left.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The confirm field is looked up before the create field, so when both are missing the error
      // names etConfirmPassword.
      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCreatePassword;
      TextInputEditText etCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (etCreatePassword == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wraps the found header view so its inner toolbar views are reachable through
      // binding_header.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Each TextInputLayout is looked up on its own by id rather than reached through its edit
      // text. Both must be present.
      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilCreatePassword;
      TextInputLayout tilCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCreatePassword == null) {
        break missingId;
      }

      id = R.id.tvAbdmAddress;
      TextView tvAbdmAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAbdmAddress == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassword;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvCreatePassword;
      TextView tvCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordGuidelines;
      TextView tvPasswordGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordGuidelines == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other type throws ClassCastException here,
      // after every child was found.
      return new FragmentAbdmResetPasswordBinding((RelativeLayout) rootView, btnContinue,
          etConfirmPassword, etCreatePassword, binding_header, llBottom, tilConfirmPassword,
          tilCreatePassword, tvAbdmAddress, tvConfirmPassword, tvCreatePassword,
          tvPasswordGuidelines);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which becomes the
    // tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
