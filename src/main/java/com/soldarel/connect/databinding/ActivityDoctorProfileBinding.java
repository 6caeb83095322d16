/*
 * Binds the doctor profile layout, whose root is a NestedScrollView, and exposes sixteen views.
 * They are an unassign button, a toolbar binding, seven image fields including a CircleImageView,
 * a trending list, five text views and one plain View. inflate builds the tree from the layout
 * resource and passes the root to bind, and bind can also be called on an existing tree. bind
 * walks the ids in field order, stops at the first id it cannot find and throws with that id's
 * resource name; only when all sixteen resolve does it call the private constructor. The header is
 * the only nested binding, so its own checks run between the button and the image views.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityDoctorProfileBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the LinearLayout and RelativeLayout roots elsewhere, because
   * bind casts the root to it; getRoot returns the same type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The local in bind is declared AppCompatButton, so a view of another type under this id fails
   * the cast at the lookup instead of producing the missing-view error.
   */
  @NonNull
  public final AppCompatButton buttonUnAssignDoctor;

  /**
   * The id is header, but the view behind it is bound with ToolbarBinding, so that layout's
   * children must satisfy ToolbarBinding's own checks.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final ImageView imageViewClinicPicIcon;

  @NonNull
  public final ImageView imageViewFacebookIcon;

  @NonNull
  public final ImageView imageViewInstagramIcon;

  @NonNull
  public final ImageView imageViewLinkedInIcon;

  @NonNull
  public final CircleImageView imageViewProfilePic;

  @NonNull
  public final ImageView imageViewTrendingPic;

  @NonNull
  public final ImageView imageViewYoutubeIcon;

  @NonNull
  public final RecyclerView recyclerViewDoctorTrending;

  @NonNull
  public final TextView textViewAboutDoctor;

  @NonNull
  public final TextView textViewDoctorInfo;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewEducation;

  @NonNull
  public final TextView textViewSpecialization;

  /**
   * Held as a plain View, so nothing type-specific can be called on it without a cast.
   */
  @NonNull
  public final View viewList;

  private ActivityDoctorProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonUnAssignDoctor, @NonNull ToolbarBinding header,
      @NonNull ImageView imageViewClinicPicIcon, @NonNull ImageView imageViewFacebookIcon,
      @NonNull ImageView imageViewInstagramIcon, @NonNull ImageView imageViewLinkedInIcon,
      @NonNull CircleImageView imageViewProfilePic, @NonNull ImageView imageViewTrendingPic,
      @NonNull ImageView imageViewYoutubeIcon, @NonNull RecyclerView recyclerViewDoctorTrending,
      @NonNull TextView textViewAboutDoctor, @NonNull TextView textViewDoctorInfo,
      @NonNull TextView textViewDoctorName, @NonNull TextView textViewEducation,
      @NonNull TextView textViewSpecialization, @NonNull View viewList) {
    this.rootView = rootView;
    this.buttonUnAssignDoctor = buttonUnAssignDoctor;
    this.header = header;
    this.imageViewClinicPicIcon = imageViewClinicPicIcon;
    this.imageViewFacebookIcon = imageViewFacebookIcon;
    this.imageViewInstagramIcon = imageViewInstagramIcon;
    this.imageViewLinkedInIcon = imageViewLinkedInIcon;
    this.imageViewProfilePic = imageViewProfilePic;
    this.imageViewTrendingPic = imageViewTrendingPic;
    this.imageViewYoutubeIcon = imageViewYoutubeIcon;
    this.recyclerViewDoctorTrending = recyclerViewDoctorTrending;
    this.textViewAboutDoctor = textViewAboutDoctor;
    this.textViewDoctorInfo = textViewDoctorInfo;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewEducation = textViewEducation;
    this.textViewSpecialization = textViewSpecialization;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree is created detached and without container layout params, and the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doctor_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.buttonUnAssignDoctor;
      AppCompatButton buttonUnAssignDoctor = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnAssignDoctor == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs as soon as header is found, so a missing toolbar child shows up
      // before any of the image or text views are checked.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.imageViewClinicPicIcon;
      ImageView imageViewClinicPicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClinicPicIcon == null) {
        break missingId;
      }

      id = R.id.imageViewFacebookIcon;
      ImageView imageViewFacebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebookIcon == null) {
        break missingId;
      }

      id = R.id.imageViewInstagramIcon;
      ImageView imageViewInstagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstagramIcon == null) {
        break missingId;
      }

      id = R.id.imageViewLinkedInIcon;
      ImageView imageViewLinkedInIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinkedInIcon == null) {
        break missingId;
      }

      // If the view with this id exists but is not a CircleImageView, the cast on this assignment
      // throws ClassCastException.
      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.imageViewTrendingPic;
      ImageView imageViewTrendingPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrendingPic == null) {
        break missingId;
      }

      id = R.id.imageViewYoutubeIcon;
      ImageView imageViewYoutubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYoutubeIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewDoctorTrending;
      RecyclerView recyclerViewDoctorTrending = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoctorTrending == null) {
        break missingId;
      }

      id = R.id.textViewAboutDoctor;
      TextView textViewAboutDoctor = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutDoctor == null) {
        break missingId;
      }

      id = R.id.textViewDoctorInfo;
      TextView textViewDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorInfo == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewEducation;
      TextView textViewEducation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEducation == null) {
        break missingId;
      }

      id = R.id.textViewSpecialization;
      TextView textViewSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialization == null) {
        break missingId;
      }

      // Last id checked; because the checks stop at the first failure, a missing viewList is
      // reported only when the other fifteen were all found.
      id = R.id.viewList;
      View viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // All sixteen references are non-null here and are passed by position. With six ImageView
      // and five TextView arguments in a row, swapping two would still compile but bind the wrong
      // view, so the order must match the constructor's parameters. The cast requires a
      // NestedScrollView root.
      return new ActivityDoctorProfileBinding((NestedScrollView) rootView, buttonUnAssignDoctor,
          binding_header, imageViewClinicPicIcon, imageViewFacebookIcon, imageViewInstagramIcon,
          imageViewLinkedInIcon, imageViewProfilePic, imageViewTrendingPic, imageViewYoutubeIcon,
          recyclerViewDoctorTrending, textViewAboutDoctor, textViewDoctorInfo, textViewDoctorName,
          textViewEducation, textViewSpecialization, viewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, e.g. "Missing required view with ID:
    // com.soldarel.connect:id/viewList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
