/*
 * Wraps the dialog_share_prescription layout, whose root is a LinearLayout, exposing a close image
 * and two text views as typed fields. inflate produces the view tree and hands its root to bind.
 * bind finds ivClose, tvRecords and tvUploadPrescription in that order and stops with a
 * NullPointerException naming the first one absent. Only after all three are found does the
 * private constructor keep them in final fields.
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

public final class DialogSharePrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvUploadPrescription;

  private DialogSharePrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvRecords,
      @NonNull TextView tvUploadPrescription) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRecords = tvRecords;
    this.tvUploadPrescription = tvUploadPrescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root; the addView below attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePrescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Leaving this block early means a view was absent, and id then holds that view's ID for the
    // message below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvRecords;
      TextView tvRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvRecords == null) {
        break missingId;
      }

      id = R.id.tvUploadPrescription;
      TextView tvUploadPrescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPrescription == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new DialogSharePrescriptionBinding((LinearLayout) rootView, ivClose, tvRecords,
          tvUploadPrescription);
    }
    // Converts the numeric ID to its resource name, for example ending in id/tvRecords, before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
