/*
 * Turns the full-screen image layout into typed fields. inflate loads the layout without attaching
 * it, adds it to a parent if asked, and passes the root to bind. bind finds the back label, the
 * count label and the ViewPager by id and stores them in a new instance, which getRoot then
 * exposes. If an id is not found, bind throws NullPointerException naming that id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.R;

public final class ActivityImageFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final ViewPager viewPagerImageList;

  private ActivityImageFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewBack, @NonNull TextView textViewCount,
      @NonNull ViewPager viewPagerImageList) {
    this.rootView = rootView;
    this.textViewBack = textViewBack;
    this.textViewCount = textViewCount;
    this.viewPagerImageList = viewPagerImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the parent supply layout params while
    // attachment depends only on attachToParent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_image_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw at the end. The id reported is the
    // first missing one in lookup order: if both labels are missing, only textViewBack is named.
    missingId: {
      id = R.id.textViewBack;
      TextView textViewBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewBack == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.viewPagerImageList;
      ViewPager viewPagerImageList = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImageList == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The root itself must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ActivityImageFullScreenBinding((LinearLayout) rootView, textViewBack,
          textViewCount, viewPagerImageList);
    }
    // getResourceName turns the int id back into its full name, of the form
    // package:id/textViewCount, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
