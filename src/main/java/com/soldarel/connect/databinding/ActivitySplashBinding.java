/*
 * Binds R.layout.activity_splash, holding a LinearLayout, an ImageView and a TextView under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind finds the three views
 * by id and either wraps them or throws, naming the missing one.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the splash layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final ImageView splashimage;

  @NonNull
  public final TextView textViewAppName;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llPower,
      @NonNull ImageView splashimage, @NonNull TextView textViewAppName) {
    this.rootView = rootView;
    this.llPower = llPower;
    this.splashimage = splashimage;
    this.textViewAppName = textViewAppName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent supplied, as in the one-argument inflate, the root is created without parent
    // layout params and left unattached.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // For example, with llPower present and splashimage absent, the message names splashimage,
      // and textViewAppName is never checked.
      id = R.id.llPower;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.splashimage;
      ImageView splashimage = ViewBindings.findChildViewById(rootView, id);
      if (splashimage == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, llPower, splashimage,
          textViewAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
