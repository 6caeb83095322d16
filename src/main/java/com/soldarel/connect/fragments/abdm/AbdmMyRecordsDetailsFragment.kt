/*
 * Shows the details of one ABDM health record. The record comes from the "MODEL" argument, and its
 * details are fetched on an IO thread. The response fills the header texts, the patient, hospital
 * and practitioner blocks, six RecyclerView sections and a document reference line. Each section
 * has a checkbox that collapses or expands its content. The view binding exists only between
 * onCreateView and onDestroyView, and the pending request is disposed in onDestroyView before the
 * binding is set to null.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmAllergiesAdapter
import com.soldarel.connect.adapters.abdm.AbdmChiefComplaintsAdapter
import com.soldarel.connect.adapters.abdm.AbdmInvestigationAdviceAdapter
import com.soldarel.connect.adapters.abdm.AbdmMedicalHistoryAdapter
import com.soldarel.connect.adapters.abdm.AbdmMedicationsAdapter
import com.soldarel.connect.adapters.abdm.AbdmPhysicalExaminationAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmMyRecordsDetailsBinding
import com.soldarel.connect.model.abdm.AbdmAllergy
import com.soldarel.connect.model.abdm.AbdmChiefComplaint
import com.soldarel.connect.model.abdm.AbdmHospitalDetails
import com.soldarel.connect.model.abdm.AbdmMedicationRequest
import com.soldarel.connect.model.abdm.AbdmMyRecord
import com.soldarel.connect.model.abdm.AbdmMyRecordDetails
import com.soldarel.connect.model.abdm.AbdmMyRecordDetailsResponse
import com.soldarel.connect.model.abdm.AbdmObservation
import com.soldarel.connect.model.abdm.AbdmPractitioner
import com.soldarel.connect.model.abdm.AbdmServiceRequest
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.CustomDividerItemDecoration
import com.soldarel.connect.util.extension.capFirstLetter
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbdmMyRecordsDetailsFragment : BaseFragment() {

    private var _binding: FragmentAbdmMyRecordsDetailsBinding? = null
    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView, so
     * every use must stay within the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Kept so that onDestroyView can cancel a request that is still running.
     */
    private var disposableRecordsDetails: Disposable? = null
    private var abdmMyRecord: AbdmMyRecord? = null
    private var viewModel: AbdmViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentAbdmMyRecordsDetailsBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog_smoke)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so any fragment in the same activity that asks for AbdmViewModel
        // gets this same instance.
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        // Without the argument, a default-constructed record is used, so the request below
        // receives that default's id.
        abdmMyRecord = arguments?.getParcelable<AbdmMyRecord>("MODEL") ?: AbdmMyRecord()
        initView()
        initListener()
    }

    private fun initView() {
        binding.header.tvTitle.text = getString(R.string.my_health_records)
        // When there is no network, nothing is fetched, and scrollRecordDetails never gets the
        // VISIBLE setting that only updateMyRecordDetailsResult applies.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchMyRecordsDetails()
        }
    }

    private fun fetchMyRecordsDetails() {
        // Both subscribe callbacks dismiss this loader, so it is hidden whether the call succeeds,
        // returns an error status or throws.
        showLoader()
        val client = RetrofitApiClient.createService(ApiInterface::class.java)
        // Work runs on the IO scheduler, and results come back on the main thread so the callbacks
        // can update views directly.
        disposableRecordsDetails = client.getPhrPatientMyRecordDetails(abdmMyRecord?.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                dismissLoader()
                // A non-successful HTTP response shows the server's message; a thrown error reaches
                // handleApiError.
                if (it.isSuccessful) {
                    updateMyRecordDetailsResult(it.body())
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(it).message)
                }
            }, {
                dismissLoader()
                handleApiError(it)
            })
    }

    private fun updateMyRecordDetailsResult(result: AbdmMyRecordDetailsResponse?) {
        // String.format prints a null argument as "null", so a response without data shows "null
        // (null)". With consent_type "X" and context_reference "Y" it shows "X (Y)".
        binding.tvConsentType.text = String.format("%s (%s)", result?.data?.consent_type, result?.data?.context_reference)
        binding.tvHipName.text = result?.data?.hip_name
        binding.tvParentDocumentName.text = result?.data?.bundle_object?.document?.name
        updatePatientDetails(result?.data)
        updateHospitalDetails(result?.data?.bundle_object?.organization)
        updatePractitionerDetails(result?.data?.bundle_object?.practitioner)
        updateChiefComplaints(result?.data?.bundle_object?.chief_complaints)
        updateAllergies(result?.data?.bundle_object?.allergies)
        // Medical history reads the same chief_complaints list as the chief complaints section. It
        // only applies a different filter, filterRecurrenceComplaints, in updateMedicalHistory.
        updateMedicalHistory(result?.data?.bundle_object?.chief_complaints)
        updateInvestigationAdvice(result?.data?.bundle_object?.service_request)
        updateMedications(result?.data?.bundle_object?.medication_request)
        updatePhysicalExamination(result?.data?.bundle_object?.observations)
        binding.documentReference.tvDocumentReference.text = result?.data?.bundle_object?.document?.title
        // The scroll view is made visible only after every section has been filled, so partly
        // filled content is never shown.
        binding.scrollRecordDetails.visibility = View.VISIBLE
        binding.documentReference.tvDocumentReference.setOnClickListener {
            result?.data?.bundle_object?.document
        }
    }

    /**
     * Each section updater follows the same pattern: add a silver divider, turn the possibly null
     * input into a list and set a new adapter. Here the filtering is delegated to
     * filterChiefComplaints on a fresh AbdmChiefComplaint instance.
     */
    private fun updateChiefComplaints(chiefComplaints: List<AbdmChiefComplaint>?) {
        binding.chiefComplaints.rvChiefComplaints.addItemDecoration(CustomDividerItemDecoration(requireActivity(), R.drawable.ic_recycler_divider_silver))
        val currentList = AbdmChiefComplaint().filterChiefComplaints(chiefComplaints)
        val adapter = AbdmChiefComplaintsAdapter(currentList)
        binding.chiefComplaints.rvChiefComplaints.adapter = adapter
    }

    private fun updateAllergies(allergies: List<AbdmAllergy>?) {
        binding.allergies.rvAllergies.addItemDecoration(CustomDividerItemDecoration(requireActivity(), R.drawable.ic_recycler_divider_silver))
        // A null allergies list becomes an empty list, so the adapter gets no rows instead of
        // null. The next three updaters treat null the same way.
        val currentList = allergies ?: ArrayList()
        val adapter = AbdmAllergiesAdapter(currentList)
        binding.allergies.rvAllergies.adapter = adapter
    }

    private fun updateMedicalHistory(chiefComplaints: List<AbdmChiefComplaint>?) {
        binding.medicalHistory.rvMedicalHistory.addItemDecoration(CustomDividerItemDecoration(requireActivity(), R.drawable.ic_recycler_divider_silver))
        // Keeps only the entries that filterRecurrenceComplaints returns from the chief
        // complaints.
        val currentList = AbdmChiefComplaint().filterRecurrenceComplaints(chiefComplaints)
        val adapter = AbdmMedicalHistoryAdapter(currentList)
        binding.medicalHistory.rvMedicalHistory.adapter = adapter
    }

    private fun updateInvestigationAdvice(serviceRequest: List<AbdmServiceRequest>?) {
        binding.investigationAdvice.rvInvestigationAdvice.addItemDecoration(CustomDividerItemDecoration(requireActivity(), R.drawable.ic_recycler_divider_silver))
        val currentList = serviceRequest ?: ArrayList()
        val adapter = AbdmInvestigationAdviceAdapter(currentList)
        binding.investigationAdvice.rvInvestigationAdvice.adapter = adapter
    }

    private fun updateMedications(medicationRequest: List<AbdmMedicationRequest>?) {
        binding.medications.rvMedications.addItemDecoration(CustomDividerItemDecoration(requireActivity(), R.drawable.ic_recycler_divider_silver))
        val currentList = medicationRequest ?: ArrayList()
        val adapter = AbdmMedicationsAdapter(currentList)
        binding.medications.rvMedications.adapter = adapter
    }

    private fun updatePhysicalExamination(observations: List<AbdmObservation>?) {
        binding.physicalExamination.rvPhysicalExamination.addItemDecoration(CustomDividerItemDecoration(requireActivity(), R.drawable.ic_recycler_divider_silver))
        val currentList = observations ?: ArrayList()
        val adapter = AbdmPhysicalExaminationAdapter(currentList)
        binding.physicalExamination.rvPhysicalExamination.adapter = adapter
    }

    /**
     * Fields that are absent are printed literally, so a missing patient name shows "Name: null".
     * The same holds for the hospital and practitioner blocks below.
     */
    private fun updatePatientDetails(details: AbdmMyRecordDetails?) {
        binding.patientDetails.apply {
            tvPatientName.text = String.format("Name: %s", details?.bundle_object?.patient?.name)
            tvPatientMobile.text = String.format("Mobile: %s", details?.bundle_object?.patient?.mobile)
            tvPatientAbhaNumber.text = String.format("ABHA Number: %s", details?.abha_details?.abha_number)
            tvPatientAbhaAddress.text = String.format("Abha Address: %s", details?.abha_details?.abha_address)
            tvPatientDob.text = String.format("DOB: %s", details?.bundle_object?.patient?.dob)
            // capFirstLetter is called on a nullable String, so the gender goes through it even
            // when the patient is missing.
            tvPatientGender.text = String.format("Gender: %s", details?.bundle_object?.patient?.gender.capFirstLetter())
        }
    }

    private fun updateHospitalDetails(hospitalDetails: AbdmHospitalDetails?) {
        binding.hospitalDetails.apply {
            tvHospitalName.text = String.format("Name: %s", hospitalDetails?.name)
            tvHospitalMobile.text = String.format("Mobile: %s", hospitalDetails?.mobile)
            tvHospitalLicence.text = String.format("Licence: %s", hospitalDetails?.licence_number)
            tvHospitalEmail.text = String.format("Email: %s", hospitalDetails?.email)
        }
    }

    private fun updatePractitionerDetails(practitioner: AbdmPractitioner?) {
        binding.practitionerDetails.tvPractitionerName.text = String.format("Name: %s", practitioner?.name)
        binding.practitionerDetails.tvPractitionerLicenceNumber.text = String.format("Licence Number: %s", practitioner?.licence_number)
    }

    /**
     * The checkbox listeners are attached before any data arrives. Toggling a section during
     * loading only changes its visibility, and a later adapter update does not undo that.
     */
    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        setupCheckBoxListeners()
    }

    private fun setupCheckBoxListeners() {
        // Maps each section's checkbox to the view it hides. The document reference entry hides a
        // TextView, while all the others hide a RecyclerView.
        val checkBoxAndViewMap = mapOf(
            binding.chiefComplaints.cbChiefComplaints to binding.chiefComplaints.rvChiefComplaints,
            binding.allergies.cbAllergies to binding.allergies.rvAllergies,
            binding.medicalHistory.cbMedicalHistory to binding.medicalHistory.rvMedicalHistory,
            binding.investigationAdvice.cbInvestigationAdvice to binding.investigationAdvice.rvInvestigationAdvice,
            binding.medications.cbMedications to binding.medications.rvMedications,
            binding.physicalExamination.cbPhysicalExamination to binding.physicalExamination.rvPhysicalExamination,
            binding.documentReference.cbDocumentReference to binding.documentReference.tvDocumentReference,
        )

        checkBoxAndViewMap.forEach { (checkBox, view) ->
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                updateDownForwardArrow(isChecked, checkBox)
                // A checked box means the section is collapsed. Checked hides the view (GONE) and
                // shows the down arrow, while unchecked shows it again with the up arrow.
                view.visibility = if (isChecked) View.GONE else View.VISIBLE
            }
        }
    }

    private fun updateDownForwardArrow(isChecked: Boolean, checkBox: CheckBox) {
        // Only the end drawable is set. Passing 0 for left, top and bottom removes any drawable in
        // those positions.
        checkBox.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isChecked) R.drawable.ic_keyboard_arrow_down_white_24dp else
                R.drawable.ic_keyboard_arrow_up_white_24dp, 0
        )
    }

    override fun onStop() {
        // Hides a loader left open by fetchMyRecordsDetails, so it does not stay on screen while
        // the fragment is stopped.
        dismissLoader()
        super.onStop()
    }

    override fun onDestroyView() {
        // The request is disposed here so that its callbacks never run after onDestroyView. By
        // then _binding is null, and the binding getter would throw. A stop alone leaves it
        // running, so the records still show when the user comes back.
        disposableRecordsDetails?.dispose()
        super.onDestroyView()
        // Set to null after super.onDestroyView() so the binding does not keep the destroyed view
        // hierarchy alive. Any later read of binding throws.
        _binding = null
    }
}
