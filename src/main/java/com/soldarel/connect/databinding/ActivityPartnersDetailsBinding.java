/*
 * Wraps the activity_partners_details layout in one object whose public fields are resolved once.
 * The layout is a RelativeLayout root with a pay button, a payment EditText, a discount row, a
 * toolbar include and six TextViews. inflate creates the tree and hands it to bind. bind resolves
 * every child in a fixed order, then either constructs the binding with all ten references or
 * throws for the first absent id. Callers then read views through these fields and getRoot instead
 * of searching the tree themselves.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityPartnersDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonPay;

  @NonNull
  public final EditText editTextPayment;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final ToolbarPartnersDetailsBinding toolbarLayout;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvCashbackLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountOffer;

  @NonNull
  public final TextView tvEnterBillAmount;

  @NonNull
  public final TextView tvTotalAmount;

  private ActivityPartnersDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonPay, @NonNull EditText editTextPayment,
      @NonNull LinearLayout llDiscount, @NonNull ToolbarPartnersDetailsBinding toolbarLayout,
      @NonNull TextView tvCashback, @NonNull TextView tvCashbackLabel, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountOffer, @NonNull TextView tvEnterBillAmount,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.editTextPayment = editTextPayment;
    this.llDiscount = llDiscount;
    this.toolbarLayout = toolbarLayout;
    this.tvCashback = tvCashback;
    this.tvCashbackLabel = tvCashbackLabel;
    this.tvDiscount = tvDiscount;
    this.tvDiscountOffer = tvDiscountOffer;
    this.tvEnterBillAmount = tvEnterBillAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree whose root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and the
    // actual attach happens through addView below.
    View root = inflater.inflate(R.layout.activity_partners_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnersDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code. At that point id
    // still holds the value set just before the failed lookup.
    missingId: {
      id = R.id.buttonPay;
      AppCompatButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.editTextPayment;
      EditText editTextPayment = ViewBindings.findChildViewById(rootView, id);
      if (editTextPayment == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The toolbar is an include, so it is fetched as a plain View and then bound by
      // ToolbarPartnersDetailsBinding. That binding runs its own lookups and may throw before the
      // TextViews below are checked.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarPartnersDetailsBinding binding_toolbarLayout = ToolbarPartnersDetailsBinding.bind(toolbarLayout);

      id = R.id.tvCashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tvCashbackLabel;
      TextView tvCashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackLabel == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountOffer;
      TextView tvDiscountOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOffer == null) {
        break missingId;
      }

      id = R.id.tvEnterBillAmount;
      TextView tvEnterBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterBillAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast needs the layout's root to be a
      // RelativeLayout, or a ClassCastException is thrown here.
      return new ActivityPartnersDetailsBinding((RelativeLayout) rootView, buttonPay, editTextPayment,
          llDiscount, binding_toolbarLayout, tvCashback, tvCashbackLabel, tvDiscount,
          tvDiscountOffer, tvEnterBillAmount, tvTotalAmount);
    }
    // The exception carries the resource name instead of the raw int. For example, a missing
    // editTextPayment yields a message ending in id/editTextPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
