/*
 * Binds the lab tests layout, which holds a TabLayout, a ViewPager, an included toolbar and an
 * included no-result/no-internet block. inflate loads the layout unattached and hands the root to
 * bind. bind resolves each id in order and turns the two included roots into their own binding
 * objects before building the instance. A missing id stops the lookups, and bind throws
 * NullPointerException with that id's resource name.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLabTestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final TabLayout tabLayoutLabTrend;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ViewPager viewPagerLabTrends;

  /**
   * Private: instances come only from bind, which passes non-null values for every field.
   */
  private ActivityLabTestsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull TabLayout tabLayoutLabTrend, @NonNull ToolbarBinding toolbarLayout,
      @NonNull ViewPager viewPagerLabTrends) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.tabLayoutLabTrend = tabLayoutLabTrend;
    this.toolbarLayout = toolbarLayout;
    this.viewPagerLabTrends = viewPagerLabTrends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view. Attachment happens below only when
    // asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_lab_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabTestsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The include is bound right after its null check, before tabLayoutLabTrend is tried. So an
      // error raised by the nested bind comes first, ahead of any check on later ids.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.tabLayoutLabTrend;
      TabLayout tabLayoutLabTrend = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLabTrend == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is handled the same way as layoutNoInternet: find its root by id, then
      // delegate to its own bind.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewPagerLabTrends;
      ViewPager viewPagerLabTrends = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLabTrends == null) {
        break missingId;
      }

      // All four lookups passed. The root must be a RelativeLayout for this cast to succeed.
      return new ActivityLabTestsBinding((RelativeLayout) rootView, binding_layoutNoInternet,
          tabLayoutLabTrend, binding_toolbarLayout, viewPagerLabTrends);
    }
    // The name comes from whichever id was assigned last. For example, a missing
    // viewPagerLabTrends is reported by its own resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
