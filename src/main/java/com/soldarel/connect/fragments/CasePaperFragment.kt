/*
 * Shows and edits one family member's case-paper profile: name, gender, date of birth, relation,
 * photo, mobile, UID, parents and address. onCreate reads the stored user, onViewCreated reads the
 * member model from the arguments, and onActivityCreated calls setUpDataWithView, which wires the
 * listeners and loads the member from the server to fill the form. Edits reveal the save button,
 * and saving sends an update request built from the form fields together with imageUrl,
 * genderState and dateOfBirth. A picked photo is copied to a local file and uploaded, and the
 * upload callback sends the same update with the new URL. onStop disposes every pending request,
 * and onStart reloads the member if that load was cut off.
 */
package com.soldarel.connect.fragments

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.activity.AddressActivity
import com.soldarel.connect.activity.ChangeMobileNumberActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.adapters.CasePaperFamilyAdapter
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentCasePaperBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.dashboard.AddPatientRequest
import com.soldarel.connect.model.dashboard.Child
import com.soldarel.connect.model.medicalHistory.GetChildInfoResponse
import com.soldarel.connect.model.patient.ParentAddress
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar
import pub.devrel.easypermissions.EasyPermissions

/**
 * Passed as `this` to AWSFileUtils for upload callbacks and to CasePaperFamilyAdapter as its item
 * click listener.
 */
