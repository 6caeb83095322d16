/*
 * Binds a LinearLayout-rooted dialog with a label, a close image and ten text views, giving typed
 * final fields for all twelve children. The inflate overloads create the view tree and delegate to
 * bind. bind walks the twelve ids in a fixed sequence and stops at the first absent one. The
 * private constructor is reached only after all twelve lookups succeed, so no field of a returned
 * instance is null.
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

public final class DialogAestheticsBinding implements ViewBinding {
  /**
   * This is the root view returned by getRoot. It is kept private, so the public surface is only
   * the child references.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAestheticsLabel;

  @NonNull
  public final ImageView ivClose;

  /**
   * The textView fields are declared and looked up in alphabetical order (Eight, Nine, Seven,
   * Ten), not numeric order. So a missing textViewSeven is reported only after Eight and Nine were
   * found.
   */
  @NonNull
  public final TextView textViewEight;

  @NonNull
  public final TextView textViewNine;

  @NonNull
  public final TextView textViewSeven;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final TextView tvBotoxFillersInjectibles;

  @NonNull
  public final TextView tvChemicalPeels;

  @NonNull
  public final TextView tvLaseScarStretchMarkReduction;

  @NonNull
  public final TextView tvLaserHairRemoval;

  @NonNull
  public final TextView tvLaserVaginalRejuvenation;

  @NonNull
  public final TextView tvLaserVulvarWhitening;

  private DialogAestheticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAestheticsLabel, @NonNull ImageView ivClose,
      @NonNull TextView textViewEight, @NonNull TextView textViewNine,
      @NonNull TextView textViewSeven, @NonNull TextView textViewTen,
      @NonNull TextView tvBotoxFillersInjectibles, @NonNull TextView tvChemicalPeels,
      @NonNull TextView tvLaseScarStretchMarkReduction, @NonNull TextView tvLaserHairRemoval,
      @NonNull TextView tvLaserVaginalRejuvenation, @NonNull TextView tvLaserVulvarWhitening) {
    this.rootView = rootView;
    this.dialogAestheticsLabel = dialogAestheticsLabel;
    this.ivClose = ivClose;
    this.textViewEight = textViewEight;
    this.textViewNine = textViewNine;
    this.textViewSeven = textViewSeven;
    this.textViewTen = textViewTen;
    this.tvBotoxFillersInjectibles = tvBotoxFillersInjectibles;
    this.tvChemicalPeels = tvChemicalPeels;
    this.tvLaseScarStretchMarkReduction = tvLaseScarStretchMarkReduction;
    this.tvLaserHairRemoval = tvLaserHairRemoval;
    this.tvLaserVaginalRejuvenation = tvLaserVaginalRejuvenation;
    this.tvLaserVulvarWhitening = tvLaserVulvarWhitening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAestheticsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflating with no parent and no attaching. The root then has no
    // parent-derived layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAestheticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. When the caller
    // asked to attach, the addView below does it, so the dialog root is added to parent exactly
    // once.
    View root = inflater.inflate(R.layout.dialog_aesthetics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAestheticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Twelve sequential lookups share this block, and each assigns id before searching so that, on
    // a break, id names exactly the view that failed. For example, if tvChemicalPeels is absent,
    // seven lookups succeed and id is R.id.tvChemicalPeels. The four later views are then never
    // searched.
    missingId: {
      id = R.id.dialogAestheticsLabel;
      TextView dialogAestheticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAestheticsLabel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textViewEight;
      TextView textViewEight = ViewBindings.findChildViewById(rootView, id);
      if (textViewEight == null) {
        break missingId;
      }

      id = R.id.textViewNine;
      TextView textViewNine = ViewBindings.findChildViewById(rootView, id);
      if (textViewNine == null) {
        break missingId;
      }

      id = R.id.textViewSeven;
      TextView textViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeven == null) {
        break missingId;
      }

      id = R.id.textViewTen;
      TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      id = R.id.tvBotoxFillersInjectibles;
      TextView tvBotoxFillersInjectibles = ViewBindings.findChildViewById(rootView, id);
      if (tvBotoxFillersInjectibles == null) {
        break missingId;
      }

      id = R.id.tvChemicalPeels;
      TextView tvChemicalPeels = ViewBindings.findChildViewById(rootView, id);
      if (tvChemicalPeels == null) {
        break missingId;
      }

      id = R.id.tvLaseScarStretchMarkReduction;
      TextView tvLaseScarStretchMarkReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvLaseScarStretchMarkReduction == null) {
        break missingId;
      }

      id = R.id.tvLaserHairRemoval;
      TextView tvLaserHairRemoval = ViewBindings.findChildViewById(rootView, id);
      if (tvLaserHairRemoval == null) {
        break missingId;
      }

      id = R.id.tvLaserVaginalRejuvenation;
      TextView tvLaserVaginalRejuvenation = ViewBindings.findChildViewById(rootView, id);
      if (tvLaserVaginalRejuvenation == null) {
        break missingId;
      }

      id = R.id.tvLaserVulvarWhitening;
      TextView tvLaserVulvarWhitening = ViewBindings.findChildViewById(rootView, id);
      if (tvLaserVulvarWhitening == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two same-typed TextView arguments would compile but bind the wrong views.
      return new DialogAestheticsBinding((LinearLayout) rootView, dialogAestheticsLabel, ivClose,
          textViewEight, textViewNine, textViewSeven, textViewTen, tvBotoxFillersInjectibles,
          tvChemicalPeels, tvLaseScarStretchMarkReduction, tvLaserHairRemoval,
          tvLaserVaginalRejuvenation, tvLaserVulvarWhitening);
    }
    // This is only reached via a break, so id is always the id of a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
