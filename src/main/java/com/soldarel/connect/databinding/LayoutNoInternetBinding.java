/*
 * Binds the no-internet layout, exposing its RelativeLayout root twice, as getRoot() and as
 * parent, plus one text view. The inflate overloads produce the root and call bind, which takes
 * parent from the root and looks up the text view by id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class LayoutNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set to the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView textViewNoData;

  private LayoutNoInternetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parent,
      @NonNull TextView textViewNoData) {
    this.rootView = rootView;
    this.parent = parent;
    this.textViewNoData = textViewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // before the text view is searched for.
    RelativeLayout parent = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      return new LayoutNoInternetBinding((RelativeLayout) rootView, parent, textViewNoData);
    }
    // Only textViewNoData is looked up, so when this runs the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
