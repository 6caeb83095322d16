/*
 * Binds the fragment_milestone layout: a ViewPager with a title strip, a progress bar and an error
 * text under a RelativeLayout root. inflate creates the tree and passes it to bind, which checks
 * for all four views in order. bind returns the binding only when none is missing and otherwise
 * throws with the first missing id's name.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.R;

public final class FragmentMilestoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as PagerTitleStrip. If the view under this id has another type, the assignment in
   * bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final PagerTitleStrip pagerTabStrip;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final ViewPager viewPagerMilestone;

  /**
   * bind is the only caller, and it passes only views it has confirmed are non-null.
   */
  private FragmentMilestoneBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerTitleStrip pagerTabStrip, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewError, @NonNull ViewPager viewPagerMilestone) {
    this.rootView = rootView;
    this.pagerTabStrip = pagerTabStrip;
    this.progressBar = progressBar;
    this.textViewError = textViewError;
    this.viewPagerMilestone = viewPagerMilestone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. Any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_milestone, parent, false);
    // Requires a non-null parent whenever the flag is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run strip, progress bar, error text, pager. Example: with the strip and the pager
    // both missing, the strip's id is reported, because the first break ends the block.
    missingId: {
      id = R.id.pagerTabStrip;
      PagerTitleStrip pagerTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.viewPagerMilestone;
      ViewPager viewPagerMilestone = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMilestone == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentMilestoneBinding((RelativeLayout) rootView, pagerTabStrip, progressBar,
          textViewError, viewPagerMilestone);
    }
    // Resolves the id left by the failed lookup to a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
