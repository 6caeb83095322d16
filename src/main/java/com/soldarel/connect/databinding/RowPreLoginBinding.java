/*
 * Wraps the pre-login row, a RelativeLayout root that holds an image and title and description
 * text views. Both inflate methods pass their inflated root to bind, which also accepts views
 * inflated elsewhere. bind finds the three children by id. The relativeLayout field is not looked
 * up: it is the root itself, so it and getRoot refer to the same view.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowPreLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewImage;

  /**
   * This field holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private RowPreLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewImage,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewImage = imageViewImage;
    this.relativeLayout = relativeLayout;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPreLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here so that attaching is decided only by attachToParent below. A
    // true flag with a null parent leaves nothing to add the root to.
    View root = inflater.inflate(R.layout.row_pre_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPreLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageViewImage;
      ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewImage == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so this step cannot break out of the
      // block. A non-RelativeLayout root throws ClassCastException here, before the text views are
      // checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when the image and both text views were found. The root appears twice in the
      // argument list, once as rootView and once as relativeLayout.
      return new RowPreLoginBinding((RelativeLayout) rootView, imageViewImage, relativeLayout,
          textViewDescription, textViewTitle);
    }
    // The message carries the package-qualified id, for example
    // "com.soldarel.connect:id/textViewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
