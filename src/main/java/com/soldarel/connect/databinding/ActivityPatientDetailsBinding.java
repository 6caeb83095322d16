/*
 * Binds the activity_patient_details layout, a RelativeLayout root with four LinearLayouts, two
 * TextViews, an ImageView and a toolbar include. inflate turns the layout resource into views and
 * passes the root to bind. bind looks up the eight children by id in declaration order and wraps
 * the toolbar in its own ToolbarBinding. Only when every lookup succeeds is the private
 * constructor called, so a returned binding never holds a null field.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityPatientDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout card0;

  @NonNull
  public final LinearLayout cardHistory;

  @NonNull
  public final TextView cardHistoryLabel;

  @NonNull
  public final TextView casePaperTitle;

  @NonNull
  public final LinearLayout containerCasePaperFragment;

  @NonNull
  public final LinearLayout containerHistoryFragment;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityPatientDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout card0, @NonNull LinearLayout cardHistory,
      @NonNull TextView cardHistoryLabel, @NonNull TextView casePaperTitle,
      @NonNull LinearLayout containerCasePaperFragment,
      @NonNull LinearLayout containerHistoryFragment, @NonNull ImageView imageViewDownArrow,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.card0 = card0;
    this.cardHistory = cardHistory;
    this.cardHistoryLabel = cardHistoryLabel;
    this.casePaperTitle = casePaperTitle;
    this.containerCasePaperFragment = containerCasePaperFragment;
    this.containerHistoryFragment = containerHistoryFragment;
    this.imageViewDownArrow = imageViewDownArrow;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that yields a detached tree: no parent is given and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater size the root from the
    // parent's layout params. The explicit addView then decides attachment.
    View root = inflater.inflate(R.layout.activity_patient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the child that
    // was not found. Children later in the order are not checked at all.
    missingId: {
      id = R.id.card0;
      LinearLayout card0 = ViewBindings.findChildViewById(rootView, id);
      if (card0 == null) {
        break missingId;
      }

      id = R.id.cardHistory;
      LinearLayout cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.cardHistoryLabel;
      TextView cardHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryLabel == null) {
        break missingId;
      }

      id = R.id.casePaperTitle;
      TextView casePaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (casePaperTitle == null) {
        break missingId;
      }

      id = R.id.containerCasePaperFragment;
      LinearLayout containerCasePaperFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerCasePaperFragment == null) {
        break missingId;
      }

      id = R.id.containerHistoryFragment;
      LinearLayout containerHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerHistoryFragment == null) {
        break missingId;
      }

      id = R.id.imageViewDownArrow;
      ImageView imageViewDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownArrow == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The toolbar is checked last here, so ToolbarBinding.bind runs only after all seven direct
      // children were found. Any exception it throws concerns ids inside the toolbar include.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast fixes the layout's root type. A tree whose root is not a RelativeLayout fails
      // here even if every child exists.
      return new ActivityPatientDetailsBinding((RelativeLayout) rootView, card0, cardHistory,
          cardHistoryLabel, casePaperTitle, containerCasePaperFragment, containerHistoryFragment,
          imageViewDownArrow, binding_toolbarLayout);
    }
    // For example, if casePaperTitle is absent, the four lookups before it succeed and the message
    // ends in id/casePaperTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
