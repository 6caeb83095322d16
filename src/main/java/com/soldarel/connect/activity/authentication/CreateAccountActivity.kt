/*
 * Collects a new user's profile on a registration screen and sends it to the server along one of
 * two paths, chosen by the login type in the launching intent. On start it loads the language list
 * into a spinner and sets up date-of-birth entry. An optional profile photo is copied from the
 * picker into Downloads and uploaded, and its URL comes back through the upload listener into
 * imageUrl. The mobile path creates the account and opens OTP verification. The email path creates
 * the account, fetches the messaging token, signs in, stores the session, registers the user as
 * their own patient and opens the main screen. Each request keeps its Disposable in a field so
 * onStop can cancel it.
 */
package com.soldarel.connect.activity.authentication

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.App
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityCreateAccountBinding
import com.soldarel.connect.model.dashboard.AddPatientRequest
import com.soldarel.connect.model.dashboard.Child
import com.soldarel.connect.model.user.CreateAccountEmailRequest
import com.soldarel.connect.model.user.CreateAccountRequest
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.model.user.SessionEmail
import com.soldarel.connect.model.user.SignInEmailRequest
import com.soldarel.connect.model.user.SignInOtpResponse
import com.soldarel.connect.model.user.User
import com.soldarel.connect.model.user.UserEmail
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppSignatureHelper
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * The activity implements the permission callbacks and the upload listener itself, so
 * EasyPermissions and the uploader call back into the methods below.
 */
