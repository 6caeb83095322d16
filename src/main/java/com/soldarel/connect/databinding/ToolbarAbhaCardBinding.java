/*
 * Binds the toolbar_abha_card layout: a LinearLayout root with back, QR scan and settings
 * LinearLayouts and a title TextView. inflate creates the tree, and bind resolves the four
 * children by id in a fixed order and passes them with the root to the private constructor. The
 * first id that cannot be found stops binding with a NullPointerException whose message carries
 * that id's resource name.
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

public final class ToolbarAbhaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llQrScan;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextView tvAbdmToolbarTitle;

  private ToolbarAbhaCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llQrScan, @NonNull LinearLayout llSettings,
      @NonNull TextView tvAbdmToolbarTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llQrScan = llQrScan;
    this.llSettings = llSettings;
    this.tvAbdmToolbarTitle = tvAbdmToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAbhaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the toolbar detached, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAbhaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the toolbar root that bind
    // expects. Attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_abha_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAbhaCardBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The same llBack id appears in the other toolbar bindings. The lookup is scoped to this
      // root, so an llBack elsewhere on the screen is not matched.
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llQrScan;
      LinearLayout llQrScan = ViewBindings.findChildViewById(rootView, id);
      if (llQrScan == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.tvAbdmToolbarTitle;
      TextView tvAbdmToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbdmToolbarTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ToolbarAbhaCardBinding((LinearLayout) rootView, llBack, llQrScan, llSettings,
          tvAbdmToolbarTitle);
    }
    // id still holds the failed id, for example R.id.llSettings when back and QR scan were found
    // but settings was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