class CasePaperFragment : BaseFragment(), EasyPermissions.PermissionCallbacks,
    AWSFileUtils.OnAwsImageUploadListener, OnListItemClickListener<Int> {

    /**
     * Holds the model from the "MODEL" argument. setExistingData has a parameter of the same name,
     * so the fetched data never replaces this field, and later reads of gender and child_parent
     * here use the argument values.
     */
    var selectedChildren = GetChildInfoResponse()
    /**
     * Date of birth as yyyy-MM-dd, filled from the server response or the date picker;
     * callUpdatePatientApi turns it back into a UTC string before sending.
     */
    private var dateOfBirth = ""
    /**
     * 0 is male, 1 female, 2 undefined/unspecified; each change on radioGender moves it one step
     * along 0 → 1 → 2 → 0.
     */
    private var genderState = 0
    /**
     * Current profile image URL, sent as the profile picture on every update; empty means no
     * photo, and the delete-photo link is hidden.
     */
    private var imageUrl = ""
    /**
     * Matched in onActivityResult to tell the image picker result apart from the address result.
     */
    private val REQUEST_CODE_IMAGE = 1
    private val REQUEST_CODE_ADDRESS = 2

    /**
     * Loaded in onCreate; its resource_id is the parent id for delete-photo, remove-member and
     * address requests, and its mobile decides whether the change-number button shows.
     */
    private var userData = Data()
    /**
     * Replaced by the address request's response or by AddressActivity's result, and handed to
     * AddressActivity when editing.
     */
    private var patientAddress = ParentAddress()
    /**
     * Gets the saved name after a successful update, but only while the host activity is
     * MedicalHistoryActivity.
     */
    private var listener: SimpleCallbackListener<String>? = null

    /* --- API Requests */
    private var disposableGetChildInfo: Disposable? = null
    /**
     * Each request subscription is kept so onStop can dispose it; the child info one is also
     * checked in onStart to decide on a reload.
     */
    private var disposableUpdateChild: Disposable? = null
    private var disposableDeleteProfilePic: Disposable? = null
    private var disposableAddress: Disposable? = null
    private var disposableRemoveFamily: Disposable? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: FragmentCasePaperBinding
        get() {
            return _binding!!
        }
    private var _binding: FragmentCasePaperBinding? = null

    /**
     * userData must be ready before setUpDataWithView reads its mobile and resource_id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = SharedPreferenceManager.getUserInfo(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCasePaperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument, an empty model is used, so its null id becomes "" in the requests.
        selectedChildren = arguments?.getParcelable<GetChildInfoResponse>("MODEL") ?: GetChildInfoResponse()
    }

    /**
     * Runs after onViewCreated, so selectedChildren is already read from the arguments when the
     * form is wired and loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    /**
     * Also called from isShowMainLayout, so each call sets every listener again and reloads the
     * member from the server.
     */
    private fun setUpDataWithView() {

        if (!userData.mobile.isNullOrEmpty()) {
            binding.buttonChangeMobileNumber.visibility = View.VISIBLE
        } else {
            binding.buttonChangeMobileNumber.visibility = View.GONE
        }

        // Detached so that setExistingData's setText on the name is not taken as an edit;
        // setExistingData attaches the watcher again after that setText.
        binding.editTextName.removeTextChangedListener(editWatcher)
        setSaveButtonVisibility(false)

        // The member's id comes from the argument model; callGetChildInfoApi hides the form while
        // it loads.
        val childId = selectedChildren.id ?: ""
        callGetChildInfoApi(childId)

        binding.imageViewProfilePic.setOnClickListener { selectImage() }

        binding.buttonSave.setOnClickListener { validateDataAndUpdateChild() }
        binding.textViewDeletePhoto.setOnClickListener {
            AppAndroidUtils.openAlertDialog(requireActivity(), "Delete photo?",
                    "Are you sure want to delete the profile photo?",
                    object : AppAndroidUtils.OnAlertDialogSelectListener {
                        override fun onPositiveButtonClick() {
                            callDeleteProfilePic(userData.resource_id ?: "", selectedChildren.id ?: "")
                        }
                    })

        }

        // Focusing the name shows save even before any text changes.
        binding.editTextName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                setSaveButtonVisibility(true)
        }

        // Shows save on touch, then hands the event to the view's own onTouchEvent so the spinner
        // still opens as usual.
        binding.spinnerRelation.setOnTouchListener { v, event ->
            setSaveButtonVisibility(true)
            v?.onTouchEvent(event) ?: true
        }
        binding.textViewDob.setOnTouchListener { v, event ->
            setSaveButtonVisibility(true)
            v?.onTouchEvent(event) ?: true
        }

        // Passes the argument model, not the fetched data, to the change-number screen.
        binding.buttonChangeMobileNumber.setOnClickListener {
            AppAndroidUtils.hideKeyboard(requireActivity())
            startActivity(ChangeMobileNumberActivity.getIntent(requireActivity(), selectedChildren));
            AppAndroidUtils.startFwdAnimation(requireActivity())
        }

        binding.buttonRemoveFamilyMember.setOnClickListener {
            AppAndroidUtils.hideKeyboard(requireActivity())
            showConfirmRemoveFamilyMemberDialog()
        }
    }

    /**
     * The member's name goes into the message between <b> tags; the request is sent only on the
     * positive button.
     */
    private fun showConfirmRemoveFamilyMemberDialog() {
        AppAndroidUtils.openAlertDialog(requireActivity(), "Remove Family Member?",
                "Do you want to remove <b>${selectedChildren.name}</b> from your family.",
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                        callRemoveFamilyMemberAPI()
                    }
                })
    }

    /**
     * Sends no network check first; a success shows the server message and opens the dashboard, a
     * 401 goes to handleAuthorizationFailed, and anything else shows the parsed error.
     */
    private fun callRemoveFamilyMemberAPI() {

        showLoader()

        // subscribeOn(io) runs the request off the main thread, and observeOn(main) brings the
        // result back to the main thread because the callbacks touch views.
        disposableRemoveFamily = RetrofitApiClient.createService(ApiInterface::class.java)
                .putRemoveFamilyMember(userData.resource_id ?: "", selectedChildren.id ?: "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isSuccessful) {
                        showToast(it.body()?.message)
                        openDashboardActivity()
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        showToast(ErrorUtils.parseError(it).message)
                    }
                    // Dismissed after each response branch here and in the error callback, so the
                    // loader never stays up after a finished request.
                    dismissLoader()
                }, {
                    dismissLoader()
                    showServerError()
                })
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when save
     * appears or hides.
     */
    private fun setSaveButtonVisibility(b: Boolean) {
        binding.buttonSave.visibility = if (b)
            View.VISIBLE
        else
            View.INVISIBLE
    }

    /**
     * Must be set before a save finishes for callUpdatePatientApi to report the new name.
     */
    fun setSimpleCallBackListener(callListener: SimpleCallbackListener<String>) {
        listener = callListener
    }

    private fun callGetChildInfoApi(childId: String) {
        // Offline, the form is hidden and the network message is shown in its place, and no
        // request is sent.
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.mainLayout.visibility = View.GONE
            binding.textViewNoData.text = getString(R.string.hint_networkError)
            binding.textViewNoData.visibility = View.VISIBLE
            return
        }
        // The parent id here comes from getUserId, while the other requests in this class use
        // userData.resource_id.
        val parentID = SharedPreferenceManager.getUserId(requireActivity())
        showProgressBar()
        disposableGetChildInfo = RetrofitApiClient.createService(ApiInterface::class.java)
                .callGetPatientInfo(parentID ?: "", childId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    // Shows the main layout before checking the body, so the no-data branch below
                    // must hide it again.
                    dismissProgressBar()
                    if (it.isSuccessful) {
                        if (it.body() != null) {
                            // setExistingData fills the form; setDatePickerData then sets the age
                            // label and the picker's start date from the same dob.
                            setExistingData(it.body())
                            setDatePickerData(it.body()?.dob ?: null)
                        } else {
                            binding.mainLayout.visibility = View.GONE
                            binding.textViewNoData.text = getString(R.string.no_data_available)
                            binding.textViewNoData.visibility = View.VISIBLE
                        }
                        // Hidden after filling because setExistingData sets the mobile field's
                        // text while the watcher is attached, and that fires the watcher and shows
                        // save.
                        setSaveButtonVisibility(false)
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(it)
                        val body = error.message!!
                        showToast(body)
                    }

                }, {
                    dismissProgressBar()
                    showServerError()
                })
    }

    /********************************************************************
     * delete the profile pic
     *******************************************************************/
    internal fun callDeleteProfilePic(parentId: String, childId: String) {

        if (!NetworkUtilities.isInternet(requireActivity())) {
            showToast(getString(R.string.hint_networkError))
            return
        }
        showLoader()


        disposableDeleteProfilePic = RetrofitApiClient.createService(ApiInterface::class.java)
                .callDeleteChildProfilePic(parentId, childId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    if (it.isSuccessful) {
                        val body = it.body()?.message ?: ""
                        showToast(body)
                        // With no parents listed, "None of above" is the relation; otherwise the
                        // first parent's relation is used.
                        val relation = if (selectedChildren.child_parent.isNullOrEmpty())
                            "None of above"
                        else
                            selectedChildren.child_parent?.get(0)?.relation

                        AppAndroidUtils.setChildImage(context, "",
                                selectedChildren.gender ?: "",
                                relation ?: "", binding.imageViewProfilePic)

                        binding.textViewDeletePhoto.visibility = View.GONE
                        imageUrl = ""
                        MedicalHistoryActivity.profileUpdated = true
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(it)

                        val body = error.message!!
                        showToast(body)
                    }
                    dismissLoader()

                }, {
                    dismissLoader()
                    showServerError()
                })
    }


    /********************************************************************
     * set the existing data if user want update the existing data
     *******************************************************************/
    private fun setExistingData(selectedChildren: GetChildInfoResponse?) {

        imageUrl = selectedChildren?.profile_image ?: ""
        if (TextUtils.isEmpty(imageUrl)) {
            binding.textViewDeletePhoto.visibility = View.GONE
        } else {
            binding.textViewDeletePhoto.visibility = View.VISIBLE
        }

        // This relation picks the photo placeholder, selects the spinner entry and decides whether
        // the spinner is enabled.
        val relation = if (selectedChildren?.child_parent.isNullOrEmpty())
            "None of above"
        else
            selectedChildren?.child_parent!![0].relation

        AppAndroidUtils.setChildImage(requireActivity(), selectedChildren?.profile_image ?: "",
                selectedChildren?.gender ?: "", relation
                ?: "", binding.imageViewProfilePic)


        // Set while the name watcher is still detached, so loading doesn't show save.
        binding.editTextName.setText(selectedChildren!!.name)
        // Gender is matched case-insensitively against the string resources; a value matching none
        // leaves genderState and the radio text unchanged.
        if (selectedChildren.gender.equals(getString(R.string.male), true)) {
            genderState = 0
            binding.radioGender.text = getString(R.string.male)
            binding.radioGender.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.ic_male_white_24dp, 0, 0)
        } else if (selectedChildren.gender.equals(getString(R.string.female), true)) {
            genderState = 1
            binding.radioGender.text = getString(R.string.female)
            binding.radioGender.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.ic_female_white_24dp, 0, 0)
        } else if (selectedChildren.gender.equals(getString(R.string.undefined), true)) {

            genderState = 2
            binding.radioGender.text = getString(R.string.unspecified)
            binding.radioGender.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.ic_netural_gender_white, 0, 0)
        }

        // Every check change moves one step whatever the checked state: male (0) → female (1) →
        // unspecified (2) → male (0), and shows save.
        binding.radioGender.setOnCheckedChangeListener { _, _ ->
            setSaveButtonVisibility(true)
            when (genderState) {
                0 -> {
                    genderState = 1
                    binding.radioGender.text = getString(R.string.female)
                    binding.radioGender.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.ic_female_white_24dp, 0, 0)
                }
                1 -> {
                    genderState = 2
                    binding.radioGender.text = getString(R.string.unspecified)
                    binding.radioGender.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.ic_netural_gender_white, 0, 0)
                }
                2 -> {
                    genderState = 0
                    binding.radioGender.text = getString(R.string.male)
                    binding.radioGender.setCompoundDrawablesWithIntrinsicBounds(0,
                            R.drawable.ic_male_white_24dp, 0, 0)
                }
            }
        }
        // Attached only after the name is filled; the mobile field's later setText does fire it,
        // which callGetChildInfoApi then undoes.
        binding.editTextName.addTextChangedListener(editWatcher)
        binding.editTextChildMobile.addTextChangedListener(editWatcher)


        // The label shows dd/MM/yyyy, while dateOfBirth keeps yyyy-MM-dd for the request and the
        // age check.
        binding.textViewDob.text = AppAndroidUtils.getDateFromUTCddMMyyyy(selectedChildren.dob!!)
        dateOfBirth = AppAndroidUtils.getDateFromUTCyyyyMMdd(selectedChildren.dob!!)


        // Age in months picks whether the mobile row shows. "2001-03-15" splits into 2001, 3 − 1 =
        // 2, 15; an age of 18 years 1 month gives 18 × 12 + 1 = 217 > 216, so the row shows when a
        // mobile exists, while exactly 18 years gives 216 and hides it.
        if (dateOfBirth.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based
            calendar.set(dateOfBirth.split("-")[0].toInt(), dateOfBirth.split("-")[1].toInt() - 1, dateOfBirth.split("-")[2].toInt())
            val pair = AppAndroidUtils.calculateAge(calendar.time)
            if (pair.first * 12 + pair.second > 216) { // more than 18 years
                if (!selectedChildren.child_mobile.isNullOrEmpty()) {
                    binding.editTextChildMobile.setText(selectedChildren.child_mobile)
                    binding.llChildMobile.visibility = View.VISIBLE
                } else
                    binding.llChildMobile.visibility = View.GONE
            } else
                binding.llChildMobile.visibility = View.GONE
        }

        // The mobile text is filled at any age; only the row's visibility depends on the age check
        // above.
        if (!selectedChildren.child_mobile.isNullOrBlank()) {
            binding.editTextChildMobile.setText(selectedChildren.child_mobile)
        }

        if (TextUtils.isEmpty(selectedChildren.uid))
            binding.textViewUID.visibility = View.GONE
        else
            binding.textViewUID.text = "UID: ${selectedChildren.uid}"

        // The membership date texts are filled only when a joining date is present.
        val joining_date = selectedChildren.subscription_info?.joining_date ?: ""

        if (TextUtils.isEmpty(joining_date)) {
            binding.layoutMemberShipDate.visibility = View.GONE
            binding.layoutMemberShipExpiryDate.visibility = View.GONE
        } else {
            binding.layoutMemberShipDate.visibility = View.GONE
            binding.layoutMemberShipExpiryDate.visibility = View.GONE

            binding.textViewMembershipDate.text = AppAndroidUtils.getMemberShipDateFromUTC(selectedChildren.subscription_info?.joining_date)
            binding.textViewMembershipExpDate.text = AppAndroidUtils.getMemberShipDateFromUTC(selectedChildren.subscription_info?.expiry_date)
        }

        // Parents are listed only when the response has any, with this fragment as the item click
        // listener.
        if (!selectedChildren.child_parent.isNullOrEmpty()) {

            binding.dividerParent.visibility = View.VISIBLE
            binding.labelParent.visibility = View.VISIBLE
            binding.recyclerViewFamily.visibility = View.VISIBLE

            binding.recyclerViewFamily.layoutManager = LinearLayoutManager(requireActivity())
            val adapter = CasePaperFamilyAdapter(selectedChildren.child_parent ?: ArrayList(), this, requireActivity())
            binding.recyclerViewFamily.adapter = adapter

        } else {
            binding.dividerParent.visibility = View.GONE
            binding.labelParent.visibility = View.GONE
            binding.recyclerViewFamily.visibility = View.GONE
        }

        // Copies the chart fields into MedicalHistoryActivity's shared selectedChild so the host
        // reads the server values.
        MedicalHistoryActivity.selectedChild.relevant_anthropometical_parameters = selectedChildren.relevant_anthropometical_parameters
        MedicalHistoryActivity.selectedChild.assigned_chart_type = selectedChildren.assigned_chart_type

        // A "Self" relation disables the spinner, so that profile's relation can't be changed from
        // this screen.
        setRelationsToSpinner(AppAndroidUtils.relationList, relation)
        binding.spinnerRelation.isEnabled = relation != "Self"

        // Checks the network without a message; offline, the address section simply stays as it
        // is.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg())
            getPatientParentDetails()
    }

    /********************************************************************
     * get patient address and parent details
     *******************************************************************/
    private fun getPatientParentDetails() {
        // Shows no loader. The address is read from data.child.parent.address_attributes, with an
        // empty ParentAddress when that path is null, and the section appears only when data is
        // present. A 401 is handled; other failures leave the section untouched.
        disposableAddress = RetrofitApiClient.createService(ApiInterface::class.java)
                .getPatientParentDetails(userData.resource_id ?: "", selectedChildren.id ?: "")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    if (it.isSuccessful) {

                        if (it.body()?.data != null) {
                            patientAddress = it.body()?.data?.child?.parent?.address_attributes
                                    ?: ParentAddress()
                            updatePatientAddress()
                        }
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    }
                }, {
                    // the address is optional, a failed request is ignored
                })
    }

    /********************************************************************
     * updated patient address
     *******************************************************************/
    private fun updatePatientAddress() {
        // Both an empty result and the literal text "null" count as no address, and then only the
        // hint is set.
        val addressString = AppAndroidUtils.getAddressStringFromAttributes(patientAddress)
        if (addressString.isNullOrEmpty() || addressString == "null")
            binding.tvAddress.hint = getString(R.string.enter_address_details)
         else
            binding.tvAddress.text = addressString

        binding.llAddress.visibility = View.VISIBLE
        binding.addressParent.visibility = View.VISIBLE

        // The address text and the edit icon both open the same update screen.
        binding.tvAddress.setOnClickListener { openAddressUpdateActivity() }
        binding.imageViewEditAddress.setOnClickListener { openAddressUpdateActivity() }
    }


    /********************************************************************
     * open patient's address update activity
     *******************************************************************/
    private fun openAddressUpdateActivity() {
        // The same request code 1943 is matched in onActivityResult, which reads the changed
        // address back from the "MODEL" extra.
        startActivityForResult(AddressActivity.getIntent(requireActivity(), userData.resource_id?.toInt(),
                selectedChildren.id?.toInt(), patientAddress), 1943)
    }

    /********************************************************************
     * set relation into spinner by its name
     *******************************************************************/
    private fun setRelationsToSpinner(list: MutableList<String>, relation: String?) {
        // The closed spinner uses the app's item layout; the dropdown rows use the platform layout
        // set below.
        val spinnerArrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(requireActivity(), R.layout.simple_spinner_item, list) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val mView = super.getDropDownView(position, convertView, parent)
                if (position == 0) {
                    mView.visibility = View.VISIBLE
                } else {
                    mView.visibility = View.VISIBLE
                }
                return mView
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRelation.adapter = spinnerArrayAdapter

        // Picks the entry by exact text match of the relation.
        binding.spinnerRelation.setSelection(list.indexOf(relation))

    }

    /********************************************************************
     * set date in date picker
     *******************************************************************/
    private fun setDatePickerData(dob: String?) {
        // The dialog opens at the stored date, and maxDate stops future dates. A pick updates the
        // label, dateOfBirth and the age, and shows save; nothing is sent until save is pressed.
        val date = AppAndroidUtils.getDateObjectFromUTC(dob!!)
        val calendar = Calendar.getInstance()
        val calculateAge = "${AppAndroidUtils.calculateAge(date!!).first} years" +
                "  ${AppAndroidUtils.calculateAge(date).second} months"
        binding.textViewAge.text = calculateAge
        calendar.time = date
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        binding.textViewDob.setOnClickListener {
            val datePickerDialog = DatePickerDialog(requireActivity(), { _, yearSelected, monthSelected, daySelected ->
                setSaveButtonVisibility(true)
                // DatePicker months are zero-based, hence +1: March comes in as 2 and is written
                // as 3; Calendar.set below takes the zero-based value unchanged.
                val date_time = "${AppAndroidUtils.checkDigit(daySelected)}/${AppAndroidUtils.checkDigit(monthSelected + 1)}/$yearSelected"
                binding.textViewDob.text = date_time

                dateOfBirth = "$yearSelected-${AppAndroidUtils.checkDigit(monthSelected + 1)}-${AppAndroidUtils.checkDigit(daySelected)}"
                val calendarInner = Calendar.getInstance()
                calendarInner.set(yearSelected, monthSelected, daySelected)
                val calculateAgeInner = "${AppAndroidUtils.calculateAge(calendarInner.time).first} years" +
                        "  ${AppAndroidUtils.calculateAge(calendarInner.time).second} months"
                binding.textViewAge.text = calculateAgeInner
            }, year, month, day)

            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog.show()
        }
    }


    /********************************************************************
     * validate data
     *******************************************************************/
    private fun validateDataAndUpdateChild() {


        var gender: String = getString(R.string.male)
        if (genderState == 1) {
            gender = getString(R.string.female)
        } else if (genderState == 2) {
            gender = getString(R.string.undefined)
        }

        if (TextUtils.isEmpty(binding.editTextName.text.trim().toString())) {
            showToast(getString(R.string.error_name))
            return
        }

        callUpdatePatientApi(binding.editTextName.text?.trim().toString(), imageUrl, gender,
                dateOfBirth, binding.spinnerRelation.selectedItem?.toString()
                ?: "None of above", binding.editTextChildMobile.text?.trim().toString())
    }

    /********************************************************************
     * call:- update patient API
     *******************************************************************/
    private fun callUpdatePatientApi(name: String, profilePic: String, gender: String, dateOfBirth: String,
                                     relation: String, childMobile: String) {
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.mainLayout.visibility = View.GONE
            binding.textViewNoData.text = getString(R.string.hint_networkError)
            binding.textViewNoData.visibility = View.VISIBLE
            return
        }

        val userId = SharedPreferenceManager.getUserId(requireActivity())
        // The dob goes back to UTC here; all six fields are sent together, so every save or upload
        // rewrites the whole profile.
        val request = AddPatientRequest(Child(AppAndroidUtils.getUTCDateFromyyyyMMdd(dateOfBirth),
                gender, name, profilePic, relation, childMobile))
        showLoader()

        disposableUpdateChild = RetrofitApiClient.createService(ApiInterface::class.java)
                .callUpdatePatient(userId ?: "", selectedChildren.id ?: "", request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({

                    // The static selectedChild fields, the image refresh and the listener call
                    // below run only when the host is MedicalHistoryActivity.
                    if (it.isSuccessful) {
                        setSaveButtonVisibility(false)
                        binding.editTextName.clearFocus()
                        val body = it.body()?.message!!
                        showToast(body)
                        if (activity is MedicalHistoryActivity) {
                            MedicalHistoryActivity.profileUpdated = true
                            MedicalHistoryActivity.selectedChild.name = name
                            MedicalHistoryActivity.selectedChild.profile_image = profilePic
                            MedicalHistoryActivity.selectedChild.dob = AppAndroidUtils.getUTCDateFromyyyyMMdd(dateOfBirth)
                            MedicalHistoryActivity.selectedChild.gender = gender

                            val relation = if (selectedChildren.child_parent.isNullOrEmpty())
                                "None of above"
                            else
                                selectedChildren.child_parent!![0].relation

                            // imageUrl equals profilePic here, since both callers pass imageUrl as
                            // the picture.
                            AppAndroidUtils.setChildImage(context, imageUrl, selectedChildren.gender
                                    ?: "", relation
                                    ?: "", binding.imageViewProfilePic)

                            listener?.setData(name)
                        }
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(it)

                        val body = error.message!!
                        showToast(body)
                    }
                    dismissLoader()

                }, {
                    dismissLoader()
                    showServerError()
                })

    }

    /*************************************************************************
     * select image
     *************************************************************************/
    private fun selectImage() {
        val mimetypes = arrayOf("image/jpeg", "image/jpg", "image/png")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(intent, REQUEST_CODE_IMAGE)
    }

    /**
     * Once the permission is granted, the picker opens again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        selectImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The upload needs network, so offline a toast is shown and the picked image is dropped.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            if (!NetworkUtilities.isInternet(requireActivity())) {
                showToast(getString(R.string.error_image_upload))
                return
            }
            val selectedData = data?.data
            // The content is copied to a local file first because the upload takes a file path; a
            // null path means nothing is uploaded.
            val path = getRealPathFromURI(selectedData)
            try {
                val imgArray = ArrayList<String>()

                path?.let { imgArray.add(it) }
                if (imgArray.isNotEmpty()) {
                    // beginUpload reports back through onSuccess, onError and the progress
                    // callbacks below.
                    AWSFileUtils(requireActivity(), imgArray[0], this).beginUpload()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 1943 && resultCode == Activity.RESULT_OK) {
            patientAddress = data?.getParcelableExtra("MODEL") ?: ParentAddress()
            updatePatientAddress()
        }

    }

    /**
     * Doesn't resolve an existing path: it copies the picked content into the public Downloads
     * folder under its display name and returns the copy's path. Returns null for a null uri, an
     * empty query, a missing stream or any exception.
     */
    private fun getRealPathFromURI(uri: Uri?): String? {
        return try {
            uri?.let {
                val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
                activity?.contentResolver?.query(uri, projection, null, null, null)?.use {
                    if (it.moveToFirst()) {
                        val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                        val fileName = it.getString(columnIndex)
                        val downloadsDir = File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS)
                        var file = File(downloadsDir.toString() + "/" + fileName)
                        // A display name that resolves outside Downloads, for example one
                        // containing "../", gives null instead of a file.
                        if (!file.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
                            return null
                        }
                        // A file with the same name already in downloads is left untouched, and
                        // the picked content is copied to a new name beside it.
                        if (file.exists()) {
                            // The new name is the current time in milliseconds, an underscore,
                            // then the display name, e.g. "<millis>_photo.jpg".
                            file = File(downloadsDir, System.currentTimeMillis().toString() + "_" + file.name)
                        }
                        val input: InputStream? = activity?.contentResolver?.openInputStream(uri)
                        val output = FileOutputStream(file)
                        // finally closes both streams even when the copy throws; the outer catch
                        // then turns the exception into null.
                        val path = try {
                            if (input != null) {
                                copyFileStream(input, output)
                                file.absolutePath
                            } else {
                                null
                            }
                        } finally {
                            input?.close()
                            output.close()
                        }
                        return path
                    }
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 or 0; a 2500-byte stream is written as
     * 1024, 1024 and 452 bytes.
     */
    @Throws(IOException::class)
    private fun copyFileStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (true) {
            read = inputStream.read(buffer)
            if (read <= 0) {
                break
            }
            outputStream.write(buffer, 0, read)
        }
    }

    /**
     * Ignored once the fragment is detached, since views and context are gone. Otherwise it shows
     * the new photo and the delete link, then sends an update with the current form values, so
     * unsaved edits to the name, gender, dob or relation are saved along with the photo.
     */
    override fun onSuccess(imgUrl: String) {
        if (!isAdded) {
            return
        }

        imageUrl = imgUrl

        val relation = if (selectedChildren.child_parent.isNullOrEmpty())
            "None of above"
        else
            selectedChildren.child_parent!![0].relation

        AppAndroidUtils.setChildImage(context, imageUrl, selectedChildren.gender
                ?: "", relation
                ?: "", binding.imageViewProfilePic)

        if (TextUtils.isEmpty(imageUrl)) {
            binding.textViewDeletePhoto.visibility = View.GONE
        } else {
            binding.textViewDeletePhoto.visibility = View.VISIBLE
        }

        var gender: String = getString(R.string.male)
        if (genderState == 1) {
            gender = getString(R.string.female)
        } else if (genderState == 2) {
            gender = getString(R.string.undefined)
        }

        callUpdatePatientApi(binding.editTextName.text?.trim().toString(), imageUrl, gender,
                dateOfBirth, binding.spinnerRelation.selectedItem?.toString()
                ?: "None of above", binding.editTextChildMobile.text?.trim().toString())
    }

    /**
     * Shows the upload's error message; imageUrl keeps its old value.
     */
    override fun onError(errorMsg: String) {
        showToast(errorMsg)
    }

    /**
     * The upload's progress callbacks use the same loader as the requests.
     */
    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }

    /**
     * The progress bar and the main layout are never shown at the same time; the no-data text is
     * hidden in both states.
     */
    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.mainLayout.visibility = View.GONE
        binding.textViewNoData.visibility = View.GONE
    }

    private fun dismissProgressBar() {
        binding.progressBar.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.textViewNoData.visibility = View.GONE
    }

    /**
     * A finished load has already hidden the progress bar through dismissProgressBar, so only a
     * load stopped midway is sent again.
     */
    override fun onStart() {
        super.onStart()
        // A child info request dropped by onStop while still loading is sent again.
        if (disposableGetChildInfo?.isDisposed == true && binding.progressBar.visibility == View.VISIBLE) {
            callGetChildInfoApi(selectedChildren.id ?: "")
        }
    }

    /**
     * Disposing stops the callbacks that would dismiss the loader, so it is dismissed here; a
     * request already sent may still take effect on the server without the screen showing it.
     */
    override fun onStop() {
        super.onStop()
        disposableAddress?.dispose()
        disposableGetChildInfo?.dispose()
        disposableUpdateChild?.dispose()
        disposableDeleteProfilePic?.dispose()
        disposableRemoveFamily?.dispose()
        dismissLoader()
    }

    /**
     * Only afterTextChanged acts, and only while save is not shown; isShown is also false when a
     * parent view is hidden.
     */
    val editWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (!binding.buttonSave.isShown)
                setSaveButtonVisibility(true)
        }
    }

    /************************************************************************
     * show or hide the main layout and reset the save button
     ***********************************************************************/
    fun isShowMainLayout(shouldShow: Boolean) {
        if (isAdded) {
            setSaveButtonVisibility(false)
            if (shouldShow) {
                setUpDataWithView()
                binding.parentLayout.visibility = View.VISIBLE
            } else
                binding.parentLayout.visibility = View.GONE
        }
    }

    override fun onListItemClick(item: Int) {

    }
}
