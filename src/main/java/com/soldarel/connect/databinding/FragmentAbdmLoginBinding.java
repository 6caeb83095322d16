/*
 * Wraps the login layout's two buttons for typed access. The one-argument inflate calls the
 * three-argument one, which inflates the layout and passes its root to bind. bind finds both
 * buttons by id in order, then either builds the object or throws with the name of the missing
 * one.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Holds the views of fragment_abdm_login. Every public field is non-null, because only bind builds
 * the object.
 */
public final class FragmentAbdmLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAbhaAddress;

  @NonNull
  public final Button btnAbhaNumber;

  private FragmentAbdmLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnAbhaAddress,
      @NonNull Button btnAbhaNumber) {
    this.rootView = rootView;
    this.btnAbhaAddress = btnAbhaAddress;
    this.btnAbhaNumber = btnAbhaNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. When attaching is
    // requested, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_abdm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnAbhaAddress;
      // Lookups run in field order, so if both buttons are absent only btnAbhaAddress is reported.
      Button btnAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAbhaAddress == null) {
        break missingId;
      }

      id = R.id.btnAbhaNumber;
      Button btnAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAbhaNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails with
      // ClassCastException.
      return new FragmentAbdmLoginBinding((LinearLayout) rootView, btnAbhaAddress, btnAbhaNumber);
    }
    // id is the id of the lookup that broke out, so the resource name in the message is the absent
    // button's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
