/*
 * Wraps the order-preview medicine row and exposes its twelve children as final, non-null fields.
 * These are four images, a discount LinearLayout and seven text views. Both inflate methods create
 * the layout and hand the root to bind, which is also the entry point for a view that was inflated
 * elsewhere. bind checks the children one by one in a fixed order. It builds the binding only when
 * every lookup succeeds, so callers never see a partly filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Each public field points into the view tree held by rootView. The fields stay valid only as long
 * as that tree is the one being shown.
 */
public final class RowOrderMedicinePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAdd;

  @NonNull
  public final ImageView imageViewItemRemove;

  @NonNull
  public final ImageView imageViewLab;

  @NonNull
  public final ImageView imageViewRemove;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewMRP;

  @NonNull
  public final TextView textViewMRPPrice;

  @NonNull
  public final TextView textViewQuantity;

  @NonNull
  public final TextView textViewSellPrice;

  @NonNull
  public final TextView textViewSellPriceLabel;

  @NonNull
  public final TextView textViewTestName;

  /**
   * This constructor only stores references and checks nothing. bind is the only caller, and it
   * guarantees that every argument is non-null.
   */
  private RowOrderMedicinePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAdd, @NonNull ImageView imageViewItemRemove,
      @NonNull ImageView imageViewLab, @NonNull ImageView imageViewRemove,
      @NonNull LinearLayout llDiscount, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewMRP, @NonNull TextView textViewMRPPrice,
      @NonNull TextView textViewQuantity, @NonNull TextView textViewSellPrice,
      @NonNull TextView textViewSellPriceLabel, @NonNull TextView textViewTestName) {
    this.rootView = rootView;
    this.imageViewAdd = imageViewAdd;
    this.imageViewItemRemove = imageViewItemRemove;
    this.imageViewLab = imageViewLab;
    this.imageViewRemove = imageViewRemove;
    this.llDiscount = llDiscount;
    this.textViewDiscount = textViewDiscount;
    this.textViewMRP = textViewMRP;
    this.textViewMRPPrice = textViewMRPPrice;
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
  public static RowOrderMedicinePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attach set to false. The
    // returned root is detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderMedicinePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and the attach flag passed to it
    // is always false. attachToParent is applied on the next line instead, which means the layout
    // is never attached twice.
    View root = inflater.inflate(R.layout.row_order_medicine_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call has nothing to add the root to, so a
      // parent is required in that case.
      parent.addView(root);
    }
    // Both inflate paths share bind, so children are checked the same way whether the row was just
    // inflated or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static RowOrderMedicinePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if imageViewLab and
    // llDiscount are both absent, only imageViewLab is reported, because the break happens before
    // llDiscount is searched.
    missingId: {
      id = R.id.imageViewAdd;
      ImageView imageViewAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdd == null) {
        break missingId;
      }

      id = R.id.imageViewItemRemove;
      ImageView imageViewItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemRemove == null) {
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
      // The discount container is typed as LinearLayout. If the layout uses another view type
      // under this id, assigning the lookup result throws ClassCastException instead of reaching
      // the null check.
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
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

      // Reached only after all twelve lookups succeed. The root must be a RelativeLayout for this
      // cast to pass.
      return new RowOrderMedicinePreviewBinding((RelativeLayout) rootView, imageViewAdd,
          imageViewItemRemove, imageViewLab, imageViewRemove, llDiscount, textViewDiscount,
          textViewMRP, textViewMRPPrice, textViewQuantity, textViewSellPrice, textViewSellPriceLabel,
          textViewTestName);
    }
    // getResourceName gives the package-qualified name, such as
    // "com.soldarel.connect:id/llDiscount", so the message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
