/*
 * Gives typed access to the views in the fragment_abdm_update_mobile_email layout. inflate builds
 * the tree from that layout, optionally adds it to a parent, and hands its root to bind. bind
 * finds each required id in a fixed order and creates one instance through the private constructor
 * only when all of them are present. Once an instance exists, all its fields are final and
 * non-null, since any missing id ends bind with a NullPointerException naming it.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAbdmUpdateMobileEmailBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind fills it by casting the view it was given, so the layout's top
   * element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbAuthoriseAbha;

  @NonNull
  public final CheckBox cbLinkMyHealth;

  @NonNull
  public final EditText etFive;

  @NonNull
  public final EditText etFour;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etSix;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final EditText etUpdateEmail;

  @NonNull
  public final EditText etUpdateMobile;

  /**
   * A nested binding over the view with id R.id.header, so the toolbar's children are reached as
   * its fields rather than looked up here.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final TextInputLayout inputFive;

  @NonNull
  public final TextInputLayout inputFour;

  @NonNull
  public final TextInputLayout inputOne;

  @NonNull
  public final TextInputLayout inputSix;

  @NonNull
  public final TextInputLayout inputThree;

  @NonNull
  public final TextInputLayout inputTwo;

  @NonNull
  public final ImageView ivType;

  /**
   * The resource id is ll_bottom, not llBottom, and the lookup in bind uses the resource id.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llVerifyOtp;

  @NonNull
  public final TextView tvExpiresTimer;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTypeMessage;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewPrivacy;

  /**
   * Only bind calls this. Its argument list must follow the parameter order exactly, since the
   * eight EditText parameters and six TextInputLayout parameters could be swapped without a
   * compile error.
   */
  private FragmentAbdmUpdateMobileEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox cbAuthoriseAbha,
      @NonNull CheckBox cbLinkMyHealth, @NonNull EditText etFive, @NonNull EditText etFour,
      @NonNull EditText etOne, @NonNull EditText etSix, @NonNull EditText etThree,
      @NonNull EditText etTwo, @NonNull EditText etUpdateEmail, @NonNull EditText etUpdateMobile,
      @NonNull ToolbarAbdmDialogBinding header, @NonNull TextInputLayout inputFive,
      @NonNull TextInputLayout inputFour, @NonNull TextInputLayout inputOne,
      @NonNull TextInputLayout inputSix, @NonNull TextInputLayout inputThree,
      @NonNull TextInputLayout inputTwo, @NonNull ImageView ivType, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llMobile,
      @NonNull LinearLayout llVerifyOtp, @NonNull TextView tvExpiresTimer,
      @NonNull TextView tvResendOtp, @NonNull TextView tvTypeMessage, @NonNull View viewPrivacy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbAuthoriseAbha = cbAuthoriseAbha;
    this.cbLinkMyHealth = cbLinkMyHealth;
    this.etFive = etFive;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etSix = etSix;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.etUpdateEmail = etUpdateEmail;
    this.etUpdateMobile = etUpdateMobile;
    this.header = header;
    this.inputFive = inputFive;
    this.inputFour = inputFour;
    this.inputOne = inputOne;
    this.inputSix = inputSix;
    this.inputThree = inputThree;
    this.inputTwo = inputTwo;
    this.ivType = ivType;
    this.llBottom = llBottom;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.llVerifyOtp = llVerifyOtp;
    this.tvExpiresTimer = tvExpiresTimer;
    this.tvResendOtp = tvResendOtp;
    this.tvTypeMessage = tvTypeMessage;
    this.viewPrivacy = viewPrivacy;
  }

  /**
   * Returns the concrete RelativeLayout, narrowing ViewBinding.getRoot, so no cast is needed to
   * use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmUpdateMobileEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmUpdateMobileEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters only. Attaching is handled below, not by the
    // inflater.
    View root = inflater.inflate(R.layout.fragment_abdm_update_mobile_email, parent, false);
    // Adds the view before binding, so attachToParent set to true needs a non-null parent,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree is checked at once, so a missing id surfaces at inflation time.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere too, provided every id below is present under it and its root
   * is a RelativeLayout.
   */
  @NonNull
  public static FragmentAbdmUpdateMobileEmailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup leaves the block and reaches the throw below, and only a full pass reaches
    // the return. Lookup order decides which id is reported: if cbAuthoriseAbha and llEmail are
    // both absent, the message names cbAuthoriseAbha.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbAuthoriseAbha;
      CheckBox cbAuthoriseAbha = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthoriseAbha == null) {
        break missingId;
      }

      id = R.id.cbLinkMyHealth;
      CheckBox cbLinkMyHealth = ViewBindings.findChildViewById(rootView, id);
      if (cbLinkMyHealth == null) {
        break missingId;
      }

      id = R.id.etFive;
      EditText etFive = ViewBindings.findChildViewById(rootView, id);
      if (etFive == null) {
        break missingId;
      }

      id = R.id.etFour;
      EditText etFour = ViewBindings.findChildViewById(rootView, id);
      if (etFour == null) {
        break missingId;
      }

      id = R.id.etOne;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.etSix;
      EditText etSix = ViewBindings.findChildViewById(rootView, id);
      if (etSix == null) {
        break missingId;
      }

      id = R.id.etThree;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.etTwo;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.etUpdateEmail;
      EditText etUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateEmail == null) {
        break missingId;
      }

      id = R.id.etUpdateMobile;
      EditText etUpdateMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateMobile == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built in the middle of the lookups, so it runs even if a later id such as ivType is
      // missing.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.inputFive;
      TextInputLayout inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = R.id.inputFour;
      TextInputLayout inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = R.id.inputOne;
      TextInputLayout inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.inputSix;
      TextInputLayout inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      id = R.id.inputThree;
      TextInputLayout inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = R.id.inputTwo;
      TextInputLayout inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.llVerifyOtp;
      LinearLayout llVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tvExpiresTimer;
      TextView tvExpiresTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiresTimer == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTypeMessage;
      TextView tvTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMessage == null) {
        break missingId;
      }

      id = R.id.viewPrivacy;
      // The last lookup. viewPrivacy only has to exist, not be of any particular widget class.
      View viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup, so a wrong root type fails
      // as ClassCastException and never reaches the missing-id message.
      return new FragmentAbdmUpdateMobileEmailBinding((RelativeLayout) rootView, btnContinue,
          cbAuthoriseAbha, cbLinkMyHealth, etFive, etFour, etOne, etSix, etThree, etTwo,
          etUpdateEmail, etUpdateMobile, binding_header, inputFive, inputFour, inputOne, inputSix,
          inputThree, inputTwo, ivType, llBottom, llEmail, llMobile, llVerifyOtp, tvExpiresTimer,
          tvResendOtp, tvTypeMessage, viewPrivacy);
    }
    // Gives the qualified name, for example "com.soldarel.connect:id/llEmail", so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, keeps the non-null contract of every field for
    // callers of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
