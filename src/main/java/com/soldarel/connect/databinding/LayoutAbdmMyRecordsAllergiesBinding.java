/*
 * Holds typed references to a CheckBox and a RecyclerView inside a layout whose root is a
 * CardView. Both inflate overloads inflate the layout and pass the root to bind. bind returns a
 * binding only if both children are found and otherwise throws naming the missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class LayoutAbdmMyRecordsAllergiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbAllergies;

  @NonNull
  public final RecyclerView rvAllergies;

  /**
   * Private, so instances exist only through bind, with both children already resolved.
   */
  private LayoutAbdmMyRecordsAllergiesBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbAllergies, @NonNull RecyclerView rvAllergies) {
    this.rootView = rootView;
    this.cbAllergies = cbAllergies;
    this.rvAllergies = rvAllergies;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmMyRecordsAllergiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsAllergiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView root instead of the parent. addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_allergies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsAllergiesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      // cbAllergies is checked first, so if both children are missing only cbAllergies is named.
      id = R.id.cbAllergies;
      CheckBox cbAllergies = ViewBindings.findChildViewById(rootView, id);
      if (cbAllergies == null) {
        break missingId;
      }

      id = R.id.rvAllergies;
      RecyclerView rvAllergies = ViewBindings.findChildViewById(rootView, id);
      if (rvAllergies == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new LayoutAbdmMyRecordsAllergiesBinding((CardView) rootView, cbAllergies, rvAllergies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
