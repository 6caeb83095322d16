/*
 * Binds the fragment_lab_tests layout, a RelativeLayout root with a TabLayout, a ViewPager and a
 * nested view wrapped in its own LayoutNoResultInternetBinding. bind finds the three ids in order
 * and passes the nested view to LayoutNoResultInternetBinding.bind. It builds the instance only
 * when every lookup succeeds, and it reports the first missing id in a NullPointerException.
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

public final class FragmentLabTestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a view, built from the view found under the
   * layoutNoInternet id.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final TabLayout tabLayoutLabTrend;

  @NonNull
  public final ViewPager viewPagerLabTrends;

  private FragmentLabTestsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull TabLayout tabLayoutLabTrend, @NonNull ViewPager viewPagerLabTrends) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.tabLayoutLabTrend = tabLayoutLabTrend;
    this.viewPagerLabTrends = viewPagerLabTrends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lab_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabTestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutNoInternet;
      // Typed as a plain View because it is not stored; it is only handed to the nested binding's
      // bind.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs before tabLayoutLabTrend is looked up, so any exception from the nested bind leaves
      // this method at once, ahead of the checks for the later views.
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.tabLayoutLabTrend;
      TabLayout tabLayoutLabTrend = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLabTrend == null) {
        break missingId;
      }

      id = R.id.viewPagerLabTrends;
      ViewPager viewPagerLabTrends = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLabTrends == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw view, in the layoutNoInternet position; the
      // RelativeLayout cast is the last step.
      return new FragmentLabTestsBinding((RelativeLayout) rootView, binding_layoutNoInternet,
          tabLayoutLabTrend, viewPagerLabTrends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
