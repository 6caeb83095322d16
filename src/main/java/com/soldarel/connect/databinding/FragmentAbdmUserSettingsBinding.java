/*
 * Holds typed references to the photo, the name and text rows, and the included toolbar of
 * R.layout.fragment_abdm_user_settings, with a LinearLayout root. Either inflate overload builds
 * the tree and calls bind. bind first wraps the header child in ToolbarAbdmDialogBinding and then
 * finds each text view by id, stopping at the first absent one with a NullPointerException that
 * names its resource. Every field is final and set once by the private constructor, which only
 * bind reaches after all lookups succeed.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAbdmUserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar, made from the child with id header, so that toolbar's views
   * are reached through it.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final CircleImageView ivUserPhoto;

  @NonNull
  public final TextView tvCreateAbhaNumber;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final TextView tvUpdateProfile;

  @NonNull
  public final TextView tvUserAbhaAddress;

  @NonNull
  public final TextView tvUserName;

  /**
   * Several TextView parameters sit side by side, so the argument order in bind must match this
   * list; a swap would compile and silently attach the wrong view to a field.
   */
  private FragmentAbdmUserSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarAbdmDialogBinding header, @NonNull CircleImageView ivUserPhoto,
      @NonNull TextView tvCreateAbhaNumber, @NonNull TextView tvGenderAge,
      @NonNull TextView tvLogout, @NonNull TextView tvResetPassword,
      @NonNull TextView tvUpdateProfile, @NonNull TextView tvUserAbhaAddress,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.header = header;
    this.ivUserPhoto = ivUserPhoto;
    this.tvCreateAbhaNumber = tvCreateAbhaNumber;
    this.tvGenderAge = tvGenderAge;
    this.tvLogout = tvLogout;
    this.tvResetPassword = tvResetPassword;
    this.tvUpdateProfile = tvUpdateProfile;
    this.tvUserAbhaAddress = tvUserAbhaAddress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is done by addView afterwards,
   * so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentAbdmUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abdm_user_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmUserSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the first view that
    // was not found.
    int id;
    // Every failed lookup breaks to the throw after this block; the return inside is reached only
    // when all of them succeed.
    missingId: {
      id = R.id.header;
      // header is looked up first, so if it is absent the message names header even when other
      // views are also missing.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Exceptions raised inside ToolbarAbdmDialogBinding.bind propagate straight out of this
      // method rather than through the missingId path.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ivUserPhoto;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tvCreateAbhaNumber;
      TextView tvCreateAbhaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAbhaNumber == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvResetPassword;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.tvUpdateProfile;
      TextView tvUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProfile == null) {
        break missingId;
      }

      id = R.id.tvUserAbhaAddress;
      TextView tvUserAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAbhaAddress == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root means a root that is not a LinearLayout throws ClassCastException here.
      return new FragmentAbdmUserSettingsBinding((LinearLayout) rootView, binding_header,
          ivUserPhoto, tvCreateAbhaNumber, tvGenderAge, tvLogout, tvResetPassword, tvUpdateProfile,
          tvUserAbhaAddress, tvUserName);
    }
    // Converts the recorded id into its full resource name; for example, a missing R.id.tvLogout
    // gives a name ending in id/tvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
