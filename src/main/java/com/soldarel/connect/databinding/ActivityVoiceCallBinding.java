/*
 * Binds the views of the activity_voice_call layout to typed final fields: six image views, three
 * linear layouts, a nested relative layout, three text views and one plain view. Both inflate
 * overloads inflate that layout and finish in bind, which can also be called directly on an
 * existing tree. bind fetches each child by id in declaration order and constructs the binding
 * only when all fourteen are present. Otherwise it throws, naming the first id it could not find.
 * The object keeps only these references, and getRoot hands back the top RelativeLayout.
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

public final class ActivityVoiceCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAudioOff;

  @NonNull
  public final ImageView imageViewBluetooth;

  @NonNull
  public final ImageView imageViewDecline;

  @NonNull
  public final ImageView imageViewEnd;

  @NonNull
  public final ImageView imageViewProfile;

  @NonNull
  public final ImageView imageViewSpeakerphone;

  @NonNull
  public final LinearLayout linearLayoutConnectingButtons;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutRemoteMute;

  /**
   * A child RelativeLayout distinct from rootView, which is also a RelativeLayout; getRoot()
   * returns the outer one, not this field.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRingingButtons;

  @NonNull
  public final TextView textViewRemoteMute;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewUserId;

  /**
   * Declared as plain View, so bind accepts any view class under this id, but callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View viewConnectingVideoViewFullscreenFg;

  /**
   * Private, so the only way to get an instance is through bind, after all fourteen lookups have
   * returned non-null views.
   */
  private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewAudioOff, @NonNull ImageView imageViewBluetooth,
      @NonNull ImageView imageViewDecline, @NonNull ImageView imageViewEnd,
      @NonNull ImageView imageViewProfile, @NonNull ImageView imageViewSpeakerphone,
      @NonNull LinearLayout linearLayoutConnectingButtons, @NonNull LinearLayout linearLayoutInfo,
      @NonNull LinearLayout linearLayoutRemoteMute,
      @NonNull RelativeLayout relativeLayoutRingingButtons, @NonNull TextView textViewRemoteMute,
      @NonNull TextView textViewStatus, @NonNull TextView textViewUserId,
      @NonNull View viewConnectingVideoViewFullscreenFg) {
    this.rootView = rootView;
    this.imageViewAudioOff = imageViewAudioOff;
    this.imageViewBluetooth = imageViewBluetooth;
    this.imageViewDecline = imageViewDecline;
    this.imageViewEnd = imageViewEnd;
    this.imageViewProfile = imageViewProfile;
    this.imageViewSpeakerphone = imageViewSpeakerphone;
    this.linearLayoutConnectingButtons = linearLayoutConnectingButtons;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutRemoteMute = linearLayoutRemoteMute;
    this.relativeLayoutRingingButtons = relativeLayoutRingingButtons;
    this.textViewRemoteMute = textViewRemoteMute;
    this.textViewStatus = textViewStatus;
    this.textViewUserId = textViewUserId;
    this.viewConnectingVideoViewFullscreenFg = viewConnectingVideoViewFullscreenFg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root's layout attributes are not resolved
    // against a container; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, which
    // bind requires. Attachment is done by the explicit addView, which throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the id that
    // failed. For example, if image_view_end is absent, the message reads Missing required view
    // with ID: com.soldarel.connect:id/image_view_end.
    missingId: {
      // The resource ids here are snake_case while the fields are camelCase, so search the layout
      // for the id, not the field name.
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

      id = R.id.image_view_speakerphone;
      ImageView imageViewSpeakerphone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpeakerphone == null) {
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

      id = R.id.view_connecting_video_view_fullscreen_fg;
      View viewConnectingVideoViewFullscreenFg = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectingVideoViewFullscreenFg == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every child is found, so a root of another
      // type surfaces as ClassCastException here instead of a missing-view error.
      return new ActivityVoiceCallBinding((RelativeLayout) rootView, imageViewAudioOff,
          imageViewBluetooth, imageViewDecline, imageViewEnd, imageViewProfile,
          imageViewSpeakerphone, linearLayoutConnectingButtons, linearLayoutInfo,
          linearLayoutRemoteMute, relativeLayoutRingingButtons, textViewRemoteMute, textViewStatus,
          textViewUserId, viewConnectingVideoViewFullscreenFg);
    }
    // Converts the failing numeric id back to its package:id/name form for the message; an id
    // unknown to these resources would instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
