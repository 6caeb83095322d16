/*
 * Binds R.layout.activity_tuli_qr_scan under a RelativeLayout root. It combines a SurfaceView, a
 * PDFView from the barteksc pdfviewer library, two buttons, two LinearLayouts and an included
 * layout bound as ToolbarBinding. inflate creates the tree and hands it to bind. bind resolves
 * seven ids in order and passes them to the private constructor, or throws naming the first
 * missing one.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityTuliQrScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final SurfaceView cameraSurfaceView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityTuliQrScanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnShare, @NonNull SurfaceView cameraSurfaceView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLoader, @NonNull PDFView pdfView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.cameraSurfaceView = cameraSurfaceView;
    this.llBottom = llBottom;
    this.llLoader = llLoader;
    this.pdfView = pdfView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuliQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuliQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuli_qr_scan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The inflated root, not the parent,
      // is then passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuliQrScanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Several ids here use underscores (btn_save, btn_share, ll_bottom, ll_loader), while the
      // matching fields are camel case, so search the layout for the id form, not the field name.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cameraSurfaceView;
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // pdfView must be a PDFView in the layout. A different class passes the null check but fails
      // the generic cast with a ClassCastException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast needs a RelativeLayout top element, matching the type getRoot returns.
      return new ActivityTuliQrScanBinding((RelativeLayout) rootView, btnSave, btnShare,
          cameraSurfaceView, llBottom, llLoader, pdfView, binding_toolbarLayout);
    }
    // For example, if ll_loader is missing, four lookups pass and the message carries ll_loader's
    // resource name, even though the field is llLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
