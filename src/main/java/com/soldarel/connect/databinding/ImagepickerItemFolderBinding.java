/*
 * Binds one folder item layout to a thumbnail image and two text views, for the folder name and
 * the photo count. inflate expands R.layout.imagepicker_item_folder and passes the root to bind.
 * bind resolves the three ids in a fixed order and either returns a complete instance or throws
 * naming the first missing id. The root is typed as SquareFrameLayout, so that is the required top
 * element.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.imagepicker.widget.SquareFrameLayout;

public final class ImagepickerItemFolderBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView imageFolderThumbnail;

  @NonNull
  public final TextView textFolderName;

  @NonNull
  public final TextView textPhotoCount;

  private ImagepickerItemFolderBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView imageFolderThumbnail, @NonNull TextView textFolderName,
      @NonNull TextView textPhotoCount) {
    this.rootView = rootView;
    this.imageFolderThumbnail = imageFolderThumbnail;
    this.textFolderName = textFolderName;
    this.textPhotoCount = textPhotoCount;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepickerItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; when attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.imagepicker_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerItemFolderBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, so image_folder_thumbnail
      // fills imageFolderThumbnail.
      id = R.id.image_folder_thumbnail;
      ImageView imageFolderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageFolderThumbnail == null) {
        break missingId;
      }

      id = R.id.text_folder_name;
      TextView textFolderName = ViewBindings.findChildViewById(rootView, id);
      if (textFolderName == null) {
        break missingId;
      }

      id = R.id.text_photo_count;
      TextView textPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareFrameLayout; any other root throws
      // ClassCastException instead of the missing-view message.
      return new ImagepickerItemFolderBinding((SquareFrameLayout) rootView, imageFolderThumbnail,
          textFolderName, textPhotoCount);
    }
    // The message carries the snake_case resource name, for example
    // "com.soldarel.connect:id/text_photo_count".
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the id still held at the break, so a missing text_folder_name is
    // reported even if text_photo_count is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
