/*
 * Maps the dialog_non_surgical_cosmetic layout, a LinearLayout root with a close image and five
 * text views, onto final fields of one binding object. Callers reach it through inflate, which
 * inflates the layout and then calls bind, or through bind alone for an existing view. bind looks
 * up ivClose and then the five text views in declaration order, stopping at the first one that is
 * absent and throwing a NullPointerException that names it. A returned instance therefore always
 * carries all six views.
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

public final class DialogNonSurgicalCosmeticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBotoxFillers;

  @NonNull
  public final TextView tvGSpotAmplification;

  @NonNull
  public final TextView tvLaserVulvarWhitening;

  @NonNull
  public final TextView tvOShot;

  @NonNull
  public final TextView tvVaginalRejuvination;

  /**
   * Fields are set once here and never reassigned, so the references stay tied to the views of one
   * inflated layout.
   */
  private DialogNonSurgicalCosmeticBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBotoxFillers,
      @NonNull TextView tvGSpotAmplification, @NonNull TextView tvLaserVulvarWhitening,
      @NonNull TextView tvOShot, @NonNull TextView tvVaginalRejuvination) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBotoxFillers = tvBotoxFillers;
    this.tvGSpotAmplification = tvGSpotAmplification;
    this.tvLaserVulvarWhitening = tvLaserVulvarWhitening;
    this.tvOShot = tvOShot;
    this.tvVaginalRejuvination = tvVaginalRejuvination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNonSurgicalCosmeticBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNonSurgicalCosmeticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_non_surgical_cosmetic, parent, false);
    // A true flag requires a non-null parent; with a null parent this add throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNonSurgicalCosmeticBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // If the layout is missing tvOShot and tvVaginalRejuvination, four lookups succeed, the fifth
    // breaks out with id set to R.id.tvOShot, and only that id is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBotoxFillers;
      TextView tvBotoxFillers = ViewBindings.findChildViewById(rootView, id);
      if (tvBotoxFillers == null) {
        break missingId;
      }

      id = R.id.tvGSpotAmplification;
      TextView tvGSpotAmplification = ViewBindings.findChildViewById(rootView, id);
      if (tvGSpotAmplification == null) {
        break missingId;
      }

      id = R.id.tvLaserVulvarWhitening;
      TextView tvLaserVulvarWhitening = ViewBindings.findChildViewById(rootView, id);
      if (tvLaserVulvarWhitening == null) {
        break missingId;
      }

      id = R.id.tvOShot;
      TextView tvOShot = ViewBindings.findChildViewById(rootView, id);
      if (tvOShot == null) {
        break missingId;
      }

      id = R.id.tvVaginalRejuvination;
      TextView tvVaginalRejuvination = ViewBindings.findChildViewById(rootView, id);
      if (tvVaginalRejuvination == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException when bind is handed some other kind
      // of root.
      return new DialogNonSurgicalCosmeticBinding((LinearLayout) rootView, ivClose, tvBotoxFillers,
          tvGSpotAmplification, tvLaserVulvarWhitening, tvOShot, tvVaginalRejuvination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
