/*
 * Binds the image picker screen layout to the root container, a fragment container, a SnackBarView
 * and an ImagePickerToolbar. inflate expands R.layout.imagepicker_activity_imagepicker and passes
 * the root to bind. bind takes container straight from the root, then resolves the three child ids
 * in order, either building the instance or throwing naming the first missing one. rootView and
 * container end up as the same object.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.imagepicker.widget.ImagePickerToolbar;
import com.soldarel.connect.imagepicker.widget.SnackBarView;

public final class ImagepickerActivityImagepickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final SnackBarView snackbar;

  @NonNull
  public final ImagePickerToolbar toolbar;

  private ImagepickerActivityImagepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull FragmentContainerView fragmentContainer,
      @NonNull SnackBarView snackbar, @NonNull ImagePickerToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.snackbar = snackbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepickerActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imagepicker_activity_imagepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerActivityImagepickerBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      // container is the root itself; findChildViewById never matches the root, so it is taken by
      // cast with no missing-id check.
      RelativeLayout container = (RelativeLayout) rootView;

      // First looked-up id, so it is reported whenever it is absent, whatever else is missing.
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.snackbar;
      SnackBarView snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImagePickerToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and container come from the same cast object, so getRoot() and container return
      // one view.
      return new ImagepickerActivityImagepickerBinding((RelativeLayout) rootView, container,
          fragmentContainer, snackbar, toolbar);
    }
    // For example, "com.soldarel.connect:id/toolbar" when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A root that is not a RelativeLayout fails at the first cast with ClassCastException, before
    // any lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
