/*
 * Binds the fragment_lab_trend layout, a RelativeLayout root with five required children: a
 * button, a LineChart from the MPAndroidChart library, a NestedScrollView, a RecyclerView and a
 * TextView. The inflate overloads inflate the layout and delegate to bind. bind looks up the ids
 * in declared order and throws a NullPointerException naming the first one missing; otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentLabTrendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddLabTestValue;

  /**
   * Held as the concrete LineChart type so callers can set its data and styling directly, without
   * a cast.
   */
  @NonNull
  public final LineChart lineChartTest;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewValueList;

  @NonNull
  public final TextView textViewName;

  /**
   * Only bind calls this, after all five lookups succeed; parameter order must match the argument
   * order there.
   */
  private FragmentLabTrendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddLabTestValue, @NonNull LineChart lineChartTest,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewValueList,
      @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.buttonAddLabTestValue = buttonAddLabTestValue;
    this.lineChartTest = lineChartTest;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewValueList = recyclerViewValueList;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the RelativeLayout root. Attaching requires a non-null
    // parent and happens before bind runs.
    View root = inflater.inflate(R.layout.fragment_lab_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabTrendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonAddLabTestValue;
      Button buttonAddLabTestValue = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddLabTestValue == null) {
        break missingId;
      }

      id = R.id.lineChartTest;
      // If the layout declares lineChartTest as another view class, assigning the result to
      // LineChart throws ClassCastException rather than taking the missing-view path.
      LineChart lineChartTest = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTest == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The nestedScrollView id is resolved only below this rootView, so a view with the same id
      // in another layout cannot be picked up.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewValueList;
      RecyclerView recyclerViewValueList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewValueList == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after every required view has been found.
      return new FragmentLabTrendBinding((RelativeLayout) rootView, buttonAddLabTestValue,
          lineChartTest, nestedScrollView, recyclerViewValueList, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
