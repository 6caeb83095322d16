/*
 * Exposes a CheckBox and a TextView found inside a CardView-rooted layout. The inflate overloads
 * inflate the layout and delegate to bind, which may also be called on a root inflated elsewhere.
 * bind either returns a binding with both fields set or throws naming the missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class LayoutAbdmMyRecordsDocumentReferenceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbDocumentReference;

  @NonNull
  public final TextView tvDocumentReference;

  /**
   * Private; bind passes the children in the order the fields are declared.
   */
  private LayoutAbdmMyRecordsDocumentReferenceBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbDocumentReference, @NonNull TextView tvDocumentReference) {
    this.rootView = rootView;
    this.cbDocumentReference = cbDocumentReference;
    this.tvDocumentReference = tvDocumentReference;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmMyRecordsDocumentReferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsDocumentReferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the CardView itself. A given parent only supplies
    // layout params until addView attaches the view, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_document_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsDocumentReferenceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // The CheckBox is looked up before the TextView, so a layout missing both reports
      // cbDocumentReference.
      id = R.id.cbDocumentReference;
      CheckBox cbDocumentReference = ViewBindings.findChildViewById(rootView, id);
      if (cbDocumentReference == null) {
        break missingId;
      }

      id = R.id.tvDocumentReference;
      TextView tvDocumentReference = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentReference == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other view type throws ClassCastException.
      return new LayoutAbdmMyRecordsDocumentReferenceBinding((CardView) rootView,
          cbDocumentReference, tvDocumentReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
