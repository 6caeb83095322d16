/*
 * Gives typed access to the views of the fragment_doctor_with_clinics layout, which include a
 * RecyclerView, several RelativeLayout rows and a FrameLayout alongside text and image views. Both
 * inflate methods create the tree and hand its root to bind. bind resolves each required child by
 * id and passes the results, in constructor order, to the private constructor. A missing child
 * stops the lookups at once and becomes a NullPointerException naming that id. Instances only hold
 * references into the one tree they were bound from.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All view fields are final and assigned only in the private constructor, so after bind returns
 * the binding is fixed to the tree it was built from.
 */
public final class FragmentDoctorWithClinicsBinding implements ViewBinding {
  /**
   * This is the root passed to bind, kept private behind getRoot. bind casts it to RelativeLayout,
   * so only layouts rooted in that type can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read these public fields directly. Each one is non-null whenever bind returns
   * normally, because bind breaks out before construction on any null lookup.
   */
  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final LinearLayout clinicLayout;

  /**
   * This is a FrameLayout, unlike the RelativeLayout rows around it, so the layout element with
   * this id must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout flAskQuery;

  @NonNull
  public final CircleImageView imageViewClinicPic;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout layoutOtherDoctors;

  /**
   * This is the RecyclerView from androidx. An element with this id that is a different list class
   * fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerViewDoctors;

  @NonNull
  public final RelativeLayout rlBookAnAppointment;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RelativeLayout rlTeleConsult;

  @NonNull
  public final RelativeLayout rlVideoConsult;

  @NonNull
  public final TextView textViewAskQuery;

  @NonNull
  public final TextView textViewBookAnAppointment;

  @NonNull
  public final TextView textViewBookAppointmentAmount;

  @NonNull
  public final TextView textViewBookEmergencyCall;

  @NonNull
  public final TextView textViewClinicName;

  @NonNull
  public final TextView textViewInstruction;

  @NonNull
  public final TextView textViewInstruction1;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewTeleConsultationAmount;

  @NonNull
  public final TextView textViewVideoConsultationAmount;

  @NonNull
  public final TextView textViewVideoConsultationLink;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * The constructor is private so instances come only through bind, and it stores references in
   * parameter order. Several adjacent parameters share a type, such as rlTeleConsult and
   * rlVideoConsult, so a reordered call would compile and silently bind the wrong views.
   */
  private FragmentDoctorWithClinicsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull LinearLayout clinicLayout,
      @NonNull FrameLayout flAskQuery, @NonNull CircleImageView imageViewClinicPic,
      @NonNull ImageView imageViewLocation, @NonNull TextView label,
      @NonNull RelativeLayout layoutOtherDoctors, @NonNull RecyclerView recyclerViewDoctors,
      @NonNull RelativeLayout rlBookAnAppointment, @NonNull RelativeLayout rlLocation,
      @NonNull RelativeLayout rlTeleConsult, @NonNull RelativeLayout rlVideoConsult,
      @NonNull TextView textViewAskQuery, @NonNull TextView textViewBookAnAppointment,
      @NonNull TextView textViewBookAppointmentAmount,
      @NonNull TextView textViewBookEmergencyCall, @NonNull TextView textViewClinicName,
      @NonNull TextView textViewInstruction, @NonNull TextView textViewInstruction1,
      @NonNull TextView textViewLocation, @NonNull TextView textViewTeleConsultationAmount,
      @NonNull TextView textViewVideoConsultationAmount,
      @NonNull TextView textViewVideoConsultationLink, @NonNull TextView tvLocation,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.clinicLayout = clinicLayout;
    this.flAskQuery = flAskQuery;
    this.imageViewClinicPic = imageViewClinicPic;
    this.imageViewLocation = imageViewLocation;
    this.label = label;
    this.layoutOtherDoctors = layoutOtherDoctors;
    this.recyclerViewDoctors = recyclerViewDoctors;
    this.rlBookAnAppointment = rlBookAnAppointment;
    this.rlLocation = rlLocation;
    this.rlTeleConsult = rlTeleConsult;
    this.rlVideoConsult = rlVideoConsult;
    this.textViewAskQuery = textViewAskQuery;
    this.textViewBookAnAppointment = textViewBookAnAppointment;
    this.textViewBookAppointmentAmount = textViewBookAppointmentAmount;
    this.textViewBookEmergencyCall = textViewBookEmergencyCall;
    this.textViewClinicName = textViewClinicName;
    this.textViewInstruction = textViewInstruction;
    this.textViewInstruction1 = textViewInstruction1;
    this.textViewLocation = textViewLocation;
    this.textViewTeleConsultationAmount = textViewTeleConsultationAmount;
    this.textViewVideoConsultationAmount = textViewVideoConsultationAmount;
    this.textViewVideoConsultationLink = textViewVideoConsultationLink;
    this.tvLocation = tvLocation;
    this.tvUnreadCount = tvUnreadCount;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout so callers can use it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root is not attached and gets no parent-generated LayoutParams,
   * so the caller must place it in a hierarchy.
   */
  @NonNull
  public static FragmentDoctorWithClinicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static FragmentDoctorWithClinicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind rather than the
    // parent, while a non-null parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_doctor_with_clinics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws after the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that holds every id below. The checks run
   * top to bottom, and the first failure decides the reported id.
   */
  @NonNull
  public static FragmentDoctorWithClinicsBinding bind(@NonNull View rootView) {
    // id stays in scope after the labeled block, so the failure code can read the id of the lookup
    // that came back null.
    int id;
    // A break from this labeled block skips the return and lands on the error code. For example,
    // if both label and tvUnreadCount were missing, the break at label fires and tvUnreadCount is
    // never searched.
    missingId: {
      id = R.id.cardViewDoctor;
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.clinicLayout;
      LinearLayout clinicLayout = ViewBindings.findChildViewById(rootView, id);
      if (clinicLayout == null) {
        break missingId;
      }

      id = R.id.flAskQuery;
      FrameLayout flAskQuery = ViewBindings.findChildViewById(rootView, id);
      if (flAskQuery == null) {
        break missingId;
      }

      id = R.id.imageViewClinicPic;
      CircleImageView imageViewClinicPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClinicPic == null) {
        break missingId;
      }

      id = R.id.imageViewLocation;
      // The typed local forces a cast. An element with this id that is not an ImageView throws
      // ClassCastException here, which differs from the null case that reports a missing id.
      ImageView imageViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layoutOtherDoctors;
      RelativeLayout layoutOtherDoctors = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherDoctors == null) {
        break missingId;
      }

