/*
 * Lets the user review and edit their ABDM profile, reading it from the activity-scoped
 * AbdmViewModel and writing accepted edits back through the update endpoint. onViewCreated fills
 * the form from that user and starts the state and district lookups, which rebind the autocomplete
 * adapters when their responses arrive. A photo picked from the gallery or camera replaces
 * base64Image. On submit, validatedInputs checks the fields and copies them into userDetails
 * before updateUserProfile sends it. A success pushes the response into the view model and
 * navigates back, and onStop disposes any pending requests.
 */
package com.soldarel.connect.fragments.abdm

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmUpdateProfileDetailsBinding
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.Districts
import com.soldarel.connect.model.abdm.States
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Locale

class AbdmUpdateProfileDetailsFragment : BaseFragment() {

    private var _binding: FragmentAbdmUpdateProfileDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: AbdmViewModel

    private var disposableGetProfile: Disposable? = null
    private var disposableUpdateProfile: Disposable? = null
    private var disposableDistricts: Disposable? = null
    private var disposableState: Disposable? = null

    /**
     * Values run "01" to "31". The day spinner puts a placeholder in front of these, so a list
     * index maps to spinner position index + 1.
     */
    private val dobDays: List<String> = (1..31).map { it.toString().padStart(2, '0') }
    /**
     * All values already have four digits, so padStart leaves them unchanged; the spinner again
     * adds a placeholder in front.
     */
    private val dobYears: List<String> = (1900..2100).map { it.toString().padStart(2, '0') }
    /**
     * The placeholder sits at index 0 of this list itself, so indexes here equal spinner positions
     * with no offset.
     */
    private val dobMonths: List<String> = listOf(
        "Month", "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )
    /**
     * Holds the photo that will be sent: seeded from the stored profile, replaced by either
     * picker, and copied into profilePhoto on submit.
     */
    private var base64Image: String? = null

    private var userDetails: AbdmUser? = null

    /**
     * Seeded from the stored codes and names, then replaced only by a click in the autocomplete
     * list. Text typed without choosing an item does not change it.
     */
    private var selectedState: States? = null
    private var selectedDistricts: Districts? = null

    /**
     * Stays null until the matching request succeeds; the adapters fall back to an empty list
     * meanwhile.
     */
    private var statesList: ArrayList<States>? = null
    private var districtsList: ArrayList<Districts>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmUpdateProfileDetailsBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the user read here and the one updated after a successful
        // save come from the view model shared across the activity.
        viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)
        userDetails = viewModel.userDetails.value

