/*
 * Binds the views of the activity_vital_details layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up each required child by id in a fixed order and wraps the toolbar view in its own
 * ToolbarBinding. Only when every lookup succeeds does it hand all the references to the private
 * constructor. The resulting object holds no state beyond those references, and getRoot returns
 * the NestedScrollView at the top of the tree.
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

public final class ActivityVitalDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers get the scroll view type without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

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

  /**
   * Unlike the other fields, this is a nested binding rather than a view. It is built by passing
   * the view found under R.id.toolbarLayout to ToolbarBinding.bind, and the toolbar's own children
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAnthropometry;

  @NonNull
  public final ViewPager viewPagerGraph;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here; the constructor itself stores the references without checking them.
   */
  private ActivityVitalDetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button buttonDown,
      @NonNull Button buttonEditRecord, @NonNull Button buttonFenton, @NonNull Button buttonUpdateRecord,
      @NonNull Button buttonWho, @NonNull CardView cardLayout, @NonNull EditText editTextBMI,
      @NonNull EditText editTextBP, @NonNull EditText editTextHeight, @NonNull EditText editTextOXSat,
      @NonNull EditText editTextPluse, @NonNull EditText editTextRespRate,
      @NonNull EditText editTextTemperature, @NonNull EditText editTextWeight,
      @NonNull ImageButton imageBtnFullScreen, @NonNull LinearLayout llAnthropometry,
      @NonNull LinearLayout recordLayout, @NonNull TabLayout tabIndicator,
      @NonNull TextView textViewBMIHeader, @NonNull TextView textViewBMIUnit,
      @NonNull TextView textViewRecordDate, @NonNull TextView textviewOxygenSaturation,
      @NonNull TextView textviewOxygenSaturationUnit, @NonNull ToolbarBinding toolbarLayout,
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
    this.toolbarLayout = toolbarLayout;
    this.tvAnthropometry = tvAnthropometry;
    this.viewPagerGraph = viewPagerGraph;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the layout's root element are not resolved against any
   * container, and nothing is attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityVitalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVitalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent, while leaving attachment to the explicit addView below. As a result bind always
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vital_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVitalDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A failed search leaves the block with
    // break, which skips the return and reaches the throw at the end, where id still names the
    // view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names only the
      // first of them; for example, a tree lacking both editTextBP and viewPagerGraph reports
      // editTextBP.
      id = R.id.buttonDown;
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

      id = R.id.toolbarLayout;
      // Fetched as a plain View because only ToolbarBinding.bind needs it, and that method
      // receives it on the line after the null check.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before tvAnthropometry and viewPagerGraph are looked up, so
      // anything it throws surfaces ahead of a report about either of those later views.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tvAnthropometry;
      TextView tvAnthropometry = ViewBindings.findChildViewById(rootView, id);
      if (tvAnthropometry == null) {
        break missingId;
      }

      id = R.id.viewPagerGraph;
      ViewPager viewPagerGraph = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGraph == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every child was found. A tree with a
      // different root type therefore passes all lookups and then fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityVitalDetailsBinding((NestedScrollView) rootView, buttonDown,
          buttonEditRecord, buttonFenton, buttonUpdateRecord, buttonWho, cardLayout, editTextBMI,
          editTextBP, editTextHeight, editTextOXSat, editTextPluse, editTextRespRate,
          editTextTemperature, editTextWeight, imageBtnFullScreen, llAnthropometry, recordLayout,
          tabIndicator, textViewBMIHeader, textViewBMIUnit, textViewRecordDate,
          textviewOxygenSaturation, textviewOxygenSaturationUnit, binding_toolbarLayout,
          tvAnthropometry, viewPagerGraph);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.soldarel.connect:id/editTextBP, so the message identifies the view. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned, which keeps every @NonNull
    // field truthful.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