      id = R.id.recyclerViewDoctors;
      RecyclerView recyclerViewDoctors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDoctors == null) {
        break missingId;
      }

      id = R.id.rlBookAnAppointment;
      RelativeLayout rlBookAnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (rlBookAnAppointment == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rlTeleConsult;
      RelativeLayout rlTeleConsult = ViewBindings.findChildViewById(rootView, id);
      if (rlTeleConsult == null) {
        break missingId;
      }

      id = R.id.rlVideoConsult;
      RelativeLayout rlVideoConsult = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoConsult == null) {
        break missingId;
      }

      id = R.id.textViewAskQuery;
      TextView textViewAskQuery = ViewBindings.findChildViewById(rootView, id);
      if (textViewAskQuery == null) {
        break missingId;
      }

      id = R.id.textViewBookAnAppointment;
      TextView textViewBookAnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookAnAppointment == null) {
        break missingId;
      }

      id = R.id.textViewBookAppointmentAmount;
      TextView textViewBookAppointmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookAppointmentAmount == null) {
        break missingId;
      }

      id = R.id.textViewBookEmergencyCall;
      TextView textViewBookEmergencyCall = ViewBindings.findChildViewById(rootView, id);
      if (textViewBookEmergencyCall == null) {
        break missingId;
      }

      id = R.id.textViewClinicName;
      TextView textViewClinicName = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicName == null) {
        break missingId;
      }

      id = R.id.textViewInstruction;
      TextView textViewInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstruction == null) {
        break missingId;
      }

      id = R.id.textViewInstruction1;
      TextView textViewInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstruction1 == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewTeleConsultationAmount;
      TextView textViewTeleConsultationAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeleConsultationAmount == null) {
        break missingId;
      }

      id = R.id.textViewVideoConsultationAmount;
      TextView textViewVideoConsultationAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoConsultationAmount == null) {
        break missingId;
      }

      id = R.id.textViewVideoConsultationLink;
      TextView textViewVideoConsultationLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoConsultationLink == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The RelativeLayout cast can still fail with
      // ClassCastException if the root has another type, and the argument order must track the
      // constructor's.
      return new FragmentDoctorWithClinicsBinding((RelativeLayout) rootView, cardViewDoctor,
          clinicLayout, flAskQuery, imageViewClinicPic, imageViewLocation, label,
          layoutOtherDoctors, recyclerViewDoctors, rlBookAnAppointment, rlLocation, rlTeleConsult,
          rlVideoConsult, textViewAskQuery, textViewBookAnAppointment, textViewBookAppointmentAmount,
          textViewBookEmergencyCall, textViewClinicName, textViewInstruction, textViewInstruction1,
          textViewLocation, textViewTeleConsultationAmount, textViewVideoConsultationAmount,
          textViewVideoConsultationLink, tvLocation, tvUnreadCount);
    }
    // Converts the numeric id of the failed lookup into its full resource name, such as
    // com.soldarel.connect:id/label, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null view field can reach callers; the failure appears
    // at bind time instead of at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
