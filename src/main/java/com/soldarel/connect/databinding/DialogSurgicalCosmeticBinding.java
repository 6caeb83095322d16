/*
 * Wraps the dialog_surgical_cosmetic layout, whose root is a LinearLayout, exposing a close image
 * and five text views as typed fields. inflate builds the tree from the layout resource and hands
 * the root to bind, or a caller can bind a tree it already has. bind checks each ID in a fixed
 * order, starting with ivClose and ending with tvVaginoplasty. The first one absent aborts with a
 * NullPointerException carrying its resource name, and only a full set reaches the private
 * constructor.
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

/**
 * Holds final references set once by bind through the private constructor; getRoot returns the
 * same LinearLayout that bind was given.
 */
public final class DialogSurgicalCosmeticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClitoralHoodectomy;

  @NonNull
  public final TextView tvHymenoplasty;

  @NonNull
  public final TextView tvLabiaMajoraFatGrafting;

  @NonNull
  public final TextView tvLabiaplasty;

  @NonNull
  public final TextView tvVaginoplasty;

  private DialogSurgicalCosmeticBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvClitoralHoodectomy, @NonNull TextView tvHymenoplasty,
      @NonNull TextView tvLabiaMajoraFatGrafting, @NonNull TextView tvLabiaplasty,
      @NonNull TextView tvVaginoplasty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClitoralHoodectomy = tvClitoralHoodectomy;
    this.tvHymenoplasty = tvHymenoplasty;
    this.tvLabiaMajoraFatGrafting = tvLabiaMajoraFatGrafting;
    this.tvLabiaplasty = tvLabiaplasty;
    this.tvVaginoplasty = tvVaginoplasty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurgicalCosmeticBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurgicalCosmeticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflater returns this layout's root; the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_surgical_cosmetic, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, and it needs a non-null parent, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurgicalCosmeticBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping construction, with id left on the ID that was not
    // found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvClitoralHoodectomy;
      TextView tvClitoralHoodectomy = ViewBindings.findChildViewById(rootView, id);
      if (tvClitoralHoodectomy == null) {
        break missingId;
      }

      id = R.id.tvHymenoplasty;
      TextView tvHymenoplasty = ViewBindings.findChildViewById(rootView, id);
      if (tvHymenoplasty == null) {
        break missingId;
      }

      id = R.id.tvLabiaMajoraFatGrafting;
      TextView tvLabiaMajoraFatGrafting = ViewBindings.findChildViewById(rootView, id);
      if (tvLabiaMajoraFatGrafting == null) {
        break missingId;
      }

      id = R.id.tvLabiaplasty;
      TextView tvLabiaplasty = ViewBindings.findChildViewById(rootView, id);
      if (tvLabiaplasty == null) {
        break missingId;
      }

      id = R.id.tvVaginoplasty;
      TextView tvVaginoplasty = ViewBindings.findChildViewById(rootView, id);
      if (tvVaginoplasty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogSurgicalCosmeticBinding((LinearLayout) rootView, ivClose,
          tvClitoralHoodectomy, tvHymenoplasty, tvLabiaMajoraFatGrafting, tvLabiaplasty,
          tvVaginoplasty);
    }
    // getResourceName gives the full package, type and entry name, so an absent tvLabiaplasty is
    // reported as something ending in id/tvLabiaplasty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
