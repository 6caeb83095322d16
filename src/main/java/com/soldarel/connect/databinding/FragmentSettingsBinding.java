/*
 * Binds the settings screen layout to typed references for a container, a pop-up row and two
 * switches. inflate expands R.layout.fragment_settings and passes the root to bind. bind resolves
 * the four ids in a fixed order and either builds the instance or throws naming the first missing
 * id. Each reference is final and fixed for the life of the binding.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout rlPopUp;

  @NonNull
  public final SwitchCompat switchAppearOnTop;

  @NonNull
  public final SwitchCompat switchPopWindow;

  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parentView, @NonNull RelativeLayout rlPopUp,
      @NonNull SwitchCompat switchAppearOnTop, @NonNull SwitchCompat switchPopWindow) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.rlPopUp = rlPopUp;
    this.switchAppearOnTop = switchAppearOnTop;
    this.switchPopWindow = switchPopWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root has no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, so bind receives
    // the RelativeLayout and not the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true flag with a null parent throws on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.parentView;
      // Searches descendants only; the root's own id is never matched here.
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
      SwitchCompat switchAppearOnTop = ViewBindings.findChildViewById(rootView, id);
      if (switchAppearOnTop == null) {
        break missingId;
      }

      id = R.id.switchPopWindow;
      SwitchCompat switchPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (switchPopWindow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new FragmentSettingsBinding((RelativeLayout) rootView, parentView, rlPopUp,
          switchAppearOnTop, switchPopWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With parentView present but rlPopUp missing, id still holds R.id.rlPopUp when the break
    // fires, so that name is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
