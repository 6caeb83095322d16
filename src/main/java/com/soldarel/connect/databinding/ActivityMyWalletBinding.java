/*
 * Gives typed access to the activity_my_wallet layout: a profile body container, a list, a toolbar
 * sub-layout and a balance text. inflate builds the tree from the layout resource and calls bind.
 * bind resolves the four children in order, stopping at the first missing one. Only the toolbar is
 * an included layout with its own binding type; the others are held as plain views.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout profileBody;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Found under the resource id tv_balance even though the field is named tvBalance.
   */
  @NonNull
  public final TextView tvBalance;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileBody, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.profileBody = profileBody;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The optional addView does that and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.profileBody;
      LinearLayout profileBody = ViewBindings.findChildViewById(rootView, id);
      if (profileBody == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar binding is created before tv_balance is checked. If tv_balance is missing,
      // this work is discarded when bind throws.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The one id here written with an underscore; the lookup must use this exact resource name.
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // All four views were found. The root must be a LinearLayout for the cast to succeed.
      return new ActivityMyWalletBinding((LinearLayout) rootView, profileBody, recyclerView,
          binding_toolbarLayout, tvBalance);
    }
    // Example: if only tv_balance is missing, id equals R.id.tv_balance and the message reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
