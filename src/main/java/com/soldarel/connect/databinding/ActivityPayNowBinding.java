/*
 * Gives typed access to the activity_pay_now layout: a FrameLayout root holding a TextView and a
 * WebView. inflate builds the tree and bind checks both children before constructing, so neither
 * field can be null on an instance.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityPayNowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final WebView webView;

  /**
   * The constructor is private; only bind creates instances, once both children are confirmed.
   */
  private ActivityPayNowBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewCancel,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.textViewCancel = textViewCancel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that the caller must add to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself comes back; attaching, if requested, happens
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayNowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.textViewCancel;
      TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancel == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ActivityPayNowBinding((FrameLayout) rootView, textViewCancel, webView);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
