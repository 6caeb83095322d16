/*
 * Binds a dialog layout rooted at a LinearLayout that holds a button, a nested bottom LinearLayout
 * and three text views. Callers either inflate, or pass an existing root to bind. bind resolves
 * the five children in field order and either returns a fully populated instance or throws
 * NullPointerException naming the first id not found.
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

public final class DialogAbdmUserConsentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIAgree;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserDescription;

  private DialogAbdmUserConsentFormBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIAgree, @NonNull LinearLayout llBottom, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUserDescription) {
    this.rootView = rootView;
    this.btnIAgree = btnIAgree;
    this.llBottom = llBottom;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvUserDescription = tvUserDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbdmUserConsentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbdmUserConsentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent here, and the parent only informs layout parameters.
    // Attaching is done by hand just after, so the binding is created from the same root either
    // way.
    View root = inflater.inflate(R.layout.dialog_abdm_user_consent_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbdmUserConsentFormBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Five lookups share this labeled block, and each null result breaks out at once. So even if
    // several views are absent, only one is reported: the earliest in this order.
    missingId: {
      id = R.id.btnIAgree;
      Button btnIAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnIAgree == null) {
        break missingId;
      }

      // The field name llBottom differs from its resource id ll_bottom, so the exception for this
      // view reports ll_bottom.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserDescription;
      TextView tvUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAbdmUserConsentFormBinding((LinearLayout) rootView, btnIAgree, llBottom,
          tvSubTitle, tvTitle, tvUserDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
