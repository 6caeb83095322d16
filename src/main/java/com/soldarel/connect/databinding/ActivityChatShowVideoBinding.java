/*
 * Binds the full-screen video layout. bind casts the root to RelativeLayout, finds the progress
 * bar and VideoView beneath it, and stores all three in final fields through the private
 * constructor. If either id is absent, the call throws a NullPointerException naming it, so no
 * partly filled binding is ever returned.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityChatShowVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's own root name.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ProgressBar progressShowVideo;

  @NonNull
  public final VideoView vvFullView;

  private ActivityChatShowVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull ProgressBar progressShowVideo,
      @NonNull VideoView vvFullView) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.progressShowVideo = progressShowVideo;
    this.vvFullView = vvFullView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is what gets bound. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_chat_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatShowVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before any id is
      // checked.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.progress_show_video;
      ProgressBar progressShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressShowVideo == null) {
        break missingId;
      }

      // Looked up only after progress_show_video was found, so when both views are missing only
      // progress_show_video is reported.
      id = R.id.vv_full_view;
      VideoView vvFullView = ViewBindings.findChildViewById(rootView, id);
      if (vvFullView == null) {
        break missingId;
      }

      return new ActivityChatShowVideoBinding((RelativeLayout) rootView, layoutRoot,
          progressShowVideo, vvFullView);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
