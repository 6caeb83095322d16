/*
 * Binds the views of the add-or-update milestone screen to typed, final fields. The inflate
 * overloads both end in bind, and bind can also take an already inflated root. bind resolves
 * eighteen views by id in a fixed order, including five divider views kept as plain View, and
 * wraps the header in a nested ToolbarBinding. Only when every lookup succeeds is the private
 * constructor called. Otherwise a NullPointerException names the first missing id and nothing is
 * returned.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance refers to one inflated tree; fields are final and set once in the private
 * constructor.
 */
public final class ActivityAddUpdateMilestoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonClearMilestone;

  @NonNull
  public final Button buttonSaveMilestone;

  /**
   * Typed as plain View, so the binding imposes no widget class on the dividers; any view with the
   * id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText editTextMonths;

  @NonNull
  public final EditText editTextYears;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final CircleImageView imageViewMilestonePic;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  /**
   * Typed as the AppCompat SwitchCompat, so a platform Switch under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final SwitchCompat switchMilestone;

  @NonNull
  public final TextView textViewMilestoneAge;

  @NonNull
  public final TextView textViewMilestoneDate;

  @NonNull
  public final TextView textViewMilestoneLabel;

  @NonNull
  public final TextView textViewMilestoneText;

  /**
   * Private, so bind is the only caller, and bind calls it only after every argument has been
   * checked non-null.
   */
  private ActivityAddUpdateMilestoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonClearMilestone, @NonNull Button buttonSaveMilestone,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull EditText editTextMonths, @NonNull EditText editTextYears,
      @NonNull ToolbarBinding header, @NonNull CircleImageView imageViewMilestonePic,
      @NonNull TextView label, @NonNull TextView label1, @NonNull SwitchCompat switchMilestone,
      @NonNull TextView textViewMilestoneAge, @NonNull TextView textViewMilestoneDate,
      @NonNull TextView textViewMilestoneLabel, @NonNull TextView textViewMilestoneText) {
    this.rootView = rootView;
    this.buttonClearMilestone = buttonClearMilestone;
    this.buttonSaveMilestone = buttonSaveMilestone;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.editTextMonths = editTextMonths;
    this.editTextYears = editTextYears;
    this.header = header;
    this.imageViewMilestonePic = imageViewMilestonePic;
    this.label = label;
    this.label1 = label1;
    this.switchMilestone = switchMilestone;
    this.textViewMilestoneAge = textViewMilestoneAge;
    this.textViewMilestoneDate = textViewMilestoneDate;
    this.textViewMilestoneLabel = textViewMilestoneLabel;
    this.textViewMilestoneText = textViewMilestoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpdateMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUpdateMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned; a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.activity_add_update_milestone, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddUpdateMilestoneBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block, past the return, to the throw that
    // reports id.
    missingId: {
      id = R.id.buttonClearMilestone;
      Button buttonClearMilestone = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearMilestone == null) {
        break missingId;
      }

      id = R.id.buttonSaveMilestone;
      Button buttonSaveMilestone = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveMilestone == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the declared type is View, this lookup can only fail by finding nothing, never by
      // a class mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.editTextMonths;
      EditText editTextMonths = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonths == null) {
        break missingId;
      }

      id = R.id.editTextYears;
      EditText editTextYears = ViewBindings.findChildViewById(rootView, id);
      if (editTextYears == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs the toolbar's own lookups before the remaining views here are resolved. An exception
      // from it propagates out of this method unchanged.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.imageViewMilestonePic;
      CircleImageView imageViewMilestonePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMilestonePic == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.switchMilestone;
      // findChildViewById returns the view through a generic type, so a view of another class
      // under this id throws ClassCastException here instead of returning null.
      SwitchCompat switchMilestone = ViewBindings.findChildViewById(rootView, id);
      if (switchMilestone == null) {
        break missingId;
      }

      id = R.id.textViewMilestoneAge;
      TextView textViewMilestoneAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewMilestoneAge == null) {
        break missingId;
      }

      id = R.id.textViewMilestoneDate;
      TextView textViewMilestoneDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMilestoneDate == null) {
        break missingId;
      }

      id = R.id.textViewMilestoneLabel;
      TextView textViewMilestoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMilestoneLabel == null) {
        break missingId;
      }

      id = R.id.textViewMilestoneText;
      TextView textViewMilestoneText = ViewBindings.findChildViewById(rootView, id);
      if (textViewMilestoneText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise the cast throws ClassCastException
      // after all lookups have succeeded.
      return new ActivityAddUpdateMilestoneBinding((RelativeLayout) rootView, buttonClearMilestone,
          buttonSaveMilestone, divider, divider1, divider2, divider3, divider4, editTextMonths,
          editTextYears, binding_header, imageViewMilestonePic, label, label1, switchMilestone,
          textViewMilestoneAge, textViewMilestoneDate, textViewMilestoneLabel, textViewMilestoneText);
    }
    // Converts the failing numeric id to its package:type/entry name. For example, a missing
    // switchMilestone gives a message ending in id/switchMilestone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
