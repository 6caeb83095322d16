/*
 * Binds the fragment_patient_history layout: a circular profile image, a child-name text, a
 * TabLayout, a ViewPager, a progress bar and an error text under a RelativeLayout root. inflate
 * creates the tree and passes it to bind. bind looks up seven views in a fixed order and either
 * returns a binding holding all of them or throws, naming the first one missing. The fields stay
 * fixed for the binding's life, so callers reach the views through them rather than looking them
 * up again.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPatientHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView. A view of another type under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewChildProfile;

  /**
   * Container for the profile image and name; it is looked up as its own required view.
   */
  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Required like the others. bind fails if the layout lacks it, even though only the pager and
   * tabs may be in use.
   */
  @NonNull
  public final TabLayout tabLayoutPatientHistory;

  @NonNull
  public final TextView textViewChildName;

  @NonNull
  public final TextView textViewError;

  /**
   * The pager is looked up last, so its absence is reported only when all six earlier views exist.
   */
  @NonNull
  public final ViewPager viewPagerPatientHistory;

  /**
   * Reached only from bind, which passes seven non-null views plus the root.
   */
  private FragmentPatientHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewChildProfile, @NonNull LinearLayout layoutProfile,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayoutPatientHistory,
      @NonNull TextView textViewChildName, @NonNull TextView textViewError,
      @NonNull ViewPager viewPagerPatientHistory) {
    this.rootView = rootView;
    this.imageViewChildProfile = imageViewChildProfile;
    this.layoutProfile = layoutProfile;
    this.progressBar = progressBar;
    this.tabLayoutPatientHistory = tabLayoutPatientHistory;
    this.textViewChildName = textViewChildName;
    this.textViewError = textViewError;
    this.viewPagerPatientHistory = viewPagerPatientHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_patient_history, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order: profile image, profile container, progress bar, tabs, name, error text, pager.
    // Example: if the tabs and the name are both missing, id equals R.id.tabLayoutPatientHistory
    // at the break, so only the tabs are named.
    missingId: {
      id = R.id.imageViewChildProfile;
      CircleImageView imageViewChildProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChildProfile == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayoutPatientHistory;
      TabLayout tabLayoutPatientHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPatientHistory == null) {
        break missingId;
      }

      id = R.id.textViewChildName;
      TextView textViewChildName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChildName == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.viewPagerPatientHistory;
      ViewPager viewPagerPatientHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPatientHistory == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new FragmentPatientHistoryBinding((RelativeLayout) rootView, imageViewChildProfile,
          layoutProfile, progressBar, tabLayoutPatientHistory, textViewChildName, textViewError,
          viewPagerPatientHistory);
    }
    // Converts the failing id to a package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
