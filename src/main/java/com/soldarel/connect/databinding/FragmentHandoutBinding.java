/*
 * Binds the fragment_handout layout, whose root is a RelativeLayout, to eight required child
 * views: a search field, a scroll container, a progress bar, two RecyclerViews and three text
 * views. The inflate overloads create the tree and pass it to bind. bind finds each child in a
 * fixed order and reports the first absent one by resource name in a NullPointerException;
 * otherwise it builds the instance through the private constructor.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Instances come only from bind, so every field of one is non-null.
 */
public final class FragmentHandoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearchHandout;

  /**
   * A scroll container found by id below the root; the root itself is the RelativeLayout returned
   * by getRoot.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSeparateHandouts;

  @NonNull
  public final RecyclerView recyclerViewTrendingHandouts;

  @NonNull
  public final TextView textViewErrorNoHandouts;

  @NonNull
  public final TextView textViewErrorNoTrendingHandouts;

  @NonNull
  public final TextView textViewNoInternet;

  /**
   * Parameter order must match bind's return statement, because the two RecyclerView and three
   * TextView parameters would still compile if swapped.
   */
  private FragmentHandoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSearchHandout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewSeparateHandouts,
      @NonNull RecyclerView recyclerViewTrendingHandouts,
      @NonNull TextView textViewErrorNoHandouts,
      @NonNull TextView textViewErrorNoTrendingHandouts, @NonNull TextView textViewNoInternet) {
    this.rootView = rootView;
    this.editTextSearchHandout = editTextSearchHandout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerViewSeparateHandouts = recyclerViewSeparateHandouts;
    this.recyclerViewTrendingHandouts = recyclerViewTrendingHandouts;
    this.textViewErrorNoHandouts = textViewErrorNoHandouts;
    this.textViewErrorNoTrendingHandouts = textViewErrorNoTrendingHandouts;
    this.textViewNoInternet = textViewNoInternet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the RelativeLayout root. Attaching needs a non-null
    // parent and happens before bind, so a bind failure leaves the view attached.
    View root = inflater.inflate(R.layout.fragment_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the search field is found but progressBar is missing, id holds progressBar's id when
      // the block is left, and later absences go unreported.
      id = R.id.editTextSearchHandout;
      EditText editTextSearchHandout = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchHandout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSeparateHandouts;
      RecyclerView recyclerViewSeparateHandouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSeparateHandouts == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrendingHandouts;
      RecyclerView recyclerViewTrendingHandouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrendingHandouts == null) {
        break missingId;
      }

      id = R.id.textViewErrorNoHandouts;
      TextView textViewErrorNoHandouts = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorNoHandouts == null) {
        break missingId;
      }

      id = R.id.textViewErrorNoTrendingHandouts;
      TextView textViewErrorNoTrendingHandouts = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorNoTrendingHandouts == null) {
        break missingId;
      }

      // textViewNoInternet is the last lookup, so it is named only when all seven earlier views
      // were found.
      id = R.id.textViewNoInternet;
      TextView textViewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInternet == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only now and throws ClassCastException if bind was handed a
      // root of another type.
      return new FragmentHandoutBinding((RelativeLayout) rootView, editTextSearchHandout,
          nestedScrollView, progressBar, recyclerViewSeparateHandouts, recyclerViewTrendingHandouts,
          textViewErrorNoHandouts, textViewErrorNoTrendingHandouts, textViewNoInternet);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
