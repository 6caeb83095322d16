/*
 * Binds the fragment_milestone_item layout, a RecyclerView plus an error text under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind returns a binding only when both
 * views are present and otherwise throws, naming the missing one.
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

public final class FragmentMilestoneItemBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, unlike the RelativeLayout roots of the sibling bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewMilestones;

  @NonNull
  public final TextView textViewError;

  private FragmentMilestoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewMilestones, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.recyclerViewMilestones = recyclerViewMilestones;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilestoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilestoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root. With the flag true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_milestone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Two lookups: the recycler view first, then the error text. Example: if both are absent, only
    // recyclerViewMilestones is named, since the first break skips the second lookup.
    missingId: {
      id = R.id.recyclerViewMilestones;
      RecyclerView recyclerViewMilestones = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMilestones == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentMilestoneItemBinding((LinearLayout) rootView, recyclerViewMilestones,
          textViewError);
    }
    // The id still holds the view that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
