/*
 * Binds the activity_full_screen_record layout, which holds several content viewers: a
 * TouchImageView, a PDFView, a VideoView and a WebView. It also holds a ProgressBar, three
 * TextViews, icon ImageViews and LinearLayout rows. The inflate overloads inflate the layout and
 * call bind, which resolves all fifteen child ids in field order before the private constructor
 * stores them in final fields. Every viewer is required, so the layout must contain all of them
 * even if only one is shown at a time. A missing id aborts with a NullPointerException that names
 * it.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.custom.TouchImageView;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityFullScreenRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final TouchImageView ivRecord;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every one of the fifteen lookups returned a view, so each field is
   * non-null for the life of the binding.
   */
  private ActivityFullScreenRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivPrint,
      @NonNull TouchImageView ivRecord, @NonNull ImageView ivShare, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOptions, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewDate, @NonNull TextView tvNotFound,
      @NonNull TextView tvRecordType, @NonNull VideoView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivPrint = ivPrint;
    this.ivRecord = ivRecord;
    this.ivShare = ivShare;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llOptions = llOptions;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.textViewDate = textViewDate;
    this.tvNotFound = tvNotFound;
    this.tvRecordType = tvRecordType;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned already typed as LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's root rather than the
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_full_screen_record, parent, false);
    if (attachToParent) {
      // Attaching is done here only when asked, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the throw below while id
    // still holds the id that failed.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      // Assigning to TouchImageView checks the found view's class, so a plain ImageView under
      // R.id.ivRecord throws ClassCastException instead of reaching the null path.
      TouchImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The same class check applies to the library PDFView: only a view of that class, or a
      // subclass, is accepted under R.id.pdfView.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup; reaching the return below means all fifteen views were found and had the
      // declared classes.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after every lookup has passed.
      return new ActivityFullScreenRecordBinding((LinearLayout) rootView, ivDelete, ivDownload,
          ivPrint, ivRecord, ivShare, llBack, llBottom, llOptions, pdfView, progressBar,
          textViewDate, tvNotFound, tvRecordType, videoView, webView);
    }
    // Builds a readable name such as package:id/videoView for the message instead of the raw int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
