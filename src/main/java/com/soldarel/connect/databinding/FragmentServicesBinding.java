/*
 * Binds the services screen layout to typed view references. inflate expands
 * R.layout.fragment_services, optionally adds it to a parent, and hands the result to bind. bind
 * looks up the search field, the included no-internet layout, the list, the tab strip and the
 * pager by id. It either returns a fully filled instance or throws, so callers never get a partly
 * bound object; the instance keeps only these final references, all taken from one view tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.soldarel.connect.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Binding built over the view found under the layoutNoInternet id, giving typed access to that
   * included layout instead of a bare View.
   */
  @NonNull
  public final LayoutNoResultInternetBinding layoutNoInternet;

  @NonNull
  public final RecyclerView recyclerViewServices;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentServicesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull LayoutNoResultInternetBinding layoutNoInternet,
      @NonNull RecyclerView recyclerViewServices, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.layoutNoInternet = layoutNoInternet;
    this.recyclerViewServices = recyclerViewServices;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // id holds the view checked last, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.editTextSearch;
      // findChildViewById searches the views below the root, not the root itself; null means no
      // view with this id exists in the tree.
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoResultInternetBinding binding_layoutNoInternet = LayoutNoResultInternetBinding.bind(layoutNoInternet);

      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentServicesBinding((LinearLayout) rootView, editTextSearch,
          binding_layoutNoInternet, recyclerViewServices, tabLayout, viewPager);
    }
    // For example, "com.soldarel.connect:id/tabLayout" when the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in the order above, so if both tabLayout and viewPager are absent the message
    // names tabLayout, the first break reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
