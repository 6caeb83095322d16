/*
 * Binds the full-screen image layout. bind finds the TouchImageView and the progress bar under the
 * inflated FrameLayout root and stores them, together with the root, in final fields. A missing id
 * ends binding with a NullPointerException that names it.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.custom.TouchImageView;

public final class ActivityChatShowImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TouchImageView ivFullView;

  /**
   * The root itself, kept under a second name.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ProgressBar progressShowImage;

  private ActivityChatShowImageBinding(@NonNull FrameLayout rootView,
      @NonNull TouchImageView ivFullView, @NonNull FrameLayout layoutRoot,
      @NonNull ProgressBar progressShowImage) {
    this.rootView = rootView;
    this.ivFullView = ivFullView;
    this.layoutRoot = layoutRoot;
    this.progressShowImage = progressShowImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatShowImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the root cast, so a tree missing iv_full_view reports that id even if its
      // root is not a FrameLayout.
      id = R.id.iv_full_view;
      TouchImageView ivFullView = ViewBindings.findChildViewById(rootView, id);
      if (ivFullView == null) {
        break missingId;
      }

      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.progress_show_image;
      ProgressBar progressShowImage = ViewBindings.findChildViewById(rootView, id);
      if (progressShowImage == null) {
        break missingId;
      }

      return new ActivityChatShowImageBinding((FrameLayout) rootView, ivFullView, layoutRoot,
          progressShowImage);
    }
    // Reached only through a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
