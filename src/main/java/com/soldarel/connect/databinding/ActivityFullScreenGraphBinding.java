/*
 * Binds the activity_full_screen_graph layout, whose root is a CoordinatorLayout, to typed fields.
 * These are an add button, a FrameLayout, a nested LayoutNoInternetBinding for an include, a
 * header LinearLayout, a RecyclerView, a ScrollView and a TextView. Both inflate overloads end in
 * bind, which looks up the seven ids in a fixed order and wraps the include's view with
 * LayoutNoInternetBinding.bind. Only after all seven lookups succeed does bind call the private
 * constructor. A missing id stops the lookups and throws with that id's resource name, and no
 * partial binding is returned.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityFullScreenGraphBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonAddRecord;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Binding of the included layout, built from the view found under R.id.layoutNoInternet rather
   * than kept as a raw View.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llAnthroHeader;

  @NonNull
  public final RecyclerView recyclerViewHeightWeight;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtShowEntry;

  /**
   * Receives views that bind has already found; only bind calls it, so none of these arguments can
   * be null.
   */
  private ActivityFullScreenGraphBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonAddRecord, @NonNull FrameLayout fragmentContainer,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull LinearLayout llAnthroHeader,
      @NonNull RecyclerView recyclerViewHeightWeight, @NonNull ScrollView scrollView,
      @NonNull TextView txtShowEntry) {
    this.rootView = rootView;
    this.buttonAddRecord = buttonAddRecord;
    this.fragmentContainer = fragmentContainer;
    this.layoutNoInternet = layoutNoInternet;
    this.llAnthroHeader = llAnthroHeader;
    this.recyclerViewHeightWeight = recyclerViewHeightWeight;
    this.scrollView = scrollView;
    this.txtShowEntry = txtShowEntry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, matching the cast performed in bind.
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView below
    // does the attaching, and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_full_screen_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenGraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id, looks up the view, and breaks to the throw on null, so id names the
    // lookup that failed; the checks run in the same order as the fields.
    missingId: {
      id = R.id.buttonAddRecord;
      Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRecord == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the include's view is confirmed present; a later miss, such as
      // ll_anthro_header, still throws after this nested binding exists.
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.ll_anthro_header;
      LinearLayout llAnthroHeader = ViewBindings.findChildViewById(rootView, id);
      if (llAnthroHeader == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeightWeight;
      RecyclerView recyclerViewHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeightWeight == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The resource id is txt_Show_entry while the field is txtShowEntry; the lookup depends only
      // on the R.id value, so renaming the field has no runtime effect.
      id = R.id.txt_Show_entry;
      TextView txtShowEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtShowEntry == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a layout with another root type passes every
      // lookup and then throws ClassCastException here.
      return new ActivityFullScreenGraphBinding((CoordinatorLayout) rootView, buttonAddRecord,
          fragmentContainer, binding_layoutNoInternet, llAnthroHeader, recyclerViewHeightWeight,
          scrollView, txtShowEntry);
    }
    // Converts the int id into its package:id/entry name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