        initData()
        initListener()
    }

    private fun initData() {
        binding.header.tvTitle.text = getString(R.string.update_profile_details)
        // The state list is requested only when online. The adapter is bound straight away with
        // whatever list exists, which is empty at first, and is rebound when the response lands.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchStateList()
        }
        updateStates()
        prepareProfileForm()
    }

    private fun prepareProfileForm() {
        // Self-declared fields are only editable when KYC is not verified
        if (userDetails?.kycStatus != "VERIFIED") {
            val dobDayAdapter = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                listOf(getString(R.string.day)) + dobDays
            )
            dobDayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spDobDay.adapter = dobDayAdapter

            val dobMonthsAdapter = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                dobMonths
            )
            dobMonthsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spDobMonth.adapter = dobMonthsAdapter

            val dobYearsAdapter = ArrayAdapter(
                requireActivity(), android.R.layout.simple_spinner_item,
                listOf(getString(R.string.year_required)) + dobYears
            )
            dobYearsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spDobYear.adapter = dobYearsAdapter

            binding.etFirstName.setText(userDetails?.firstName)
            binding.etMiddleName.setText(userDetails?.middleName)
            binding.etLastName.setText(userDetails?.lastName)
            if (!userDetails?.dayOfBirth.isNullOrEmpty())
                // Example: "05" is at index 4, so position 5 is selected. A value not in the list,
                // such as "5", gives -1 + 1 = 0, the placeholder.
                binding.spDobDay.setSelection(dobDays.indexOf(userDetails?.dayOfBirth) + 1)
            if (!userDetails?.monthOfBirth.isNullOrEmpty()) {
                val monthName = AppDateTimeUtils.getMonthNameFromNumber(userDetails?.monthOfBirth)
                binding.spDobMonth.setSelection(dobMonths.indexOf(monthName))
            }
            // Not guarded like day and month, but a null or unlisted year also yields -1 + 1 = 0,
            // the placeholder. For example, "1990" is at index 90, so position 91 is selected.
            binding.spDobYear.setSelection(dobYears.indexOf((userDetails?.yearOfBirth)) + 1)
            // Maps the stored gender code to a fixed spinner position. A null or unrecognised code
            // falls to position 4.
            when (userDetails?.gender) {
                "M" -> {
                    binding.spGender.setSelection(1)
                }

                "F" -> {
                    binding.spGender.setSelection(2)
                }

                "T" -> {
                    binding.spGender.setSelection(3)
                }

                else -> {
                    binding.spGender.setSelection(4)
                }
            }
            binding.llSelfDeclaredFields.visibility = View.VISIBLE
        }

        // Decodes the stored Base64 photo into a bitmap for display. The same string is kept in
        // base64Image so that an unchanged photo is sent back as it was.
        if (userDetails?.profilePhoto.isNullOrEmpty()) {
            binding.ivUserPhoto.setImageResource(R.drawable.ic_user_default)
        } else {
            base64Image = userDetails?.profilePhoto
            val imageBytes = Base64.decode(userDetails?.profilePhoto, Base64.DEFAULT)
            val decodeImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            binding.ivUserPhoto.setImageBitmap(decodeImage)
        }
        // Building the selections from stored values lets an untouched form pass the state and
        // district checks. It also gives fetchDistrictList a state code to query.
        selectedState = States(userDetails?.stateCode, userDetails?.stateName)
        selectedDistricts = Districts(userDetails?.districtCode, userDetails?.districtName)
        binding.etAddress.setText(userDetails?.address)
        binding.acState.setText(userDetails?.stateName)
        binding.acDistrict.setText(userDetails?.districtName)
        binding.etPinCode.setText(userDetails?.pinCode)

        // Returns without a request when the stored state code is null.
        fetchDistrictList()

        binding.parentView.visibility = View.VISIBLE
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.tvChangePhoto.setOnClickListener {
            showPickerOptionDialog()
        }
        // Changing state makes the old district invalid, so the district selection and text are
        // cleared. The districts are then refetched for the new state code.
        binding.acState.setOnItemClickListener { parent, _, position, _ ->
            selectedState = parent.getItemAtPosition(position) as States
            selectedDistricts = null
            binding.acDistrict.setText("")
            fetchDistrictList()
        }
        binding.acDistrict.setOnItemClickListener { parent, _, position, _ ->
            selectedDistricts = parent.getItemAtPosition(position) as Districts
        }
        binding.btnContinue.setOnClickListener {
            AppAndroidUtils.hideKeyboard(requireActivity())
            validatedInputs()
        }
    }

    /**
     * Checks run in order, and the first failure shows its message and returns before anything is
     * modified or sent. Self-declared fields are checked only when not verified, followed by
     * address, state, district and a pin code of exactly six characters.
     */
    private fun validatedInputs() {
        // Verified profiles skip name, date of birth and gender, which matches the fields hidden
        // in prepareProfileForm.
        if (userDetails?.kycStatus != "VERIFIED") {
            val firstName = binding.etFirstName.text.toString().trim()
            val middleName = binding.etMiddleName.text.toString().trim()
            val lastName = binding.etLastName.text.toString().trim()
            val dobDay = binding.spDobDay.selectedItem.toString()
            val dobMonth = binding.spDobMonth.selectedItem.toString()
            val dobYear = binding.spDobYear.selectedItem.toString()
            val gender = binding.spGender.selectedItem.toString()
            if (firstName.isEmpty()) {
                binding.etFirstName.error = getString(R.string.full_name_is_required)
                binding.etFirstName.requestFocus()
                return
            } else if (lastName.isEmpty()) {
                binding.etLastName.error = getString(R.string.last_name_is_required)
                binding.etLastName.requestFocus()
                return
            } else if (dobYear == getString(R.string.year_required)) {
                showSnackBar(getString(R.string.date_of_year_is_required))
                return
            } else if (gender.isEmpty()) {
                showSnackBar(getString(R.string.gender_is_required))
                return
            } else if (gender == getString(R.string.gender)) {
                showSnackBar(getString(R.string.select_gender_is_required))
                return
            }
            // The placeholder was rejected above, so any label other than male or female is sent
            // as "T".
            userDetails?.gender = when (gender) {
                getString(R.string.male) -> "M"
                getString(R.string.female) -> "F"
                else -> "T"
            }
            userDetails?.firstName = firstName
            userDetails?.middleName = middleName
            userDetails?.lastName = lastName

            when {
                dobDay != getString(R.string.day) -> {
                    // Spinner days are already zero-padded, so "07" is reformatted to "07" and
                    // stays the same.
                    if (dobDay.toInt() <= 9) {
                        userDetails?.dayOfBirth = String.format(
                            Locale.getDefault(), "%02d",
                            dobDay.toIntOrNull() ?: 0
                        )
                    } else {
                        userDetails?.dayOfBirth = dobDay
                    }
                }

                else -> {
                    userDetails?.dayOfBirth = ""
                }
            }

            when {
                dobMonth != getString(R.string.month) -> {
                    // Converts the chosen month name back to its number through AppDateTimeUtils.
                    userDetails?.monthOfBirth = AppDateTimeUtils.getNumberFromMonth(dobMonth)
                }

                else -> {
                    userDetails?.monthOfBirth = ""
                }
            }
            userDetails?.yearOfBirth = dobYear
        }

        val etAddress = binding.etAddress.text.toString().trim()
        val pinCode = binding.etPinCode.text.toString().trim()
        if (etAddress.isEmpty()) {
            showSnackBar(getString(R.string.address_is_required))
            return
        } else if (selectedState?.stateName.isNullOrEmpty()) {
            showSnackBar(getString(R.string.state_is_required))
            return
        } else if (selectedDistricts?.name.isNullOrEmpty()) {
            showSnackBar(getString(R.string.district_is_required))
            return
        } else if (pinCode.isEmpty()) {
            showSnackBar(getString(R.string.pincode_is_required))
            binding.etPinCode.requestFocus()
            return
        } else if (pinCode.length != 6) {
            showSnackBar(getString(R.string.pincode_valid))
            binding.etPinCode.requestFocus()
            return
        }

        when {
            // This normalisation runs for verified profiles too, padding whatever day and month
            // are stored. For example, a monthOfBirth of "3" becomes "03", while "11" is left as
            // is.
            !userDetails?.dayOfBirth.isNullOrEmpty() -> {
                if (userDetails?.dayOfBirth!!.toInt() <= 9) {
                    userDetails?.dayOfBirth = String.format(
                        Locale.getDefault(), "%02d",
                        userDetails?.dayOfBirth?.toIntOrNull() ?: 0
                    )
                } else {
                    userDetails?.dayOfBirth = userDetails?.dayOfBirth
                }
            }
        }

        when {
            !userDetails?.monthOfBirth.isNullOrEmpty() -> {
                if (userDetails?.monthOfBirth!!.toInt() <= 9) {
                    userDetails?.monthOfBirth = String.format(
                        Locale.getDefault(), "%02d",
                        userDetails?.monthOfBirth?.toIntOrNull() ?: 0
                    )
                } else {
                    userDetails?.monthOfBirth = userDetails?.monthOfBirth
                }
            }
        }

        // Can still be null when the profile had no photo and none was picked.
        userDetails?.profilePhoto = base64Image
        userDetails?.address = etAddress
        userDetails?.stateName = selectedState?.stateName
        userDetails?.stateCode = selectedState?.stateCode
        userDetails?.districtName = selectedDistricts?.name
        userDetails?.districtCode = selectedDistricts?.code
        userDetails?.pinCode = pinCode
        updateUserProfile()
    }

    private fun updateUserProfile() {
        showLoader()
        // Builds a Bearer authorization header from the token stored in SharedPreferenceManager.
        val accessToken = "Bearer " + SharedPreferenceManager.getAbdmXAuthToken()
        val apiInterface = AbdmApiClient.createService(AbdmInterface::class.java)
        val responseObservable = apiInterface.updateUserProfile(accessToken, userDetails!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The request runs on the IO scheduler and its result is delivered on the main thread. The
        // disposable is kept so that onStop can cancel an in-flight save.
        disposableUpdateProfile = responseObservable.subscribe({ handleUpdateProfileResponse(it) },
            { handleApiError(it) })
    }

    private fun handleUpdateProfileResponse(response: Response<AbdmUser>) {
        dismissLoader()
        if (response.isSuccessful) {
            showToast(getString(R.string.profile_successfully_updated))
            // An empty body still replaces the view model's user, with a blank AbdmUser.
            viewModel.updateUserDetails(response.body() ?: AbdmUser())
            requireActivity().onBackPressed()
        } else {
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            // Falls back to a generic message when the error body has no message.
            showToast(if (errorResponse?.message.isNullOrEmpty()) getString(R.string.error_something_went_wrong) else errorResponse?.message)
        }
    }

    private fun updateStates() {
        val statesAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            statesList ?: ArrayList()
        )
        binding.acState.setAdapter(statesAdapter)
        // Suggestions appear after one typed character.
        binding.acState.threshold = 1
    }

    private fun updateStateDistrict() {
        val districtsAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_dropdown_item,
            districtsList ?: ArrayList()
        )
        binding.acDistrict.setAdapter(districtsAdapter)
        binding.acDistrict.threshold = 1
    }

    private fun fetchStateList() {
        val apiInterface = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
        val responseObservable = apiInterface.getStates()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Non-2xx responses are dropped without a message and the previous list stays. Only thrown
        // errors reach handleApiError.
        disposableState = responseObservable.subscribe({
            if (it.isSuccessful) {
                statesList = it.body()
                updateStates()
            }
        }, { handleApiError(it) })
    }

    private fun fetchDistrictList() {
        val apiInterface = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
        // Returns before any request when no state code is known.
        val stateCode = selectedState?.stateCode ?: return
        val responseObservable = apiInterface.getDistrictsByStates(stateCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposableDistricts = responseObservable.subscribe({
            if (it.isSuccessful) {
                districtsList = it.body()
                updateStateDistrict()
            }
        }, { handleApiError(it) })
    }

    /**
     * Registered in a field initializer, so registration happens during construction, as AndroidX
     * requires before the fragment starts.
     */
    private val galleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val image = result.data?.data
                var imageStream: InputStream? = null
                try {
                    if (image != null)
                        imageStream = requireActivity().contentResolver.openInputStream(image)
                    // A stream that cannot be decoded as an image gives null, which shows the
                    // failure toast and keeps the previous photo.
                    val selectedImage = BitmapFactory.decodeStream(imageStream)
                    if (selectedImage != null) {
                        binding.ivUserPhoto.setImageBitmap(selectedImage)
                        base64Image = AppCommonUtils.encodeImageToBase64(selectedImage)
                    } else {
                        showToast("Failed to open image")
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    showToast("Failed to open image")
                } finally {
                    // Runs on both success and failure, so the content stream is always closed
                    // once opened.
                    imageStream?.close()
                }
            }
        }

    private fun showPickerOptionDialog() {
        val dialog = AlertDialog.Builder(requireActivity())
        dialog.setTitle(resources.getString(R.string.txt_capture_image_selection))
        // Order must match the indexes handled in the click listener: 0 opens the gallery and 1
        // opens the camera.
        val options = arrayOf("Gallery", "Camera")
        dialog.setItems(
            options
        ) { dialogInterface, i ->
            when (i) {
                0 -> openGallery()
                1 -> openCamera()
            }
            dialogInterface.dismiss()
        }
        dialog.show()
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        galleryResult.launch(intent)
    }

    private val cameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // Without an output URI, the capture intent returns only a small thumbnail under
                // the "data" extra. If it is missing, the result is ignored.
                val mImg = data?.extras?.get("data") as? Bitmap ?: return@registerForActivityResult
                binding.ivUserPhoto.setImageBitmap(mImg)
                base64Image = AppCommonUtils.encodeImageToBase64(mImg)
            }
        }

    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraResult.launch(cameraIntent)
    }

    /**
     * Disposing here means a response that arrives after the fragment stops is never handled, so a
     * save in flight at that point does not update the view model or navigate back.
     */
    override fun onStop() {
        dismissLoader()
        disposableGetProfile?.dispose()
        disposableUpdateProfile?.dispose()
        disposableState?.dispose()
        disposableDistricts?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        this._binding = null
    }
}
