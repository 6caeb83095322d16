/*
 * Binds the activity_custom_message layout, a LinearLayout root with three TextViews. inflate
 * creates the tree, and bind finds each TextView by ID. It returns the binding only if all three
 * exist; otherwise it throws with the name of the first ID not found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityCustomMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  /**
   * Private; reached only from bind after all three lookups succeed.
   */
  private ActivityCustomMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView tvPhone1, @NonNull TextView tvPhone2) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned View is the layout root. A given parent only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names are camel-case forms of the underscore IDs: tv_message fills tvMessage, and
      // tv_phone_1 and tv_phone_2 fill tvPhone1 and tvPhone2.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone_1;
      TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCustomMessageBinding((LinearLayout) rootView, tvMessage, tvPhone1,
          tvPhone2);
    }
    // id still holds the first failed lookup, for example tv_phone_2 when the message and first
    // phone views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
