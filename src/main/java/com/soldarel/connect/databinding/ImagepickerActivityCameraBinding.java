/*
 * Binds the camera screen layout to its single SnackBarView child. inflate expands
 * R.layout.imagepicker_activity_camera and passes the root to bind, which finds the view by id and
 * either returns an instance or throws naming the id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.imagepicker.widget.SnackBarView;

public final class ImagepickerActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SnackBarView snackbar;

  private ImagepickerActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull SnackBarView snackbar) {
    this.rootView = rootView;
    this.snackbar = snackbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepickerActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the parent, if given, supplies
    // layout params only.
    View root = inflater.inflate(R.layout.imagepicker_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerActivityCameraBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.snackbar;
      // Matches views below the root only; the root itself is never returned here.
      SnackBarView snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ImagepickerActivityCameraBinding((RelativeLayout) rootView, snackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // snackbar is the only lookup, so any failure reports its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
