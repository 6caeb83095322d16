/*
 * Binds the disclaimer layout, rooted at a CoordinatorLayout, to an agree Button, a WebView and a
 * RelativeLayout. Both inflate overloads build the tree and hand it to bind. bind checks the three
 * ids in order and either returns a binding with all three or throws a NullPointerException naming
 * the first missing one.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final WebView mWebView;

  @NonNull
  public final RelativeLayout rlTop;

  private FragmentDisclaimerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAgree, @NonNull WebView mWebView, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.mWebView = mWebView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent contributes only LayoutParams, and addView attaches later only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is buttonAgree, mWebView, rlTop. Example: with mWebView and rlTop both absent, the
    // break comes at the second lookup and mWebView is the id reported.
    missingId: {
      id = R.id.buttonAgree;
      Button buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The CoordinatorLayout cast throws
      // ClassCastException for a root of another type.
      return new FragmentDisclaimerBinding((CoordinatorLayout) rootView, buttonAgree, mWebView,
          rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
