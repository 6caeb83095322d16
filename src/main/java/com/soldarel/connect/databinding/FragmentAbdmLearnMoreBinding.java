/*
 * Wraps the inflated fragment_abdm_learn_more layout, exposing four image views and three text
 * views as typed fields so callers can set content and listeners without id lookups. inflate
 * creates the tree detached from any container and delegates to bind, which finds all seven views
 * in one pass. If any is absent, bind throws with that view's resource name and no binding is
 * created; otherwise the private constructor assigns every final field once.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentAbdmLearnMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
   * must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConsent;

  @NonNull
  public final ImageView ivDocs;

  @NonNull
  public final ImageView ivLearnClose;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TextView tvAuthorize;

  @NonNull
  public final TextView tvAutoConsent;

  @NonNull
  public final TextView tvNotification;

  /**
   * Parameters are positional and the four ImageViews and three TextViews share types, so bind
   * must keep this exact order or views would be silently swapped between fields.
   */
  private FragmentAbdmLearnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConsent, @NonNull ImageView ivDocs, @NonNull ImageView ivLearnClose,
      @NonNull ImageView ivNotification, @NonNull TextView tvAuthorize,
      @NonNull TextView tvAutoConsent, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.ivConsent = ivConsent;
    this.ivDocs = ivDocs;
    this.ivLearnClose = ivLearnClose;
    this.ivNotification = ivNotification;
    this.tvAuthorize = tvAuthorize;
    this.tvAutoConsent = tvAutoConsent;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the root unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the layout root, not parent, which bind depends on for its
    // cast; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_abdm_learn_more, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmLearnMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores id before searching, so a break leaves id on the first absent view in
    // this order; if ivDocs and tvAuthorize were both missing, the message would name ivDocs.
    missingId: {
      id = R.id.ivConsent;
      // The generic lookup is cast to ImageView at this assignment, so a view of another type
      // under this id throws ClassCastException rather than taking the missing-id path.
      ImageView ivConsent = ViewBindings.findChildViewById(rootView, id);
      if (ivConsent == null) {
        break missingId;
      }

      id = R.id.ivDocs;
      ImageView ivDocs = ViewBindings.findChildViewById(rootView, id);
      if (ivDocs == null) {
        break missingId;
      }

      id = R.id.ivLearnClose;
      ImageView ivLearnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLearnClose == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvAuthorize;
      TextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tvAutoConsent;
      TextView tvAutoConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoConsent == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every argument passed here is non-null.
      return new FragmentAbdmLearnMoreBinding((LinearLayout) rootView, ivConsent, ivDocs,
          ivLearnClose, ivNotification, tvAuthorize, tvAutoConsent, tvNotification);
    }
    // Runs only after a break and maps the stored id to its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
