/*
 * Gives typed access to the row_order_lab_test_preview layout: two images, a LinearLayout and
 * seven text views become public final fields. inflate builds the tree and passes its root to
 * bind, and bind may also be called on a tree built another way. bind looks up ten children in a
 * fixed order and returns an instance only when all are found; otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class RowOrderLabTestPreviewBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView textViewOriginalMRP;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewTestName;

  @NonNull
  public final TextView textViewTestSubName;

  /**
   * Only bind calls this, and only after every lookup succeeded, so all ten fields are non-null.
   */
  private RowOrderLabTestPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewLab, @NonNull ImageView imageViewRemove,
      @NonNull LinearLayout llDiscount, @NonNull TextView textViewDiscount,
      @NonNull TextView textViewMRP, @NonNull TextView textViewOriginalMRP,
      @NonNull TextView textViewOriginalPrice, @NonNull TextView textViewPrice,
      @NonNull TextView textViewTestName, @NonNull TextView textViewTestSubName) {
    this.rootView = rootView;
    this.imageViewLab = imageViewLab;
    this.imageViewRemove = imageViewRemove;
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
  public static RowOrderLabTestPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then has no container layout params until
    // a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderLabTestPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the row root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.row_order_lab_test_preview, parent, false);
    if (attachToParent) {
      // attachToParent true with parent null throws here, so the flag must only be set with a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderLabTestPreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks, id still
    // holds that view's id. If imageViewRemove is missing, imageViewLab was already found but is
    // thrown away, and the error names imageViewRemove.
    missingId: {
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
      // Assigning the generic result to LinearLayout casts it; a view with this id of another
      // class throws ClassCastException rather than breaking out.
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

      // Casting to RelativeLayout means bind only accepts this layout's root type; another top
      // view throws ClassCastException.
      return new RowOrderLabTestPreviewBinding((RelativeLayout) rootView, imageViewLab,
          imageViewRemove, llDiscount, textViewDiscount, textViewMRP, textViewOriginalMRP,
          textViewOriginalPrice, textViewPrice, textViewTestName, textViewTestSubName);
    }
    // Reached only by break; getResourceName renders the id as its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
