/*
 * Binds the chat_item_attachment_preview layout, a FrameLayout root holding an image button, an
 * image view and a progress bar, each exposed as a final field. Either inflate overload inflates
 * that layout and passes the result to bind. bind finds the three children by id in that order and
 * builds the binding only when all exist. Otherwise it throws with the name of the first missing
 * id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ChatItemAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAttachmentPreviewDelete;

  @NonNull
  public final ImageView imageAttachmentPreview;

  @NonNull
  public final ProgressBar progressAttachmentPreview;

  private ChatItemAttachmentPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonAttachmentPreviewDelete,
      @NonNull ImageView imageAttachmentPreview, @NonNull ProgressBar progressAttachmentPreview) {
    this.rootView = rootView;
    this.buttonAttachmentPreviewDelete = buttonAttachmentPreviewDelete;
    this.imageAttachmentPreview = imageAttachmentPreview;
    this.progressAttachmentPreview = progressAttachmentPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its FrameLayout root. parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_item_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAttachmentPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks to the throw below with id still holding that view's id. For
    // example, a missing progress bar yields Missing required view with ID:
    // com.soldarel.connect:id/progress_attachment_preview.
    missingId: {
      id = R.id.button_attachment_preview_delete;
      ImageButton buttonAttachmentPreviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachmentPreviewDelete == null) {
        break missingId;
      }

      id = R.id.image_attachment_preview;
      ImageView imageAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachmentPreview == null) {
        break missingId;
      }

      id = R.id.progress_attachment_preview;
      ProgressBar progressAttachmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (progressAttachmentPreview == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children were found, so a root of another
      // type fails here with ClassCastException.
      return new ChatItemAttachmentPreviewBinding((FrameLayout) rootView,
          buttonAttachmentPreviewDelete, imageAttachmentPreview, progressAttachmentPreview);
    }
    // getResourceName converts the failing id to its readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
