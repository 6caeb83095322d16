/*
 * Binds the item_edit_anthropometry layout: a CardView, an ImageView and three TextViews under a
 * RelativeLayout root. Calls run from inflate to bind to the private constructor. bind checks the
 * five ids in field order and stops at the first one the tree lacks. The resulting object is
 * immutable and holds only these view references.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemEditAnthropometryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView textViewRecordBy;

  @NonNull
  public final TextView textViewRecordDate;

  @NonNull
  public final TextView textViewUnit;

  private ItemEditAnthropometryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardLayout, @NonNull ImageView ivDelete,
      @NonNull TextView textViewRecordBy, @NonNull TextView textViewRecordDate,
      @NonNull TextView textViewUnit) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.ivDelete = ivDelete;
    this.textViewRecordBy = textViewRecordBy;
    this.textViewRecordDate = textViewRecordDate;
    this.textViewUnit = textViewUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditAnthropometryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditAnthropometryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below, so attachToParent false leaves it detached.
    View root = inflater.inflate(R.layout.item_edit_anthropometry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditAnthropometryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path after the block can name it. With
      // only textViewUnit missing, four lookups succeed and the message names textViewUnit.
      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.textViewRecordBy;
      TextView textViewRecordBy = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordBy == null) {
        break missingId;
      }

      id = R.id.textViewRecordDate;
      TextView textViewRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordDate == null) {
        break missingId;
      }

      id = R.id.textViewUnit;
      TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class makes bind throw
      // ClassCastException after every lookup has succeeded.
      return new ItemEditAnthropometryBinding((RelativeLayout) rootView, cardLayout, ivDelete,
          textViewRecordBy, textViewRecordDate, textViewUnit);
    }
    // Converts the numeric id into its resource name, so the exception text identifies the view
    // without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