@SuppressLint("CheckResult")
class CreateAccountActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, AWSFileUtils.OnAwsImageUploadListener {
    /**
     * Assigned in onCreate before setUpDataWithView runs, and every later method reads views
     * through it.
     */
    private lateinit var binding: ActivityCreateAccountBinding
    /**
     * One Disposable per request type. A new call overwrites its field, and onStop disposes all
     * five.
     */
    private var disposableAddChild: Disposable? = null
    private var disposableCreateAccount: Disposable? = null
    private var disposableCreateAccountEmail: Disposable? = null
    private var disposableEmailLogin: Disposable? = null
    private var disposableLangauages: Disposable? = null
    /**
     * Language names from the server mapped to the values it returned. It is cleared and refilled
     * on each successful response.
     */
    private val availableLanguages = HashMap<String, String>()
    /**
     * Either "mobile" or "email". It decides which checks and which create-account request
     * onRegisterButtonClick uses, and any other value sends nothing.
     */
    private var loginType = ""
    /**
     * Holds the identifier passed as ARG_MOBILE_NO. For the email login type that value is shown
     * in the email field instead of the mobile field.
     */
    private var mobileNumber = ""
    /**
     * Stays empty until an upload reports success and is sent as is, so an account can be created
     * without a photo.
     */
    private var imageUrl = ""
    /**
     * Starts as the select-date prompt text, which onRegisterButtonClick treats as no date chosen.
     * Once set, it holds year, month and day joined by dashes, the form the pickers parse back and
     * getUTCDateFromyyyyMMdd receives.
     */
    private var dateOfBirth = ""
    private var countryCode = ""
    /**
     * Token from the email sign-in flow, sent both in the email account request and in the
     * follow-up login session.
     */
    private var idToken = ""
    /**
     * Used only when the email field is not empty. It requires runs of letters, digits and dashes
     * (underscores also before the @), joined by dots, then an @, and a final two-to-four
     * character label after a dot.
     */
    val mEmailValidate = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z\u200c\u200b]{2,4})$"

    companion object {
        private const val ARG_MOBILE_NO = "ARG_MOBILE_NO"
        private const val ARG_COUNTRY_CODE = "COUNTRY_CODE"
        private const val ARG_ID_TOKEN = "ID_TOKEN"
        private const val ARG_LOGIN_TYPE = "LOGIN_TYPE"

        /**
         * Builds the launch intent. All four extras are always put, even when null; countryCode
         * and idToken are used only by the email login type.
         */
        fun getIntent(
            activity: Activity,
            mobileNumber: String?,
            loginType: String?,
            countryCode: String? = null,
            idToken: String? = null
        ): Intent {
            val intent = Intent(activity, CreateAccountActivity::class.java).apply {
                putExtra(ARG_MOBILE_NO, mobileNumber)
                putExtra(ARG_LOGIN_TYPE, loginType)
                putExtra(ARG_COUNTRY_CODE, countryCode)
                putExtra(ARG_ID_TOKEN, idToken)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.header, getString(R.string.create_an_account))
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        val appSignatureHelper = AppSignatureHelper(applicationContext)
        appSignatureHelper.appSignatures

        // An absent extra comes back as null, and toString turns it into the text "null".
        mobileNumber = intent.getStringExtra(ARG_MOBILE_NO).toString()
        loginType = intent.getStringExtra(ARG_LOGIN_TYPE).toString()

        if (intent.hasExtra(ARG_COUNTRY_CODE)) {
            countryCode = (intent.getStringExtra(ARG_COUNTRY_CODE) as String?).toString()
        }

        if (intent.hasExtra(ARG_ID_TOKEN)) {
            idToken = (intent.getStringExtra(ARG_ID_TOKEN) as String?).toString()
        }

        // Starts with no gender chosen, so the gender check in onRegisterButtonClick needs an
        // explicit choice.
        binding.radioGroupGender.clearCheck()
        // The request runs while the rest of this setup continues, and the spinner is filled only
        // when the response arrives.
        callAvailableLanguagesApi()
        binding.editTextMobileNo.setText(mobileNumber)
        // Resets to the prompt text, so no date counts as chosen until a picker or the typed field
        // sets one.
        dateOfBirth = getString(R.string.select_date_of_birth)

        // removeDatePicker picks the input style. True shows a typed field with a calendar button;
        // false shows a tappable text view that only opens the picker.
        if(removeDatePicker()){
            // Set an OnClickListener for the date of birth image button
            binding.llDOB.visibility = View.VISIBLE
            binding.textViewDob.visibility = View.GONE
            binding.imageButtonDOB.setOnClickListener {
                AppAndroidUtils.hideKeyboard(this)
                // Get the current date from a Calendar instance
                val calendar = Calendar.getInstance()
                var year = calendar[Calendar.YEAR]
                var month = calendar[Calendar.MONTH]
                var dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

                // Check if the date of birth is set and valid
                if (dateOfBirth.isNotEmpty() && dateOfBirth != getString(R.string.select_date_of_birth)) {
                    // Reopens the picker on the stored date. Example: "1990-07-05" gives year
                    // 1990, month 6 and day 5, because Calendar and the dialog count months from
                    // 0.
                    year = dateOfBirth.split("-")[0].toInt()
                    month = dateOfBirth.split("-")[1].toInt() - 1
                    dayOfMonth = dateOfBirth.split("-")[2].toInt()
                }

                // Create a DatePickerDialog and set the maximum date to today
                val datePicker = DatePickerDialog(this,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth1 ->
                        val month1 = if (monthOfYear < 9) "0${monthOfYear + 1}" else "${monthOfYear + 1}"
                        val day = if (dayOfMonth1 < 10) "0$dayOfMonth1" else "$dayOfMonth1"
                        binding.editTextDOB.setText("$day/$month1/$year")
                        dateOfBirth = "$year-$month1-$day"
                    }, year, month, dayOfMonth
                )
                // Limits choices to today or earlier, so no future birth date can be picked.
                datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
                datePicker.show()
            }

            val etDateOfBirth = binding.editTextDOB
            // Ten characters is exactly dd/MM/yyyy, the only length afterTextChanged validates.
            etDateOfBirth.filters = arrayOf(InputFilter.LengthFilter(10))
            val datePattern = Regex("\\d{2}/\\d{2}/\\d{4}")
            val calendar = Calendar.getInstance()
            // Today's date is read once, when the screen is set up, and bounds every typed date.
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

            etDateOfBirth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        val text = it.toString()
                        // before == 0 means characters were added, not deleted. After the day (2
                        // characters) or the month (5 characters) is typed, a slash is appended,
                        // and deleting back over a slash does not add it again. The setText call
                        // fires this watcher again at length 3 or 6, which adds nothing more.
                        if (text != null && (text.length == 2 && before == 0) || (text.length == 5 && before == 0)) {
                            binding.editTextDOB.setText("$text/")
                            // Moves the cursor past the inserted slash so typing continues at the
                            // end.
                            binding.editTextDOB.setSelection(binding.editTextDOB.text?.length ?: 0)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // Checks run in the order year, month, day. The first failure sets the field
                    // error and returns, leaving dateOfBirth unchanged.
                    if (text.length == 10 && datePattern.matches(text)) {
                        val day = text.substring(0, 2).toIntOrNull()
                        val month = text.substring(3, 5).toIntOrNull()
                        val year = text.substring(6).toIntOrNull()

                        // Years before 1900 or after the current year are rejected.
                        if (year == null || year < 1900 || year > currentYear) {
                            etDateOfBirth.error = "Invalid year"
                            return
                        }

                        // In the current year, a month later than today's month is rejected.
                        if (month == null || month !in 1..12 || (year == currentYear && month > currentMonth)) {
                            etDateOfBirth.error = "Invalid month"
                            return
                        }

                        // Leap years follow the Gregorian rule: 2024 and 2000 give February 29
                        // days, while 1900 and 2023 give 28, so 29/02/2023 fails as an invalid
                        // day.
                        val daysInMonth = when (month) {
                            2 -> if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
                            4, 6, 9, 11 -> 30
                            else -> 31
                        }

                        if (day == null || day !in 1..daysInMonth || (month == 2 && day > daysInMonth)) {
                            etDateOfBirth.error = "Invalid day"
                            return
                        }

                        // Catches a later day in the current month, for example the 20th when
                        // today is the 15th.
                        if (year == currentYear && month == currentMonth && day > currentDay) {
                            etDateOfBirth.error = "Invalid day"
                            return
                        }
                        etDateOfBirth.error = null  // No error, input is valid
                        // Stores the parsed numbers joined by dashes, for example 12/11/1990
                        // becomes 1990-11-12.
                        dateOfBirth = "$year-$month-$day"
                    } else if (text.length == 10) {
                        // Ten characters that are not dd/MM/yyyy digits. Shorter non-empty text is
                        // only marked incomplete, and an empty field keeps whatever error it had.
                        etDateOfBirth.error = "Invalid format"
                    } else if (text.isNotEmpty() && text.length < 10) {
                        etDateOfBirth.error = "Incomplete date"
                    }
                }
            })
        }else{

            binding.llDOB.visibility = View.GONE
            binding.textViewDob.visibility = View.VISIBLE

            // This mode has no typed input, so the picker is the only way to set dateOfBirth.
            binding.textViewDob.setOnClickListener {
                AppAndroidUtils.hideKeyboard(this)
                // Get the current date from a Calendar instance
                val calendar = Calendar.getInstance()
                var year = calendar[Calendar.YEAR]
                var month = calendar[Calendar.MONTH]
                var dayOfMonth = calendar[Calendar.DAY_OF_MONTH]

                // Check if the date of birth is set and valid
                if (dateOfBirth.isNotEmpty() && dateOfBirth != getString(R.string.select_date_of_birth)) {
                    year = dateOfBirth.split("-")[0].toInt()
                    month = dateOfBirth.split("-")[1].toInt() - 1
                    dayOfMonth = dateOfBirth.split("-")[2].toInt()
                }

                // Create a DatePickerDialog and set the maximum date to today
                val datePicker = DatePickerDialog(this,
                    DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth1 ->
                        val month1 = if (monthOfYear < 9) "0${monthOfYear + 1}" else "${monthOfYear + 1}"
                        val day = if (dayOfMonth1 < 10) "0$dayOfMonth1" else "$dayOfMonth1"
                        // monthOfYear is zero-based, so below 9 means a one-digit month once 1 is
                        // added. July (6) and day 5 show 05/07/1990 and store 1990-07-05.
                        binding.textViewDob.text = "$day/$month1/$year"
                        dateOfBirth = "$year-$month1-$day"
                    }, year, month, dayOfMonth
                )
                datePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
                datePicker.show()
            }
        }

        // For the email login type the passed identifier is the email. It goes into the locked
        // email field, and the mobile field is cleared and made editable as an optional entry.
        if (loginType == "email") {
            binding.tvCountryCode.text = countryCode
            binding.editTextMobileNo.setText("")
            binding.editTextMobileNo.isClickable = true
            binding.editTextMobileNo.isFocusableInTouchMode = true
            binding.editTextMobileNo.isFocusable = true
            binding.editTextMobileNo.isEnabled = true
            binding.editTextEmail.setText(mobileNumber)
            binding.editTextEmail.isEnabled = false
        }

        // Set an OnClickListener for the profile picture image view
        binding.imageViewProfilePic.setOnClickListener {
            selectImage()
        }
    }

    /**
     * Loads the language names for the spinner. With no connection it shows a message and returns
     * before the loader appears, leaving the spinner without items.
     */
    private fun callAvailableLanguagesApi() {
        // Check if internet is available
        if (!NetworkUtilities.isInternet(this)) {
            showSnackBar(getString(R.string.hint_networkError))
            return
        }

        showLoader()

        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        // The request runs on the IO scheduler and the result is handled on the main thread.
        disposableLangauages = apiService.callAvailableLanguages("available_languages")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                if (response.isSuccessful) {
                    availableLanguages.clear()
                    val languages: MutableList<String> = ArrayList()
                    // The keys of the returned map are the names shown in the spinner. The
                    // double-bang operators throw if the body or its map is null.
                    languages.addAll(response.body()?.available_languages!!.keys)
                    availableLanguages.putAll(response.body()?.available_languages!!)

                    setLanguagesToSpinner(languages)
                } else {
                    when (response.code()) {
                        // A 401 goes to handleAuthorizationFailed. Other codes show the server's
                        // parsed error message.
                        401 -> handleAuthorizationFailed()
                        else -> {
                            showSnackBar(ErrorUtils.parseError(response).message)
                        }
                    }
                }
                // Runs after either response outcome. The error handler below dismisses the loader
                // when the call itself fails.
                dismissLoader()
                }, {
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(it, "callAvailableLanguagesApi")
                })
    }

    /**
     * Sorts the names, puts the select-language prompt first and hides that row in the dropdown.
     * The prompt can appear as the closed spinner's text but cannot be picked from the list.
     */
    private fun setLanguagesToSpinner(languages: MutableList<String>) {
        languages.sort()
        val selectLanguage = getString(R.string.select_language)
        languages.add(0, selectLanguage)
        val dataAdapter: ArrayAdapter<String> = object :
            ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, languages) {
            @Suppress("NAME_SHADOWING")
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                @Suppress("NAME_SHADOWING")
                var convertView: View? = convertView
                val view = super.getDropDownView(position, convertView, parent)
                convertView = if (position == 0) { // The first item is the hint, so it is hidden
                    view
                } else {
                    view
                }
                convertView.visibility = if (position == 0) View.GONE else View.VISIBLE
                return convertView
            }
        }
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerLanguage.adapter = dataAdapter
        // Preselects index 3. Index 0 is the prompt, so this is the third name in sorted order.
        binding.spinnerLanguage.setSelection(3)
    }

    /**
     * Mobile path. It sends the profile with the signature hash and, on success, opens OTP
     * verification with the OTP the server returned.
     */
    private fun callCreateAccountApi(
        name: String,
        mobileNumber: String,
        email: String,
        languageCode: String,
        imageUrl: String,
        gender: String,
        dateOfBirth: String,
        hashkey: String
    ) {
        // Check if internet is available
        if (!NetworkUtilities.isInternet(this)) {
            showSnackBar(getString(R.string.hint_networkError))
            return
        }

        // The birth date goes through getUTCDateFromyyyyMMdd, which receives the dashed
        // year-month-day string held in dateOfBirth.
        val data = User(
            name,
            mobileNumber,
            languageCode,
            imageUrl,
            email,
            gender,
            AppAndroidUtils.getUTCDateFromyyyyMMdd(dateOfBirth),
            91
        )
        val mCreateAccountRequest = CreateAccountRequest(data, hashkey)

        showLoader()

        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        disposableCreateAccount = apiService.callCreateAccount(mCreateAccountRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        showSnackBar(response.body()?.message)
                        // The server's OTP and this activity's dateOfBirth are handed to the next
                        // screen. This activity is not finished, so it stays in the back stack.
                        openOtpVerificationActivity(mobileNumber, response.body()?.otp)
                    } else {
                        when (response.code()) {
                            401 -> handleAuthorizationFailed()
                            else -> {
                                showSnackBar(ErrorUtils.parseError(response).message)
                            }
                        }
                    }
                    dismissLoader()
                }, {
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(it, "callCreateAccountApi")
                })
    }

    /**
     * Email path. It creates the account with the sign-in provider fixed to "google" and the
     * stored idToken, then signs in with the same email to get a session.
     */
    private fun callCreateAccountByEmail(
        name: String,
        mobileNumber: String?,
        email: String,
        languageCode: String,
        imageUrl: String,
        gender: String,
        dateOfBirth: String,
        hashkey: String
    ) {
        // Check if internet is available
        if (!NetworkUtilities.isInternet(this)) {
            showSnackBar(getString(R.string.hint_networkError))
            return
        }

        showLoader()

        // mobileNumber is null here when the optional mobile field was left empty.
        val userEmail = UserEmail(
            name,
            mobileNumber,
            languageCode,
            imageUrl,
            email,
            gender,
            AppAndroidUtils.getUTCDateFromyyyyMMdd(dateOfBirth),
            countryCode,
            "google",
            idToken
        )
        val createAccountRequest = CreateAccountEmailRequest(userEmail, hashkey)

        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)

        disposableCreateAccountEmail = apiService.callCreateAccountEmail(createAccountRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        showSnackBar(response.body()?.message)

                        // The device token is fetched only after the account exists. If the token
                        // task fails, no sign-in follows and an error message is shown.
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener(OnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // The session carries the email, the device's ANDROID_ID and
                                    // this messaging token, tying the login to this device.
                                    val deviceToken = task.result

                                    val deviceId = Settings.Secure
                                        .getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)

                                    callEmailLoginApi(
                                        SignInEmailRequest(
                                            SessionEmail(
                                                email,
                                                deviceId,
                                                deviceToken,
                                                idToken
                                            )
                                        )
                                    )
                                } else {
                                    showSnackBar(getString(R.string.error_something_went_wrong))
                                }
                            })
                    } else {
                        when (response.code()) {
                            401 -> handleAuthorizationFailed()
                            else -> {
                                showSnackBar(ErrorUtils.parseError(response).message)
                            }
                        }
                    }
                    // Runs as soon as the token request is queued, while the fetch and login are
                    // still pending; callEmailLoginApi shows the loader again.
                    dismissLoader()
                }, {
                    dismissLoader()
                    AppCommonUtils.logNonFatalException(it, "callCreateAccountByEmail")
                })
    }


    /**
     * Has no connectivity check of its own and is reached only after an email account is created.
     * Any failure, including a 401, shows the generic error message.
     */
    private fun callEmailLoginApi(mailRequest: SignInEmailRequest) {

        showLoader()

        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        disposableEmailLogin = apiService.postEmailLogin(mailRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    openHomeScreenActivity(response.body())
                } else {
                    showSnackBar(getString(R.string.error_something_went_wrong))
                }
            }, {
                dismissLoader()
                showSnackBar(getString(R.string.error_something_went_wrong))
                AppCommonUtils.logNonFatalException(it, "Create-callEmailLoginApi")
            })
    }


    /**
     * Saves the returned user first, then copies the API key and auth token into App. Only when
     * both are non-empty is the login flag set and patient registration started.
     */
    private fun openHomeScreenActivity(body: SignInOtpResponse?) {
        // Throws if the response body or its data is null. The login flag is not set at that
        // point.
        SharedPreferenceManager.setUserInfo(this, body?.data!!)

        App.apiKey = body.data?.api_key.toString()
        App.authToken = body.data?.auth_token.toString()

        if (!TextUtils.isEmpty(App.apiKey) && !TextUtils.isEmpty(App.authToken)) {
            //login flag;
            SharedPreferenceManager.setUserLoginFlag(this, true)
            addAdminAsPatient(body.data!!)
        } else {
            showSnackBar(getString(R.string.error_something_went_wrong))
        }
    }

    /**
     * Registers the account holder as a patient with relation "Self". It uses the birth date
     * entered here plus the name, gender, image and mobile returned by login. The user id saved by
     * openHomeScreenActivity is read back, with an empty string if none is stored.
     */
    private fun addAdminAsPatient(data: Data) {
        val child = Child(
            AppAndroidUtils.getUTCDateFromyyyyMMdd(dateOfBirth),
            data.gender, data.name,
            data.profile_image,
            "Self",
            data.mobile
        )
        val body = AddPatientRequest(child)
        val apiService = RetrofitApiClient.createService(ApiInterface::class.java)
        disposableAddChild = apiService.callAddPatient(SharedPreferenceManager.getUserId(this) ?: "", body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    // Only a successful patient registration opens the main screen.
                    openMultiClinicActivity()
                } else {
                    when (response.code()) {
                        401 -> handleAuthorizationFailed()
                        else -> {
                            showSnackBar(ErrorUtils.parseError(response).message)
                        }
                    }
                }
            }, {
                dismissLoader()
                AppCommonUtils.logNonFatalException(it, "Create-addAdminAsPatient")
            })
    }

    private fun openMultiClinicActivity() {
        dismissLoader()
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh task,
        // removing this screen and the sign-in screens behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        startFwdAnimation(this)
    }


    /**
     * Click handler for registration. Checks run in order, and the first failure shows its message
     * and stops: name, mobile length, email format (only if an email was typed), language, gender,
     * then date of birth.
     */
    fun onRegisterButtonClick(view: View) {
        if (TextUtils.isEmpty(binding.editTextName.text.trim().toString())) {
            showSnackBar(getString(R.string.error_name))
            return
        } else if (binding.editTextMobileNo.text.toString().trim().length != 10 && loginType == "mobile") {
            showSnackBar(getString(R.string.error_invaild_mobile_no))
            return
        } else if (!TextUtils.isEmpty(binding.editTextEmail.text.trim().toString()) && !binding.editTextEmail.text.toString().trim().matches(
                mEmailValidate.toRegex()
            )
        ) {
            showSnackBar(getString(R.string.error_valid_email))
            return
        } else if (binding.spinnerLanguage.selectedItem
                ?.toString() == getString(R.string.select_language)) {
            showSnackBar(getString(R.string.error_select_language))
            return
        } else if (!binding.radioMale.isChecked && !binding.radioFemale.isChecked && !binding.radioUnspecified.isChecked) {
            showSnackBar(getString(R.string.error_valid_gender))
            return
        } else {
            // Maps the checked button to its localized label, so the server receives the display
            // text from resources, not a view id.
            val selectedId = binding.radioGroupGender.checkedRadioButtonId
            var gender = ""
            if (selectedId == R.id.radioMale) {
                gender = getString(R.string.male)
            } else if (selectedId == R.id.radioFemale) {
                gender = getString(R.string.female)
            } else if (selectedId == R.id.radioUnspecified) {
                gender = getString(R.string.undefined)
            }

            if (dateOfBirth == getString(R.string.select_date_of_birth)) {
                showSnackBar(getString(R.string.error_dob))
                return
            }

            // get app signature code
            val appSignatureHashHelper = AppSignatureHelper(this)
            // The first entry of appSignatures is sent as the hashkey in either request.
            val appSignatures = appSignatureHashHelper.appSignatures

            // The selected name becomes a language code through the fixed table in
            // getLanguageCode.
            val languageCode = getLanguageCode(binding.spinnerLanguage.selectedItem.toString())


            if (loginType == "mobile") {
                val name = binding.editTextName.text?.trim().toString()
                val mobile = binding.editTextMobileNo.text?.trim().toString()
                val email = binding.editTextEmail.text?.trim().toString()

                callCreateAccountApi(
                    name,
                    mobile,
                    email,
                    languageCode,
                    imageUrl,
                    gender,
                    dateOfBirth,
                    appSignatures[0]
                )
            } else if (loginType == "email") {
                // An empty mobile field is sent as null instead of an empty string.
                val mobile: String? = if (binding.editTextMobileNo.text.toString().isEmpty()) {
                    null
                } else {
                    binding.editTextMobileNo.text?.trim().toString()
                }

                val name = binding.editTextName.text?.trim().toString()
                val email = binding.editTextEmail.text?.trim().toString()

                callCreateAccountByEmail(
                    name,
                    mobile,
                    email,
                    languageCode,
                    imageUrl,
                    gender,
                    dateOfBirth,
                    appSignatures[0]
                )
            }

        }
    }

    /**
     * Matches the exact display name, for example "Tamil" gives "ta-IN". Any name not listed,
     * including the prompt, falls back to "en".
     */
    private fun getLanguageCode(language: String): String {
        var languageCode = "en"
        when (language) {
            "Assamese" -> languageCode = "as-IN"
            "Bengali" -> languageCode = "bn-IN"
            "Gujarati" -> languageCode = "gu-IN"
            "English" -> languageCode = "en"
            "Hindi" -> languageCode = "hi-IN"
            "Kannada" -> languageCode = "kn-IN"
            "Malayalam" -> languageCode = "ml-IN"
            "Marathi" -> languageCode = "mr-IN"
            "Oriya" -> languageCode = "or-IN"
            "Punjabi" -> languageCode = "pa-IN"
            "Tamil" -> languageCode = "ta-IN"
            "Telugu" -> languageCode = "te-IN"
        }
        return languageCode
    }


    private fun selectImage() {
        val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryIntent.type = "*/*"
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(galleryIntent, AppConstants.REQUEST_CODE_IMAGE)
    }

    /**
     * When EasyPermissions reports a grant, the picker opens as if the photo had been tapped. A
     * denial does nothing.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        selectImage()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == AppConstants.REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {

            // The picked content is first copied to a local file, because the uploader takes a
            // file path. A null or empty path means the copy failed, and a toast is shown.
            val realPathFromURI = getRealPathFromURI(data?.data)

            if (realPathFromURI.isNullOrEmpty()) {
                AppAndroidUtils.showLongToastMessage(getString(R.string.cannot_open_this_file))
                return
            }

                uploadFile(File(realPathFromURI))
        }
    }

    /**
     * Keeps the URL even when the activity is finishing; only the image load is skipped then.
     */
    override fun onSuccess(imgUrl: String) {
        imageUrl = imgUrl
        // only update the UI while the activity is still alive
        if(isFinishing) return
        loadCircularImage(imgUrl, binding.imageViewProfilePic)
    }

    override fun onError(errorMsg: String) {
        showToast(errorMsg)
    }

    private fun openOtpVerificationActivity(mobileNumber: String?, otp: String?) {
        // A null mobile number is passed on as an empty string.
        startActivity(OtpVerificationActivity.getIntent(this, mobileNumber ?: "", otp, dateOfBirth, true))
        startFwdAnimation(this)
    }

    /**
     * Upload progress hooks use the same loader as the network calls.
     */
    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }

    private fun uploadFile(file: File) {
        // This activity is passed as the listener, so results arrive in onSuccess, onError and the
        // progress hooks.
        AWSFileUtils(this, file.absolutePath, this).beginUpload()

    }

    // Copies the picked content into the Downloads folder and returns its path
    private fun getRealPathFromURI(uri: Uri?): String? {
        try {
            // Any null along the way (no uri, no cursor, no stream) returns null.
            if (uri == null) return null
            val filePathColumn = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
            val returnCursor = this.contentResolver.query(uri, filePathColumn, null, null, null)
            if (returnCursor == null) return null
            returnCursor.use { returnCursor ->
                if (returnCursor.moveToFirst()) {
                    val nameIndex =
                        returnCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    // Only the last path segment of the display name is kept. Empty, "." and ".."
                    // names are refused, so the copy is named by the file name alone.
                    val displayName = File(returnCursor.getString(nameIndex).toString()).name
                    if (displayName.isEmpty() || displayName == "." || displayName == "..") return null
                    val downloadsDir = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + '/' + Environment.DIRECTORY_DOWNLOADS)
                    val file = File(downloadsDir, displayName)
                    // Comparing canonical paths checks that the file resolves directly inside
                    // Downloads. Any other location returns null.
                    if (file.canonicalFile.parentFile != downloadsDir.canonicalFile) return null
                    // A file that already has this name is left untouched; the newly picked
                    // content goes to a new file with a unique name.
                    val target = if (file.exists()) File.createTempFile("pick", "_" + file.name, downloadsDir) else file
                    val inputStream = this.contentResolver.openInputStream(uri)
                    val path = inputStream?.use { input ->
                        try {
                            FileOutputStream(target).use { out -> copyFileStream(input, out) }
                            target.absolutePath
                        } catch (e: IOException) {
                            // A failed copy deletes the partial file, then rethrows to the outer
                            // catch, which prints the trace and returns null.
                            target.delete()
                            throw e
                        }
                    }
                    return path
                } else {
                    return null
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    private fun copyFileStream(`in`: InputStream, out: OutputStream) {
        // Copies in 1 KB chunks until read returns -1 at end of stream. Both streams are closed by
        // the caller's use blocks.
        val buffer = ByteArray(1024)
        var read: Int
        while (`in`.read(buffer).also { read = it } > 0) {
            out.write(buffer, 0, read)
        }
    }

    /**
     * Any request still pending when the screen stops, for example while another activity covers
     * it, is disposed. A later response is then dropped and its follow-up steps never run.
     */
    override fun onStop() {
        super.onStop()
        disposableLangauages?.dispose()
        disposableCreateAccount?.dispose()
        disposableCreateAccountEmail?.dispose()
        disposableEmailLogin?.dispose()
        disposableAddChild?.dispose()
        dismissLoader()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the slide-down transition once the default back handling has finished this
        // screen.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_down_info)
    }
    /**
     * Picks the date input mode used by setUpDataWithView. False selects the tappable text view.
     */
    private fun removeDatePicker(): Boolean {
        return false
    }
}
