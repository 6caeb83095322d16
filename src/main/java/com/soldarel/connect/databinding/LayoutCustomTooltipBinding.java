/*
 * Binds the custom tooltip layout, a RelativeLayout root holding one text view. With a single
 * child to resolve, bind checks it directly and throws at once if it is absent, instead of using a
 * labeled block.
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

public final class LayoutCustomTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTooltip;

  private LayoutCustomTooltipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTooltip) {
    this.rootView = rootView;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root stays the inflated view because attach is false; addView attaches it only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTooltipBinding bind(@NonNull View rootView) {
    int id = R.id.tvTooltip;
    TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
    if (tvTooltip == null) {
      // The message carries the full resource name of tvTooltip, the only id this method looks up.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The cast requires a RelativeLayout root.
    return new LayoutCustomTooltipBinding((RelativeLayout) rootView, tvTooltip);
  }
}
