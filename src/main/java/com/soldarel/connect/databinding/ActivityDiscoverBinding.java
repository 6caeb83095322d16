/*
 * Binds the discover screen layout and gives typed access to a search field, a handout list, a
 * toolbar binding and a binding for the no-result or no-internet section. The inflate overloads
 * build the tree from the layout resource and delegate to bind. bind looks up the four required
 * ids in order and either constructs the binding or throws for the first one that is missing.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * The view found under the id layoutNoInternet is passed to LayoutNoResultInternetBinding.bind,
   * so its children must satisfy that binding's checks.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewHandouts;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewHandouts, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewHandouts = recyclerViewHandouts;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView is the only point of attachment; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind runs before recyclerViewHandouts and toolbarLayout are checked, so an
      // error inside the included layout is reported ahead of any missing id that follows.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewHandouts;
      RecyclerView recyclerViewHandouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHandouts == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Every lookup above has returned non-null by this point; the cast to LinearLayout fails if
      // the layout's root is another type.
      return new ActivityDiscoverBinding((LinearLayout) rootView, editTextSearch,
          binding_layoutNoInternet, recyclerViewHandouts, binding_toolbarLayout);
    }
    // For example, if editTextSearch is absent, id still holds R.id.editTextSearch, and the
    // resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
