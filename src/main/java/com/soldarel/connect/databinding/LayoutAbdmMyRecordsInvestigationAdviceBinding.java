/*
 * Exposes a CheckBox and a RecyclerView from a CardView-rooted layout as final fields. Callers get
 * a binding through either inflate overload, which delegates to bind, or by calling bind on a root
 * they already have. bind throws naming the missing id when either child is absent.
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

public final class LayoutAbdmMyRecordsInvestigationAdviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbInvestigationAdvice;

  @NonNull
  public final RecyclerView rvInvestigationAdvice;

  /**
   * Private; bind is the sole caller and passes both children non-null.
   */
  private LayoutAbdmMyRecordsInvestigationAdviceBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbInvestigationAdvice, @NonNull RecyclerView rvInvestigationAdvice) {
    this.rootView = rootView;
    this.cbInvestigationAdvice = cbInvestigationAdvice;
    this.rvInvestigationAdvice = rvInvestigationAdvice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is detached and gets no parent layout params.
   */
  @NonNull
  public static LayoutAbdmMyRecordsInvestigationAdviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmMyRecordsInvestigationAdviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return the parent. addView
    // attaches afterwards and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_abdm_my_records_investigation_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmMyRecordsInvestigationAdviceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.cbInvestigationAdvice;
      CheckBox cbInvestigationAdvice = ViewBindings.findChildViewById(rootView, id);
      if (cbInvestigationAdvice == null) {
        break missingId;
      }

      id = R.id.rvInvestigationAdvice;
      RecyclerView rvInvestigationAdvice = ViewBindings.findChildViewById(rootView, id);
      if (rvInvestigationAdvice == null) {
        break missingId;
      }

      // Both lookups found their views; the cast assumes the root is a CardView.
      return new LayoutAbdmMyRecordsInvestigationAdviceBinding((CardView) rootView,
          cbInvestigationAdvice, rvInvestigationAdvice);
    }
    // The resource name, for example one ending in id/cbInvestigationAdvice, makes the exception
    // text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
