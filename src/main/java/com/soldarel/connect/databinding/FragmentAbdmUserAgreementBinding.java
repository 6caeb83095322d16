/*
 * Holds typed references to the single button and text view of
 * R.layout.fragment_abdm_user_agreement, with the root as a LinearLayout. The inflate overloads
 * build the tree and pass the root to bind, which looks up both children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class FragmentAbdmUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvUserDescription;

  private FragmentAbdmUserAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvUserDescription) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvUserDescription = tvUserDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflating with attach set to false.
   */
  @NonNull
  public static FragmentAbdmUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abdm_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // btnOk is checked before tvUserDescription, so if both are absent the message names btnOk.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvUserDescription;
      TextView tvUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      // Casting the root means any root type other than LinearLayout throws ClassCastException
      // here.
      return new FragmentAbdmUserAgreementBinding((LinearLayout) rootView, btnOk,
          tvUserDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
