/*
 * Typed access to the four child views of the image picker item layout, whose root is a
 * SquareFrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id and hands them to the private constructor. bind can also be called on a
 * tree inflated elsewhere, and it throws if any of the four views is absent.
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

public final class ImagepickerItemImageBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView gifIndicator;

  @NonNull
  public final ImageView imageSelectedIcon;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textSelectedNumber;

  private ImagepickerItemImageBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView gifIndicator, @NonNull ImageView imageSelectedIcon,
      @NonNull ImageView imageThumbnail, @NonNull TextView textSelectedNumber) {
    this.rootView = rootView;
    this.gifIndicator = gifIndicator;
    this.imageSelectedIcon = imageSelectedIcon;
    this.imageThumbnail = imageThumbnail;
    this.textSelectedNumber = textSelectedNumber;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root carries no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepickerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params suited to parent
    // without adding the view. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.imagepicker_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerItemImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If image_selected_icon is absent,
    // id still holds its id at the throw, and the later views go unchecked.
    missingId: {
      id = R.id.gif_indicator;
      TextView gifIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gifIndicator == null) {
        break missingId;
      }

      id = R.id.image_selected_icon;
      ImageView imageSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedIcon == null) {
        break missingId;
      }

      id = R.id.image_thumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.text_selected_number;
      TextView textSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedNumber == null) {
        break missingId;
      }

      // The root must be a SquareFrameLayout; any other root type raises ClassCastException at
      // this cast.
      return new ImagepickerItemImageBinding((SquareFrameLayout) rootView, gifIndicator,
          imageSelectedIcon, imageThumbnail, textSelectedNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
