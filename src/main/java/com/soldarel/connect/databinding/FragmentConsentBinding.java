/*
 * Binds the consent layout, rooted at a CoordinatorLayout, to an agree Button, a cancel ImageView,
 * a WebView and a RelativeLayout. The inflate overloads build the tree and pass it to bind. bind
 * checks the four ids in a fixed order and either returns a binding with all of them or throws a
 * NullPointerException naming the first one not found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentConsentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAgree;

  @NonNull
  public final ImageView imageViewCancel;

  /**
   * Only referenced here; nothing in this class loads content into the WebView or changes its
   * settings.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final RelativeLayout rlTop;

  private FragmentConsentBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonAgree,
      @NonNull ImageView imageViewCancel, @NonNull WebView mWebView, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.imageViewCancel = imageViewCancel;
    this.mWebView = mWebView;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the parent only contributes LayoutParams, and addView attaches
    // afterwards only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order buttonAgree, imageViewCancel, mWebView, rlTop. Example: if
    // imageViewCancel and rlTop are both absent, the break happens at the second lookup and only
    // imageViewCancel is named.
    missingId: {
      id = R.id.buttonAgree;
      Button buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.imageViewCancel;
      ImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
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

      // Construction happens only after all four lookups succeed. The CoordinatorLayout cast
      // throws ClassCastException if the root is another type.
      return new FragmentConsentBinding((CoordinatorLayout) rootView, buttonAgree, imageViewCancel,
          mWebView, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
