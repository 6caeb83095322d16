/*
 * Holds direct references to the views of the fragment_growth_chart layout, so callers reach its
 * buttons, text fields, labels, tab strip and pager without repeated lookups. Either inflate
 * overload inflates the layout and passes the new tree to bind, and bind can also be called on a
 * tree inflated elsewhere. bind looks up twenty-five required child ids in a fixed order. Only
 * when every one is found does it cast the root to NestedScrollView and hand everything to the
 * private constructor. The first id that cannot be found ends the lookup and is reported by its
 * resource name in a NullPointerException, so a returned instance never holds a null view.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGrowthChartBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot, typed as
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field below is final and set once by the constructor from a view that bind
   * has already found under rootView, so none is null while the binding exists.
   */
  @NonNull
  public final Button buttonDown;

  @NonNull
  public final Button buttonEditRecord;

  @NonNull
  public final Button buttonFenton;

  @NonNull
  public final Button buttonUpdateRecord;

  @NonNull
  public final Button buttonWho;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final EditText editTextBMI;

  @NonNull
  public final EditText editTextBP;

  @NonNull
  public final EditText editTextHeight;

  @NonNull
  public final EditText editTextOXSat;

  @NonNull
  public final EditText editTextPluse;

  @NonNull
  public final EditText editTextRespRate;

  @NonNull
  public final EditText editTextTemperature;

  @NonNull
  public final EditText editTextWeight;

  @NonNull
  public final ImageButton imageBtnFullScreen;

  @NonNull
  public final LinearLayout llAnthropometry;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView textViewBMIHeader;

  @NonNull
  public final TextView textViewBMIUnit;

  @NonNull
  public final TextView textViewRecordDate;

  @NonNull
  public final TextView textviewOxygenSaturation;

  @NonNull
  public final TextView textviewOxygenSaturationUnit;

  @NonNull
  public final TextView tvAnthropometry;

  @NonNull
  public final ViewPager viewPagerGraph;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. Several
   * parameters share a type, so reordering them here without matching bind's return statement
   * would still compile but would bind fields to the wrong views.
   */
  private FragmentGrowthChartBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonDown, @NonNull Button buttonEditRecord, @NonNull Button buttonFenton,
      @NonNull Button buttonUpdateRecord, @NonNull Button buttonWho, @NonNull CardView cardLayout,
      @NonNull EditText editTextBMI, @NonNull EditText editTextBP, @NonNull EditText editTextHeight,
      @NonNull EditText editTextOXSat, @NonNull EditText editTextPluse,
      @NonNull EditText editTextRespRate, @NonNull EditText editTextTemperature,
      @NonNull EditText editTextWeight, @NonNull ImageButton imageBtnFullScreen,
      @NonNull LinearLayout llAnthropometry, @NonNull LinearLayout recordLayout,
      @NonNull TabLayout tabIndicator, @NonNull TextView textViewBMIHeader,
      @NonNull TextView textViewBMIUnit, @NonNull TextView textViewRecordDate,
      @NonNull TextView textviewOxygenSaturation, @NonNull TextView textviewOxygenSaturationUnit,
      @NonNull TextView tvAnthropometry, @NonNull ViewPager viewPagerGraph) {
    this.rootView = rootView;
    this.buttonDown = buttonDown;
    this.buttonEditRecord = buttonEditRecord;
    this.buttonFenton = buttonFenton;
    this.buttonUpdateRecord = buttonUpdateRecord;
    this.buttonWho = buttonWho;
    this.cardLayout = cardLayout;
    this.editTextBMI = editTextBMI;
    this.editTextBP = editTextBP;
    this.editTextHeight = editTextHeight;
    this.editTextOXSat = editTextOXSat;
    this.editTextPluse = editTextPluse;
    this.editTextRespRate = editTextRespRate;
    this.editTextTemperature = editTextTemperature;
    this.editTextWeight = editTextWeight;
    this.imageBtnFullScreen = imageBtnFullScreen;
    this.llAnthropometry = llAnthropometry;
    this.recordLayout = recordLayout;
    this.tabIndicator = tabIndicator;
    this.textViewBMIHeader = textViewBMIHeader;
    this.textViewBMIUnit = textViewBMIUnit;
    this.textViewRecordDate = textViewRecordDate;
    this.textviewOxygenSaturation = textviewOxygenSaturation;
    this.textviewOxygenSaturationUnit = textviewOxygenSaturationUnit;
    this.tvAnthropometry = tvAnthropometry;
    this.viewPagerGraph = viewPagerGraph;
  }

  /**
   * Returns the same view bind was called with, narrowed to NestedScrollView by the cast in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout parameters are not resolved against any
   * container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static FragmentGrowthChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrowthChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand, so bind receives the
    // layout's own root rather than the parent that inflate would return when attaching; passing
    // parent still lets the root get layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_growth_chart, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException before anything is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, root is already in parent before bind runs, so a missing-view exception from
    // bind leaves it added.
    return bind(root);
  }

  /**
   * Use on a tree already inflated from fragment_growth_chart. rootView must be a
   * NestedScrollView, and that cast is tried only after all twenty-five lookups succeed; any other
   * root type throws ClassCastException there.
   */
  @NonNull
  public static FragmentGrowthChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If buttonDown is present but both buttonEditRecord and
      // viewPagerGraph are missing, id still holds buttonEditRecord's id when the block is left,
      // so only that name is reported.
      id = R.id.buttonDown;
      // findChildViewById searches the views below rootView and returns null when no id matches.
      // The generic result is cast to the declared variable type, so a view of a different class
      // under this id throws ClassCastException here instead of taking the missing-view path.
      Button buttonDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonDown == null) {
        break missingId;
      }

      id = R.id.buttonEditRecord;
      Button buttonEditRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditRecord == null) {
        break missingId;
      }

      id = R.id.buttonFenton;
      Button buttonFenton = ViewBindings.findChildViewById(rootView, id);
      if (buttonFenton == null) {
        break missingId;
      }

      id = R.id.buttonUpdateRecord;
      Button buttonUpdateRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateRecord == null) {
        break missingId;
      }

      id = R.id.buttonWho;
      Button buttonWho = ViewBindings.findChildViewById(rootView, id);
      if (buttonWho == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The eight EditText lookups follow one after another; their order here, not the on-screen
      // order, decides which one is named when several are absent.
      id = R.id.editTextBMI;
      EditText editTextBMI = ViewBindings.findChildViewById(rootView, id);
      if (editTextBMI == null) {
        break missingId;
      }

      id = R.id.editTextBP;
      EditText editTextBP = ViewBindings.findChildViewById(rootView, id);
      if (editTextBP == null) {
        break missingId;
      }

      id = R.id.editTextHeight;
      EditText editTextHeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextHeight == null) {
        break missingId;
      }

      id = R.id.editTextOXSat;
      EditText editTextOXSat = ViewBindings.findChildViewById(rootView, id);
      if (editTextOXSat == null) {
        break missingId;
      }

      id = R.id.editTextPluse;
      EditText editTextPluse = ViewBindings.findChildViewById(rootView, id);
      if (editTextPluse == null) {
        break missingId;
      }

      id = R.id.editTextRespRate;
      EditText editTextRespRate = ViewBindings.findChildViewById(rootView, id);
      if (editTextRespRate == null) {
        break missingId;
      }

      id = R.id.editTextTemperature;
      EditText editTextTemperature = ViewBindings.findChildViewById(rootView, id);
      if (editTextTemperature == null) {
        break missingId;
      }

      id = R.id.editTextWeight;
      EditText editTextWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeight == null) {
        break missingId;
      }

      id = R.id.imageBtnFullScreen;
      ImageButton imageBtnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnFullScreen == null) {
        break missingId;
      }

      id = R.id.llAnthropometry;
      LinearLayout llAnthropometry = ViewBindings.findChildViewById(rootView, id);
      if (llAnthropometry == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      // TabLayout comes from Material Components and is found like the platform widgets; nothing
      // here links it to viewPagerGraph, so pairing them is left to the caller.
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.textViewBMIHeader;
      TextView textViewBMIHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewBMIHeader == null) {
        break missingId;
      }

      id = R.id.textViewBMIUnit;
      TextView textViewBMIUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBMIUnit == null) {
        break missingId;
      }

      id = R.id.textViewRecordDate;
      TextView textViewRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecordDate == null) {
        break missingId;
      }

      id = R.id.textviewOxygenSaturation;
      TextView textviewOxygenSaturation = ViewBindings.findChildViewById(rootView, id);
      if (textviewOxygenSaturation == null) {
        break missingId;
      }

      id = R.id.textviewOxygenSaturationUnit;
      TextView textviewOxygenSaturationUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewOxygenSaturationUnit == null) {
        break missingId;
      }

      id = R.id.tvAnthropometry;
      TextView tvAnthropometry = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthropometry == null) {
        break missingId;
      }

      id = R.id.viewPagerGraph;
      // viewPagerGraph is the last required view, so reaching the return below means the value
      // left in id no longer matters.
      ViewPager viewPagerGraph = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGraph == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, and this cast is the only type
      // check made on the root.
      return new FragmentGrowthChartBinding((NestedScrollView) rootView, buttonDown,
          buttonEditRecord, buttonFenton, buttonUpdateRecord, buttonWho, cardLayout, editTextBMI,
          editTextBP, editTextHeight, editTextOXSat, editTextPluse, editTextRespRate,
          editTextTemperature, editTextWeight, imageBtnFullScreen, llAnthropometry, recordLayout,
          tabIndicator, textViewBMIHeader, textViewBMIUnit, textViewRecordDate,
          textviewOxygenSaturation, textviewOxygenSaturationUnit, tvAnthropometry, viewPagerGraph);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // ends in a readable name such as id/buttonDown rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is raised directly with the resource name, not by dereferencing a
    // null view, so its message is the way to tell which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
