/*
 * Binds the item_graph_weight_height layout: two ImageButtons, an inner LinearLayout and five
 * TextViews under a LinearLayout root. inflate creates the tree and delegates to bind. bind
 * resolves the eight ids in field order and builds the binding through the private constructor
 * when all are present. Otherwise it throws NullPointerException naming the first absent id. The
 * binding keeps no state other than these final references.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemGraphWeightHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final ImageButton buttonEdit;

  /**
   * A LinearLayout separate from the root. bind searches only the root's descendants for it, so a
   * root that itself carried the layoutRow id would not match.
   */
  @NonNull
  public final LinearLayout layoutRow;

  @NonNull
  public final TextView textViewBMI;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHC;

  @NonNull
  public final TextView textViewHeight;

  @NonNull
  public final TextView textViewWeight;

  /**
   * Argument order must match the order in which bind passes the views. The five TextView
   * parameters share one type, as do the two ImageButton parameters, so a swap would pass type
   * checks and silently exchange fields.
   */
  private ItemGraphWeightHeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull ImageButton buttonEdit,
      @NonNull LinearLayout layoutRow, @NonNull TextView textViewBMI, @NonNull TextView textViewDate,
      @NonNull TextView textViewHC, @NonNull TextView textViewHeight,
      @NonNull TextView textViewWeight) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.layoutRow = layoutRow;
    this.textViewBMI = textViewBMI;
    this.textViewDate = textViewDate;
    this.textViewHC = textViewHC;
    this.textViewHeight = textViewHeight;
    this.textViewWeight = textViewWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphWeightHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's type decide the root's layout
    // params, while the add is left to the code below.
    View root = inflater.inflate(R.layout.item_graph_weight_height, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphWeightHeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the failed view. If
      // buttonEdit is missing, buttonDelete is found first and the exception names buttonEdit.
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEdit;
      ImageButton buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.layoutRow;
      LinearLayout layoutRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.textViewBMI;
      TextView textViewBMI = ViewBindings.findChildViewById(rootView, id);
      if (textViewBMI == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewHC;
      TextView textViewHC = ViewBindings.findChildViewById(rootView, id);
      if (textViewHC == null) {
        break missingId;
      }

      id = R.id.textViewHeight;
      TextView textViewHeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight == null) {
        break missingId;
      }

      id = R.id.textViewWeight;
      TextView textViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeight == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ItemGraphWeightHeightBinding((LinearLayout) rootView, buttonDelete, buttonEdit,
          layoutRow, textViewBMI, textViewDate, textViewHC, textViewHeight, textViewWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException that carries the resource name of the missing view, not
    // its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
