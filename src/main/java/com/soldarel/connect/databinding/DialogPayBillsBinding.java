/*
 * Wraps the dialog_pay_bills layout, whose root is a LinearLayout, so callers reach three
 * CardViews, two ImageViews, an inner LinearLayout and a TextView through typed fields instead of
 * their own lookups. A caller either starts at inflate, which builds the view tree from the layout
 * resource and hands its root to bind, or calls bind on a tree it already has. bind looks up each
 * required ID in a fixed order and builds the object only when all are found. The first absent ID
 * ends the search with a NullPointerException naming that resource.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Every field is final and set once in the private constructor, and only bind calls that
 * constructor, so the references never change after binding.
 */
public final class DialogPayBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewHealthCare;

  @NonNull
  public final CardView cardViewLab;

  @NonNull
  public final CardView cardViewPharmacy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPharmacy;

  @NonNull
  public final LinearLayout llPharmacy;

  @NonNull
  public final TextView tvPharmacy;

  private DialogPayBillsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewHealthCare, @NonNull CardView cardViewLab,
      @NonNull CardView cardViewPharmacy, @NonNull ImageView ivClose,
      @NonNull ImageView ivPharmacy, @NonNull LinearLayout llPharmacy,
      @NonNull TextView tvPharmacy) {
    this.rootView = rootView;
    this.cardViewHealthCare = cardViewHealthCare;
    this.cardViewLab = cardViewLab;
    this.cardViewPharmacy = cardViewPharmacy;
    this.ivClose = ivClose;
    this.ivPharmacy = ivPharmacy;
    this.llPharmacy = llPharmacy;
    this.tvPharmacy = tvPharmacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands the inflater false even when the caller asked to attach. The parent still shapes the
    // layout parameters, and attaching by hand below means bind receives the inflated root rather
    // than the parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.dialog_pay_bills, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBillsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // error path with id still holding the ID that failed.
    missingId: {
      id = R.id.cardViewHealthCare;
      CardView cardViewHealthCare = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHealthCare == null) {
        break missingId;
      }

      id = R.id.cardViewLab;
      CardView cardViewLab = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLab == null) {
        break missingId;
      }

      id = R.id.cardViewPharmacy;
      CardView cardViewPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPharmacy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPharmacy;
      ImageView ivPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmacy == null) {
        break missingId;
      }

      id = R.id.llPharmacy;
      LinearLayout llPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (llPharmacy == null) {
        break missingId;
      }

      id = R.id.tvPharmacy;
      TextView tvPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacy == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new DialogPayBillsBinding((LinearLayout) rootView, cardViewHealthCare, cardViewLab,
          cardViewPharmacy, ivClose, ivPharmacy, llPharmacy, tvPharmacy);
    }
    // getResourceName turns the numeric ID into its full name, so an absent cardViewLab yields a
    // message ending in id/cardViewLab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
