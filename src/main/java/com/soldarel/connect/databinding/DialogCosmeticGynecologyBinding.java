/*
 * Gives typed access to the dialog_cosmetic_gynecology layout: a LinearLayout root with a close
 * image and two text views, tvSurgicalCosmeticGynecology and tvNonSurgicalCosmeticGynecology.
 * Callers obtain an instance from inflate or bind; both paths end in bind. bind resolves ivClose
 * first and then the two text views, returning an instance only when all three exist and otherwise
 * throwing with the missing id's name. getRoot returns the LinearLayout itself, typed as such
 * rather than as a plain View.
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

public final class DialogCosmeticGynecologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNonSurgicalCosmeticGynecology;

  @NonNull
  public final TextView tvSurgicalCosmeticGynecology;

  private DialogCosmeticGynecologyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvNonSurgicalCosmeticGynecology,
      @NonNull TextView tvSurgicalCosmeticGynecology) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNonSurgicalCosmeticGynecology = tvNonSurgicalCosmeticGynecology;
    this.tvSurgicalCosmeticGynecology = tvSurgicalCosmeticGynecology;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCosmeticGynecologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCosmeticGynecologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false here, so the add below
    // is the one place the view joins the parent.
    View root = inflater.inflate(R.layout.dialog_cosmetic_gynecology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCosmeticGynecologyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Order matters only for the error: if ivClose and a text view are both missing, the message
    // names ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvNonSurgicalCosmeticGynecology;
      TextView tvNonSurgicalCosmeticGynecology = ViewBindings.findChildViewById(rootView, id);
      if (tvNonSurgicalCosmeticGynecology == null) {
        break missingId;
      }

      id = R.id.tvSurgicalCosmeticGynecology;
      TextView tvSurgicalCosmeticGynecology = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgicalCosmeticGynecology == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogCosmeticGynecologyBinding((LinearLayout) rootView, ivClose,
          tvNonSurgicalCosmeticGynecology, tvSurgicalCosmeticGynecology);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
