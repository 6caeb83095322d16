/*
 * Binds the row_services_packages layout, a RelativeLayout root holding a picture, a name, a price
 * and a ToggleButton, to typed fields. inflate creates the view tree and hands it to bind, which
 * resolves the four children by id under the root. bind then passes them with the root to the
 * private constructor. The toggle sits in a field named textViewAddPackage but is typed
 * ToggleButton, so callers reach its checked-state methods directly. Binding fails fast with a
 * NullPointerException naming the first absent id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowServicesPackagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewServicePic;

  @NonNull
  public final ToggleButton textViewAddPackage;

  @NonNull
  public final TextView textViewServiceName;

  @NonNull
  public final TextView textViewServicePrice;

  private RowServicesPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewServicePic, @NonNull ToggleButton textViewAddPackage,
      @NonNull TextView textViewServiceName, @NonNull TextView textViewServicePrice) {
    this.rootView = rootView;
    this.imageViewServicePic = imageViewServicePic;
    this.textViewAddPackage = textViewAddPackage;
    this.textViewServiceName = textViewServiceName;
    this.textViewServicePrice = textViewServicePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServicesPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowServicesPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so inflate returns the row root. The optional parent only
    // supplies layout parameters, and attaching happens afterwards through addView. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.row_services_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServicesPackagesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so the code after the block reports exactly the view
      // that failed. With the image present but the toggle absent, the message names
      // textViewAddPackage.
      id = R.id.imageViewServicePic;
      ImageView imageViewServicePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServicePic == null) {
        break missingId;
      }

      id = R.id.textViewAddPackage;
      ToggleButton textViewAddPackage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddPackage == null) {
        break missingId;
      }

      id = R.id.textViewServiceName;
      TextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      id = R.id.textViewServicePrice;
      TextView textViewServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicePrice == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root. Any other root type throws a
      // ClassCastException here, after all four lookups have succeeded.
      return new RowServicesPackagesBinding((RelativeLayout) rootView, imageViewServicePic,
          textViewAddPackage, textViewServiceName, textViewServicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
