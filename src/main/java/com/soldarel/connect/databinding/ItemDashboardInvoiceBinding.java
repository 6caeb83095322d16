/*
 * Holds typed references to the views of the item_dashboard_invoice layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate the layout and pass it to bind, which checks each
 * required descendant in a fixed order. bind constructs the holder only when every one of them is
 * present. rlDashboardInvoice is the root itself, while cardViewDoctor is a descendant found by
 * ID. The first missing view aborts binding with a NullPointerException that names its resource.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardInvoiceBinding implements ViewBinding {
  /**
   * Same object as rlDashboardInvoice. getRoot exposes it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageButton imageButtonDeleteViewInvoice;

  @NonNull
  public final CircleImageView imageViewInvoiceChildPic;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout rlDashboardInvoice;

  @NonNull
  public final TextView textViewInvoiceDate;

  @NonNull
  public final TextView textViewInvoiceMessage;

  @NonNull
  public final TextView textViewInvoiceName;

  @NonNull
  public final TextView textViewViewInvoice;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ItemDashboardInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageButton imageButtonDeleteViewInvoice,
      @NonNull CircleImageView imageViewInvoiceChildPic, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout rlDashboardInvoice, @NonNull TextView textViewInvoiceDate,
      @NonNull TextView textViewInvoiceMessage, @NonNull TextView textViewInvoiceName,
      @NonNull TextView textViewViewInvoice) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageButtonDeleteViewInvoice = imageButtonDeleteViewInvoice;
    this.imageViewInvoiceChildPic = imageViewInvoiceChildPic;
    this.layout = layout;
    this.rlDashboardInvoice = rlDashboardInvoice;
    this.textViewInvoiceDate = textViewInvoiceDate;
    this.textViewInvoiceMessage = textViewInvoiceMessage;
    this.textViewInvoiceName = textViewInvoiceName;
    this.textViewViewInvoice = textViewViewInvoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the item view. If attachToParent is true,
    // addView attaches it afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dashboard_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardInvoiceBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cardViewDoctor;
      // A null result from this descendant search breaks out at once and skips the remaining
      // lookups.
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageButtonDeleteViewInvoice;
      ImageButton imageButtonDeleteViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeleteViewInvoice == null) {
        break missingId;
      }

      id = R.id.imageViewInvoiceChildPic;
      CircleImageView imageViewInvoiceChildPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvoiceChildPic == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so id is left as it was and no null
      // check is needed. A root that is not a RelativeLayout throws ClassCastException here,
      // before the later lookups run.
      RelativeLayout rlDashboardInvoice = (RelativeLayout) rootView;

      id = R.id.textViewInvoiceDate;
      TextView textViewInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceDate == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMessage;
      TextView textViewInvoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMessage == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceName;
      TextView textViewInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceName == null) {
        break missingId;
      }

      id = R.id.textViewViewInvoice;
      TextView textViewViewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewInvoice == null) {
        break missingId;
      }

      // Casts the root again for the rootView field, so the same object is passed for both
      // rootView and rlDashboardInvoice.
      return new ItemDashboardInvoiceBinding((RelativeLayout) rootView, cardViewDoctor,
          imageButtonDeleteViewInvoice, imageViewInvoiceChildPic, layout, rlDashboardInvoice,
          textViewInvoiceDate, textViewInvoiceMessage, textViewInvoiceName, textViewViewInvoice);
    }
    // Only reached through a break; id then holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
