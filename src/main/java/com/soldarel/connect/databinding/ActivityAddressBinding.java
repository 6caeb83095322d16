/*
 * Holds typed references to the views of the activity_address layout: a NestedScrollView root, one
 * Button, eight EditText fields and one TextView. Both inflate overloads build the view tree from
 * the layout resource and hand it to bind. bind looks up each child by ID and calls the private
 * constructor only when all nine are found. Callers keep the returned object, reach the views
 * through its final public fields, and use getRoot for the top view to show.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot so callers receive it
   * already typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonPlaceOrder;

  @NonNull
  public final EditText editTextAddress1;

  @NonNull
  public final EditText editTextAddress2;

  @NonNull
  public final EditText editTextArea;

  @NonNull
  public final EditText editTextCity;

  @NonNull
  public final EditText editTextCountry;

  @NonNull
  public final EditText editTextDistrict;

  @NonNull
  public final EditText editTextPinCode;

  @NonNull
  public final EditText editTextStates;

  @NonNull
  public final TextView textViewCancel;

  /**
   * Private, so instances come only from bind, which passes a view here only after finding it in
   * the tree.
   */
  private ActivityAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonPlaceOrder, @NonNull EditText editTextAddress1,
      @NonNull EditText editTextAddress2, @NonNull EditText editTextArea,
      @NonNull EditText editTextCity, @NonNull EditText editTextCountry,
      @NonNull EditText editTextDistrict, @NonNull EditText editTextPinCode,
      @NonNull EditText editTextStates, @NonNull TextView textViewCancel) {
    this.rootView = rootView;
    this.buttonPlaceOrder = buttonPlaceOrder;
    this.editTextAddress1 = editTextAddress1;
    this.editTextAddress2 = editTextAddress2;
    this.editTextArea = editTextArea;
    this.editTextCity = editTextCity;
    this.editTextCountry = editTextCountry;
    this.editTextDistrict = editTextDistrict;
    this.editTextPinCode = editTextPinCode;
    this.editTextStates = editTextStates;
    this.textViewCancel = textViewCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it; attaching is
    // always left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still holding the ID just tried; if only the city field is absent, the checks stop
    // there and id equals R.id.editTextCity.
    missingId: {
      id = R.id.buttonPlaceOrder;
      Button buttonPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceOrder == null) {
        break missingId;
      }

      id = R.id.editTextAddress1;
      EditText editTextAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress1 == null) {
        break missingId;
      }

      id = R.id.editTextAddress2;
      EditText editTextAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress2 == null) {
        break missingId;
      }

      id = R.id.editTextArea;
      EditText editTextArea = ViewBindings.findChildViewById(rootView, id);
      if (editTextArea == null) {
        break missingId;
      }

      id = R.id.editTextCity;
      EditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editTextCountry;
      EditText editTextCountry = ViewBindings.findChildViewById(rootView, id);
      if (editTextCountry == null) {
        break missingId;
      }

      id = R.id.editTextDistrict;
      EditText editTextDistrict = ViewBindings.findChildViewById(rootView, id);
      if (editTextDistrict == null) {
        break missingId;
      }

      id = R.id.editTextPinCode;
      EditText editTextPinCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextPinCode == null) {
        break missingId;
      }

      id = R.id.editTextStates;
      EditText editTextStates = ViewBindings.findChildViewById(rootView, id);
      if (editTextStates == null) {
        break missingId;
      }

      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // NestedScrollView fails here with ClassCastException rather than the missing-view error.
      return new ActivityAddressBinding((NestedScrollView) rootView, buttonPlaceOrder,
          editTextAddress1, editTextAddress2, editTextArea, editTextCity, editTextCountry,
          editTextDistrict, editTextPinCode, editTextStates, textViewCancel);
    }
    // Converts the numeric ID to its resource name so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
