/*
 * Binds the views of the activity_medical_history layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind searches the tree for each required child by id, in a fixed order, and stops at
 * the first one it cannot find. Only when all thirty-four children are found does bind call the
 * private constructor, which stores them together with the root. Otherwise it throws an exception
 * that names the missing id. A binding holds no state beyond these final references.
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityMedicalHistoryBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind requires it to be a RelativeLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is set once, by the constructor, to a child that bind
   * found non-null, so callers need no null checks.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final LinearLayout cardCasePaper;

  @NonNull
  public final LinearLayout cardDetails;

  @NonNull
  public final LinearLayout cardDiagnose;

  @NonNull
  public final LinearLayout cardHistory;

  @NonNull
  public final LinearLayout cardInstruct;

  @NonNull
  public final LinearLayout cardPrescribe;

  @NonNull
  public final LinearLayout cardSummary;

  @NonNull
  public final LinearLayout containerCasePaperFragment;

  @NonNull
  public final LinearLayout containerDetailsFragment;

  @NonNull
  public final LinearLayout containerDiagnoseFragment;

  @NonNull
  public final LinearLayout containerHistoryFragment;

  @NonNull
  public final LinearLayout containerInstructFragment;

  @NonNull
  public final LinearLayout containerPrescribeFragment;

  @NonNull
  public final LinearLayout containerSummariseBillFragment;

  @NonNull
  public final ImageView imageViewCloseButton;

  @NonNull
  public final LinearLayout llCasePaper;

  @NonNull
  public final LinearLayout llInstruct;

  @NonNull
  public final LinearLayout llRecordsHistory;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Not filled by a child lookup: bind sets this to the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout medicalHistory;

  @NonNull
  public final LinearLayout rlDetails;

  @NonNull
  public final LinearLayout rlDiagnose;

  @NonNull
  public final RelativeLayout rlPrescribe;

  @NonNull
  public final LinearLayout rlSummary;

  @NonNull
  public final TextView textViewCasePaper;

  @NonNull
  public final TextView textViewChildMobileNo;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewDiagnose;

  @NonNull
  public final TextView textViewHistory;

  @NonNull
  public final TextView textViewInstruct;

  @NonNull
  public final TextView textViewPrescribe;

  @NonNull
  public final TextView textViewSummaryBill;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Takes the root, then the thirty-four children and medicalHistory in field order. Every view
   * must be non-null, which bind ensures before it calls this.
   */
  private ActivityMedicalHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView backButton2,
      @NonNull LinearLayout cardCasePaper, @NonNull LinearLayout cardDetails,
      @NonNull LinearLayout cardDiagnose, @NonNull LinearLayout cardHistory,
      @NonNull LinearLayout cardInstruct, @NonNull LinearLayout cardPrescribe,
      @NonNull LinearLayout cardSummary, @NonNull LinearLayout containerCasePaperFragment,
      @NonNull LinearLayout containerDetailsFragment,
      @NonNull LinearLayout containerDiagnoseFragment,
      @NonNull LinearLayout containerHistoryFragment,
      @NonNull LinearLayout containerInstructFragment,
      @NonNull LinearLayout containerPrescribeFragment,
      @NonNull LinearLayout containerSummariseBillFragment,
      @NonNull ImageView imageViewCloseButton, @NonNull LinearLayout llCasePaper,
      @NonNull LinearLayout llInstruct, @NonNull LinearLayout llRecordsHistory,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout medicalHistory,
      @NonNull LinearLayout rlDetails, @NonNull LinearLayout rlDiagnose,
      @NonNull RelativeLayout rlPrescribe, @NonNull LinearLayout rlSummary,
      @NonNull TextView textViewCasePaper, @NonNull TextView textViewChildMobileNo,
      @NonNull TextView textViewDetails, @NonNull TextView textViewDiagnose,
      @NonNull TextView textViewHistory, @NonNull TextView textViewInstruct,
      @NonNull TextView textViewPrescribe, @NonNull TextView textViewSummaryBill,
      @NonNull TextView textViewTitle) {
    // Plain field stores. Their order has no effect, since no assignment reads another field.
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButton2 = backButton2;
    this.cardCasePaper = cardCasePaper;
    this.cardDetails = cardDetails;
    this.cardDiagnose = cardDiagnose;
    this.cardHistory = cardHistory;
    this.cardInstruct = cardInstruct;
    this.cardPrescribe = cardPrescribe;
    this.cardSummary = cardSummary;
    this.containerCasePaperFragment = containerCasePaperFragment;
    this.containerDetailsFragment = containerDetailsFragment;
    this.containerDiagnoseFragment = containerDiagnoseFragment;
    this.containerHistoryFragment = containerHistoryFragment;
    this.containerInstructFragment = containerInstructFragment;
    this.containerPrescribeFragment = containerPrescribeFragment;
    this.containerSummariseBillFragment = containerSummariseBillFragment;
    this.imageViewCloseButton = imageViewCloseButton;
    this.llCasePaper = llCasePaper;
    this.llInstruct = llInstruct;
    this.llRecordsHistory = llRecordsHistory;
    this.llTitle = llTitle;
    this.medicalHistory = medicalHistory;
    this.rlDetails = rlDetails;
    this.rlDiagnose = rlDiagnose;
    this.rlPrescribe = rlPrescribe;
    this.rlSummary = rlSummary;
    this.textViewCasePaper = textViewCasePaper;
    this.textViewChildMobileNo = textViewChildMobileNo;
    this.textViewDetails = textViewDetails;
    this.textViewDiagnose = textViewDiagnose;
    this.textViewHistory = textViewHistory;
    this.textViewInstruct = textViewInstruct;
    this.textViewPrescribe = textViewPrescribe;
    this.textViewSummaryBill = textViewSummaryBill;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Satisfies ViewBinding by returning the top of the inflated tree, the same object held in
   * medicalHistory.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so no container supplies layout params for
   * the root.
   */
  @NonNull
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout
    // params, while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.activity_medical_history, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, this throws. When attaching, the root has already been
    // added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout, whether it was inflated here or
   * elsewhere, and runs one child search per required id.
   */
  @NonNull
  public static ActivityMedicalHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block ends either by returning the finished binding or by a break. Code after it runs
    // only when some view was not found.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that failed. For
      // example, if backButton is found but backButton2 is not, the second check breaks and the
      // message names backButton2.
      id = R.id.backButton;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id, which is the case tested next.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backButton2;
      ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
      if (backButton2 == null) {
        break missingId;
      }

      id = R.id.cardCasePaper;
      LinearLayout cardCasePaper = ViewBindings.findChildViewById(rootView, id);
      if (cardCasePaper == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      LinearLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.cardDiagnose;
      LinearLayout cardDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (cardDiagnose == null) {
        break missingId;
      }

      id = R.id.cardHistory;
      LinearLayout cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.cardInstruct;
      LinearLayout cardInstruct = ViewBindings.findChildViewById(rootView, id);
      if (cardInstruct == null) {
        break missingId;
      }

      id = R.id.cardPrescribe;
      LinearLayout cardPrescribe = ViewBindings.findChildViewById(rootView, id);
      if (cardPrescribe == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      LinearLayout cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.containerCasePaperFragment;
      LinearLayout containerCasePaperFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerCasePaperFragment == null) {
        break missingId;
      }

      id = R.id.containerDetailsFragment;
      LinearLayout containerDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailsFragment == null) {
        break missingId;
      }

      id = R.id.containerDiagnoseFragment;
      LinearLayout containerDiagnoseFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerDiagnoseFragment == null) {
        break missingId;
      }

      id = R.id.containerHistoryFragment;
      LinearLayout containerHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerHistoryFragment == null) {
        break missingId;
      }

      id = R.id.containerInstructFragment;
      LinearLayout containerInstructFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerInstructFragment == null) {
        break missingId;
      }

      id = R.id.containerPrescribeFragment;
      LinearLayout containerPrescribeFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerPrescribeFragment == null) {
        break missingId;
      }

      id = R.id.containerSummariseBillFragment;
      LinearLayout containerSummariseBillFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerSummariseBillFragment == null) {
        break missingId;
      }

      id = R.id.imageViewCloseButton;
      ImageView imageViewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseButton == null) {
        break missingId;
      }

      id = R.id.llCasePaper;
      LinearLayout llCasePaper = ViewBindings.findChildViewById(rootView, id);
      if (llCasePaper == null) {
        break missingId;
      }

      id = R.id.llInstruct;
      LinearLayout llInstruct = ViewBindings.findChildViewById(rootView, id);
      if (llInstruct == null) {
        break missingId;
      }

      id = R.id.llRecordsHistory;
      LinearLayout llRecordsHistory = ViewBindings.findChildViewById(rootView, id);
      if (llRecordsHistory == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Taken straight from the root with a cast rather than searched for, so it has no null
      // check. A root of another type fails here with ClassCastException.
      RelativeLayout medicalHistory = (RelativeLayout) rootView;

      id = R.id.rlDetails;
      LinearLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rlDiagnose;
      LinearLayout rlDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (rlDiagnose == null) {
        break missingId;
      }

      id = R.id.rlPrescribe;
      // The declared type must match the view in the layout. This one is a RelativeLayout, while
      // the other fields with the same prefix are LinearLayouts.
      RelativeLayout rlPrescribe = ViewBindings.findChildViewById(rootView, id);
      if (rlPrescribe == null) {
        break missingId;
      }

      id = R.id.rlSummary;
      LinearLayout rlSummary = ViewBindings.findChildViewById(rootView, id);
      if (rlSummary == null) {
        break missingId;
      }

      id = R.id.textViewCasePaper;
      TextView textViewCasePaper = ViewBindings.findChildViewById(rootView, id);
      if (textViewCasePaper == null) {
        break missingId;
      }

      id = R.id.textViewChildMobileNo;
      TextView textViewChildMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildMobileNo == null) {
        break missingId;
      }

      id = R.id.textViewDetails;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textViewDiagnose;
      TextView textViewDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiagnose == null) {
        break missingId;
      }

      id = R.id.textViewHistory;
      TextView textViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewHistory == null) {
        break missingId;
      }

      id = R.id.textViewInstruct;
      TextView textViewInstruct = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstruct == null) {
        break missingId;
      }

      id = R.id.textViewPrescribe;
      TextView textViewPrescribe = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrescribe == null) {
        break missingId;
      }

      id = R.id.textViewSummaryBill;
      TextView textViewSummaryBill = ViewBindings.findChildViewById(rootView, id);
      if (textViewSummaryBill == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all thirty-four children were
      // found.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and medicalHistory return the same
      // view.
      return new ActivityMedicalHistoryBinding((RelativeLayout) rootView, backButton, backButton2,
          cardCasePaper, cardDetails, cardDiagnose, cardHistory, cardInstruct, cardPrescribe,
          cardSummary, containerCasePaperFragment, containerDetailsFragment,
          containerDiagnoseFragment, containerHistoryFragment, containerInstructFragment,
          containerPrescribeFragment, containerSummariseBillFragment, imageViewCloseButton,
          llCasePaper, llInstruct, llRecordsHistory, llTitle, medicalHistory, rlDetails,
          rlDiagnose, rlPrescribe, rlSummary, textViewCasePaper, textViewChildMobileNo,
          textViewDetails, textViewDiagnose, textViewHistory, textViewInstruct, textViewPrescribe,
          textViewSummaryBill, textViewTitle);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/backButton2, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked NullPointerException, so callers of inflate and bind get
    // no compile-time signal of it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
