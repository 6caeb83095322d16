/*
 * Binds the toolbar layout, a RelativeLayout root with a back LinearLayout, an rl_header
 * RelativeLayout and a title TextView. bind looks up those three children and also exposes the
 * root itself as the field parent, so rootView and parent refer to one object. inflate builds the
 * tree and delegates to bind, which fails with a NullPointerException naming the first missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  /**
   * The same view as rootView. The name has no link to the ViewGroup parameter of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout rlHeader,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.parent = parent;
    this.rlHeader = rlHeader;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent argument only contributes layout parameters. Passing false keeps the toolbar root
    // as the value handed to bind, and addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, since the lookup only searches the
      // root's descendants. A root that is not a RelativeLayout throws a ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      // The resource id rl_header differs from the field name rlHeader, and error messages show
      // rl_header.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((RelativeLayout) rootView, llBack, parent, rlHeader, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
