/*
 * Gives typed, non-null access to the views of the activity_base_url layout: two TextViews, a
 * Button and an EditText. inflate builds the tree and passes its root to bind. bind finds each
 * child by ID and either throws naming the first one missing or hands them all to the private
 * constructor.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityBaseUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText urlprefix;

  private ActivityBaseUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull Button nextButton, @NonNull TextView textView,
      @NonNull EditText urlprefix) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.nextButton = nextButton;
    this.textView = textView;
    this.urlprefix = urlprefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate contract as the appointment binding: LayoutParams come from parent, attachment
    // happens only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_base_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseUrlBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then holds the missing view's ID.
    int id;
    // Checks run in field order and stop at the first absent view; with nextButton and urlprefix
    // both missing, only nextButton's ID is reported.
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.urlprefix;
      EditText urlprefix = ViewBindings.findChildViewById(rootView, id);
      if (urlprefix == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityBaseUrlBinding((ConstraintLayout) rootView, appVersionTextView, nextButton,
          textView, urlprefix);
    }
    // getResourceName yields the full package:id/entry name used in the exception text, rather
    // than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
