/*
 * Binds R.layout.activity_settings, exposing two SwitchCompat controls, four layout containers, a
 * plain View and an included layout held as a ToolbarBinding. The inflate methods build the tree
 * and delegate to bind, which resolves eight ids one after another and throws on the first absent
 * one. Only a full set reaches the private constructor. The fields are public and final, so a
 * holder cannot be rebound to a different tree.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id. The field name starts
   * with a capital letter and matches the id R.id.ViewSeparator.
   */
  @NonNull
  public final View ViewSeparator;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llTermsConditions;

  /**
   * Found by the id parentView inside the tree and stored alongside rootView. getRoot returns
   * rootView, not this field.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout rlPopUp;

  @NonNull
  public final SwitchCompat switchAppearOnTop;

  @NonNull
  public final SwitchCompat switchPopWindow;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull View ViewSeparator,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llTermsConditions,
      @NonNull LinearLayout parentView, @NonNull RelativeLayout rlPopUp,
      @NonNull SwitchCompat switchAppearOnTop, @NonNull SwitchCompat switchPopWindow,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.ViewSeparator = ViewSeparator;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llTermsConditions = llTermsConditions;
    this.parentView = parentView;
    this.rlPopUp = rlPopUp;
    this.switchAppearOnTop = switchAppearOnTop;
    this.switchPopWindow = switchPopWindow;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and adding by hand keeps root as the settings layout itself rather
    // than the parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ViewSeparator;
      View ViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ViewSeparator == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llTermsConditions;
      LinearLayout llTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsConditions == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rlPopUp;
      RelativeLayout rlPopUp = ViewBindings.findChildViewById(rootView, id);
      if (rlPopUp == null) {
        break missingId;
      }

      id = R.id.switchAppearOnTop;
      // Both switches must be SwitchCompat in the layout. findChildViewById is generic, so a
      // different widget class fails with a ClassCastException at this assignment, not with the
      // missing-view message.
      SwitchCompat switchAppearOnTop = ViewBindings.findChildViewById(rootView, id);
      if (switchAppearOnTop == null) {
        break missingId;
      }

      id = R.id.switchPopWindow;
      SwitchCompat switchPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (switchPopWindow == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Only reached when all eight lookups succeeded. The cast requires a LinearLayout as the
      // layout's top element.
      return new ActivitySettingsBinding((LinearLayout) rootView, ViewSeparator, llPrivacyPolicy,
          llTermsConditions, parentView, rlPopUp, switchAppearOnTop, switchPopWindow,
          binding_toolbarLayout);
    }
    // For example, with rlPopUp missing, the first four lookups pass and the message ends with the
    // resource name for rlPopUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
