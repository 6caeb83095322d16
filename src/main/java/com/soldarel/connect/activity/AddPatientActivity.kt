/*
 * Lets a user add a patient record: name, gender, date of birth or age, relation and an optional
 * profile picture, with species and breed fields shown when isPetApp is true. The date-of-birth
 * watcher inserts "/" dividers while typing and checks the day and month. A full date fills the
 * year and month fields, and typing years or months writes a birth date back; the touch-set flags
 * isSelectDOB and isEnterAgeDOB decide which direction may overwrite the other. A picked image is
 * copied to local storage and uploaded through AWSFileUtils, which reports the URL back through
 * listener callbacks. Saving validates the form in a fixed order, builds an AddPatientRequest and
 * posts it with RxJava: the network call runs on the io scheduler and the result is handled on the
 * main thread.
 */
package com.soldarel.connect.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.soldarel.connect.R
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAddPatientBinding
import com.soldarel.connect.model.dashboard.AddPatientRequest
import com.soldarel.connect.model.dashboard.AddPatientResponse
import com.soldarel.connect.model.dashboard.Child
import com.soldarel.connect.model.user.SpeciesResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.getKeyByValue
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Response

/**
 * Screen for creating a patient; it also receives EasyPermissions results and the image-upload
 * callbacks (progress, success, error) from AWSFileUtils.
 */
