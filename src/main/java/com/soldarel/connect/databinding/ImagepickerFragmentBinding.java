/*
 * Binds the image picker fragment layout to an empty-state text, a ProgressWheel and a
 * RecyclerView. inflate expands R.layout.imagepicker_fragment and passes the root to bind. bind
 * resolves the three ids in a fixed order and either returns a full instance or throws naming the
 * first missing id. The binding keeps only these final references.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.soldarel.connect.imagepicker.widget.ProgressWheel;

public final class ImagepickerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RecyclerView recyclerView;

  private ImagepickerFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull ProgressWheel progressWheel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.progressWheel = progressWheel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagepickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root, which is what bind casts;
    // attaching, when requested, is done explicitly after.
    View root = inflater.inflate(R.layout.imagepicker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagepickerFragmentBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only after emptyText was found; a missing wheel stops the search here and
      // recyclerView is never checked.
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout, or the cast throws
      // ClassCastException.
      return new ImagepickerFragmentBinding((FrameLayout) rootView, emptyText, progressWheel,
          recyclerView);
    }
    // getResourceName yields "package:type/entry", such as "com.soldarel.connect:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    // With emptyText present but both progressWheel and recyclerView absent, the message names
    // progressWheel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
