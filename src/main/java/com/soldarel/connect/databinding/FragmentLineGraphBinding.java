/*
 * Wraps the fragment_line_graph layout in an object that holds typed references to its views: a
 * CombinedChart, header and footer texts, two text buttons, a full-screen button, a progress bar
 * and a nested no-internet layout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required view in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Callers read the public final fields after that, and
 * getRoot returns the root they all hang from.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Instances come only from bind, because the constructor is private, so every field is final and
 * non-null once an object exists.
 */
public final class FragmentLineGraphBinding implements ViewBinding {
  /**
   * Root of the bound layout. The same object is also exposed as linearLayoutPrint.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CombinedChart chart;

  @NonNull
  public final TextView chartName;

  @NonNull
  public final ImageButton imageBtnFullScreen;

  /**
   * Holds a nested binding rather than a plain view, so the included layout's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * bind never looks this up as a child. It assigns the root view itself here, so this field and
   * getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout linearLayoutPrint;

  @NonNull
  public final LinearLayout llGraphHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewGraphType;

  @NonNull
  public final TextView textViewUnitName;

  @NonNull
  public final TextView txtViewGraphFooter;

  /**
   * Stores the references as given, without checks. bind is the only caller, and it has already
   * rejected every null lookup.
   */
  private FragmentLineGraphBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn1,
      @NonNull TextView btn2, @NonNull CardView cardView, @NonNull CombinedChart chart,
      @NonNull TextView chartName, @NonNull ImageButton imageBtnFullScreen,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull RelativeLayout linearLayoutPrint,
      @NonNull LinearLayout llGraphHeader, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewGraphType, @NonNull TextView textViewUnitName,
      @NonNull TextView txtViewGraphFooter) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.cardView = cardView;
    this.chart = chart;
    this.chartName = chartName;
    this.imageBtnFullScreen = imageBtnFullScreen;
    this.layoutNoInternet = layoutNoInternet;
    this.linearLayoutPrint = linearLayoutPrint;
    this.llGraphHeader = llGraphHeader;
    this.progressBar = progressBar;
    this.textViewGraphType = textViewGraphType;
    this.textViewUnitName = textViewUnitName;
    this.txtViewGraphFooter = txtViewGraphFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind: either the freshly inflated tree or a view the
    // caller supplied.
    return rootView;
  }

  @NonNull
  public static FragmentLineGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params unless attachToParent is true. In that case parent must
   * be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLineGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the layout's own root, which bind
    // needs. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_line_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentLineGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw below while id still holds the failing id, and
    // only full success reaches the return. Example: if btn1 is found but btn2 is not, id equals
    // R.id.btn2 at the break, so the message names btn2 even if later views are missing too.
    missingId: {
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart;
      CombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartName;
      TextView chartName = ViewBindings.findChildViewById(rootView, id);
      if (chartName == null) {
        break missingId;
      }

      id = R.id.imageBtnFullScreen;
      ImageButton imageBtnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnFullScreen == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View and then handed to its own binding class, which binds that included
      // layout's children.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      // findChildViewById searches only the root's descendants, so this reference is taken from
      // the root itself, with no lookup and no null check.
      RelativeLayout linearLayoutPrint = (RelativeLayout) rootView;

      id = R.id.ll_graphHeader;
      LinearLayout llGraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (llGraphHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewGraphType;
      TextView textViewGraphType = ViewBindings.findChildViewById(rootView, id);
      if (textViewGraphType == null) {
        break missingId;
      }

      id = R.id.textViewUnitName;
      TextView textViewUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnitName == null) {
        break missingId;
      }

      id = R.id.txtViewGraphFooter;
      TextView txtViewGraphFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtViewGraphFooter == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // linearLayoutPrint.
      return new FragmentLineGraphBinding((RelativeLayout) rootView, btn1, btn2, cardView, chart,
          chartName, imageBtnFullScreen, binding_layoutNoInternet, linearLayoutPrint, llGraphHeader,
          progressBar, textViewGraphType, textViewUnitName, txtViewGraphFooter);
    }
    // Turns the numeric id into its full resource name, package:type/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
