/*
 * Gives typed access to the activity_payment_result layout: a LinearLayout root with sixteen
 * required children, made up of four ImageViews, two LinearLayouts, two LottieAnimationViews and
 * eight TextViews. Both inflate overloads create the tree and delegate to bind. bind looks each
 * child up in a fixed order, and only after every lookup succeeds does it cast the root and call
 * the private constructor. Callers can therefore use any field without null checks. A missing
 * child ends bind with an exception naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldarel.connect.R;

public final class ActivityPaymentResultBinding implements ViewBinding {
  /**
   * The root kept as LinearLayout so getRoot can return it with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFailBack;

  @NonNull
  public final ImageView ivSuccessBack;

  @NonNull
  public final ImageView ivSuccessShare;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * LottieAnimationView children are looked up like any other view, because findChildViewById
   * returns whatever type the assignment asks for.
   */
  @NonNull
  public final LottieAnimationView lottieFail;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final TextView tvCashbackLabel;

  @NonNull
  public final TextView tvDontWorry;

  @NonNull
  public final TextView tvFailAmount;

  /**
   * Despite its prefix this field is declared ImageView, and bind and the constructor type it the
   * same way, so TextView methods such as setText are not available on it.
   */
  @NonNull
  public final ImageView tvFailShare;

  @NonNull
  public final TextView tvFailTransactionId;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSuccessAmount;

  @NonNull
  public final TextView tvSuccessCashback;

  @NonNull
  public final TextView tvSuccessTransactionId;

  /**
   * The constructor takes seventeen arguments in field-declaration order; since several neighbours
   * share a type, swapping two TextView or ImageView arguments would still compile but wire the
   * wrong views.
   */
  private ActivityPaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFailBack, @NonNull ImageView ivSuccessBack,
      @NonNull ImageView ivSuccessShare, @NonNull LinearLayout llFail,
      @NonNull LinearLayout llSuccess, @NonNull LottieAnimationView lottieFail,
      @NonNull LottieAnimationView lottieSuccess, @NonNull TextView tvCashbackLabel,
      @NonNull TextView tvDontWorry, @NonNull TextView tvFailAmount, @NonNull ImageView tvFailShare,
      @NonNull TextView tvFailTransactionId, @NonNull TextView tvNote,
      @NonNull TextView tvSuccessAmount, @NonNull TextView tvSuccessCashback,
      @NonNull TextView tvSuccessTransactionId) {
    this.rootView = rootView;
    this.ivFailBack = ivFailBack;
    this.ivSuccessBack = ivSuccessBack;
    this.ivSuccessShare = ivSuccessShare;
    this.llFail = llFail;
    this.llSuccess = llSuccess;
    this.lottieFail = lottieFail;
    this.lottieSuccess = lottieSuccess;
    this.tvCashbackLabel = tvCashbackLabel;
    this.tvDontWorry = tvDontWorry;
    this.tvFailAmount = tvFailAmount;
    this.tvFailShare = tvFailShare;
    this.tvFailTransactionId = tvFailTransactionId;
    this.tvNote = tvNote;
    this.tvSuccessAmount = tvSuccessAmount;
    this.tvSuccessCashback = tvSuccessCashback;
    this.tvSuccessTransactionId = tvSuccessTransactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and default layout
    // parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a supplied parent
    // only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_payment_result, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivFailBack;
      ImageView ivFailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFailBack == null) {
        break missingId;
      }

      id = R.id.ivSuccessBack;
      ImageView ivSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessBack == null) {
        break missingId;
      }

      id = R.id.ivSuccessShare;
      ImageView ivSuccessShare = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessShare == null) {
        break missingId;
      }

      id = R.id.llFail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.llSuccess;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.lottieFail;
      LottieAnimationView lottieFail = ViewBindings.findChildViewById(rootView, id);
      if (lottieFail == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.tvCashbackLabel;
      TextView tvCashbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackLabel == null) {
        break missingId;
      }

      id = R.id.tvDontWorry;
      TextView tvDontWorry = ViewBindings.findChildViewById(rootView, id);
      if (tvDontWorry == null) {
        break missingId;
      }

      id = R.id.tvFailAmount;
      TextView tvFailAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailAmount == null) {
        break missingId;
      }

      id = R.id.tvFailShare;
      // The lookup result is assigned to an ImageView, so if the view under this id is some other
      // type the assignment throws ClassCastException instead of reaching the missing-id branch.
      ImageView tvFailShare = ViewBindings.findChildViewById(rootView, id);
      if (tvFailShare == null) {
        break missingId;
      }

      id = R.id.tvFailTransactionId;
      TextView tvFailTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTransactionId == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSuccessAmount;
      TextView tvSuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessAmount == null) {
        break missingId;
      }

      id = R.id.tvSuccessCashback;
      TextView tvSuccessCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessCashback == null) {
        break missingId;
      }

      id = R.id.tvSuccessTransactionId;
      TextView tvSuccessTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTransactionId == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups are non-null; the cast additionally requires the
      // layout root to be a LinearLayout.
      return new ActivityPaymentResultBinding((LinearLayout) rootView, ivFailBack, ivSuccessBack,
          ivSuccessShare, llFail, llSuccess, lottieFail, lottieSuccess, tvCashbackLabel, tvDontWorry,
          tvFailAmount, tvFailShare, tvFailTransactionId, tvNote, tvSuccessAmount,
          tvSuccessCashback, tvSuccessTransactionId);
    }
    // id was set just before the failing lookup, so it names that view; the text is built by
    // concat on the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
