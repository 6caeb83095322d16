/*
 * Binds the chat screen's layout to typed view fields. inflate turns the activity_chat layout into
 * a view tree, bind looks up each required child by resource id, and the private constructor
 * stores the results in final fields that callers then use directly. Lookups run in a fixed order,
 * and the first id that is not found stops binding with a NullPointerException naming that id. A
 * binding object therefore exists only when every listed view was found. The binding keeps no
 * other state, and getRoot hands back the top RelativeLayout for setContentView or for a parent
 * container.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.chat.ui.views.AttachmentPreviewAdapterView;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view of the chat layout. The fields are set once in the
 * constructor and never reassigned, so they stay tied to the single view tree that was passed to
 * bind.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object is also exposed as layoutChatContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachmentPreviewAdapterView adapterAttachmentPreview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView availableStatToolbar;

  @NonNull
  public final ImageButton btnToolbarBack;

  @NonNull
  public final View dividerChat;

  @NonNull
  public final View dividerChatAttachments;

  @NonNull
  public final ImageButton downArrowSearchToolbar;

  @NonNull
  public final EditText etChatMessage;

  @NonNull
  public final LinearLayout imgAndBackContainer;

  @NonNull
  public final ImageView ivChatAttachment;

  @NonNull
  public final ImageView ivChatSend;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout layoutChatContainer;

  @NonNull
  public final LinearLayout llAttachmentPreviewContainer;

  @NonNull
  public final RelativeLayout rlChatSendContainer;

  @NonNull
  public final RecyclerView rvChatMessages;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than containing
   * them as children.
   */
  @NonNull
  public final Group searchLayout;

  @NonNull
  public final SearchView searchViewToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCounterAction;

  @NonNull
  public final TextView tvTypingStatToolbar;

  @NonNull
  public final TextView tvTypingStatus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageButton upArrowSearchToolbar;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachmentPreviewAdapterView adapterAttachmentPreview,
      @NonNull AppBarLayout appbar, @NonNull TextView availableStatToolbar,
      @NonNull ImageButton btnToolbarBack, @NonNull View dividerChat,
      @NonNull View dividerChatAttachments, @NonNull ImageButton downArrowSearchToolbar,
      @NonNull EditText etChatMessage, @NonNull LinearLayout imgAndBackContainer,
      @NonNull ImageView ivChatAttachment, @NonNull ImageView ivChatSend,
      @NonNull CircleImageView ivUserPhoto, @NonNull RelativeLayout layoutChatContainer,
      @NonNull LinearLayout llAttachmentPreviewContainer,
      @NonNull RelativeLayout rlChatSendContainer, @NonNull RecyclerView rvChatMessages,
      @NonNull Group searchLayout, @NonNull SearchView searchViewToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvCounterAction,
      @NonNull TextView tvTypingStatToolbar, @NonNull TextView tvTypingStatus,
      @NonNull TextView tvUserName, @NonNull ImageButton upArrowSearchToolbar) {
    this.rootView = rootView;
    this.adapterAttachmentPreview = adapterAttachmentPreview;
    this.appbar = appbar;
    this.availableStatToolbar = availableStatToolbar;
    this.btnToolbarBack = btnToolbarBack;
    this.dividerChat = dividerChat;
    this.dividerChatAttachments = dividerChatAttachments;
    this.downArrowSearchToolbar = downArrowSearchToolbar;
    this.etChatMessage = etChatMessage;
    this.imgAndBackContainer = imgAndBackContainer;
    this.ivChatAttachment = ivChatAttachment;
    this.ivChatSend = ivChatSend;
    this.ivUserPhoto = ivUserPhoto;
    this.layoutChatContainer = layoutChatContainer;
    this.llAttachmentPreviewContainer = llAttachmentPreviewContainer;
    this.rlChatSendContainer = rlChatSendContainer;
    this.rvChatMessages = rvChatMessages;
    this.searchLayout = searchLayout;
    this.searchViewToolbar = searchViewToolbar;
    this.toolbar = toolbar;
    this.tvCounterAction = tvCounterAction;
    this.tvTypingStatToolbar = tvTypingStatToolbar;
    this.tvTypingStatus = tvTypingStatus;
    this.tvUserName = tvUserName;
    this.upArrowSearchToolbar = upArrowSearchToolbar;
  }

  /**
   * Returns the same RelativeLayout that bind received, so any changes made through it show up in
   * the live view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params. Attaching, when
   * asked for, is done afterwards with addView, so bind still receives the layout's own root and
   * not the parent.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one that is
   * absent. rootView must be a tree whose top is a RelativeLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.adapter_attachment_preview;
      AttachmentPreviewAdapterView adapterAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (adapterAttachmentPreview == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.available_stat_toolbar;
      TextView availableStatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (availableStatToolbar == null) {
        break missingId;
      }

      id = R.id.btn_toolbar_back;
      ImageButton btnToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarBack == null) {
        break missingId;
      }

      id = R.id.divider_chat;
      View dividerChat = ViewBindings.findChildViewById(rootView, id);
      if (dividerChat == null) {
        break missingId;
      }

      id = R.id.divider_chat_attachments;
      View dividerChatAttachments = ViewBindings.findChildViewById(rootView, id);
      if (dividerChatAttachments == null) {
        break missingId;
      }

      id = R.id.down_arrow_search_toolbar;
      ImageButton downArrowSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (downArrowSearchToolbar == null) {
        break missingId;
      }

      id = R.id.et_chat_message;
      EditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.img_and_back_container;
      LinearLayout imgAndBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgAndBackContainer == null) {
        break missingId;
      }

      id = R.id.iv_chat_attachment;
      ImageView ivChatAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAttachment == null) {
        break missingId;
      }

      id = R.id.iv_chat_send;
      ImageView ivChatSend = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSend == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // Not looked up: this container is the root itself, cast to its layout type, so it cannot be
      // missing.
      RelativeLayout layoutChatContainer = (RelativeLayout) rootView;

      id = R.id.ll_attachment_preview_container;
      LinearLayout llAttachmentPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentPreviewContainer == null) {
        break missingId;
      }

      id = R.id.rl_chat_send_container;
      RelativeLayout rlChatSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChatSendContainer == null) {
        break missingId;
      }

      id = R.id.rv_chat_messages;
      RecyclerView rvChatMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessages == null) {
        break missingId;
      }

      id = R.id.search_layout;
      Group searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_view_toolbar;
      SearchView searchViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchViewToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_counter_action;
      TextView tvCounterAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterAction == null) {
        break missingId;
      }

      id = R.id.tv_typing_stat_toolbar;
      TextView tvTypingStatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTypingStatToolbar == null) {
        break missingId;
      }

      id = R.id.tv_typing_status;
      TextView tvTypingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypingStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.up_arrow_search_toolbar;
      ImageButton upArrowSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (upArrowSearchToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the typed rootView
      // field, so rootView and layoutChatContainer are the same object.
      return new ActivityChatBinding((RelativeLayout) rootView, adapterAttachmentPreview, appbar,
          availableStatToolbar, btnToolbarBack, dividerChat, dividerChatAttachments,
          downArrowSearchToolbar, etChatMessage, imgAndBackContainer, ivChatAttachment, ivChatSend,
          ivUserPhoto, layoutChatContainer, llAttachmentPreviewContainer, rlChatSendContainer,
          rvChatMessages, searchLayout, searchViewToolbar, toolbar, tvCounterAction,
          tvTypingStatToolbar, tvTypingStatus, tvUserName, upArrowSearchToolbar);
    }
    // Reached only through a break. getResourceName gives the full name, so a missing tvUserName
    // yields a message ending in ':id/tvUserName', which points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
