/*
 * Binds the main screen layout: a Toolbar, a title label, an app logo, QR and rupee icons, a
 * bottom menu container with a BottomNavigationView, and a FrameLayout container. inflate loads
 * the layout unattached and hands the root to bind, which looks each child up by id and builds the
 * instance. drawerRoot is not searched for; it is the root itself, cast to RelativeLayout. When
 * any lookup fails, bind throws NullPointerException naming that id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * This refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout drawerRoot;

  /**
   * This container is found by the id frame_container; the field name drops the underscore.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageViewAppLogo;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * The field is typed as AppCompatImageView, so the layout's view with this id must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivRupee;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull RelativeLayout drawerRoot,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageViewAppLogo,
      @NonNull ImageView ivQrCode, @NonNull AppCompatImageView ivRupee,
      @NonNull LinearLayout llBottomMenu, @NonNull TextView textViewToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.drawerRoot = drawerRoot;
    this.frameContainer = frameContainer;
    this.imageViewAppLogo = imageViewAppLogo;
    this.ivQrCode = ivQrCode;
    this.ivRupee = ivRupee;
    this.llBottomMenu = llBottomMenu;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params. The view is attached below only
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // drawerRoot comes from a cast, not a search, so it can never cause a missing-id error. A
      // root that is not a RelativeLayout fails here, after bottomNav has already been found.
      RelativeLayout drawerRoot = (RelativeLayout) rootView;

      // id is reassigned before every lookup, so a failure here reports frame_container rather
      // than bottomNav.
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.imageViewAppLogo;
      ImageView imageViewAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppLogo == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivRupee;
      AppCompatImageView ivRupee = ViewBindings.findChildViewById(rootView, id);
      if (ivRupee == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is reached after all eight lookups succeed. rootView and drawerRoot are passed as the
      // same object.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNav, drawerRoot,
          frameContainer, imageViewAppLogo, ivQrCode, ivRupee, llBottomMenu, textViewToolbarTitle,
          toolbar);
    }
    // id holds the failed lookup's id. For example, a missing toolbar gives a message ending in
    // its resource name, of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
