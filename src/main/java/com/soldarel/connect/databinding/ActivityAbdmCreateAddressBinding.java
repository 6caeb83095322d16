/*
 * Binds the views of the activity_abdm_create_address layout to typed, non-null fields, so callers
 * reach each widget without their own findViewById calls. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up every required view by id and then calls the
 * private constructor with all of them. Callers that already hold an inflated root may call bind
 * directly. The header id is wrapped in a nested ToolbarBinding instead of being kept as a plain
 * View, and any absent id makes bind throw, so an instance exists only when every field is filled.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances only hold references: every field is final, it is set once in the constructor, and
 * only bind creates instances.
 */
public final class ActivityAbdmCreateAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * layout's root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardSuggestions;

  @NonNull
  public final EditText etAbhaAddress;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etCreatePassword;

  /**
   * The included toolbar, held as its own binding so its child views are reached as fields of
   * header rather than through a bare View.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final LottieAnimationView imageViewPayBill;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llAbhaNumberSuccess;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llExitingAbhaDetails;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textViewAbhaStatus;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilCreatePassword;

  @NonNull
  public final TextView tvAbdm;

  @NonNull
  public final TextView tvAbhaAddressGuideline;

  @NonNull
  public final TextView tvAbhaNumber;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvCreateAbhaAddress;

  @NonNull
  public final TextView tvCreatePassword;

  @NonNull
  public final TextView tvCreateYourPassword;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPasswordGuidelines;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityAbdmCreateAddressBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSkip,
      @NonNull Button btnSubmit, @NonNull CardView cardSuggestions, @NonNull EditText etAbhaAddress,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etCreatePassword,
      @NonNull ToolbarBinding header, @NonNull LottieAnimationView imageViewPayBill,
      @NonNull CircleImageView ivUserPhoto, @NonNull LinearLayout llAbhaNumberSuccess,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llExitingAbhaDetails,
      @NonNull LinearLayout llPassword, @NonNull RecyclerView rvList,
      @NonNull TextView textViewAbhaStatus, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilCreatePassword, @NonNull TextView tvAbdm,
      @NonNull TextView tvAbhaAddressGuideline, @NonNull TextView tvAbhaNumber,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvCreateAbhaAddress,
      @NonNull TextView tvCreatePassword, @NonNull TextView tvCreateYourPassword,
      @NonNull TextView tvDob, @NonNull TextView tvFullName, @NonNull TextView tvGender,
      @NonNull TextView tvPasswordGuidelines) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.cardSuggestions = cardSuggestions;
    this.etAbhaAddress = etAbhaAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etCreatePassword = etCreatePassword;
    this.header = header;
    this.imageViewPayBill = imageViewPayBill;
    this.ivUserPhoto = ivUserPhoto;
    this.llAbhaNumberSuccess = llAbhaNumberSuccess;
    this.llBottom = llBottom;
    this.llExitingAbhaDetails = llExitingAbhaDetails;
    this.llPassword = llPassword;
    this.rvList = rvList;
    this.textViewAbhaStatus = textViewAbhaStatus;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCreatePassword = tilCreatePassword;
    this.tvAbdm = tvAbdm;
    this.tvAbhaAddressGuideline = tvAbhaAddressGuideline;
    this.tvAbhaNumber = tvAbhaNumber;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvCreateAbhaAddress = tvCreateAbhaAddress;
    this.tvCreatePassword = tvCreatePassword;
    this.tvCreateYourPassword = tvCreateYourPassword;
    this.tvDob = tvDob;
    this.tvFullName = tvFullName;
    this.tvGender = tvGender;
    this.tvPasswordGuidelines = tvPasswordGuidelines;
  }

  /**
   * Returns the top-level view of the layout, the one to pass to setContentView or to add to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root, exactly as inflate(inflater, null, false) does, so the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static ActivityAbdmCreateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbdmCreateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the returned view is the layout's own root
    // and not parent; parent, when given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_abdm_create_address, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first missing one, so only that id is
   * reported even when several are absent.
   */
  @NonNull
  public static ActivityAbdmCreateAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id holding the id just tried and breaks out of this labeled block,
    // skipping the constructor and reaching the throw below. For example, if btnSkip is found but
    // btnSubmit is not, id equals R.id.btnSubmit at the throw.
    missingId: {
      id = R.id.btnSkip;
      // findChildViewById returns null instead of throwing when no view with this id exists, which
      // is what lets each step test for null.
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardSuggestions;
      CardView cardSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (cardSuggestions == null) {
        break missingId;
      }

      id = R.id.etAbhaAddress;
      EditText etAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAbhaAddress == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCreatePassword;
      TextInputEditText etCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (etCreatePassword == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of the included toolbar, which
      // ToolbarBinding.bind then wraps.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind never receives null from this
      // method.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.imageViewPayBill;
      LottieAnimationView imageViewPayBill = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPayBill == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.llAbhaNumberSuccess;
      LinearLayout llAbhaNumberSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llAbhaNumberSuccess == null) {
        break missingId;
      }

      // The XML id is ll_bottom while the field is llBottom, so search the layout for ll_bottom
      // when changing this view.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llExitingAbhaDetails;
      LinearLayout llExitingAbhaDetails = ViewBindings.findChildViewById(rootView, id);
      if (llExitingAbhaDetails == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textViewAbhaStatus;
      TextView textViewAbhaStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewAbhaStatus == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilCreatePassword;
      TextInputLayout tilCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tilCreatePassword == null) {
        break missingId;
      }

      id = R.id.tvAbdm;
      TextView tvAbdm = ViewBindings.findChildViewById(rootView, id);
      if (tvAbdm == null) {
        break missingId;
      }

      id = R.id.tvAbhaAddressGuideline;
      TextView tvAbhaAddressGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaAddressGuideline == null) {
        break missingId;
      }

      id = R.id.tvAbhaNumber;
      TextView tvAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassword;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvCreateAbhaAddress;
      TextView tvCreateAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAbhaAddress == null) {
        break missingId;
      }

      id = R.id.tvCreatePassword;
      TextView tvCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePassword == null) {
        break missingId;
      }

      id = R.id.tvCreateYourPassword;
      TextView tvCreateYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateYourPassword == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvPasswordGuidelines;
      TextView tvPasswordGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordGuidelines == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. The
      // constructor stores binding_header, not the raw header view.
      return new ActivityAbdmCreateAddressBinding((RelativeLayout) rootView, btnSkip, btnSubmit,
          cardSuggestions, etAbhaAddress, etConfirmPassword, etCreatePassword, binding_header,
          imageViewPayBill, ivUserPhoto, llAbhaNumberSuccess, llBottom, llExitingAbhaDetails,
          llPassword, rvList, textViewAbhaStatus, tilConfirmPassword, tilCreatePassword, tvAbdm,
          tvAbhaAddressGuideline, tvAbhaNumber, tvConfirmPassword, tvCreateAbhaAddress,
          tvCreatePassword, tvCreateYourPassword, tvDob, tvFullName, tvGender, tvPasswordGuidelines);
    }
    // getResourceName returns the full name, e.g. com.soldarel.connect:id/btnSkip, so the message
    // points at the exact XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the constructor never runs with a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
