/*
 * Binds the toolbar_search layout: a LinearLayout root with a back LinearLayout, a title TextView,
 * an rlSearch RelativeLayout, a search EditText, and search and close ImageViews. inflate creates
 * the tree and hands it to bind, which resolves the six children in a fixed order and passes them
 * with the root to the private constructor. Binding stops at the first missing child with a
 * NullPointerException naming that id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextSearch,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewSearch,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlSearch,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewClose = imageViewClose;
    this.imageViewSearch = imageViewSearch;
    this.llBack = llBack;
    this.rlSearch = rlSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the toolbar detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The toolbar is attached after inflation so bind
    // receives its root, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups search the subtree under the root, so views at any depth are found by their own
      // id, no matter which bound container holds them.
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // toolbarTitle is checked last, so if it and editTextSearch are both absent the error names
      // editTextSearch.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new ToolbarSearchBinding((LinearLayout) rootView, editTextSearch, imageViewClose,
          imageViewSearch, llBack, rlSearch, toolbarTitle);
    }
    // id still holds the failed lookup's id, so the message names the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
