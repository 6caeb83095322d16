/*
 * Wraps the inflated fragment_abdm_consents layout, exposing the consent-type strip, tab layout,
 * two text labels and a ViewPager2 as typed fields. inflate always builds the tree detached and
 * then delegates to bind, which performs every id lookup in one pass and either constructs the
 * binding or throws naming the first view it could not find. Fields are final and set only by the
 * private constructor, so a binding never changes which views it points at.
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
import androidx.viewpager2.widget.ViewPager2;

import com.soldarel.connect.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAbdmConsentsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed view to that type; a different top
   * element in the layout would fail that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llConsentType;

  @NonNull
  public final TabLayout tabLayoutConsents;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvRequests;

  @NonNull
  public final ViewPager2 viewPagerConsents;

  private FragmentAbdmConsentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llConsentType, @NonNull TabLayout tabLayoutConsents,
      @NonNull TextView tvApproved, @NonNull TextView tvRequests,
      @NonNull ViewPager2 viewPagerConsents) {
    this.rootView = rootView;
    this.llConsentType = llConsentType;
    this.tabLayoutConsents = tabLayoutConsents;
    this.tvApproved = tvApproved;
    this.tvRequests = tvRequests;
    this.viewPagerConsents = viewPagerConsents;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: nothing is attached and no parent is used to generate
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so inflate returns the layout root itself rather than parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_abdm_consents, parent, false);
    if (attachToParent) {
      // Manual attach assumes parent is non-null when attachToParent is true; a null parent here
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmConsentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view in this order, which skips the remaining lookups.
    missingId: {
      id = R.id.llConsentType;
      LinearLayout llConsentType = ViewBindings.findChildViewById(rootView, id);
      if (llConsentType == null) {
        break missingId;
      }

      id = R.id.tabLayoutConsents;
      TabLayout tabLayoutConsents = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutConsents == null) {
        break missingId;
      }

      id = R.id.tvApproved;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tvRequests;
      TextView tvRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvRequests == null) {
        break missingId;
      }

      id = R.id.viewPagerConsents;
      // Looked up last, so a layout lacking both the tab layout and the pager reports the tab
      // layout, as it is checked first.
      ViewPager2 viewPagerConsents = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerConsents == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every constructor argument is
      // non-null.
      return new FragmentAbdmConsentsBinding((RelativeLayout) rootView, llConsentType,
          tabLayoutConsents, tvApproved, tvRequests, viewPagerConsents);
    }
    // Converts the failing id to its full resource name for the exception message; this line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
