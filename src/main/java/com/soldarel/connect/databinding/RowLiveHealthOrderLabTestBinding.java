/*
 * Binds the row_live_health_order_lab_test layout to typed fields: a RelativeLayout root with two
 * AppCompatButtons, an ImageView and five TextViews. Both inflate overloads lead into bind, which
 * resolves the eight children by ID in field order and stops at the first absent one. Only when
 * all eight are found does the private constructor run, so callers can use every field without
 * null checks.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowLiveHealthOrderLabTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views found under the two button IDs must be AppCompatButton instances, otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton buttonAdd;

  @NonNull
  public final AppCompatButton buttonRemove;

  @NonNull
  public final ImageView imageViewLab;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTestName;

  @NonNull
  public final TextView textViewTestSubName;

  private RowLiveHealthOrderLabTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonAdd, @NonNull AppCompatButton buttonRemove,
      @NonNull ImageView imageViewLab, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewOriginalPrice, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTestName, @NonNull TextView textViewTestSubName) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonRemove = buttonRemove;
    this.imageViewLab = imageViewLab;
    this.textViewDiscount = textViewDiscount;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewPrice = textViewPrice;
    this.textViewTestName = textViewTestName;
    this.textViewTestSubName = textViewTestSubName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLiveHealthOrderLabTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLiveHealthOrderLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot keeps the inflated row as the return value. Attaching, when asked
    // for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_live_health_order_lab_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLiveHealthOrderLabTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eight steps sets id, searches the root's descendants and breaks on null. With
    // buttonAdd present and buttonRemove missing, the checks end at the second step and id is
    // R.id.buttonRemove.
    missingId: {
      id = R.id.buttonAdd;
      AppCompatButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.buttonRemove;
      AppCompatButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.imageViewLab;
      ImageView imageViewLab = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLab == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewOriginalPrice;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTestName;
      TextView textViewTestName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestName == null) {
        break missingId;
      }

      id = R.id.textViewTestSubName;
      TextView textViewTestSubName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestSubName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches field declaration order.
      // Adding a view means updating the field, the constructor and this call together.
      return new RowLiveHealthOrderLabTestBinding((RelativeLayout) rootView, buttonAdd,
          buttonRemove, imageViewLab, textViewDiscount, textViewOriginalPrice, textViewPrice,
          textViewTestName, textViewTestSubName);
    }
    // getResourceName converts the failed integer ID to its resource name, so the
    // NullPointerException message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
