/*
 * Gives typed access to the row_order_medicine layout: a button, three images, two LinearLayouts
 * and eight text views become public final fields. Either inflate overload inflates the layout and
 * hands its root to bind, and bind can also wrap a tree already inflated. bind walks fourteen
 * child ids in a fixed order, constructing the instance only if all are found; on the first miss
 * it throws a NullPointerException naming that id. The instance only holds these references and
 * keeps no other state.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowOrderMedicineBinding implements ViewBinding {
  /**
   * Not public: callers reach it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonAdd;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ImageView imageViewLab;

  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewMRP;

  @NonNull
  public final TextView textViewMRPPrice;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewSellPrice;

  @NonNull
  public final TextView textViewSellPriceLabel;

  @NonNull
  public final TextView textViewTestName;

  private RowOrderMedicineBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonAdd, @NonNull ImageView imageViewAdd,
      @NonNull ImageView imageViewLab, @NonNull ImageView imageViewRemove,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llQuantity,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewMRP,
      @NonNull TextView textViewMRPPrice, @NonNull TextView textViewMessage,
      @NonNull TextView textViewQuantity, @NonNull TextView textViewSellPrice,
      @NonNull TextView textViewSellPriceLabel, @NonNull TextView textViewTestName) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.imageViewAdd = imageViewAdd;
    this.imageViewLab = imageViewLab;
    this.imageViewRemove = imageViewRemove;
    this.llDiscount = llDiscount;
    this.llQuantity = llQuantity;
    this.textViewDiscount = textViewDiscount;
    this.textViewMRP = textViewMRP;
    this.textViewMRPPrice = textViewMRPPrice;
    this.textViewMessage = textViewMessage;
    this.textViewQuantity = textViewQuantity;
    this.textViewSellPrice = textViewSellPrice;
    this.textViewSellPriceLabel = textViewSellPriceLabel;
    this.textViewTestName = textViewTestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so LayoutInflater returns the row root rather than the parent; the
    // optional addView below attaches it instead, and a non-null parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.row_order_medicine, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderMedicineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup and left untouched by break, so it always names the view that
    // was missing. Example: if llQuantity is missing, the first five views are found and
    // discarded, id is R.id.llQuantity, and the lookups after it never run.
    missingId: {
      id = R.id.buttonAdd;
      // The generic lookup casts to AppCompatButton on assignment; a view with this id of a
      // different class throws ClassCastException here, not the NullPointerException below.
      AppCompatButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.imageViewAdd;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.imageViewLab;
      ImageView imageViewLab = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLab == null) {
        break missingId;
      }

      id = R.id.imageViewRemove;
      ImageView imageViewRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemove == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.textViewDiscount;
      TextView textViewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscount == null) {
        break missingId;
      }

      id = R.id.textViewMRP;
      TextView textViewMRP = ViewBindings.findChildViewById(rootView, id);
      if (textViewMRP == null) {
        break missingId;
      }

      id = R.id.textViewMRPPrice;
      TextView textViewMRPPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMRPPrice == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      TextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewSellPrice;
      TextView textViewSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellPrice == null) {
        break missingId;
      }

      id = R.id.textViewSellPriceLabel;
      TextView textViewSellPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellPriceLabel == null) {
        break missingId;
      }

      id = R.id.textViewTestName;
      TextView textViewTestName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTestName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top-level view makes this cast throw
      // ClassCastException after all fourteen lookups passed.
      return new RowOrderMedicineBinding((RelativeLayout) rootView, buttonAdd, imageViewAdd,
          imageViewLab, imageViewRemove, llDiscount, llQuantity, textViewDiscount, textViewMRP,
          textViewMRPPrice, textViewMessage, textViewQuantity, textViewSellPrice,
          textViewSellPriceLabel, textViewTestName);
    }
    // Only a break reaches here; getResourceName converts the numeric id to its package:type/entry
    // form so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
