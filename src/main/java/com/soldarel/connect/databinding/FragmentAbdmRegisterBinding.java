/*
 * Binds the registration choice screen, whose root is a LinearLayout with two required buttons.
 * inflate hands its root to bind, which finds both buttons by id and then builds the binding, or
 * else throws naming the first one it could not find.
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

public final class FragmentAbdmRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAbhaNumber;

  @NonNull
  public final Button btnMobile;

  /**
   * Private, so instances exist only after bind has found both buttons.
   */
  private FragmentAbdmRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAbhaNumber, @NonNull Button btnMobile) {
    this.rootView = rootView;
    this.btnAbhaNumber = btnAbhaNumber;
    this.btnMobile = btnMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_abdm_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was not found.
    int id;
    missingId: {
      // Checked first. If both buttons are missing, the error names btnAbhaNumber.
      id = R.id.btnAbhaNumber;
      Button btnAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAbhaNumber == null) {
        break missingId;
      }

      id = R.id.btnMobile;
      Button btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new FragmentAbdmRegisterBinding((LinearLayout) rootView, btnAbhaNumber, btnMobile);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
