/*
 * Holds typed references to the dialog_maternity layout: a LinearLayout root with a close image
 * and five text views. Both inflate overloads end in bind, which is also the entry point for a
 * view inflated elsewhere. bind resolves the six children one after another, in the order ivClose,
 * tvAntenatalPrograms, tvDelivery, tvFamilyPlanning, tvMtpAbortion, tvPregnancyManagement. It
 * hands them to the private constructor only if all six resolve; otherwise it throws with the
 * first unresolved name.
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

import com.soldarel.connect.R;

public final class DialogMaternityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAntenatalPrograms;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvFamilyPlanning;

  @NonNull
  public final TextView tvMtpAbortion;

  @NonNull
  public final TextView tvPregnancyManagement;

  /**
   * Only bind calls this constructor, so every field is non-null once an instance exists.
   */
  private DialogMaternityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAntenatalPrograms, @NonNull TextView tvDelivery,
      @NonNull TextView tvFamilyPlanning, @NonNull TextView tvMtpAbortion,
      @NonNull TextView tvPregnancyManagement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAntenatalPrograms = tvAntenatalPrograms;
    this.tvDelivery = tvDelivery;
    this.tvFamilyPlanning = tvFamilyPlanning;
    this.tvMtpAbortion = tvMtpAbortion;
    this.tvPregnancyManagement = tvPregnancyManagement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaternityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaternityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // leaves attachment to the caller's flag.
    View root = inflater.inflate(R.layout.dialog_maternity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaternityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Each failed lookup jumps past the return to the throw; for example, if only tvFamilyPlanning
    // is missing, ivClose, tvAntenatalPrograms and tvDelivery are found, id becomes
    // R.id.tvFamilyPlanning, and the error names it.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAntenatalPrograms;
      TextView tvAntenatalPrograms = ViewBindings.findChildViewById(rootView, id);
      if (tvAntenatalPrograms == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvFamilyPlanning;
      TextView tvFamilyPlanning = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyPlanning == null) {
        break missingId;
      }

      id = R.id.tvMtpAbortion;
      TextView tvMtpAbortion = ViewBindings.findChildViewById(rootView, id);
      if (tvMtpAbortion == null) {
        break missingId;
      }

      id = R.id.tvPregnancyManagement;
      TextView tvPregnancyManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyManagement == null) {
        break missingId;
      }

      return new DialogMaternityBinding((LinearLayout) rootView, ivClose, tvAntenatalPrograms,
          tvDelivery, tvFamilyPlanning, tvMtpAbortion, tvPregnancyManagement);
    }
    // getResourceName yields the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
