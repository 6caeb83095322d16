/*
 * Binds the fragment_prescriptions layout, a RecyclerView and an error text under a RelativeLayout
 * root. inflate creates the tree and passes it to bind. bind returns the binding if both views
 * exist and otherwise throws with the missing view's name.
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

public final class FragmentPrescriptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required: bind fails if the layout has no view with this id.
   */
  @NonNull
  public final RecyclerView recyclerViewPrescriptions;

  @NonNull
  public final TextView textViewError;

  private FragmentPrescriptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewPrescriptions, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.recyclerViewPrescriptions = recyclerViewPrescriptions;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Attaching, if asked for,
    // happens below.
    View root = inflater.inflate(R.layout.fragment_prescriptions, parent, false);
    // The flag must not be true with a null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrescriptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The recycler view is checked before the error text. Example: if both are missing, the
    // message names recyclerViewPrescriptions.
    missingId: {
      id = R.id.recyclerViewPrescriptions;
      RecyclerView recyclerViewPrescriptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrescriptions == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout for this cast.
      return new FragmentPrescriptionsBinding((RelativeLayout) rootView, recyclerViewPrescriptions,
          textViewError);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
