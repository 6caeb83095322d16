/*
 * Binds the location-search screen's layout: a Button, an EditText, a LinearLayout and a TextView,
 * with no nested bindings. bind looks up each id in order. It returns a binding when all four
 * views exist and otherwise throws a NullPointerException naming the first missing id. The inflate
 * overloads only load the layout and hand its top view to bind.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivitySearchLocationBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind. The layout's top element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCheck;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvLocation;

  private ActivitySearchLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCheck, @NonNull EditText etPinCode, @NonNull LinearLayout llBack,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.buttonCheck = buttonCheck;
    this.etPinCode = etPinCode;
    this.llBack = llBack;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching is done manually
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.buttonCheck;
      // The first lookup, so a missing buttonCheck is reported ahead of any other missing view.
      Button buttonCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheck == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. Each argument has a distinct type, so a
      // reordering would fail to compile.
      return new ActivitySearchLocationBinding((LinearLayout) rootView, buttonCheck, etPinCode,
          llBack, tvLocation);
    }
    // Only reached by a break, which leaves id set to the missing view's id. The message carries
    // its full resource name, ending in id/ and the id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
