/*
 * Binds the redeem-credit-points screen's layout to typed references. The inflate overloads load
 * the layout resource and pass its top view to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. When bind succeeds, every public field is
 * non-null. Two of the fields, layoutNoInternet and toolbarLayout, are bindings over included
 * sub-layouts rather than raw views. The object holds nothing but these final references, all set
 * once through the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Instances can only come from bind, because the constructor is private and every field is final.
 * A binding therefore never exists with some of its views missing.
 */
public final class ActivityRedeemCreditPointsBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the view it is given to that class. A layout whose top
   * element is another class fails with ClassCastException, and only after every child lookup has
   * already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCTA;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final EditText etCreditPoints;

  /**
   * Holds a binding, not a view. bind finds the view with this id and wraps it with
   * LayoutNoResultInternetBinding.bind, so the included layout's own children are reached through
   * this object.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDegree;

  @NonNull
  public final LinearLayout llOtp;

  /**
   * Typed RelativeLayout, as is llVisitAddress, while the other ll fields are LinearLayout. The
   * lookup in bind assigns to the same type, so the element in the layout must be of that class or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llRedeemAmount;

  @NonNull
  public final LinearLayout llVerifyOTP;

  @NonNull
  public final RelativeLayout llVisitAddress;

  @NonNull
  public final TextView textViewDocDegree;

  @NonNull
  public final TextView textViewDocType;

  /**
   * Also a nested binding: bind wraps the view found under toolbarLayout with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvCashbackMessage;

  @NonNull
  public final TextView tvCreditPointsBalance;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLabelEnterRedeemAmount;

  @NonNull
  public final TextView tvMyWallet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedeemCashbackError;

  @NonNull
  public final TextView tvRedeemMessage;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final TextView tvfor;

  @NonNull
  public final View viewRedeem;

  @NonNull
  public final View viewVerifyOTP;

  /**
   * Stores its arguments without checking them. It relies on bind, its only caller, to have
   * rejected nulls.
   */
  private ActivityRedeemCreditPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCTA, @NonNull CardView cardViewDoctor,
      @NonNull EditText editTextFour, @NonNull EditText editTextOne, @NonNull EditText editTextThree,
      @NonNull EditText editTextTwo, @NonNull EditText etCreditPoints,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDegree, @NonNull LinearLayout llOtp,
      @NonNull RelativeLayout llRedeemAmount, @NonNull LinearLayout llVerifyOTP,
      @NonNull RelativeLayout llVisitAddress, @NonNull TextView textViewDocDegree,
      @NonNull TextView textViewDocType, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvCashbackMessage,
      @NonNull TextView tvCreditPointsBalance, @NonNull TextView tvDateTime,
      @NonNull TextView tvLabelEnterRedeemAmount, @NonNull TextView tvMyWallet,
      @NonNull TextView tvName, @NonNull TextView tvRedeemCashbackError,
      @NonNull TextView tvRedeemMessage, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvVisitType, @NonNull TextView tvfor, @NonNull View viewRedeem,
      @NonNull View viewVerifyOTP) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.cardViewDoctor = cardViewDoctor;
    this.editTextFour = editTextFour;
    this.editTextOne = editTextOne;
    this.editTextThree = editTextThree;
    this.editTextTwo = editTextTwo;
    this.etCreditPoints = etCreditPoints;
    this.layoutNoInternet = layoutNoInternet;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llDegree = llDegree;
    this.llOtp = llOtp;
    this.llRedeemAmount = llRedeemAmount;
    this.llVerifyOTP = llVerifyOTP;
    this.llVisitAddress = llVisitAddress;
    this.textViewDocDegree = textViewDocDegree;
    this.textViewDocType = textViewDocType;
    this.toolbarLayout = toolbarLayout;
    this.tvAmountLabel = tvAmountLabel;
    this.tvCashbackMessage = tvCashbackMessage;
    this.tvCreditPointsBalance = tvCreditPointsBalance;
    this.tvDateTime = tvDateTime;
    this.tvLabelEnterRedeemAmount = tvLabelEnterRedeemAmount;
    this.tvMyWallet = tvMyWallet;
    this.tvName = tvName;
    this.tvRedeemCashbackError = tvRedeemCashbackError;
    this.tvRedeemMessage = tvRedeemMessage;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVisitType = tvVisitType;
    this.tvfor = tvfor;
    this.viewRedeem = viewRedeem;
    this.viewVerifyOTP = viewVerifyOTP;
  }

  /**
   * Returns the same view that was passed to bind, already cast. The ViewBinding interface
   * requires this accessor so that code can reach the top view without knowing the concrete
   * binding class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The root's layout_ attributes from the XML are then not turned into
   * layout params, so use the three-argument form when a container is at hand.
   */
  @NonNull
  public static ActivityRedeemCreditPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemCreditPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view rather than parent, which
    // is the view bind needs. parent is still used to build the root's layout params. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_redeem_credit_points, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup below succeeds. The id reported is the first absent
   * one in this order. For example, if both tvName and btnCTA are missing, the exception names
   * btnCTA, since it is checked first.
   */
  @NonNull
  public static ActivityRedeemCreditPointsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnCTA;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its result type comes from the variable, so a view of a different class throws
      // ClassCastException here instead of breaking out.
      AppCompatButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.editTextFour;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      id = R.id.editTextOne;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.editTextThree;
      EditText editTextThree = ViewBindings.findChildViewById(rootView, id);
      if (editTextThree == null) {
        break missingId;
      }

      id = R.id.editTextTwo;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.etCreditPoints;
      EditText etCreditPoints = ViewBindings.findChildViewById(rootView, id);
      if (etCreditPoints == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View and wrapped only after the null check below. This ensures
      // LayoutNoResultInternetBinding.bind is never handed a null.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The id searched is ll_degree, which differs from the field name llDegree. The same holds
      // for ll_otp, ll_visit_address and tv_label_enter_redeem_amount. Renaming an id in the XML
      // means changing the matching lookup here.
      id = R.id.ll_degree;
      LinearLayout llDegree = ViewBindings.findChildViewById(rootView, id);
      if (llDegree == null) {
        break missingId;
      }

      id = R.id.ll_otp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.llRedeemAmount;
      RelativeLayout llRedeemAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemAmount == null) {
        break missingId;
      }

      id = R.id.llVerifyOTP;
      LinearLayout llVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOTP == null) {
        break missingId;
      }

      id = R.id.ll_visit_address;
      RelativeLayout llVisitAddress = ViewBindings.findChildViewById(rootView, id);
      if (llVisitAddress == null) {
        break missingId;
      }

      id = R.id.textViewDocDegree;
      TextView textViewDocDegree = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocDegree == null) {
        break missingId;
      }

      id = R.id.textViewDocType;
      TextView textViewDocType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocType == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapping comes after the null check for the same reason as layoutNoInternet. The toolbar's
      // inner views are then exposed through ToolbarBinding.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tvAmountLabel;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvCashbackMessage;
      TextView tvCashbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackMessage == null) {
        break missingId;
      }

      id = R.id.tvCreditPointsBalance;
      TextView tvCreditPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPointsBalance == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_label_enter_redeem_amount;
      TextView tvLabelEnterRedeemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnterRedeemAmount == null) {
        break missingId;
      }

      id = R.id.tvMyWallet;
      TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWallet == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRedeemCashbackError;
      TextView tvRedeemCashbackError = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCashbackError == null) {
        break missingId;
      }

      id = R.id.tvRedeemMessage;
      TextView tvRedeemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemMessage == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      id = R.id.tvfor;
      TextView tvfor = ViewBindings.findChildViewById(rootView, id);
      if (tvfor == null) {
        break missingId;
      }

      id = R.id.viewRedeem;
      // Typed plain View, so any view class carrying this id is accepted. The same applies to
      // viewVerifyOTP.
      View viewRedeem = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeem == null) {
        break missingId;
      }

      id = R.id.viewVerifyOTP;
      View viewVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyOTP == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many parameters share
      // a type (the EditTexts, TextViews and LinearLayouts), so swapping two of them would still
      // compile and would silently bind the wrong view.
      return new ActivityRedeemCreditPointsBinding((RelativeLayout) rootView, btnCTA,
          cardViewDoctor, editTextFour, editTextOne, editTextThree, editTextTwo, etCreditPoints,
          binding_layoutNoInternet, llBottom, llContent, llDegree, llOtp, llRedeemAmount,
          llVerifyOTP, llVisitAddress, textViewDocDegree, textViewDocType, binding_toolbarLayout,
          tvAmountLabel, tvCashbackMessage, tvCreditPointsBalance, tvDateTime,
          tvLabelEnterRedeemAmount, tvMyWallet, tvName, tvRedeemCashbackError, tvRedeemMessage,
          tvTotalAmount, tvVisitType, tvfor, viewRedeem, viewVerifyOTP);
    }
    // Reached only through a break, so id still holds the first id that was not found.
    // getResourceName turns it into the package:type/entry form; a missing btnCTA, for example,
    // yields a name ending in id/btnCTA.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and never a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
