/*
 * Binds the row_doctor_trending layout to typed fields: a RelativeLayout root containing a
 * CardView, an ImageView and two TextViews. bind checks the four children in declaration order and
 * either returns a fully populated binding or throws. The inflate overloads only create the view
 * tree and delegate to it, and getRoot hands back the RelativeLayout for placing in a container.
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

public final class RowDoctorTrendingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewPic;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewName;

  private RowDoctorTrendingBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageViewPic, @NonNull TextView textViewDescription,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewPic = imageViewPic;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoctorTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_doctor_trending, parent, false);
    // Attaching is a separate step after inflation so that bind always receives the inflated row
    // rather than the parent. Passing true to the inflater with a non-null parent would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorTrendingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four checks run in the order cardView, imageViewPic, textViewDescription, textViewName.
    // With two views absent, say imageViewPic and textViewName, only imageViewPic is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageViewPic;
      ImageView imageViewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPic == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new RowDoctorTrendingBinding((RelativeLayout) rootView, cardView, imageViewPic,
          textViewDescription, textViewName);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
