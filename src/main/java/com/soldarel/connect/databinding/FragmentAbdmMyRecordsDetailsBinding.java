/*
 * Binds the medical record details screen to typed fields. inflate expands the layout and hands
 * its root to bind. bind looks up each required child by id, wraps every included section in its
 * own nested binding, and passes all of them to the private constructor. Callers then reach the
 * views through getRoot and the public final fields, which never change after construction. If any
 * expected child is absent, bind throws at the first missing id, so no partly filled binding is
 * ever produced.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Holds eleven nested bindings for included sections and five plain views. Each of these is found
 * beneath the single root view.
 */
public final class FragmentAbdmMyRecordsDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the inspected view to that type.
   * getRoot is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a View, so the views inside the included allergies section are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutAbdmMyRecordsAllergiesBinding allergies;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LayoutAbdmMyRecordsChiefComplaintsBinding chiefComplaints;

  @NonNull
  public final LayoutAbdmMyRecordsDocumentReferenceBinding documentReference;

  /**
   * Uses the same toolbar binding type as the other screens in this package. It is bound from the
   * child whose id is header.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final LayoutAbdmMyRecordsHospitalDetailsBinding hospitalDetails;

  @NonNull
  public final LayoutAbdmMyRecordsInvestigationAdviceBinding investigationAdvice;

  @NonNull
  public final LayoutAbdmMyRecordsMedicalHistoryBinding medicalHistory;

  @NonNull
  public final LayoutAbdmMyRecordsMedicationsBinding medications;

  @NonNull
  public final LayoutAbdmMyRecordsPatientDetailsBinding patientDetails;

  @NonNull
  public final LayoutAbdmMyRecordsPhysicalExaminationBinding physicalExamination;

  @NonNull
  public final LayoutAbdmMyRecordsPractitionerDetailsBinding practitionerDetails;

  /**
   * Found directly by id like the text views below it, not wrapped, since it is a plain view and
   * not an included layout.
   */
  @NonNull
  public final NestedScrollView scrollRecordDetails;

  @NonNull
  public final TextView tvConsentType;

  @NonNull
  public final TextView tvHipName;

  @NonNull
  public final TextView tvParentDocumentName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It only
   * stores the references it is given.
   */
  private FragmentAbdmMyRecordsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAbdmMyRecordsAllergiesBinding allergies, @NonNull CardView cardView,
      @NonNull LayoutAbdmMyRecordsChiefComplaintsBinding chiefComplaints,
      @NonNull LayoutAbdmMyRecordsDocumentReferenceBinding documentReference,
      @NonNull ToolbarAbdmDialogBinding header,
      @NonNull LayoutAbdmMyRecordsHospitalDetailsBinding hospitalDetails,
      @NonNull LayoutAbdmMyRecordsInvestigationAdviceBinding investigationAdvice,
      @NonNull LayoutAbdmMyRecordsMedicalHistoryBinding medicalHistory,
      @NonNull LayoutAbdmMyRecordsMedicationsBinding medications,
      @NonNull LayoutAbdmMyRecordsPatientDetailsBinding patientDetails,
      @NonNull LayoutAbdmMyRecordsPhysicalExaminationBinding physicalExamination,
      @NonNull LayoutAbdmMyRecordsPractitionerDetailsBinding practitionerDetails,
      @NonNull NestedScrollView scrollRecordDetails, @NonNull TextView tvConsentType,
      @NonNull TextView tvHipName, @NonNull TextView tvParentDocumentName) {
    this.rootView = rootView;
    this.allergies = allergies;
    this.cardView = cardView;
    this.chiefComplaints = chiefComplaints;
    this.documentReference = documentReference;
    this.header = header;
    this.hospitalDetails = hospitalDetails;
    this.investigationAdvice = investigationAdvice;
    this.medicalHistory = medicalHistory;
    this.medications = medications;
    this.patientDetails = patientDetails;
    this.physicalExamination = physicalExamination;
    this.practitionerDetails = practitionerDetails;
    this.scrollRecordDetails = scrollRecordDetails;
    this.tvConsentType = tvConsentType;
    this.tvHipName = tvHipName;
    this.tvParentDocumentName = tvParentDocumentName;
  }

  /**
   * Returns the exact view passed to bind, which is the one to attach or to use as the screen's
   * content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere. The caller must add it.
   */
  @NonNull
  public static FragmentAbdmMyRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent's addView is then called
   * directly. In every case bind runs on the newly inflated root.
   */
  @NonNull
  public static FragmentAbdmMyRecordsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search the container. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_abdm_my_records_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first missing one decides the error. For example, if
   * both medications and tvHipName are absent, id still holds R.id.medications when the block is
   * left, so the message names medications.
   */
  @NonNull
  public static FragmentAbdmMyRecordsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was not found.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the throw,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.allergies;
      View allergies = ViewBindings.findChildViewById(rootView, id);
      if (allergies == null) {
        break missingId;
      }
      // An included section is found as a plain View and only then wrapped. Its nested binding is
      // therefore built from that include's root view.
      LayoutAbdmMyRecordsAllergiesBinding binding_allergies = LayoutAbdmMyRecordsAllergiesBinding.bind(allergies);

      // A plain card container with no nested binding. It is still required, so a missing card
      // aborts binding just like a missing section.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chief_complaints;
      View chiefComplaints = ViewBindings.findChildViewById(rootView, id);
      if (chiefComplaints == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsChiefComplaintsBinding binding_chiefComplaints = LayoutAbdmMyRecordsChiefComplaintsBinding.bind(chiefComplaints);

      id = R.id.document_reference;
      View documentReference = ViewBindings.findChildViewById(rootView, id);
      if (documentReference == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsDocumentReferenceBinding binding_documentReference = LayoutAbdmMyRecordsDocumentReferenceBinding.bind(documentReference);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include gets the same wrap-after-find treatment as the record sections.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.hospital_details;
      View hospitalDetails = ViewBindings.findChildViewById(rootView, id);
      if (hospitalDetails == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsHospitalDetailsBinding binding_hospitalDetails = LayoutAbdmMyRecordsHospitalDetailsBinding.bind(hospitalDetails);

      id = R.id.investigation_advice;
      View investigationAdvice = ViewBindings.findChildViewById(rootView, id);
      if (investigationAdvice == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsInvestigationAdviceBinding binding_investigationAdvice = LayoutAbdmMyRecordsInvestigationAdviceBinding.bind(investigationAdvice);

      id = R.id.medical_history;
      View medicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistory == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsMedicalHistoryBinding binding_medicalHistory = LayoutAbdmMyRecordsMedicalHistoryBinding.bind(medicalHistory);

      id = R.id.medications;
      View medications = ViewBindings.findChildViewById(rootView, id);
      if (medications == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsMedicationsBinding binding_medications = LayoutAbdmMyRecordsMedicationsBinding.bind(medications);

      id = R.id.patient_details;
      View patientDetails = ViewBindings.findChildViewById(rootView, id);
      if (patientDetails == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsPatientDetailsBinding binding_patientDetails = LayoutAbdmMyRecordsPatientDetailsBinding.bind(patientDetails);

      id = R.id.physical_examination;
      View physicalExamination = ViewBindings.findChildViewById(rootView, id);
      if (physicalExamination == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsPhysicalExaminationBinding binding_physicalExamination = LayoutAbdmMyRecordsPhysicalExaminationBinding.bind(physicalExamination);

      id = R.id.practitioner_details;
      View practitionerDetails = ViewBindings.findChildViewById(rootView, id);
      if (practitionerDetails == null) {
        break missingId;
      }
      LayoutAbdmMyRecordsPractitionerDetailsBinding binding_practitionerDetails = LayoutAbdmMyRecordsPractitionerDetailsBinding.bind(practitionerDetails);

      // The remaining four lookups fetch concrete widget types. The generic findChildViewById
      // returns them without an explicit cast.
      id = R.id.scrollRecordDetails;
      NestedScrollView scrollRecordDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecordDetails == null) {
        break missingId;
      }

      id = R.id.tvConsentType;
      TextView tvConsentType = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentType == null) {
        break missingId;
      }

      id = R.id.tvHipName;
      TextView tvHipName = ViewBindings.findChildViewById(rootView, id);
      if (tvHipName == null) {
        break missingId;
      }

      id = R.id.tvParentDocumentName;
      TextView tvParentDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentDocumentName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups pass. The cast requires the root to be a
      // RelativeLayout, and any other root fails here with ClassCastException.
      return new FragmentAbdmMyRecordsDetailsBinding((RelativeLayout) rootView, binding_allergies,
          cardView, binding_chiefComplaints, binding_documentReference, binding_header,
          binding_hospitalDetails, binding_investigationAdvice, binding_medicalHistory,
          binding_medications, binding_patientDetails, binding_physicalExamination,
          binding_practitionerDetails, scrollRecordDetails, tvConsentType, tvHipName,
          tvParentDocumentName);
    }
    // getResourceName turns the int id into a package:type/entry string ending in, for example,
    // id/tvHipName, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception instead of returning null, which keeps the @NonNull contract of bind
    // and of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
