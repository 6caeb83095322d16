/*
 * Binds the back and camera icons and the done and title texts of the image picker toolbar layout.
 * inflate adds the layout's views into a given parent. bind then treats that parent as the root
 * and finds all four children by id. getRoot therefore returns that parent rather than a view
 * created by the inflater.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ImagepickerToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageToolbarBack;

  @NonNull
  public final AppCompatImageView imageToolbarCamera;

  @NonNull
  public final TextView textToolbarDone;

  @NonNull
  public final TextView textToolbarTitle;

  private ImagepickerToolbarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imageToolbarBack,
      @NonNull AppCompatImageView imageToolbarCamera, @NonNull TextView textToolbarDone,
      @NonNull TextView textToolbarTitle) {
    this.rootView = rootView;
    this.imageToolbarBack = imageToolbarBack;
    this.imageToolbarCamera = imageToolbarCamera;
    this.textToolbarDone = textToolbarDone;
    this.textToolbarTitle = textToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagepickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a named exception before inflation, since the views can only
    // be added into parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the views to parent, which is why parent is what
    // gets bound next.
    inflater.inflate(R.layout.imagepicker_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ImagepickerToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go back, camera, done, title, and the first missing one breaks out. For example, a
    // layout without image_toolbar_camera reports that id even if done and title are absent too.
    missingId: {
      id = R.id.image_toolbar_back;
      AppCompatImageView imageToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.image_toolbar_camera;
      AppCompatImageView imageToolbarCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbarCamera == null) {
        break missingId;
      }

      id = R.id.text_toolbar_done;
      TextView textToolbarDone = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarDone == null) {
        break missingId;
      }

      id = R.id.text_toolbar_title;
      TextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type works as the root here.
      return new ImagepickerToolbarBinding(rootView, imageToolbarBack, imageToolbarCamera,
          textToolbarDone, textToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
