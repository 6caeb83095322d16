/*
 * Wraps the row_clinic_images layout: a RelativeLayout root holding a CardView, an ImageView and a
 * ProgressBar. inflate builds the view, and bind looks up the three ids in the order cardView,
 * imageViewTrendingPic, progressBar, stopping at the first one absent. Callers reach the views
 * through the public final fields, and getRoot returns the RelativeLayout itself.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowClinicImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewTrendingPic;

  @NonNull
  public final ProgressBar progressBar;

  private RowClinicImagesBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewTrendingPic, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewTrendingPic = imageViewTrendingPic;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClinicImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params from a container and is not attached; the
    // caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClinicImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_clinic_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowClinicImagesBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      // cardView is checked first, so when several ids are absent the message names cardView.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewTrendingPic;
      ImageView imageViewTrendingPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrendingPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast relies on the layout's top view
      // being a RelativeLayout.
      return new RowClinicImagesBinding((RelativeLayout) rootView, cardView, imageViewTrendingPic,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
