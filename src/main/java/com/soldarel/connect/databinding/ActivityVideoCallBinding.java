/*
 * Gives typed, non-null access to the views of the activity_video_call layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind finds 18 child
 * views one at a time in a fixed order and hands them to the private constructor; unlike its
 * sibling bindings, it builds no nested bindings. A missing child stops the lookups and raises an
 * exception naming that child's id, so callers get either a complete binding or none.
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
import com.sendbird.calls.SendBirdVideoView;

public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts its incoming view to RelativeLayout, so passing a root of any
   * other type throws ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAudioOff;

  @NonNull
  public final ImageView imageViewBluetooth;

  @NonNull
  public final ImageView imageViewCameraSwitch;

  @NonNull
  public final ImageView imageViewDecline;

  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final ImageView imageViewVideoOff;

  @NonNull
  public final LinearLayout linearLayoutConnectingButtons;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutRemoteMute;

  @NonNull
  public final RelativeLayout relativeLayoutRingingButtons;

  @NonNull
  public final RelativeLayout relativeLayoutVideoViewSmall;

  @NonNull
  public final TextView textViewRemoteMute;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewUserId;

  /**
   * Typed as SendBirdVideoView, so the view found under this id must be that class. The typed
   * lookup in bind casts on assignment, and any other class there throws ClassCastException.
   */
  @NonNull
  public final SendBirdVideoView videoViewFullscreen;

  @NonNull
  public final SendBirdVideoView videoViewSmall;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup. Callers get only
   * View methods unless they cast it themselves.
   */
  @NonNull
  public final View viewConnectingVideoViewFullscreenFg;

  /**
   * Private; only bind calls it, and only after all 18 lookups have returned non-null views.
   */
  private ActivityVideoCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAudioOff, @NonNull ImageView imageViewBluetooth,
      @NonNull ImageView imageViewCameraSwitch, @NonNull ImageView imageViewDecline,
      @NonNull ImageView imageViewEnd, @NonNull ImageView imageViewProfile,
      @NonNull ImageView imageViewVideoOff, @NonNull LinearLayout linearLayoutConnectingButtons,
      @NonNull LinearLayout linearLayoutInfo, @NonNull LinearLayout linearLayoutRemoteMute,
      @NonNull RelativeLayout relativeLayoutRingingButtons,
      @NonNull RelativeLayout relativeLayoutVideoViewSmall, @NonNull TextView textViewRemoteMute,
      @NonNull TextView textViewStatus, @NonNull TextView textViewUserId,
      @NonNull SendBirdVideoView videoViewFullscreen, @NonNull SendBirdVideoView videoViewSmall,
      @NonNull View viewConnectingVideoViewFullscreenFg) {
    this.rootView = rootView;
    this.imageViewAudioOff = imageViewAudioOff;
    this.imageViewBluetooth = imageViewBluetooth;
    this.imageViewCameraSwitch = imageViewCameraSwitch;
    this.imageViewDecline = imageViewDecline;
    this.imageViewEnd = imageViewEnd;
    this.imageViewProfile = imageViewProfile;
    this.imageViewVideoOff = imageViewVideoOff;
    this.linearLayoutConnectingButtons = linearLayoutConnectingButtons;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutRemoteMute = linearLayoutRemoteMute;
    this.relativeLayoutRingingButtons = relativeLayoutRingingButtons;
    this.relativeLayoutVideoViewSmall = relativeLayoutVideoViewSmall;
    this.textViewRemoteMute = textViewRemoteMute;
    this.textViewStatus = textViewStatus;
    this.textViewUserId = textViewUserId;
    this.videoViewFullscreen = videoViewFullscreen;
    this.videoViewSmall = videoViewSmall;
    this.viewConnectingVideoViewFullscreenFg = viewConnectingVideoViewFullscreenFg;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the layout's root rather than the parent;
   * bind needs that root and casts it. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each search. A null result breaks out of this block with id
    // still holding the id that failed, and that value is what the code after the block reports.
    missingId: {
      // The lookups run in alphabetical order of the id names, and that order decides what is
      // reported when several views are missing. For example, if both image_view_decline and
      // video_view_small are absent, only image_view_decline is named, because the search stops at
      // the first null.
      id = R.id.image_view_audio_off;
      ImageView imageViewAudioOff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioOff == null) {
        break missingId;
      }

      id = R.id.image_view_bluetooth;
      ImageView imageViewBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBluetooth == null) {
        break missingId;
      }

      id = R.id.image_view_camera_switch;
      ImageView imageViewCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCameraSwitch == null) {
        break missingId;
      }

      id = R.id.image_view_decline;
      ImageView imageViewDecline = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDecline == null) {
        break missingId;
      }

      id = R.id.image_view_end;
      ImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEnd == null) {
        break missingId;
      }

      id = R.id.image_view_profile;
      ImageView imageViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfile == null) {
        break missingId;
      }

      id = R.id.image_view_video_off;
      ImageView imageViewVideoOff = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoOff == null) {
        break missingId;
      }

      id = R.id.linear_layout_connecting_buttons;
      LinearLayout linearLayoutConnectingButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConnectingButtons == null) {
        break missingId;
      }

      id = R.id.linear_layout_info;
      LinearLayout linearLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfo == null) {
        break missingId;
      }

      id = R.id.linear_layout_remote_mute;
      LinearLayout linearLayoutRemoteMute = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRemoteMute == null) {
        break missingId;
      }

      id = R.id.relative_layout_ringing_buttons;
      RelativeLayout relativeLayoutRingingButtons = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRingingButtons == null) {
        break missingId;
      }

      id = R.id.relative_layout_video_view_small;
      RelativeLayout relativeLayoutVideoViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutVideoViewSmall == null) {
        break missingId;
      }

      id = R.id.text_view_remote_mute;
      TextView textViewRemoteMute = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemoteMute == null) {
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

      // A null here means no view with this id exists beneath rootView. A wrong class is not
      // caught by this check; it fails earlier, at the cast on assignment.
      id = R.id.video_view_fullscreen;
      SendBirdVideoView videoViewFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (videoViewFullscreen == null) {
        break missingId;
      }

      id = R.id.video_view_small;
      SendBirdVideoView videoViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (videoViewSmall == null) {
        break missingId;
      }

      id = R.id.view_connecting_video_view_fullscreen_fg;
      View viewConnectingVideoViewFullscreenFg = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectingVideoViewFullscreenFg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type, so
      // swapping two ImageViews or two LinearLayouts would still compile but would point fields at
      // the wrong views.
      return new ActivityVideoCallBinding((RelativeLayout) rootView, imageViewAudioOff,
          imageViewBluetooth, imageViewCameraSwitch, imageViewDecline, imageViewEnd,
          imageViewProfile, imageViewVideoOff, linearLayoutConnectingButtons, linearLayoutInfo,
          linearLayoutRemoteMute, relativeLayoutRingingButtons, relativeLayoutVideoViewSmall,
          textViewRemoteMute, textViewStatus, textViewUserId, videoViewFullscreen, videoViewSmall,
          viewConnectingVideoViewFullscreenFg);
    }
    // getResourceName turns the int id left by the last attempted lookup into readable text. For
    // example, a layout lacking only text_view_status produces a message ending in that id's name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
