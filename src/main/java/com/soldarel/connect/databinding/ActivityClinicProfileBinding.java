/*
 * Binds the activity_clinic_profile layout to typed references. The inflate methods build the view
 * tree and hand its root to bind. bind looks up each required child by ID, then either returns a
 * binding holding all of them or throws naming the first one it could not find. The header is
 * turned into a ToolbarBinding during the same pass. Every reference is final and set once in the
 * private constructor, so a binding stays tied to the tree it was built from and has to be rebuilt
 * if that tree is inflated again.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One field per required view, all non-null once construction succeeds. getRoot exposes the outer
 * LinearLayout so callers can place the whole tree at once.
 */
public final class ActivityClinicProfileBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the passed root to LinearLayout, so a root of another
   * type fails with ClassCastException after the lookups succeed, not with the missing-view
   * message.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a nested binding rather than a plain View, giving typed access to the toolbar
   * sub-layout's own children.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final CircleImageView imageViewClinicPic;

  @NonNull
  public final ImageView imageViewFacebook;

  @NonNull
  public final ImageView imageViewInstagram;

  @NonNull
  public final ImageView imageViewLinkedIn;

  @NonNull
  public final ImageView imageViewTrendingPic;

  @NonNull
  public final ImageView imageViewTwitter;

  @NonNull
  public final ImageView imageViewYoutube;

  @NonNull
  public final LinearLayout llFollowUs;

  @NonNull
  public final RecyclerView recyclerViewDoctorTrending;

  @NonNull
  public final RecyclerView recyclerViewPatientTestimonials;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textViewClinicName;

  @NonNull
  public final TextView textViewFollowUs;

  @NonNull
  public final TextView textViewLandline;

  @NonNull
  public final TextView textViewLandline2;

  @NonNull
  public final TextView textViewMail;

  @NonNull
  public final TextView textViewWebsite;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityClinicProfileBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding header,
      @NonNull CircleImageView imageViewClinicPic, @NonNull ImageView imageViewFacebook,
      @NonNull ImageView imageViewInstagram, @NonNull ImageView imageViewLinkedIn,
      @NonNull ImageView imageViewTrendingPic, @NonNull ImageView imageViewTwitter,
      @NonNull ImageView imageViewYoutube, @NonNull LinearLayout llFollowUs,
      @NonNull RecyclerView recyclerViewDoctorTrending,
      @NonNull RecyclerView recyclerViewPatientTestimonials, @NonNull NestedScrollView scrollView,
      @NonNull TextView textViewClinicName, @NonNull TextView textViewFollowUs,
      @NonNull TextView textViewLandline, @NonNull TextView textViewLandline2,
      @NonNull TextView textViewMail, @NonNull TextView textViewWebsite) {
    this.rootView = rootView;
    this.header = header;
    this.imageViewClinicPic = imageViewClinicPic;
    this.imageViewFacebook = imageViewFacebook;
    this.imageViewInstagram = imageViewInstagram;
    this.imageViewLinkedIn = imageViewLinkedIn;
    this.imageViewTrendingPic = imageViewTrendingPic;
    this.imageViewTwitter = imageViewTwitter;
    this.imageViewYoutube = imageViewYoutube;
    this.llFollowUs = llFollowUs;
    this.recyclerViewDoctorTrending = recyclerViewDoctorTrending;
    this.recyclerViewPatientTestimonials = recyclerViewPatientTestimonials;
    this.scrollView = scrollView;
    this.textViewClinicName = textViewClinicName;
    this.textViewFollowUs = textViewFollowUs;
    this.textViewLandline = textViewLandline;
    this.textViewLandline2 = textViewLandline2;
    this.textViewMail = textViewMail;
    this.textViewWebsite = textViewWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the tree is inflated detached and its root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityClinicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Passing parent still lets the
    // inflater build layout params for the root, and attaching separately keeps the returned View
    // equal to the layout root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_clinic_profile, parent, false);
    // Callers passing attachToParent as true must also pass a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicProfileBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked. After a break it still names the view that was not
    // found, and the exception message is built from it.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, so the return inside is
    // reached only when every lookup succeeded. For example, if header and imageViewClinicPic are
    // found but imageViewFacebook is not, id is left as the Facebook ID and the later views are
    // never searched.
    missingId: {
      id = R.id.header;
      // Searches the root's descendants for the include's ID. It is fetched as a plain View
      // because its children are reached through the nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly, before any of the
      // remaining views here are searched.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.imageViewClinicPic;
      CircleImageView imageViewClinicPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClinicPic == null) {
        break missingId;
      }

      id = R.id.imageViewFacebook;
      ImageView imageViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFacebook == null) {
        break missingId;
      }

      id = R.id.imageViewInstagram;
      ImageView imageViewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstagram == null) {
        break missingId;
      }

      id = R.id.imageViewLinkedIn;
      ImageView imageViewLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLinkedIn == null) {
        break missingId;
      }

      id = R.id.imageViewTrendingPic;
      ImageView imageViewTrendingPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrendingPic == null) {
        break missingId;
      }

      id = R.id.imageViewTwitter;
      ImageView imageViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwitter == null) {
        break missingId;
      }

      id = R.id.imageViewYoutube;
      ImageView imageViewYoutube = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYoutube == null) {
        break missingId;
      }

      id = R.id.llFollowUs;
      LinearLayout llFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUs == null) {
        break missingId;
      }

      id = R.id.recyclerViewDoctorTrending;
      RecyclerView recyclerViewDoctorTrending = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoctorTrending == null) {
        break missingId;
      }

      id = R.id.recyclerViewPatientTestimonials;
      RecyclerView recyclerViewPatientTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPatientTestimonials == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewClinicName;
      TextView textViewClinicName = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicName == null) {
        break missingId;
      }

      id = R.id.textViewFollowUs;
      TextView textViewFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowUs == null) {
        break missingId;
      }

      id = R.id.textViewLandline;
      TextView textViewLandline = ViewBindings.findChildViewById(rootView, id);
      if (textViewLandline == null) {
        break missingId;
      }

      id = R.id.textViewLandline2;
      TextView textViewLandline2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLandline2 == null) {
        break missingId;
      }

      id = R.id.textViewMail;
      TextView textViewMail = ViewBindings.findChildViewById(rootView, id);
      if (textViewMail == null) {
        break missingId;
      }

      id = R.id.textViewWebsite;
      TextView textViewWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textViewWebsite == null) {
        break missingId;
      }

      // Every local passed here is non-null, as each was checked above. The cast fixes the root
      // type that getRoot returns.
      return new ActivityClinicProfileBinding((LinearLayout) rootView, binding_header,
          imageViewClinicPic, imageViewFacebook, imageViewInstagram, imageViewLinkedIn,
          imageViewTrendingPic, imageViewTwitter, imageViewYoutube, llFollowUs,
          recyclerViewDoctorTrending, recyclerViewPatientTestimonials, scrollView,
          textViewClinicName, textViewFollowUs, textViewLandline, textViewLandline2, textViewMail,
          textViewWebsite);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/entry string, for example one ending in id/textViewMail. The local named
    // missingId does not clash with the label, because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout edit that removes or renames a required view
    // surfaces at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
