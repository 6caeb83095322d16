/*
 * Wraps the doctor_card_layout layout, whose root is a RelativeLayout, exposing a card, two
 * images, a LinearLayout, two RelativeLayouts and five text views as typed fields. inflate builds
 * the tree and hands the root to bind. bind looks the views up one after another and throws a
 * NullPointerException naming the first ID not found. The field parent is not looked up at all: it
 * is the root itself, so parent and getRoot return the same object. Only when every lookup
 * succeeds does the private constructor store the references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * All fields are final and filled by the private constructor, which only bind calls.
 */
public final class DoctorCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewDocPic;

  @NonNull
  public final LinearLayout llDoctorCard;

  /**
   * Refers to the root view itself rather than to a child, and is unrelated to the parent argument
   * of inflate, which shares the name.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlDocctorDetails;

  @NonNull
  public final TextView textViewDocDegree;

  @NonNull
  public final TextView textViewDocType;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewTitle;

  private DoctorCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageView imageViewBanner,
      @NonNull ImageView imageViewDocPic, @NonNull LinearLayout llDoctorCard,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout rlDocctorDetails,
      @NonNull TextView textViewDocDegree, @NonNull TextView textViewDocType,
      @NonNull TextView textViewDoctorName, @NonNull TextView textViewLabel,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewBanner = imageViewBanner;
    this.imageViewDocPic = imageViewDocPic;
    this.llDoctorCard = llDoctorCard;
    this.parent = parent;
    this.rlDocctorDetails = rlDocctorDetails;
    this.textViewDocDegree = textViewDocDegree;
    this.textViewDocType = textViewDocType;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewLabel = textViewLabel;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root; any requested attaching happens in
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.doctor_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A miss in any lookup breaks out of this block to the error path, and id still holds the ID
    // that failed.
    missingId: {
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewDocPic;
      ImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.llDoctorCard;
      LinearLayout llDoctorCard = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorCard == null) {
        break missingId;
      }

      // The root is used as parent instead of being found by ID, so it never triggers the
      // missing-view path and leaves id untouched. The cast runs before the remaining lookups, so
      // a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      // The ID rlDocctorDetails must match the layout's spelling exactly, or this lookup fails and
      // the message names this ID.
      id = R.id.rlDocctorDetails;
      RelativeLayout rlDocctorDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDocctorDetails == null) {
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

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Passes the root twice: once as rootView for getRoot and once as parent.
      return new DoctorCardLayoutBinding((RelativeLayout) rootView, cardViewDoctor, imageViewBanner,
          imageViewDocPic, llDoctorCard, parent, rlDocctorDetails, textViewDocDegree,
          textViewDocType, textViewDoctorName, textViewLabel, textViewTitle);
    }
    // Turns the failing ID into its resource name, so an absent textViewLabel is reported with a
    // name ending in id/textViewLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
