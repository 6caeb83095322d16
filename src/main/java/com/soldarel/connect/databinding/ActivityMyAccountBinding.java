/*
 * Wraps the activity_my_account layout's root LinearLayout and seventeen required children in
 * public final fields; toolbarLayout is itself a ToolbarBinding over an included layout. The
 * children mix platform widgets with Material's TextInputEditText and the CircleImageView library
 * class, and bind requests each one by its declared type. Control runs from inflate through bind
 * to the private constructor, which bind reaches only after every lookup has succeeded. The first
 * lookup that fails stops bind with a NullPointerException naming that ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonProfile;

  @NonNull
  public final EditText editTextEmail;

  /**
   * Typed as TextInputEditText rather than EditText, so callers can use its Material-specific
   * methods without a cast.
   */
  @NonNull
  public final TextInputEditText editTextMobileNo;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageProfileEdit;

  /**
   * Typed as CircleImageView, so the layout must declare that class under this ID for bind to
   * succeed.
   */
  @NonNull
  public final CircleImageView imageViewProfilePic;

  @NonNull
  public final LinearLayout layoutMobileNo;

  /**
   * The name follows the layout ID nine_one_et: underscores are dropped and each later word is
   * capitalized.
   */
  @NonNull
  public final TextView nineOneEt;

  @NonNull
  public final RelativeLayout profileBody;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioUnspecified;

  @NonNull
  public final TextView textViewDob;

  @NonNull
  public final TextView textViewGender;

  /**
   * Nested binding for the included toolbar; its children are reached as fields of toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull Button buttonProfile,
      @NonNull EditText editTextEmail, @NonNull TextInputEditText editTextMobileNo,
      @NonNull EditText editTextName, @NonNull ImageView image,
      @NonNull ImageView imageProfileEdit, @NonNull CircleImageView imageViewProfilePic,
      @NonNull LinearLayout layoutMobileNo, @NonNull TextView nineOneEt,
      @NonNull RelativeLayout profileBody, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroupGender, @NonNull RadioButton radioMale,
      @NonNull RadioButton radioUnspecified, @NonNull TextView textViewDob,
      @NonNull TextView textViewGender, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonProfile = buttonProfile;
    this.editTextEmail = editTextEmail;
    this.editTextMobileNo = editTextMobileNo;
    this.editTextName = editTextName;
    this.image = image;
    this.imageProfileEdit = imageProfileEdit;
    this.imageViewProfilePic = imageViewProfilePic;
    this.layoutMobileNo = layoutMobileNo;
    this.nineOneEt = nineOneEt;
    this.profileBody = profileBody;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.radioUnspecified = radioUnspecified;
    this.textViewDob = textViewDob;
    this.textViewGender = textViewGender;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Return type narrowed to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent shape the root's layout params without the inflater attaching it,
    // so this method still gets back the inflated root.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out to the throw with id unchanged. If radioMale and textViewDob are
    // both absent, radioMale is reported because it is checked first.
    missingId: {
      id = R.id.buttonProfile;
      Button buttonProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfile == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMobileNo;
      // The generic lookup result is cast to the declared type on assignment. A view with this ID
      // but another class therefore throws ClassCastException instead of producing null.
      TextInputEditText editTextMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNo == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageProfileEdit;
      ImageView imageProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileEdit == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.layoutMobileNo;
      LinearLayout layoutMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileNo == null) {
        break missingId;
      }

      id = R.id.nine_one_et;
      TextView nineOneEt = ViewBindings.findChildViewById(rootView, id);
      if (nineOneEt == null) {
        break missingId;
      }

      id = R.id.profileBody;
      RelativeLayout profileBody = ViewBindings.findChildViewById(rootView, id);
      if (profileBody == null) {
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

      id = R.id.textViewDob;
      TextView textViewDob = ViewBindings.findChildViewById(rootView, id);
      if (textViewDob == null) {
        break missingId;
      }

      id = R.id.textViewGender;
      TextView textViewGender = ViewBindings.findChildViewById(rootView, id);
      if (textViewGender == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View because the include is typed by ToolbarBinding.bind, which runs
      // only after this null check and before the constructor call.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMyAccountBinding((LinearLayout) rootView, buttonProfile, editTextEmail,
          editTextMobileNo, editTextName, image, imageProfileEdit, imageViewProfilePic,
          layoutMobileNo, nineOneEt, profileBody, radioFemale, radioGroupGender, radioMale,
          radioUnspecified, textViewDob, textViewGender, binding_toolbarLayout);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "com.soldarel.connect:id/toolbarLayout" when the toolbar include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
