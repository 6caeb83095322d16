/*
 * Binds the views of the add-patient screen's layout to typed, final fields so callers can reach
 * each widget without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or hand an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and wraps the header view in its own
 * ToolbarBinding. Only after every lookup succeeds does it call the private constructor, so each
 * field of a returned object is set. If any lookup fails, no object is built and the thrown
 * exception names the first id that was not found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance is tied to the single view tree it was bound from. Its references never change
 * after construction because every field is final.
 */
public final class ActivityAddPatientBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRequestOtp;

  @NonNull
  public final EditText editTextBreed;

  @NonNull
  public final EditText editTextDob;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextMobile;

  @NonNull
  public final TextInputEditText editTextMonth;

  @NonNull
  public final TextInputEditText editTextYear;

  /**
   * A nested binding rather than a raw view, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final CircleImageView imageViewProfilePic;

  /**
   * Holds the view found under R.id.layout; the field name and the id differ, so search for
   * R.id.layout when tracing where it comes from.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutBreed;

  @NonNull
  public final RelativeLayout layoutRelation;

  @NonNull
  public final RelativeLayout layoutSpecies;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioUnspecified;

  @NonNull
  public final Spinner spinnerBreed;

  @NonNull
  public final Spinner spinnerRelation;

  @NonNull
  public final Spinner spinnerSpecies;

  /**
   * Private, so bind is the only caller, and bind reaches this only after every lookup returned a
   * non-null view.
   */
  private ActivityAddPatientBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRequestOtp, @NonNull EditText editTextBreed,
      @NonNull EditText editTextDob, @NonNull EditText editTextFirstName,
      @NonNull EditText editTextLastName, @NonNull EditText editTextMobile,
      @NonNull TextInputEditText editTextMonth, @NonNull TextInputEditText editTextYear,
      @NonNull ToolbarBinding header, @NonNull ImageView image, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull CircleImageView imageViewProfilePic,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutBreed,
      @NonNull RelativeLayout layoutRelation, @NonNull RelativeLayout layoutSpecies,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroupGender,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioUnspecified,
      @NonNull Spinner spinnerBreed, @NonNull Spinner spinnerRelation,
      @NonNull Spinner spinnerSpecies) {
    this.rootView = rootView;
    this.buttonRequestOtp = buttonRequestOtp;
    this.editTextBreed = editTextBreed;
    this.editTextDob = editTextDob;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextMobile = editTextMobile;
    this.editTextMonth = editTextMonth;
    this.editTextYear = editTextYear;
    this.header = header;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.imageViewProfilePic = imageViewProfilePic;
    // The parameter named layout is stored in layout_2.
    this.layout_2 = layout;
    this.layoutBreed = layoutBreed;
    this.layoutRelation = layoutRelation;
    this.layoutSpecies = layoutSpecies;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.radioUnspecified = radioUnspecified;
    this.spinnerBreed = spinnerBreed;
    this.spinnerRelation = spinnerRelation;
    this.spinnerSpecies = spinnerSpecies;
  }

  /**
   * Returns the exact view that was passed to bind, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater builds no layout parameters for the root from its XML
   * attributes and the root is left unattached.
   */
  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so this call returns the
    // new root itself instead of the parent. A non-null parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_add_patient, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so by the time bind runs the root may already be in the
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPatientBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Labelled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw below; full success returns from inside the block.
    missingId: {
      id = R.id.buttonRequestOtp;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The target type comes from the variable, so a view of another class fails with
      // ClassCastException rather than null.
      Button buttonRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestOtp == null) {
        break missingId;
      }

      id = R.id.editTextBreed;
      EditText editTextBreed = ViewBindings.findChildViewById(rootView, id);
      if (editTextBreed == null) {
        break missingId;
      }

      id = R.id.editTextDob;
      EditText editTextDob = ViewBindings.findChildViewById(rootView, id);
      if (editTextDob == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextMobile;
      EditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      id = R.id.editTextMonth;
      TextInputEditText editTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonth == null) {
        break missingId;
      }

      id = R.id.editTextYear;
      TextInputEditText editTextYear = ViewBindings.findChildViewById(rootView, id);
      if (editTextYear == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because ToolbarBinding.bind, not this method, resolves the
      // toolbar's inner views.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs the toolbar's own lookups before the remaining ones here. Nothing in this method
      // catches an exception thrown from that call.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutBreed;
      RelativeLayout layoutBreed = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreed == null) {
        break missingId;
      }

      id = R.id.layoutRelation;
      RelativeLayout layoutRelation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelation == null) {
        break missingId;
      }

      id = R.id.layoutSpecies;
      RelativeLayout layoutSpecies = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecies == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioUnspecified;
      RadioButton radioUnspecified = ViewBindings.findChildViewById(rootView, id);
      if (radioUnspecified == null) {
        break missingId;
      }

      id = R.id.spinnerBreed;
      Spinner spinnerBreed = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBreed == null) {
        break missingId;
      }

      id = R.id.spinnerRelation;
      Spinner spinnerRelation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRelation == null) {
        break missingId;
      }

      id = R.id.spinnerSpecies;
      Spinner spinnerSpecies = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecies == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout, so binding a root of another
      // type throws ClassCastException even when every id is found.
      return new ActivityAddPatientBinding((RelativeLayout) rootView, buttonRequestOtp,
          editTextBreed, editTextDob, editTextFirstName, editTextLastName, editTextMobile,
          editTextMonth, editTextYear, binding_header, image, image1, image2, imageViewProfilePic,
          layout, layoutBreed, layoutRelation, layoutSpecies, radioFemale, radioGroupGender,
          radioMale, radioUnspecified, spinnerBreed, spinnerRelation, spinnerSpecies);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // editTextDob was the first view not found, the message ends in id/editTextDob.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
