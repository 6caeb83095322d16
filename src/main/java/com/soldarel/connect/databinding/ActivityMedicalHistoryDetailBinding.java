/*
 * Binds the views of the activity_medical_history_detail layout, whose root must be a
 * LinearLayout, to typed fields. The inflate overloads build the tree and pass it to bind. bind
 * looks up ten children by id in order, then either hands them all to the private constructor or
 * throws an exception naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.R;

public final class ActivityMedicalHistoryDetailBinding implements ViewBinding {
  /**
   * No public field refers to the root; it is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDashBoard;

  @NonNull
  public final ImageView imageViewDeleteRecord;

  @NonNull
  public final ImageView imageViewDownload;

  @NonNull
  public final ImageView imageViewWhatsApp;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewRecordType;

  /**
   * Held as the androidx ViewPager type, so the layout must use that class for this id.
   */
  @NonNull
  public final ViewPager viewPagerMedicalHistory;

  /**
   * Private and reached only from bind, so every argument has already passed a null check.
   */
  private ActivityMedicalHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDashBoard, @NonNull ImageView imageViewDeleteRecord,
      @NonNull ImageView imageViewDownload, @NonNull ImageView imageViewWhatsApp,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom, @NonNull TextView textViewCount,
      @NonNull TextView textViewDate, @NonNull TextView textViewRecordType,
      @NonNull ViewPager viewPagerMedicalHistory) {
    this.rootView = rootView;
    this.imageViewDashBoard = imageViewDashBoard;
    this.imageViewDeleteRecord = imageViewDeleteRecord;
    this.imageViewDownload = imageViewDownload;
    this.imageViewWhatsApp = imageViewWhatsApp;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.textViewCount = textViewCount;
    this.textViewDate = textViewDate;
    this.textViewRecordType = textViewRecordType;
    this.viewPagerMedicalHistory = viewPagerMedicalHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the layout params. Attachment happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_medical_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalHistoryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Left early by a break, with id holding the lookup that failed. For example, if only
    // textViewDate is absent, the first seven checks pass and id ends as R.id.textViewDate.
    missingId: {
      id = R.id.imageViewDashBoard;
      ImageView imageViewDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDashBoard == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteRecord;
      ImageView imageViewDeleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteRecord == null) {
        break missingId;
      }

      id = R.id.imageViewDownload;
      ImageView imageViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownload == null) {
        break missingId;
      }

      id = R.id.imageViewWhatsApp;
      ImageView imageViewWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWhatsApp == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewRecordType;
      TextView textViewRecordType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordType == null) {
        break missingId;
      }

      id = R.id.viewPagerMedicalHistory;
      ViewPager viewPagerMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMedicalHistory == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is of another type. It runs
      // only after all ten children are found.
      return new ActivityMedicalHistoryDetailBinding((LinearLayout) rootView, imageViewDashBoard,
          imageViewDeleteRecord, imageViewDownload, imageViewWhatsApp, llBack, llBottom,
          textViewCount, textViewDate, textViewRecordType, viewPagerMedicalHistory);
    }
    // Resolves the id to its resource name for the message. The exception thrown next is
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
