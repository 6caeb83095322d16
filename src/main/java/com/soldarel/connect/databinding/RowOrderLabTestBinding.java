/*
 * Gives typed access to the row_order_lab_test layout: two buttons, an image, a LinearLayout and
 * seven text views become public final fields. Control runs from either inflate overload into
 * bind, or straight into bind for a tree inflated elsewhere. bind finds eleven children in a fixed
 * order and builds the instance only when all are present; the first absent one ends the search
 * with a NullPointerException naming its resource. Instances hold no state beyond these view
 * references, fixed at construction.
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

public final class RowOrderLabTestBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, typed as RelativeLayout; getRoot is the only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonAdd;

  @NonNull
  public final AppCompatButton buttonRemove;

  @NonNull
  public final ImageView imageViewLab;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView textViewDiscount;

  @NonNull
  public final TextView textViewMRP;

  @NonNull
  public final TextView textViewOriginalMRP;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTestName;

  @NonNull
  public final TextView textViewTestSubName;

  private RowOrderLabTestBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonAdd, @NonNull AppCompatButton buttonRemove,
      @NonNull ImageView imageViewLab, @NonNull LinearLayout llDiscount,
      @NonNull TextView textViewDiscount, @NonNull TextView textViewMRP,
      @NonNull TextView textViewOriginalMRP, @NonNull TextView textViewOriginalPrice,
      @NonNull TextView textViewPrice, @NonNull TextView textViewTestName,
      @NonNull TextView textViewTestSubName) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonRemove = buttonRemove;
    this.imageViewLab = imageViewLab;
    this.llDiscount = llDiscount;
    this.textViewDiscount = textViewDiscount;
    this.textViewMRP = textViewMRP;
    this.textViewOriginalMRP = textViewOriginalMRP;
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
  public static RowOrderLabTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below does the attaching, so LayoutInflater returns the
    // row root rather than the parent, while a non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.row_order_lab_test, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this dereference throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderLabTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before looking it up, so on break id names the first missing view
    // and views found before it are discarded. With buttonRemove absent, buttonAdd is found, the
    // break leaves id at R.id.buttonRemove, and nothing further is looked up.
    missingId: {
      id = R.id.buttonAdd;
      // findChildViewById is generic, so this assignment casts; a view with this id but another
      // class throws ClassCastException instead of breaking out.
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

      id = R.id.llDiscount;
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

      id = R.id.textViewOriginalMRP;
      TextView textViewOriginalMRP = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalMRP == null) {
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

      // Requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowOrderLabTestBinding((RelativeLayout) rootView, buttonAdd, buttonRemove,
          imageViewLab, llDiscount, textViewDiscount, textViewMRP, textViewOriginalMRP,
          textViewOriginalPrice, textViewPrice, textViewTestName, textViewTestSubName);
    }
    // Only a break reaches this; getResourceName turns the int id into its package:type/entry name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
