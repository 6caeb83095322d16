/*
 * Binds the activity_create_account layout, whose root is a RelativeLayout, to typed fields for
 * its controls, among them text inputs, a RadioGroup with three RadioButtons, a Spinner and a
 * Button. inflate builds the tree and passes its root to bind. bind looks up all twenty required
 * views in a fixed order and returns a binding only if every one exists; otherwise it throws
 * naming the first missing ID. The header include is bound into a ToolbarBinding during the same
 * pass, and if that nested bind throws, this bind ends there too.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable holder: each public field is assigned once and points into the tree rooted at getRoot.
 */
public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * RelativeLayout because bind casts the passed root to it. A root of any other type fails with
   * ClassCastException even when all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRequestOtp;

  @NonNull
  public final EditText editTextDOB;

  @NonNull
  public final EditText editTextEmail;

  /**
   * Declared as the Material TextInputEditText, so the generic lookup result is cast to that
   * class. A plain EditText under this ID would fail with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final TextInputEditText editTextMobileNo;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageButton imageButtonDOB;

  @NonNull
  public final CircleImageView imageViewProfilePic;

  /**
   * Field name and ID differ: bind fills this from the view whose ID is layout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutMobileNo;

  @NonNull
  public final LinearLayout llDOB;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * Each of the three buttons is looked up from the root on its own, so bind does not check that
   * they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioUnspecified;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView textViewDob;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Argument order must stay in step with the call at the end of bind. Several adjacent parameters
   * share a type, such as the three LinearLayouts, so a swap would still compile but would bind
   * the wrong views.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRequestOtp, @NonNull EditText editTextDOB,
      @NonNull EditText editTextEmail, @NonNull TextInputEditText editTextMobileNo,
      @NonNull EditText editTextName, @NonNull ToolbarBinding header, @NonNull ImageView image1,
      @NonNull ImageButton imageButtonDOB, @NonNull CircleImageView imageViewProfilePic,
      @NonNull RelativeLayout layout_2, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutMobileNo, @NonNull LinearLayout llDOB,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroupGender,
      @NonNull RadioButton radioMale, @NonNull RadioButton radioUnspecified,
      @NonNull Spinner spinnerLanguage, @NonNull TextView textViewDob,
      @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.buttonRequestOtp = buttonRequestOtp;
    this.editTextDOB = editTextDOB;
    this.editTextEmail = editTextEmail;
    this.editTextMobileNo = editTextMobileNo;
    this.editTextName = editTextName;
    this.header = header;
    this.image1 = image1;
    this.imageButtonDOB = imageButtonDOB;
    this.imageViewProfilePic = imageViewProfilePic;
    this.layout_2 = layout_2;
    this.layoutLanguage = layoutLanguage;
    this.layoutMobileNo = layoutMobileNo;
    this.llDOB = llDOB;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.radioUnspecified = radioUnspecified;
    this.spinnerLanguage = spinnerLanguage;
    this.textViewDob = textViewDob;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so the returned View is the layout root itself. Attaching happens
    // afterwards, and only when requested.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the constructor call. With this fixed order, a layout missing
    // both editTextEmail and spinnerLanguage reports only editTextEmail, because it is checked
    // earlier.
    missingId: {
      id = R.id.buttonRequestOtp;
      Button buttonRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestOtp == null) {
        break missingId;
      }

      id = R.id.editTextDOB;
      EditText editTextDOB = ViewBindings.findChildViewById(rootView, id);
      if (editTextDOB == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextMobileNo;
      TextInputEditText editTextMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNo == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is found as a plain View, then handed to ToolbarBinding.bind for its own
      // children.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imageButtonDOB;
      ImageButton imageButtonDOB = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDOB == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.layout;
      // The local takes the field's name while the lookup uses the ID layout.
      RelativeLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutMobileNo;
      LinearLayout layoutMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileNo == null) {
        break missingId;
      }

      id = R.id.llDOB;
      LinearLayout llDOB = ViewBindings.findChildViewById(rootView, id);
      if (llDOB == null) {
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

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.textViewDob;
      TextView textViewDob = ViewBindings.findChildViewById(rootView, id);
      if (textViewDob == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // All twenty-one arguments are non-null at this point. The cast gives getRoot its
      // RelativeLayout return type.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, buttonRequestOtp,
          editTextDOB, editTextEmail, editTextMobileNo, editTextName, binding_header, image1,
          imageButtonDOB, imageViewProfilePic, layout_2, layoutLanguage, layoutMobileNo, llDOB,
          radioFemale, radioGroupGender, radioMale, radioUnspecified, spinnerLanguage, textViewDob,
          tvCountryCode);
    }
    // Only reached by a break, with id still holding the failed lookup. For example, when only the
    // last lookup fails, the message carries a resource name ending in id/tvCountryCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
