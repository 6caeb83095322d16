/*
 * Binds the activity_fullscreen_notification layout, a RelativeLayout root with three ImageViews,
 * two LinearLayouts, two TextViews and one plain View, all required. The inflate overloads inflate
 * the layout and call bind. bind looks up the eight ids in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityFullscreenNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAccept;

  @NonNull
  public final ImageView imageViewDecline;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutRingingButtons;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewUserId;

  /**
   * Declared as a plain View, so any view class under this id is accepted; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View viewConnectingVideoViewFullscreenFg;

  /**
   * Private; only bind creates instances, after confirming that each of the eight views exists.
   */
  private ActivityFullscreenNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAccept, @NonNull ImageView imageViewDecline,
      @NonNull ImageView imageViewProfile, @NonNull LinearLayout linearLayoutInfo,
      @NonNull LinearLayout linearLayoutRingingButtons, @NonNull TextView textViewStatus,
      @NonNull TextView textViewUserId, @NonNull View viewConnectingVideoViewFullscreenFg) {
    this.rootView = rootView;
    this.imageViewAccept = imageViewAccept;
    this.imageViewDecline = imageViewDecline;
    this.imageViewProfile = imageViewProfile;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutRingingButtons = linearLayoutRingingButtons;
    this.textViewStatus = textViewStatus;
    this.textViewUserId = textViewUserId;
    this.viewConnectingVideoViewFullscreenFg = viewConnectingVideoViewFullscreenFg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast done in bind.
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: the parent, when given, only supplies layout params, and the root
    // passed to bind is always this layout's own root.
    View root = inflater.inflate(R.layout.activity_fullscreen_notification, parent, false);
    if (attachToParent) {
      // Attaches only on request, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id before searching, so when a null result breaks out of this block the
    // throw below reports exactly that id; lookups after it are not tried.
    missingId: {
      // The snake_case resource ids map to camelCase fields; only the R.id values matter at
      // runtime.
      id = R.id.image_view_accept;
      ImageView imageViewAccept = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccept == null) {
        break missingId;
      }

      id = R.id.image_view_decline;
      ImageView imageViewDecline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDecline == null) {
        break missingId;
      }

      id = R.id.image_view_profile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.linear_layout_info;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.id.linear_layout_ringing_buttons;
      LinearLayout linearLayoutRingingButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRingingButtons == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_user_id;
      TextView textViewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserId == null) {
        break missingId;
      }

      id = R.id.view_connecting_video_view_fullscreen_fg;
      // Inferred as View, so this lookup fails only when the id is absent, never because of the
      // view's class.
      View viewConnectingVideoViewFullscreenFg = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectingVideoViewFullscreenFg == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here after all lookups pass.
      return new ActivityFullscreenNotificationBinding((RelativeLayout) rootView, imageViewAccept,
          imageViewDecline, imageViewProfile, linearLayoutInfo, linearLayoutRingingButtons,
          textViewStatus, textViewUserId, viewConnectingVideoViewFullscreenFg);
    }
    // Turns the failing int id into its package:id/entry name, for example
    // package:id/text_view_status, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
