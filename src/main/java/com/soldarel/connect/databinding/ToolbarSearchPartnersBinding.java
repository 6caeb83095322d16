/*
 * Gives typed access to the four child views of the partner-search toolbar layout: two
 * LinearLayouts and two TextViews. inflate creates the layout and routes its root through bind.
 * bind resolves the children by id in declaration order and throws on the first one missing. An
 * already inflated view can also be passed straight to bind.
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

/**
 * Holds the views of toolbar_search_partners. Every public field is non-null, because only bind
 * builds the object.
 */
public final class ToolbarSearchPartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvLocality;

  /**
   * Private, taking two LinearLayouts and then two TextViews. bind must pass them in the same
   * order, which the compiler cannot check within a shared type.
   */
  private ToolbarSearchPartnersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llSearch, @NonNull TextView tvAddressType,
      @NonNull TextView tvLocality) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llSearch = llSearch;
    this.tvAddressType = tvAddressType;
    this.tvLocality = tvLocality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here and the addView below does the attaching, so the result is always
    // the toolbar root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this toolbar layout, whether built by inflate or already in a
   * hierarchy. The view must be a LinearLayout that holds the four ids among its descendants.
   */
  @NonNull
  public static ToolbarSearchPartnersBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tvLocality;
      TextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new ToolbarSearchPartnersBinding((LinearLayout) rootView, llBack, llSearch,
          tvAddressType, tvLocality);
    }
    // If llBack and llSearch are found but tvAddressType is absent, id is left at
    // R.id.tvAddressType. The message names that view, and tvLocality is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
