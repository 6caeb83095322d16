/*
 * Binds the item_handout layout: a CardView, two ImageViews and a TextView under a RelativeLayout
 * root. The inflate overloads build the tree and pass it to bind. bind looks up the four ids in
 * order and calls the private constructor only if every one is found. The first missing id ends
 * the search with a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemHandoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewFavourite;

  /**
   * Shares the ImageView type with imageViewFavourite, so the two differ only by id; bind fills
   * each from its own lookup.
   */
  @NonNull
  public final ImageView imageViewHandout;

  @NonNull
  public final TextView textViewHandoutTitle;

  private ItemHandoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewFavourite, @NonNull ImageView imageViewHandout,
      @NonNull TextView textViewHandoutTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewFavourite = imageViewFavourite;
    this.imageViewHandout = imageViewHandout;
    this.textViewHandoutTitle = textViewHandoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the root's layout params are not
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_handout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHandoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A lookup runs only if every earlier one succeeded, so with both cardView and
      // imageViewHandout missing, the message names cardView.
      id = R.id.imageViewFavourite;
      ImageView imageViewFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavourite == null) {
        break missingId;
      }

      id = R.id.imageViewHandout;
      ImageView imageViewHandout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandout == null) {
        break missingId;
      }

      id = R.id.textViewHandoutTitle;
      TextView textViewHandoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHandoutTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when all four children
      // exist.
      return new ItemHandoutBinding((RelativeLayout) rootView, cardView, imageViewFavourite,
          imageViewHandout, textViewHandoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, so callers of inflate or bind must catch that type to
    // handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
