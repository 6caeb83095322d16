/*
 * Binds the activity_pay_bill layout, whose root is a LinearLayout. It holds four CardViews, four
 * ImageViews, five LinearLayouts and five TextViews. The inflate overloads build the tree from the
 * layout resource and pass it to bind. bind performs eighteen id lookups, grouped by widget type,
 * and constructs the binding only after all of them succeed. The result holds every view as a
 * non-null public final field, so callers work with these references rather than repeated
 * searches. The root is kept privately and returned by getRoot.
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

public final class ActivityPayBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewConsultation;

  @NonNull
  public final CardView cardViewHealthCare;

  @NonNull
  public final CardView cardViewLab;

  @NonNull
  public final CardView cardViewPharmacy;

  @NonNull
  public final ImageView ivConsultation;

  @NonNull
  public final ImageView ivHealthCare;

  @NonNull
  public final ImageView ivLab;

  @NonNull
  public final ImageView ivPharmacy;

  /**
   * Resolved and stored like the other LinearLayout fields. The binding attaches no listeners or
   * behaviour to any view.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llConsultation;

  @NonNull
  public final LinearLayout llHealthCare;

  @NonNull
  public final LinearLayout llLab;

  @NonNull
  public final LinearLayout llPharmacy;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvConsultation;

  @NonNull
  public final TextView tvHealthCare;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvPharmacy;

  /**
   * Private, so instances come only from bind after every lookup has passed. Each argument is a
   * view already found in the same tree.
   */
  private ActivityPayBillBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewConsultation, @NonNull CardView cardViewHealthCare,
      @NonNull CardView cardViewLab, @NonNull CardView cardViewPharmacy,
      @NonNull ImageView ivConsultation, @NonNull ImageView ivHealthCare,
      @NonNull ImageView ivLab, @NonNull ImageView ivPharmacy, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llConsultation, @NonNull LinearLayout llHealthCare,
      @NonNull LinearLayout llLab, @NonNull LinearLayout llPharmacy,
      @NonNull TextView toolbarTitle, @NonNull TextView tvConsultation,
      @NonNull TextView tvHealthCare, @NonNull TextView tvLab, @NonNull TextView tvPharmacy) {
    this.rootView = rootView;
    this.cardViewConsultation = cardViewConsultation;
    this.cardViewHealthCare = cardViewHealthCare;
    this.cardViewLab = cardViewLab;
    this.cardViewPharmacy = cardViewPharmacy;
    this.ivConsultation = ivConsultation;
    this.ivHealthCare = ivHealthCare;
    this.ivLab = ivLab;
    this.ivPharmacy = ivPharmacy;
    this.llBack = llBack;
    this.llConsultation = llConsultation;
    this.llHealthCare = llHealthCare;
    this.llLab = llLab;
    this.llPharmacy = llPharmacy;
    this.toolbarTitle = toolbarTitle;
    this.tvConsultation = tvConsultation;
    this.tvHealthCare = tvHealthCare;
    this.tvLab = tvLab;
    this.tvPharmacy = tvPharmacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root gets no parent-derived layout
    // params, and the caller must add getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent. That keeps bind working on the correct view in both cases.
    View root = inflater.inflate(R.layout.activity_pay_bill, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBillBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share one pattern: set id, search the tree, break on null. After a
    // break, id identifies the first absent view in this order.
    missingId: {
      id = R.id.cardViewConsultation;
      CardView cardViewConsultation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConsultation == null) {
        break missingId;
      }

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

      id = R.id.ivConsultation;
      ImageView ivConsultation = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultation == null) {
        break missingId;
      }

      id = R.id.ivHealthCare;
      ImageView ivHealthCare = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthCare == null) {
        break missingId;
      }

      // Order matters for error reporting. If both ivLab and tvLab were absent, ivLab is reported
      // because it is checked earlier in the ImageView group.
      id = R.id.ivLab;
      ImageView ivLab = ViewBindings.findChildViewById(rootView, id);
      if (ivLab == null) {
        break missingId;
      }

      id = R.id.ivPharmacy;
      ImageView ivPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPharmacy == null) {
        break missingId;
      }

      // Looked up with the same LinearLayout type as the four rows that follow it, and just as
      // required.
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llConsultation;
      LinearLayout llConsultation = ViewBindings.findChildViewById(rootView, id);
      if (llConsultation == null) {
        break missingId;
      }

      id = R.id.llHealthCare;
      LinearLayout llHealthCare = ViewBindings.findChildViewById(rootView, id);
      if (llHealthCare == null) {
        break missingId;
      }

      id = R.id.llLab;
      LinearLayout llLab = ViewBindings.findChildViewById(rootView, id);
      if (llLab == null) {
        break missingId;
      }

      id = R.id.llPharmacy;
      LinearLayout llPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (llPharmacy == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvConsultation;
      TextView tvConsultation = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultation == null) {
        break missingId;
      }

      id = R.id.tvHealthCare;
      TextView tvHealthCare = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCare == null) {
        break missingId;
      }

      id = R.id.tvLab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tvPharmacy;
      TextView tvPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPharmacy == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // exception.
      return new ActivityPayBillBinding((LinearLayout) rootView, cardViewConsultation,
          cardViewHealthCare, cardViewLab, cardViewPharmacy, ivConsultation, ivHealthCare, ivLab,
          ivPharmacy, llBack, llConsultation, llHealthCare, llLab, llPharmacy, toolbarTitle,
          tvConsultation, tvHealthCare, tvLab, tvPharmacy);
    }
    // getResourceName yields a package:type/entry name. For example, a missing llPharmacy gives a
    // message ending in id/llPharmacy, and every lookup after it has not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
