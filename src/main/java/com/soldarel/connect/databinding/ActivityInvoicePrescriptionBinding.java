/*
 * Binds the invoice/prescription layout, which holds a PDFView, a TouchImageView, a progress bar,
 * download and share labels, a bottom LinearLayout, a plain view and an included toolbar. inflate
 * loads the layout unattached and passes the root to bind. bind looks up each child by id in a
 * fixed order, wraps the toolbar's root view in its own ToolbarBinding, and builds the instance
 * from the results. If any id is not found, bind throws a NullPointerException naming that id, so
 * a caller gets either every field set or no binding at all.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.custom.TouchImageView;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityInvoicePrescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewDownload;

  @NonNull
  public final TextView textViewShare;

  /**
   * This is a nested binding built from the view found under toolbarLayout, not a plain view
   * reference.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TouchImageView touchImageViewRecord;

  /**
   * This is a plain View found by the id view; its concrete type is not narrowed.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityInvoicePrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewDownload, @NonNull TextView textViewShare,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TouchImageView touchImageViewRecord,
      @NonNull View view) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.textViewDownload = textViewDownload;
    this.textViewShare = textViewShare;
    this.toolbarLayout = toolbarLayout;
    this.touchImageViewRecord = touchImageViewRecord;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicePrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicePrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent give layout params without attaching the view. The root
    // is added to the parent only when attachToParent is true, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_invoice_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicePrescriptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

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

      id = R.id.textViewDownload;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.textViewShare;
      TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      // The toolbar include is found by its id, and then ToolbarBinding.bind resolves its
      // children. A failure inside that call comes from ToolbarBinding, not from this block.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.touchImageViewRecord;
      TouchImageView touchImageViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (touchImageViewRecord == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityInvoicePrescriptionBinding((RelativeLayout) rootView, llBottom, pdfView,
          progressBar, textViewDownload, textViewShare, binding_toolbarLayout, touchImageViewRecord,
          view);
    }
    // id still holds the last lookup that was tried. For example, if llBottom was found but
    // pdfView was not, id is R.id.pdfView and the message names pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
