/*
 * Binds the fragment_image_full_screen layout, a RelativeLayout root holding one required
 * TouchImageView. The inflate overloads create that tree and call bind. bind either returns a
 * binding holding the found view or throws a NullPointerException naming that view's resource id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.custom.TouchImageView;

public final class FragmentImageFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView touchImageViewRecord;

  private FragmentImageFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageView touchImageViewRecord) {
    this.rootView = rootView;
    this.touchImageViewRecord = touchImageViewRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the RelativeLayout itself; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_image_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single required view, id can hold nothing else when the block is left, so any
      // thrown message names touchImageViewRecord.
      id = R.id.touchImageViewRecord;
      TouchImageView touchImageViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (touchImageViewRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentImageFullScreenBinding((RelativeLayout) rootView,
          touchImageViewRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
