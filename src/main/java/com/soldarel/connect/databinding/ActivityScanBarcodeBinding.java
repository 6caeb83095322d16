/*
 * Binds the barcode-scanning screen's layout. inflate loads it, and bind looks up the camera
 * SurfaceView and the included toolbar, wrapping the toolbar in ToolbarBinding. If either id is
 * absent, bind throws a NullPointerException that names it, so any returned binding has both
 * references set.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView cameraSurfaceView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityScanBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView cameraSurfaceView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.cameraSurfaceView = cameraSurfaceView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's top view. Attaching happens below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBarcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.cameraSurfaceView;
      // Checked before toolbarLayout, so when both views are missing the error names
      // cameraSurfaceView.
      SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraSurfaceView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped only after the null check. The field exposes the toolbar's inner views through
      // ToolbarBinding rather than as a raw view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast assumes the layout's top element is a RelativeLayout. Otherwise
      // ClassCastException is thrown even though both lookups succeeded.
      return new ActivityScanBarcodeBinding((RelativeLayout) rootView, cameraSurfaceView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
