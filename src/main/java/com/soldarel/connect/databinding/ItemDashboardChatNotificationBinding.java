/*
 * Binds the item_dashboard_chat_notification layout. The inflate overloads produce the view tree
 * and hand its root to bind, which finds ten required child views by id in a fixed order and only
 * then calls the private constructor. Since no instance is built unless every lookup succeeds,
 * each public field is non-null and final for the life of the binding.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardChatNotificationBinding implements ViewBinding {
  /**
   * Outermost view of the bound layout, returned unchanged by getRoot; bind casts it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageButton imageButtonDeleteForNotificationChat;

  @NonNull
  public final CircleImageView imageViewDoctorChat;

  @NonNull
  public final CircleImageView imageViewKidPhotoChat;

  /**
   * Filled from the R.id.layout lookup, so the field name and the id differ.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView textViewChatDateNotification;

  @NonNull
  public final TextView textViewChatMessage;

  @NonNull
  public final TextView textViewChatNotificationMessage;

  @NonNull
  public final TextView textViewChatNow;

  @NonNull
  public final TextView textViewNameKidChat;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemDashboardChatNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageButton imageButtonDeleteForNotificationChat,
      @NonNull CircleImageView imageViewDoctorChat, @NonNull CircleImageView imageViewKidPhotoChat,
      @NonNull RelativeLayout layout2, @NonNull TextView textViewChatDateNotification,
      @NonNull TextView textViewChatMessage, @NonNull TextView textViewChatNotificationMessage,
      @NonNull TextView textViewChatNow, @NonNull TextView textViewNameKidChat) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageButtonDeleteForNotificationChat = imageButtonDeleteForNotificationChat;
    this.imageViewDoctorChat = imageViewDoctorChat;
    this.imageViewKidPhotoChat = imageViewKidPhotoChat;
    this.layout_2 = layout2;
    this.textViewChatDateNotification = textViewChatDateNotification;
    this.textViewChatMessage = textViewChatMessage;
    this.textViewChatNotificationMessage = textViewChatNotificationMessage;
    this.textViewChatNow = textViewChatNow;
    this.textViewNameKidChat = textViewNameKidChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemDashboardChatNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView here rather than by the inflater. Passing a null parent with
   * attachToParent true fails with a NullPointerException at addView.
   */
  @NonNull
  public static ItemDashboardChatNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_chat_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all ten ids below, or a NullPointerException
   * (missing view) or ClassCastException (wrong root type) ends the call.
   */
  @NonNull
  public static ItemDashboardChatNotificationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so a break leaves it on the missing view. For example, a layout
    // lacking only imageViewKidPhotoChat reports R.id.imageViewKidPhotoChat.
    int id;
    // Every break jumps past the return to the exception below, so only the first missing view in
    // this order is named.
    missingId: {
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.imageButtonDeleteForNotificationChat;
      ImageButton imageButtonDeleteForNotificationChat = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeleteForNotificationChat == null) {
        break missingId;
      }

      id = R.id.imageViewDoctorChat;
      CircleImageView imageViewDoctorChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDoctorChat == null) {
        break missingId;
      }

      id = R.id.imageViewKidPhotoChat;
      CircleImageView imageViewKidPhotoChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKidPhotoChat == null) {
        break missingId;
      }

      // The RelativeLayout found by R.id.layout goes into the layout_2 field.
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.textViewChatDateNotification;
      TextView textViewChatDateNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatDateNotification == null) {
        break missingId;
      }

      id = R.id.textViewChatMessage;
      TextView textViewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatMessage == null) {
        break missingId;
      }

      id = R.id.textViewChatNotificationMessage;
      TextView textViewChatNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatNotificationMessage == null) {
        break missingId;
      }

      id = R.id.textViewChatNow;
      TextView textViewChatNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewChatNow == null) {
        break missingId;
      }

      id = R.id.textViewNameKidChat;
      TextView textViewNameKidChat = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameKidChat == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast is the last thing that can
      // fail.
      return new ItemDashboardChatNotificationBinding((RelativeLayout) rootView, cardViewDoctor,
          imageButtonDeleteForNotificationChat, imageViewDoctorChat, imageViewKidPhotoChat, layout2,
          textViewChatDateNotification, textViewChatMessage, textViewChatNotificationMessage,
          textViewChatNow, textViewNameKidChat);
    }
    // An example message is "Missing required view with ID:
    // com.soldarel.connect:id/textViewChatNow".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the int id, so the missing view is identifiable
    // from the text alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
