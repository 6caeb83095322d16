/*
 * Binds the fragment_medical_history_detail layout: a PDFView, a ProgressBar and a TouchImageView
 * under a RelativeLayout root. inflate builds the tree, optionally adds it to a parent and passes
 * it to bind. bind looks up the three views in order and either returns the binding or throws,
 * naming the first one missing.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.custom.TouchImageView;
import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentMedicalHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TouchImageView touchImageViewRecord;

  /**
   * Private, so bind is the only way to get an instance. bind has already checked every argument
   * for null.
   */
  private FragmentMedicalHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull TouchImageView touchImageViewRecord) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.touchImageViewRecord = touchImageViewRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.fragment_medical_history_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if progressBar is absent, the break leaves id as R.id.progressBar, and
    // touchImageViewRecord is never looked up.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.touchImageViewRecord;
      TouchImageView touchImageViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (touchImageViewRecord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentMedicalHistoryDetailBinding((RelativeLayout) rootView, pdfView, progressBar,
          touchImageViewRecord);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
