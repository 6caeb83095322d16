/*
 * Binds the certificate layout, rooted at a RelativeLayout, to an object holding its RecyclerView
 * and an error TextView. Both inflate overloads build the tree and pass it to bind. bind looks up
 * both ids and either returns a fully filled binding or throws a NullPointerException naming the
 * missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentCertificateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCertificate;

  @NonNull
  public final TextView textViewError;

  private FragmentCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewCertificate, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.recyclerViewCertificate = recyclerViewCertificate;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the addView below attaches only on request, so a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // recyclerViewCertificate is checked first, so if both views are absent the message names it
    // rather than textViewError.
    missingId: {
      id = R.id.recyclerViewCertificate;
      RecyclerView recyclerViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCertificate == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException when the bound tree has a root of
      // another type.
      return new FragmentCertificateBinding((RelativeLayout) rootView, recyclerViewCertificate,
          textViewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
