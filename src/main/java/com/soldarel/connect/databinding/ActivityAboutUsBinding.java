/*
 * Binds the activity_about_us layout, whose root must be a RelativeLayout, to typed final fields.
 * The inflate overloads create the tree and hand its root to bind. bind resolves each required
 * child by id, wraps the included toolbar in a ToolbarBinding, and builds the instance. If a child
 * is absent, bind stops at the first one and throws a NullPointerException carrying that view's
 * resource name.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to RelativeLayout only after all lookups
   * succeed, so a root of another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewBottomLogo;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final TextView textViewFeedback;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewRateUs;

  @NonNull
  public final TextView textViewShareApp;

  @NonNull
  public final TextView textViewTermsAndConditions;

  /**
   * Holds the included toolbar's own binding, not a raw View. Its children are read through this
   * object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Reached only from bind once every view has been found. Seven of these parameters are
   * TextViews, so the argument order in bind must match this list exactly or fields receive the
   * wrong views silently.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewBottomLogo, @NonNull LinearLayout llPower,
      @NonNull LinearLayout llTop, @NonNull TextView textViewAppVersion,
      @NonNull TextView textViewFeedback, @NonNull TextView textViewPrivacyPolicy,
      @NonNull TextView textViewRateUs, @NonNull TextView textViewShareApp,
      @NonNull TextView textViewTermsAndConditions, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.imageViewBottomLogo = imageViewBottomLogo;
    this.llPower = llPower;
    this.llTop = llTop;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewFeedback = textViewFeedback;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewRateUs = textViewRateUs;
    this.textViewShareApp = textViewShareApp;
    this.textViewTermsAndConditions = textViewTermsAndConditions;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root rather than parent.
    // When a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching the descendants of rootView. A null result breaks
    // out with id still set to the view that was not found.
    missingId: {
      id = R.id.imageViewBottomLogo;
      ImageView imageViewBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLogo == null) {
        break missingId;
      }

      id = R.id.llPower;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewFeedback;
      TextView textViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedback == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyPolicy;
      TextView textViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textViewRateUs;
      TextView textViewRateUs = ViewBindings.findChildViewById(rootView, id);
      if (textViewRateUs == null) {
        break missingId;
      }

      id = R.id.textViewShareApp;
      TextView textViewShareApp = ViewBindings.findChildViewById(rootView, id);
      if (textViewShareApp == null) {
        break missingId;
      }

      id = R.id.textViewTermsAndConditions;
      TextView textViewTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsAndConditions == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped with ToolbarBinding.bind to become the toolbarLayout
      // field.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Only reached after all ten lookups return views.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, imageViewBottomLogo, llPower,
          llTop, textViewAppVersion, textViewFeedback, textViewPrivacyPolicy, textViewRateUs,
          textViewShareApp, textViewTermsAndConditions, binding_toolbarLayout);
    }
    // Example: if textViewRateUs is missing, id still equals R.id.textViewRateUs after the break.
    // getResourceName then gives a name ending in id/textViewRateUs for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