class AddPatientActivity : BaseActivity(), EasyPermissions.PermissionCallbacks,
    AWSFileUtils.OnAwsImageUploadListener {

    private lateinit var binding: ActivityAddPatientBinding
    /**
     * Held so onStop can dispose the in-flight add-patient and species requests and their
     * callbacks no longer run.
     */
    private var disposableAddChild: Disposable? = null
    private var disposableLSpecies: Disposable? = null
    /**
     * Filled asynchronously once the FCM token task succeeds; it stays null until then, so a save
     * sent earlier carries a null token.
     */
    private var firebaseToken: String? = null
    /**
     * Set by touching the year or month field and cleared by touching the DOB field; setMonthYear
     * rewrites the DOB only when this is true and isSelectDOB is false.
     */
    private var isEnterAgeDOB = false
    private var isPetApp = false
    private var isSelectDOB = false
    /**
     * Set by the upload success callback and sent as the profile picture on save.
     */
    private var imageUrl = ""
    /**
     * Keeps its previous value when no gender radio button is checked at save time.
     */
    private var gender = ""

    /**
     * Shared by parsing and formatting, so every DOB string here is "dd/MM/yyyy", the 10-character
     * form the save checks for.
     */
    private var displayFormat: SimpleDateFormat =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Maps species keys to the names shown in the species spinner, so the save can turn the chosen
     * name back into its key.
     */
    private val speciesList = HashMap<String, String>()
    /**
     * Cleared on every species selection; the breed spinner itself is fed from a separate local
     * list built in that listener.
     */
    private val breedList = HashMap<String, String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPatientBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Requests the FCM token without blocking; a failed task leaves firebaseToken null.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                // Get new FCM registration token
                val token: String = task.result

                firebaseToken = token
            }
        )

        // With isPetApp false, setUpDataWithView takes the patient branch: relation spinner shown
        // and species hidden.
        isPetApp = false
        setUpDataWithView()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setUpDataWithView() {

        // The pet branch shows species, hides relation, removes the last-name field's drawable and
        // fetches the species list; the patient branch shows the relation spinner instead.
        if (isPetApp) {
            setUpActivityToolBar(binding.header, getString(R.string.add_pet_member))
            binding.layoutSpecies.visibility = View.VISIBLE
            binding.editTextBreed.visibility = View.GONE
            binding.layoutRelation.visibility = View.GONE
            binding.editTextLastName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            getSpeciesList()
        } else {
            setUpActivityToolBar(binding.header, getString(R.string.add_patient))
            binding.layoutSpecies.visibility = View.GONE
            binding.editTextBreed.visibility = View.GONE
            binding.layoutRelation.visibility = View.VISIBLE
        }
        // Starts with no gender checked, so the save check forces an explicit choice.
        binding.radioGroupGender.clearCheck()
        startFwdAnimation(this)
        // Index 0 of the relation spinner becomes a prompt built from the signed-in user's name.
        setRelationsToSpinner((AppAndroidUtils.getRelationList()))

        binding.imageViewProfilePic.setOnClickListener {
            selectImage()
        }

        // These listeners only record which input the user touched last and return false, so the
        // EditText still handles the touch normally.
        binding.editTextDob.setOnTouchListener { _, _ ->
            isSelectDOB = true
            isEnterAgeDOB = false
            false
        }

        binding.editTextYear.setOnTouchListener { _, _ ->
            isSelectDOB = false
            isEnterAgeDOB = true
            false
        }

        binding.editTextMonth.setOnTouchListener { _, _ ->
            isSelectDOB = false
            isEnterAgeDOB = true
            false
        }
        // Formats the DOB as the user types: onTextChanged inserts or removes dividers, and
        // afterTextChanged validates the day at length 3, the month at length 6 and computes the
        // age at length 10.
        binding.editTextDob.addTextChangedListener(object : TextWatcher {

            // Guards against re-entry: setText inside onTextChanged fires this watcher again, and
            // the flag makes that nested onTextChanged return at once.
            var edited = false
            val dividerCharacter = "/"

            override fun afterTextChanged(editable: Editable) {
                val strDOB = binding.editTextDob.text.toString().trim { it <= ' ' }

                // Runs on the text after the divider was inserted; typing "35" becomes "35/", so
                // the length is 3 and "35" goes to handleDayInput.
                when (strDOB.length) {
                    3 -> {
                        //day
                        val day = strDOB.substring(0, 2)
                        handleDayInput(day)
                    }
                    6 -> {
                        //month
                        val month = strDOB.substring(3, 5)
                        handleMonthInput(month)
                    }
                }
                // Only a complete "dd/MM/yyyy" string is parsed into an age.
                if (strDOB.isNotEmpty()) {
                    if (strDOB.length == 10) {
                        setMonthYearsInTextView(strDOB)
                    }
                }
            }

            // A day outside 1..31 clears the whole field; for example "00/" and "45/" are cleared,
            // while "07/" stays.
            private fun handleDayInput(day: String) {
                if (!day.contains("/")) {
                    val iDay = day.toInt()
                    if (iDay in 1..31) {
                        //continue
                    } else {
                        binding.editTextDob.setText("")
                        binding.editTextDob.error = "Day should be less than 31"
                    }
                }
            }

            // A month outside 1..12 keeps the first three characters, so "12/13/" is cut back to
            // "12/" and the day survives.
            private fun handleMonthInput(month: String) {
                if (!month.contains("/")) {
                    val iMonth = month.toInt()
                    if (iMonth in 1..12) {
                        //continue
                    } else {
                        binding.editTextDob.setText(
                            binding.editTextDob.text.toString().substring(0, 3)
                        )
                        binding.editTextDob.error = "Month should be less than 12"
                    }
                }
            }
            
            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int
            ) {

            }

            // Rebuilds the text from its first 10 characters, applies the divider rules at lengths
            // 2 and 5, and moves the cursor to the end.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edited) {
                    edited = false
                    return
                }
                var working = getEditText()
                // The divider checks run in order, so a single pass handles the day divider before
                // the month divider.
                working = manageDateDivider(working, 2, start, before)
                working = manageDateDivider(working, 5, start, before)
                edited = true
                binding.editTextDob.setText(working)
                binding.editTextDob.setSelection(binding.editTextDob.text.length)
            }

            // When the text is exactly position characters long, it appends "/" while typing
            // forward (start before the position) and otherwise drops the last character; deleting
            // the "/" from "12/" leaves "12" with start 2, so the digit "2" is dropped too, giving
            // "1".
            private fun manageDateDivider(working: String, position: Int, start: Int, before: Int): String {
                var working = working
                if (working.length == position) {
                    if (before <= position && start < position) {
                        working += dividerCharacter
                    } else {
                        working = working.dropLast(1)
                    }
                }
                return working
            }

            // Caps the working text at 10 characters, so extra digits after "dd/MM/yyyy" are
            // discarded on the next rewrite.
            private fun getEditText(): String {
                return if (binding.editTextDob.text.length >= 10) {
                    binding.editTextDob.text.toString().substring(0, 10)
                } else {
                    binding.editTextDob.text.toString()
                }
            }
        })


        binding.editTextYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Any non-empty year value asks setMonthYear to reconcile it with the DOB; this also
            // fires when setMonthYearsInTextView writes the year itself.
            override fun afterTextChanged(s: Editable) {
                val year = binding.editTextYear.text.toString().trim { it <= ' ' }
                if (year.isNotEmpty()) {
                    setMonthYear("fromYear")
                }
            }
        })

        binding.editTextMonth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val month = binding.editTextMonth.text.toString().trim { it <= ' ' }

                // A count of 12 or more is refused. Clearing the field fires this watcher again
                // with an empty value, which skips setMonthYear.
                if ((month.toIntOrNull() ?: 0) >= 12) {
                    binding.editTextMonth.error = "Month should be less than 12"
                    binding.editTextMonth.setText("")
                    return
                }

                if (month.isNotEmpty())
                    setMonthYear("fromMonth")
            }
        })

        // Picks breed input by species: cat and dog show a breed spinner filled from AppConstants,
        // the prompt item hides both breed inputs, and any other species shows the free-text breed
        // field.
        binding.spinnerSpecies.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {

                val selectedItem = parent.getItemAtPosition(position).toString()
                val breedList = ArrayList<String>()
                this@AddPatientActivity.breedList.clear()
                if (selectedItem == getString(R.string.select_species)) {
                    binding.layoutBreed.visibility = View.GONE
                    binding.editTextBreed.visibility = View.GONE
                } else if (selectedItem == getString(R.string.hint_cat)) {
                    binding.layoutBreed.visibility = View.VISIBLE
                    binding.editTextBreed.visibility = View.GONE
                    breedList.addAll(AppConstants.catBreeds)
                } else if (selectedItem == getString(R.string.hint_dog)) {
                    binding.layoutBreed.visibility = View.VISIBLE
                    binding.editTextBreed.visibility = View.GONE
                    breedList.addAll(AppConstants.dogBreeds)
                } else {
                    binding.layoutBreed.visibility = View.GONE
                    binding.editTextBreed.visibility = View.VISIBLE
                }
                // Called for every selection, including the prompt, so the breed spinner always
                // holds at least the prompt and the "other" item.
                setBreedListToSpinner(breedList)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.layoutBreed.visibility = View.GONE
            }
        }

    }

    /**
     * Fetches the species map, keeps it in speciesList and fills the species spinner with its
     * values; a 401 goes to handleAuthorizationFailed and other failures show the parsed error
     * message.
     */
    private fun getSpeciesList() {
        val apiInterface: ApiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        // subscribeOn puts the request on the io scheduler; observeOn delivers the response on the
        // main thread, where the spinner can be updated.
        val observable: Observable<Response<SpeciesResponse>> =
            apiInterface.callSpeciesList("species").observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        disposableLSpecies = observable.subscribe({ response ->
            if (response.isSuccessful) {
                speciesList.clear()

                val species = ArrayList<String>()

                // Only the display names go to the spinner; the full map is kept so the save can
                // look up the key for the chosen name.
                species.addAll(response.body()?.species?.values!!)
                speciesList.putAll(response.body()?.species!!)
                setSpeciesListToSpinner(species)
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                showSnackBar(ErrorUtils.parseError(response).message)
            }
            dismissLoader()
        }) {
            dismissLoader()
            showServerError()
        }
    }

    /**
     * Sorts before inserting the prompt, so the prompt always stays at index 0 and the names are
     * alphabetical after it.
     */
    private fun setSpeciesListToSpinner(species: MutableList<String>) {
        species.sort()
        species.add(0, getString(R.string.select_species))
        val spinnerArrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this@AddPatientActivity,
            android.R.layout.simple_spinner_item, species
        ) {
            override fun getDropDownView(
                position: Int, convertView: View?, parent: ViewGroup
            ): View {
                val spinnerView = super.getDropDownView(position, convertView, parent)
                // Hides the prompt row in the drop-down so it cannot be picked again, while it
                // still shows as the spinner's initial selection.
                if (position == 0) {
                    spinnerView.visibility = View.GONE
                } else {
                    spinnerView.visibility = View.VISIBLE
                }
                return spinnerView
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerSpecies.adapter = spinnerArrayAdapter
    }

    /**
     * The list ends up as prompt, sorted breeds, then the "other" item; for a species with no
     * preset breeds it is just the prompt and "other".
     */
    private fun setBreedListToSpinner(breedList: MutableList<String>) {
        breedList.sort()
        breedList.add(0, getString(R.string.select_breed))
        breedList.add(breedList.size, getString(R.string.hint_other))
        val spinnerArrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this@AddPatientActivity,
            android.R.layout.simple_spinner_item, breedList
        ) {
            override fun getDropDownView(
                position: Int, convertView: View?, parent: ViewGroup
            ): View {
                val spinnerView = super.getDropDownView(position, convertView, parent)
                if (position == 0) {
                    spinnerView.visibility = View.GONE
                } else {
                    spinnerView.visibility = View.VISIBLE
                }
                return spinnerView
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerBreed.adapter = spinnerArrayAdapter
    }


    /**
     * Turns a complete DOB into years and months; a date after now clears the DOB instead.
     */
    internal fun setMonthYearsInTextView(selectedDob: String?) {
        if (selectedDob == null || selectedDob.isEmpty()) {
            return
        }

        // The parse result is cast to Date; the caller passes only 10-character strings.
        val date = this.displayFormat.parse(selectedDob) as Date

        val isFutureDate = Date().before(date)
        if (isFutureDate) {
            Toast.makeText(applicationContext, "You cannot select the feature date, please try again", Toast.LENGTH_LONG).show()
            binding.editTextDob.setText("")
            return
        }

        // The year and month fields are filled from the years and months that
        // AppDateTimeUtils.calculateAge reports; a zero count leaves its field empty rather than
        // "0".
        val age = AppDateTimeUtils.calculateAge(date)

        if (age != null) {
            // Writing these fields fires their watchers, and setMonthYear skips rewriting the DOB
            // when the written value equals the computed age.
            if (age.years > 0) {
                binding.editTextYear.setText("" + age.years)
            } else {
                binding.editTextYear.setText("")
            }

            if (age.months > 0) {
                binding.editTextMonth.setText("" + age.months)
            } else {
                binding.editTextMonth.setText("")
            }

            // Places each cursor after the written number so further typing appends.
            binding.editTextYear.setSelection(binding.editTextYear.text.toString().trim { it <= ' ' }.length)
            binding.editTextMonth.setSelection(binding.editTextMonth.text.toString().trim { it <= ' ' }.length)
        }
    }

    /**
     * Reconciles the age fields with the DOB; dataFrom says which field changed ("fromYear" or
     * "fromMonth"), and empty fields count as 0.
     */
    fun setMonthYear(dataFrom: String) {
        var year = 0
        var month = 0
        val stringYear = binding.editTextYear.text.toString()
        val stringMonth = binding.editTextMonth.text.toString()

        if (stringYear.isNotEmpty())
            year = Integer.parseInt(stringYear)

        if (stringMonth.isNotEmpty())
            month = Integer.parseInt(stringMonth)

        // With a DOB present the DOB is rewritten only when the changed field differs from the age
        // computed from it and the user last touched an age field; the method then returns without
        // reaching the empty-DOB path.
        if (binding.editTextDob.text.toString().isNotEmpty()) {
            try {
                val mDate = displayFormat.parse(binding.editTextDob.text.toString())
                val age = AppDateTimeUtils.calculateAge(mDate)
                // Skips the update when the changed field already matches the DOB; for example a
                // year of 5 on a DOB that is 5 years 2 months old leaves the DOB alone.
                if (age != null
                    && (!dataFrom.equals("fromYear", ignoreCase = true) || year != age.years)
                    && (!dataFrom.equals("fromMonth", ignoreCase = true) || month != age.months)
                ) {
                    val calendar = Calendar.getInstance()
                    // Subtracts years and then months from today; for 3 years and 4 months the new
                    // DOB is today's date moved back 3 years and then 4 months.
                    calendar.add(Calendar.YEAR, -year)
                    calendar.add(Calendar.MONTH, -month)

                    val setSelDate = displayFormat.format(calendar.time)

                    // Prevents a loop with the DOB watcher: when the DOB was typed, isSelectDOB is
                    // true and the computed age fields never overwrite it.
                    if (isEnterAgeDOB && !isSelectDOB) {
                        binding.editTextDob.setText(setSelDate)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        // With no DOB yet, any entered age is turned straight into a DOB counted back from today.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -year)
        calendar.add(Calendar.MONTH, -month)
        val setSelDate = displayFormat.format(calendar.time)

        binding.editTextDob.setText(setSelDate)
    }


    /**
     * Mutates the passed list by inserting the prompt at index 0, then hides that row in the
     * drop-down like the other spinners.
     */
    private fun setRelationsToSpinner(list: MutableList<String>) {
        //insert at 0 position
        list.add(0, "${getString(R.string.hint_relation_with)} ${SharedPreferenceManager.getUserInfo(this).name}")

        val spinnerArrayAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            this@AddPatientActivity, android.R.layout.simple_spinner_item, list
        ) {
            override fun getDropDownView(
                position: Int, convertView: View?, parent: ViewGroup
            ): View {
                val spinnerView = super.getDropDownView(position, convertView, parent)
                if (position == 0) {
                    spinnerView.visibility = View.GONE
                } else {
                    spinnerView.visibility = View.VISIBLE
                }
                return spinnerView
            }
        }
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerRelation.adapter = spinnerArrayAdapter
    }

    /**
     * Validation stops at the first failure with a toast, in this order: first name, last name
     * (patients only), gender, DOB present, DOB exactly 10 characters, relation chosen (patients
     * only).
     */
    fun onSaveButtonClick(view: View) {
        if (TextUtils.isEmpty(binding.editTextFirstName.text.toString().trim())) {
            showToast("Please enter first name")
            return
        } else if (!isPetApp && TextUtils.isEmpty(binding.editTextLastName.text.toString().trim())) {
            showToast("Please enter last name")
            return
        } else if (!binding.radioMale.isChecked && !binding.radioFemale.isChecked && !binding.radioUnspecified.isChecked) {
            showToast(getString(R.string.error_valid_gender))
            return
        } else if (TextUtils.isEmpty(binding.editTextDob.text.toString())) {
            showToast(getString(R.string.error_dob))
            return
        } else if (binding.editTextDob.text.toString().length != 10) {
            showToast(getString(R.string.error_valid_dob))
            return
        } else if (!isPetApp && binding.spinnerRelation.selectedItem.toString()
                .contains("Relation", ignoreCase = true)
        ) {
            showToast(getString(R.string.error_select_relation))
            return
        }


        val selectedId: Int = binding.radioGroupGender.checkedRadioButtonId
        // Maps the checked radio button to its string resource; with none checked, the earlier
        // gender value is reused.
        gender = when (selectedId) {
            R.id.radioMale -> {
                getString(R.string.male)
            }
            R.id.radioFemale -> {
                getString(R.string.female)
            }
            R.id.radioUnspecified -> {
                getString(R.string.undefined)
            }
            else -> {
                gender
            }
        }
        val relation = binding.spinnerRelation.selectedItem.toString()
        // The two parts are always joined with one space, so a first name "Rex" with an empty last
        // name gives "Rex ".
        val name =
            "${binding.editTextFirstName.text.toString().trim()} ${binding.editTextLastName.text.toString().trim()}"
        val profilePic = imageUrl
        val dob = binding.editTextDob.text.toString()
        val mobile = binding.editTextMobile.text.toString().trim()

        callAddPatientApi(
            relation = relation,
            name = name,
            profilePic = profilePic,
            gender = gender,
            dateOfBirth = dob,
            mobile = mobile
        )
    }

    /**
     * For dog or cat the breed comes from the spinner, with the prompt meaning none ("");
     * otherwise it comes from the free-text field, where text equal to the breed resource string
     * also counts as none.
     */
    private fun getBreed(): String {
        if (binding.spinnerSpecies.selectedItem.toString() == getString(R.string.hint_dog)
            || binding.spinnerSpecies.selectedItem.toString() == getString(R.string.hint_cat)
        ) {
            if (binding.spinnerBreed.selectedItem.toString() == getString(R.string.select_breed)) {
                return ""
            } else {
                return binding.spinnerBreed.selectedItem.toString()
            }
        }

        if (binding.editTextBreed.text.toString() == getString(R.string.breed)) {
            return ""
        }
        return binding.editTextBreed.text.toString()
    }

    /**
     * Builds the request for the current mode and posts it for the stored user id; success shows
     * the server message and opens the dashboard, 401 goes to handleAuthorizationFailed, and other
     * responses show the parsed error.
     */
    private fun callAddPatientApi(
        relation: String,
        name: String,
        profilePic: String,
        gender: String,
        dateOfBirth: String,
        mobile: String
    ) {
        // Without connectivity nothing is sent and the loader is never shown.
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
            return
        }

        // The pet form sends relation as null plus the species key looked up from speciesList and
        // the breed; the patient form sends the relation text and no species or breed; both
        // convert the DOB through getUTCDateFromDDMMYYYY.
        val request: AddPatientRequest = if (isPetApp) {
            AddPatientRequest(
                Child(
                    dateOfBirth = AppAndroidUtils.getUTCDateFromDDMMYYYY(dateOfBirth),
                    gender = gender,
                    name = name,
                    profilePicture = profilePic,
                    relation = null,
                    mobile = mobile,
                    firebaseToken = firebaseToken,
                    species = getKeyByValue(speciesList, binding.spinnerSpecies.selectedItem.toString()) as String,
                    breed = getBreed()
                )
            )
        } else {
            AddPatientRequest(
                Child(
                    dateOfBirth = AppAndroidUtils.getUTCDateFromDDMMYYYY(dateOfBirth),
                    gender = gender,
                    name = name,
                    profilePicture = profilePic,
                    relation = relation,
                    mobile = mobile,
                    firebaseToken = firebaseToken
                )
            )
        }

        showLoader()
        val apiInterface: ApiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        // A missing user id is sent as an empty string; the call runs on io and is observed on the
        // main thread.
        val observable: Observable<Response<AddPatientResponse>> =
            apiInterface.callAddPatient(
                SharedPreferenceManager.getUserId(this) ?: "", request
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        disposableAddChild = observable.subscribe({ response ->
            if (response.isSuccessful) {
                dismissLoader()

                showToast(response.body()?.message)
                openDashboardActivity()
            } else if (response.code() == 401) {
                dismissLoader()
                handleAuthorizationFailed()
            } else {
                dismissLoader()
                val error = ErrorUtils.parseError(response)
                showToast(error.message)
            }
        }) {
            dismissLoader()
            showServerError()
        }
    }

    /**
     * Opens the system content picker; the result arrives in onActivityResult under
     * AppConstants.REQUEST_CODE_IMAGE.
     */
    private fun selectImage() {
        val mimeTypes =
            arrayOf("image/jpeg", "image/jpg", "image/png")

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The wildcard type is narrowed by EXTRA_MIME_TYPES to JPEG and PNG.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // request code 128: media pick
        startActivityForResult(
            intent, AppConstants.REQUEST_CODE_IMAGE
        )
    }

    /**
     * Once permissions are granted the picker is opened again, so the user does not need to tap a
     * second time.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        selectImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the system permission result to EasyPermissions, which calls back
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only a successful image pick is handled; the content is copied to a file path first because
     * AWSFileUtils is given a path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AppConstants.REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            val realPath = getRealPathFromURI(data?.data)

            // A null or empty path, from a failed copy or a missing URI, shows an error and
            // uploads nothing.
            if (realPath == null || realPath.isEmpty()) {
                AppAndroidUtils.showLongToastMessage(getString(R.string.cannot_open_this_file))
            } else {
                uploadFile(File(realPath))
            }
        }
    }

    /**
     * Upload success stores the URL for the save request and shows it in the circular profile
     * image.
     */
    override fun onSuccess(imgUrl: String) {
        imageUrl = imgUrl
        loadCircularImage(imageUrl, binding.imageViewProfilePic)
    }

    override fun onError(errorMsg: String) {
       showToast(errorMsg)
    }

    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
       dismissLoader()
    }

    /**
     * AWSFileUtils reports progress, success and error back through this activity's listener
     * methods.
     */
    private fun uploadFile(externalFile: File) {
        AWSFileUtils(this, externalFile.absolutePath, this).beginUpload()
    }

    // Copies the picked content into the Downloads folder and returns its path
    private fun getRealPathFromURI(uri: Uri?): String? {
        try {
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
            if (uri == null) return null

            // The query returns only the display name, which becomes the copy's file name.
            val query = contentResolver.query(uri, projection, null, null, null) ?: return null
            query.use {
                if (query.moveToFirst()) {
                    val columnIndex = query.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    val name = query.getString(columnIndex)

                    // The copy goes into the public Downloads directory under external storage.
                    val downloadsDir =
                        File("${Environment.getExternalStorageDirectory()}/${Environment.DIRECTORY_DOWNLOADS}")
                    // File(name).name keeps only the last path segment, so a display name such as
                    // "a/b.jpg" becomes "b.jpg".
                    val file = File(downloadsDir, File("$name").name)
                    // Returns null unless the resolved canonical path lies directly inside the
                    // Downloads directory.
                    if (!file.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
                        return null
                    }

                    // If a file is already present under that name, the picked content is copied
                    // to a new file with a unique name instead, leaving the existing one untouched.
                    if (file.exists()) {
                        val input = contentResolver.openInputStream(uri) ?: return null
                        val copy = File.createTempFile("pick", "_" + file.name, downloadsDir)
                        input.use { source ->
                            FileOutputStream(copy).use { target -> copyFileStream(source, target) }
                        }
                        return copy.absolutePath
                    } else {
                        // When the input stream cannot be opened, an empty file is still created
                        // and null is returned.
                        val inputStream = contentResolver.openInputStream(uri)
                        val outputStream = FileOutputStream(file)
                        var path: String? = null
                        if (inputStream != null) {
                            copyFileStream(inputStream, outputStream)
                            path = file.absolutePath
                        }
                        inputStream?.close()
                        outputStream.close()
                        return path
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
        return null
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; it neither flushes nor
     * closes the streams, which the callers handle.
     */
    @Throws(IOException::class)
    private fun copyFileStream(`in`: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (`in`.read(buffer).also { read = it } > 0) {
            out.write(buffer, 0, read)
        }
    }

    /**
     * Disposing both subscriptions stops their callbacks from touching views after the screen
     * stops; the loader is dismissed so it does not stay on screen.
     */
    override fun onStop() {
        super.onStop()
        disposableAddChild?.dispose()
        disposableLSpecies?.dispose()
        dismissLoader()
    }

    /**
     * Plays the back transition after the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}
