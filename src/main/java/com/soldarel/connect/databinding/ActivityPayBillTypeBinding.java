/*
 * Gives typed access to the views of the activity_pay_bill_type layout: a LinearLayout root
 * holding three CardViews, two LinearLayouts, two TextViews and an ImageView. Both inflate
 * overloads build the view tree and pass it to bind. bind finds every required child under the
 * root, casts the root, and only then calls the private constructor, so every public field is
 * non-null once an instance exists. If any child is missing, bind throws rather than returning a
 * partial binding.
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

public final class ActivityPayBillTypeBinding implements ViewBinding {
  /**
   * This is the same view that bind received, kept as the concrete LinearLayout so getRoot returns
   * it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewConsultation;

  @NonNull
  public final CardView cvPayCash;

  @NonNull
  public final CardView cvPayOnline;

  @NonNull
  public final ImageView ivConsultation;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llConsultation;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvConsultation;

  /**
   * The constructor is private, so bind is the only way to get an instance; it stores its
   * arguments unchecked and relies on bind having checked them.
   */
  private ActivityPayBillTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewConsultation, @NonNull CardView cvPayCash,
      @NonNull CardView cvPayOnline, @NonNull ImageView ivConsultation,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llConsultation,
      @NonNull TextView toolbarTitle, @NonNull TextView tvConsultation) {
    this.rootView = rootView;
    this.cardViewConsultation = cardViewConsultation;
    this.cvPayCash = cvPayCash;
    this.cvPayOnline = cvPayOnline;
    this.ivConsultation = ivConsultation;
    this.llBack = llBack;
    this.llConsultation = llConsultation;
    this.toolbarTitle = toolbarTitle;
    this.tvConsultation = tvConsultation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the returned root is in no
   * hierarchy yet and the caller must place it, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityPayBillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent only supplies layout parameters, and attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_pay_bill_type, parent, false);
    // When attachToParent is true the parent must be non-null, because a null parent fails on
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. The lookups run in field order, so if
   * both cvPayCash and tvConsultation are absent, the exception names only cvPayCash.
   */
  @NonNull
  public static ActivityPayBillTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cardViewConsultation;
      CardView cardViewConsultation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConsultation == null) {
        break missingId;
      }

      id = R.id.cvPayCash;
      CardView cvPayCash = ViewBindings.findChildViewById(rootView, id);
      if (cvPayCash == null) {
        break missingId;
      }

      id = R.id.cvPayOnline;
      CardView cvPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (cvPayOnline == null) {
        break missingId;
      }

      id = R.id.ivConsultation;
      ImageView ivConsultation = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultation == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new ActivityPayBillTypeBinding((LinearLayout) rootView, cardViewConsultation,
          cvPayCash, cvPayOnline, ivConsultation, llBack, llConsultation, toolbarTitle,
          tvConsultation);
    }
    // id still holds the failed lookup, because each step assigns id before searching;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
