/*
 * Ties the views of activity_redeem_cashback to typed fields. The inflate pair creates the layout
 * and passes its root to bind. bind looks up twenty-five children by id, turns the
 * layoutNoInternet and toolbarLayout includes into their own bindings, and only then calls the
 * private constructor. A caller gets either a fully filled object or an exception naming the first
 * id not found, so screen code can use every field without null checks.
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

/**
 * Holds the views of activity_redeem_cashback. Every public field is non-null, because only bind
 * builds the object.
 */
public final class ActivityRedeemCashbackBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, whose type must agree with the cast bind makes on the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCTA;

  /**
   * The four EditTexts are separate fields, looked up in name order Four, One, Three, Two rather
   * than numeric order; that order decides which one a failure names.
   */
  @NonNull
  public final EditText editTextFour;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextThree;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final EditText etCashback;

  /**
   * A binding of an included layout, not a view; bind builds it from the view found under
   * layoutNoInternet.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed RelativeLayout, so the view under this id must be one, or bind throws ClassCastException
   * at the lookup.
   */
  @NonNull
  public final RelativeLayout llRedeemAmount;

  @NonNull
  public final LinearLayout llVerifyOTP;

  @NonNull
  public final TextView textViewDocDegree;

  @NonNull
  public final TextView textViewDocType;

  /**
   * Another nested binding: bind wraps the view found under toolbarLayout in ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvCashbackBalance;

  @NonNull
  public final TextView tvCashbackMessage;

  @NonNull
  public final TextView tvDateTime;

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

  /**
   * Declared as plain View, so any view class under this id is accepted and only its presence is
   * checked; the same holds for viewVerifyOTP.
   */
  @NonNull
  public final View viewRedeem;

  @NonNull
  public final View viewVerifyOTP;

  /**
   * Private, so bind is the only caller and every argument is non-null by then; parameters follow
   * the field order, including both nested bindings.
   */
  private ActivityRedeemCashbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCTA, @NonNull EditText editTextFour,
      @NonNull EditText editTextOne, @NonNull EditText editTextThree, @NonNull EditText editTextTwo,
      @NonNull EditText etCashback, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llRedeemAmount, @NonNull LinearLayout llVerifyOTP,
      @NonNull TextView textViewDocDegree, @NonNull TextView textViewDocType,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvCashbackBalance,
      @NonNull TextView tvCashbackMessage, @NonNull TextView tvDateTime, @NonNull TextView tvName,
      @NonNull TextView tvRedeemCashbackError, @NonNull TextView tvRedeemMessage,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvVisitType, @NonNull TextView tvfor,
      @NonNull View viewRedeem, @NonNull View viewVerifyOTP) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.editTextFour = editTextFour;
    this.editTextOne = editTextOne;
    this.editTextThree = editTextThree;
    this.editTextTwo = editTextTwo;
    this.etCashback = etCashback;
    this.layoutNoInternet = layoutNoInternet;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llRedeemAmount = llRedeemAmount;
    this.llVerifyOTP = llVerifyOTP;
    this.textViewDocDegree = textViewDocDegree;
    this.textViewDocType = textViewDocType;
    this.toolbarLayout = toolbarLayout;
    this.tvCashbackBalance = tvCashbackBalance;
    this.tvCashbackMessage = tvCashbackMessage;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.tvRedeemCashbackError = tvRedeemCashbackError;
    this.tvRedeemMessage = tvRedeemMessage;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVisitType = tvVisitType;
    this.tvfor = tvfor;
    this.viewRedeem = viewRedeem;
    this.viewVerifyOTP = viewVerifyOTP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects. The parent, when given, still lets LayoutInflater build fitting layout params.
    View root = inflater.inflate(R.layout.activity_redeem_cashback, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemCashbackBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id names exactly the view
      // that was missing. The local's declared type is the cast target of the generic lookup.
      id = R.id.btnCTA;
      AppCompatButton btnCTA = ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.editTextFour;
      EditText editTextFour = ViewBindings.findChildViewById(rootView, id);
      if (editTextFour == null) {
        break missingId;
      }

      // Example: if editTextOne and editTextTwo are both missing, btnCTA and editTextFour pass and
      // this lookup fails first. The exception names editTextOne, and editTextTwo is never looked
      // up.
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

      id = R.id.etCashback;
      EditText etCashback = ViewBindings.findChildViewById(rootView, id);
      if (etCashback == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Built as soon as its view is found, before llBottom is looked up, so the constructor
      // receives the include's binding and not the bare view.
      LayoutNoResultInternetBinding binding_layoutNoInternet =
          LayoutNoResultInternetBinding.bind(layoutNoInternet);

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

      id = R.id.llRedeemAmount;
      // The local's type forces a RelativeLayout here, matching the field; a LinearLayout under
      // this id would throw ClassCastException.
      RelativeLayout llRedeemAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemAmount == null) {
        break missingId;
      }

      id = R.id.llVerifyOTP;
      LinearLayout llVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOTP == null) {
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
      // Wraps the toolbar include the same way; this binding and not the raw view goes to the
      // constructor.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tvCashbackBalance;
      TextView tvCashbackBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackBalance == null) {
        break missingId;
      }

      id = R.id.tvCashbackMessage;
      TextView tvCashbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackMessage == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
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
      // Only a View is required, so no subclass check happens beyond finding something under the
      // id.
      View viewRedeem = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeem == null) {
        break missingId;
      }

      id = R.id.viewVerifyOTP;
      View viewVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyOTP == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeeded; rootView must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ActivityRedeemCashbackBinding((RelativeLayout) rootView, btnCTA, editTextFour,
          editTextOne, editTextThree, editTextTwo, etCashback, binding_layoutNoInternet, llBottom,
          llContent, llRedeemAmount, llVerifyOTP, textViewDocDegree, textViewDocType,
          binding_toolbarLayout, tvCashbackBalance, tvCashbackMessage, tvDateTime, tvName,
          tvRedeemCashbackError, tvRedeemMessage, tvTotalAmount, tvVisitType, tvfor, viewRedeem,
          viewVerifyOTP);
    }
    // Reached only through a break, so id still holds the failing constant; getResourceName turns
    // it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvfor absent, the twenty-two lookups before it pass and the message ends in
    // the name containing id/tvfor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
