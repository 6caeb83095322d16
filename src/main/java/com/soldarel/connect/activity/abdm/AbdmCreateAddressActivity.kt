/*
 * Lets the user choose an address, check that it is free and enrol it, in one of two modes picked
 * by the "from" extra. initToolBar loads the launch extras into fields, initView shapes the screen
 * for the mode and requests suggestions, and initListener wires the buttons and a debounced
 * availability check on the address field. The check result is kept in isAbhaAddressValid, and
 * both submit paths require it. txnId goes into each request and is replaced by the txnId from a
 * successful suggestion or password-path enrol response. On success the screen hands off to
 * AbdmCardCreatedActivity and finishes; pending Rx requests are disposed in onStop.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmAddressSuggestionsAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmCreateAddressBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.AbhaAddressEnrol
import com.soldarel.connect.model.abdm.AbhaAddressSuggestion
import com.soldarel.connect.model.abdm.AbhaAddressSuggestionResponse
import com.soldarel.connect.model.abdm.AbhaEnrol
import com.soldarel.connect.model.abdm.AbhaEnrolResponse
import com.soldarel.connect.model.abdm.PhrDetails
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.util.extension.validateABHAAddress

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Implements OnListItemClickListener<String> so AbdmAddressSuggestionsAdapter can send a tapped
 * suggestion back through onListItemClick.
 */
class AbdmCreateAddressActivity : BaseActivity(), OnListItemClickListener<String> {

    private lateinit var binding: ActivityAbdmCreateAddressBinding
    /**
     * Each request kind keeps its latest subscription here so onStop can dispose it.
     */
    private var disposableSuggestion: Disposable? = null
    private var disposableIsExit: Disposable? = null
    private var disposableEnroll: Disposable? = null
    /**
     * Set only by handleIsExitResponse. It starts false, so submit is blocked until an
     * availability check has come back as free.
     */
    private var isAbhaAddressValid = false
    private var abdmUser: AbdmUser? = null
    /**
     * Mode switch. Only the exact value "aadhaar-enrol" selects the enrol-only path; any other
     * value, including null, selects the password path.
     */
    private var from: String? = null
    /**
     * Forwarded to AbdmCardCreatedActivity. In the "aadhaar-enrol" mode it is overwritten with the
     * value of from just before forwarding.
     */
    private var type: String? = null
    /**
     * Starts from the "transaction_id" extra. Suggestion responses and handleEnrollResponse
     * replace it with the body's txnId, which may be null; handleAbhaAddressEnrollResponse leaves
     * it unchanged.
     */
    private var txnId: String? = null
    /**
     * Read from the "MODEL" extra. It is saved as the login user after a successful enrol and
     * forwarded to the next screen.
     */
    private var children: Children = Children()
    /**
     * Holds the pending delayed availability check. It is cancelled on every keystroke, so only an
     * edit followed by 500 ms of no typing reaches the server.
     */
    private var debounceJob: Job? = null

    /**
     * Order matters: initToolBar fills from, txnId and abdmUser from the intent before initView
     * branches on them and builds requests from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmCreateAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        initView()
        initListener()
    }

    /**
     * The enrol mode hides the password block and shows the user's existing details. The other
     * mode shows the password block. Each mode calls a different suggestion endpoint.
     */
    private fun initView() {
        if (from == "aadhaar-enrol") {
            binding.llPassword.visibility = View.GONE
            if (!abdmUser?.photo.isNullOrEmpty()) {
                // The photo is a Base64 string. Base64.decode throws IllegalArgumentException on
                // malformed input, and decodeByteArray returns null for bytes it cannot decode,
                // which leaves the image empty.
                val imageBytes = Base64.decode(abdmUser?.photo, Base64.DEFAULT)
                val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                binding.ivUserPhoto.setImageBitmap(decodedImage)
            } else {
                binding.ivUserPhoto.setImageResource(R.drawable.ic_user_default)
            }
            if (!abdmUser?.name.isNullOrEmpty()) {
                binding.tvFullName.text = abdmUser?.name
            } else {
                // Fallback when no single name is present. A string template writes any null part
                // as the text "null".
                binding.tvFullName.text = "${abdmUser?.firstName} ${abdmUser?.middleName} ${abdmUser?.lastName}"
            }
            binding.tvGender.text = abdmUser?.getUserGender()
            binding.tvDob.text = abdmUser?.dob
            binding.tvAbhaNumber.text = abdmUser?.ABHANumber
            binding.tvCreateAbhaAddress.text = getString(R.string.create_abha_address)
            binding.btnSkip.visibility = View.VISIBLE
            binding.llAbhaNumberSuccess.visibility = View.VISIBLE
            binding.llExitingAbhaDetails.visibility = View.VISIBLE
            // Suggestions are requested only when a network is available. Otherwise the suggestion
            // card stays as the layout defines it.
            if (AppAndroidUtils.isNetWorkAvailable()) {
                fetchAbhaEnrolAddressSuggestion()
            }
        } else {
            binding.llPassword.visibility = View.VISIBLE
            binding.tvCreateYourPassword.text = getString(R.string.create_your_password)
            if (AppAndroidUtils.isNetWorkAvailable()) {
                fetchAbhaAddressSuggestion()
            }
        }
    }

    /**
     * Password-path suggestions. The user's name, birth parts and email go to the service from
     * createService. The result is delivered on the main thread to handleSuggestionResponse.
     */
    private fun fetchAbhaAddressSuggestion() {
        showLoader()
        val addressSuggestion = AbhaAddressSuggestion(
            txnId,
            abdmUser?.firstName,
            abdmUser?.lastName,
            abdmUser?.dayOfBirth,
            abdmUser?.monthOfBirth,
            abdmUser?.yearOfBirth,
            abdmUser?.email
        )
        val postSuggestion = AbdmApiClient.createService(AbdmInterface::class.java)
            .postAbhaAddressSuggestion(addressSuggestion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposableSuggestion = postSuggestion.subscribe(
            { response ->
                handleSuggestionResponse(response)
            },
            { e ->
                handleApiError(e)
            }
        )
    }

    /**
     * Enrol-path suggestions come from the createHipService client and carry only the transaction
     * id. txnId must be non-null here, because the !! throws a NullPointerException otherwise.
     */
    private fun fetchAbhaEnrolAddressSuggestion() {
        showLoader()
        val postSuggestion = AbdmApiClient.createHipService(AbdmInterface::class.java)
            .getAbhaAddressSuggestion(txnId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposableSuggestion = postSuggestion.subscribe(
            { response ->
                handleSuggestionResponse(response)
            },
            { e ->
                handleApiError(e)
            }
        )
    }

    /**
     * Shared by both suggestion requests. It dismisses the loader before branching, so the loader
     * closes on both success and HTTP error.
     */
    private fun handleSuggestionResponse(response: Response<AbhaAddressSuggestionResponse>) {
        dismissLoader()
        if (response.isSuccessful) {
            // The server's txnId replaces the current one, and later enrol requests send it.
            txnId = response.body()?.txnId
            showSuggestions(response.body()?.abhaAddressList)
        } else {
            // If the error body has no message, or cannot be parsed into one, the generic string
            // resource is shown instead.
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            val message: String = if (!errorResponse?.message.isNullOrEmpty()) {
                errorResponse?.message.toString()
            } else {
                getString(R.string.error_something_went_wrong)
            }
            showToast(message)
        }
    }

    /**
     * A null or empty list hides the suggestion card, so a stale list from an earlier response
     * never stays visible.
     */
    private fun showSuggestions(abhaAddressList: ArrayList<String>?) {
        if (!abhaAddressList.isNullOrEmpty()) {
            val adapter = AbdmAddressSuggestionsAdapter(abhaAddressList, this)
            binding.rvList.adapter = adapter
            binding.cardSuggestions.visibility = View.VISIBLE
        } else {
            binding.cardSuggestions.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding.btnSkip.setOnClickListener {
            showConfirmChangeRecordDialog()
        }
        // The keyboard is hidden before validation, so snackbars and field errors are not covered.
        // The validation routine is chosen by the same from check as initView.
        binding.btnSubmit.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            if (from == "aadhaar-enrol") {
                validatedEnrollInputs()
            } else {
                validatedInputs()
            }
        }
        binding.tvAbhaAddressGuideline.setOnClickListener {
            showCustomTooltip(
                binding.tvAbhaAddressGuideline,
                "Validation rules for ABHA Address creation.\n" +
                        " - Minimum length - 8 characters\n" +
                        " - Maximum length - 18 characters\n" +
                        " - Special characters allowed - 1 dot (.) and/or 1 underscore (_)\n" +
                        " - Special character dot and underscore should be in between. Special characters cannot be in the beginning or at the end   \n" +
                        " - Alphanumeric - only numbers, only letters or any combination of numbers and letters is allowed."
            )
        }
        binding.tvPasswordGuidelines.setOnClickListener {
            showCustomTooltip(
                binding.tvPasswordGuidelines,
                "Validation rules for Password.\n8 characters or longer, one A-Z, one a-z, one 0-9, atleast one symbol, no space and not more than 2 consecutive characters or keyboard keys."
            )
        }
        binding.etAbhaAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Debounce: each change cancels the previous job. For example, typing a, b, c quickly
            // starts three jobs; the first two are cancelled, and one check runs about 500 ms
            // after the last key.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                debounceJob?.cancel()
                val rawAddress = s.toString().trim()
                if (rawAddress.isNotEmpty()) {
                    // Runs on Dispatchers.Main, so the delay suspends without blocking and the
                    // binding reads stay on the UI thread.
                    debounceJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(500L)
                        // The address checked is the trimmed typed text plus the suffix shown in
                        // tvAbdm.
                        val abhaAddress =
                            rawAddress + binding.tvAbdm.text
                        checkAbhaAddress(abhaAddress)
                    }
                } else {
                    // Clearing the field cancels any pending check and blanks the status text
                    // without calling the server.
                    binding.textViewAbhaStatus.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Shows the text in a popup anchored below the given view. It is focusable and touchable
     * outside, so a tap elsewhere closes it. A background drawable is set so outside touches
     * dismiss it on every platform level.
     */
    private fun showCustomTooltip(textView: TextView, toolTipText: String) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.layout_custom_tooltip, null)

        val tvTooltip: TextView = popupView.findViewById(R.id.tvTooltip)!!
        tvTooltip.text = toolTipText

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        popupWindow.showAsDropDown(textView)
    }

    /**
     * Enrol-path checks run in this order: not empty, valid format, then available. The first
     * failure shows a message, focuses the field and stops. Nothing is sent when there is no
     * network.
     */
    private fun validatedEnrollInputs() {
        val userAbhaAddress = binding.etAbhaAddress.text.toString().trim()
        if (userAbhaAddress.isEmpty()) {
            showSnackBar(getString(R.string.abha_address_is_required))
            binding.etAbhaAddress.requestFocus()
            return
        }
        // The format is checked on the typed text with "@sbx" appended. validateABHAAddress
        // returns null when the text is acceptable and an error message otherwise.
        val validateAbhaAddress = (userAbhaAddress + "@sbx").validateABHAAddress()
        if (validateAbhaAddress != null) {
            binding.etAbhaAddress.error = validateAbhaAddress
            binding.etAbhaAddress.requestFocus()
            return
        }
        // Requires the last availability check to have come back free. This state is not
        // recomputed here.
        if (!isAbhaAddressValid) {
            showSnackBar(getString(R.string.this_abha_is_not_available))
            binding.etAbhaAddress.requestFocus()
            return
        }
        if (AppAndroidUtils.isNetWorkAvailable()) {
            callApiEnrollAbhaAddress(userAbhaAddress)
        }
    }

    /**
     * Password-path checks: the same three address checks, then create password empty, create
     * password pattern, confirm empty, confirm pattern, and finally equality. Each failure sets
     * the field error, focuses it and stops.
     */
    private fun validatedInputs() {
        val userAbhaAddress = binding.etAbhaAddress.text.toString().trim()
        if (userAbhaAddress.isEmpty()) {
            showSnackBar(getString(R.string.abha_address_is_required))
            binding.etAbhaAddress.requestFocus()
            return
        }
        val validateAbhaAddress = (userAbhaAddress + "@sbx").validateABHAAddress()
        if (validateAbhaAddress != null) {
            binding.etAbhaAddress.error = validateAbhaAddress
            binding.etAbhaAddress.requestFocus()
            return
        }
        if (!isAbhaAddressValid) {
            showSnackBar(getString(R.string.this_abha_is_not_available))
            binding.etAbhaAddress.requestFocus()
            return
        }
        val createPassword = binding.etCreatePassword.text.toString().trim()
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()
        if (createPassword.isEmpty()) {
            binding.etCreatePassword.error = getString(R.string.create_password_is_required)
            binding.etCreatePassword.requestFocus()
            return
        }
        // AppCommonUtils.validatePassword counts as passing when it returns null or empty; any
        // other text is shown as the field error.
        val validatePasswordPattern = AppCommonUtils.validatePassword(createPassword)
        if (!validatePasswordPattern.isNullOrEmpty()) {
            binding.etCreatePassword.error = validatePasswordPattern
            binding.etCreatePassword.requestFocus()
            return
        }
        if (confirmPassword.isEmpty()) {
            binding.etConfirmPassword.error = getString(R.string.confirm_password_is_required)
            binding.etConfirmPassword.requestFocus()
            return
        }
        val validatePassword = AppCommonUtils.validatePassword(confirmPassword)
        if (!validatePassword.isNullOrEmpty()) {
            binding.etConfirmPassword.error = validatePassword
            binding.etConfirmPassword.requestFocus()
            return
        }
        // Both values are compared after trimming, so leading or trailing spaces cannot cause a
        // mismatch.
        if (createPassword != confirmPassword) {
            binding.etConfirmPassword.error = getString(R.string.confirm_password_not_matched)
            binding.etConfirmPassword.requestFocus()
            return
        }
        if (AppAndroidUtils.isNetWorkAvailable()) {
            prepareEnrollProcess()
        }
    }

    /**
     * Builds the password-path enrol request. Email, mobile and password go through
     * ABDMHelper.getEncryptedValue. A missing value is sent as an empty string rather than
     * encrypted.
     */
    private fun prepareEnrollProcess() {
        showLoader()
        val userAbhaAddress = binding.etAbhaAddress.text.toString().trim()
        // The password is read from the confirm field. After validatedInputs it equals the create
        // field.
        val regPassword = binding.etConfirmPassword.text.toString().trim()
        val enEmail = if (!abdmUser?.email.isNullOrEmpty()) {
            ABDMHelper.getEncryptedValue(abdmUser?.email)
        } else {
            ""
        }
        val enMobile = if (!abdmUser?.mobile.isNullOrEmpty()) {
            ABDMHelper.getEncryptedValue(abdmUser?.mobile)
        } else {
            ""
        }
        // A missing middle name is sent as an empty string rather than null.
        val middleName = if (!abdmUser?.middleName.isNullOrEmpty()) {
            abdmUser?.middleName
        } else {
            ""
        }

        val enPassword = if (regPassword.isNotEmpty()) {
            ABDMHelper.getEncryptedValue(regPassword)
        } else {
            ""
        }

        val phrDetails = PhrDetails(
            abdmUser?.firstName,
            middleName,
            abdmUser?.lastName,
            abdmUser?.fullName,
            abdmUser?.dayOfBirth,
            abdmUser?.monthOfBirth,
            abdmUser?.yearOfBirth,
            abdmUser?.dateOfBirth,
            abdmUser?.gender,
            enEmail,
            enMobile,
            abdmUser?.address,
            abdmUser?.stateName,
            abdmUser?.stateCode,
            abdmUser?.districtName,
            abdmUser?.districtCode,
            abdmUser?.pinCode,
            userAbhaAddress + "@sbx",
            enPassword
        )
        // Sends the txnId from the latest suggestion response, or the launch extra if none
        // arrived. The response is handled on the main thread by handleEnrollResponse.
        val abhaEnrol = AbhaEnrol(txnId, phrDetails)
        val postEnrol = AbdmApiClient.createService(AbdmInterface::class.java)
            .postAbhaEnrol(abhaEnrol)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposableEnroll = postEnrol.subscribe(
            { response ->
                handleEnrollResponse(response)
            },
            { e ->
                handleApiError(e)
            }
        )
    }

    /**
     * On success it stores the access and refresh tokens, the login user and a logged-in flag,
     * then moves on. On an HTTP error it shows the server message or a generic one.
     */
    private fun handleEnrollResponse(response: Response<AbhaEnrolResponse>) {
        dismissLoader()
        if (response.isSuccessful) {
            txnId = response.body()?.txnId
            SharedPreferenceManager.saveAbdmXAuthToken(response.body()?.tokens?.token)
            SharedPreferenceManager.saveAbdmRefreshAuthToken(response.body()?.tokens?.refreshToken)
            SharedPreferenceManager.saveAbhaLoginUser(children)
            SharedPreferenceManager.saveAbhaLoginStatus(true)
            openAbdmCardCreatedActivity()
        } else {
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            val message: String = if (!errorResponse?.message.isNullOrEmpty()) {
                errorResponse?.message.toString()
            } else {
                getString(R.string.error_something_went_wrong)
            }
            showToast(message)
        }

    }

    /**
     * Enrol-path success saves only the login user. No tokens or login status are stored here.
     */
    private fun handleAbhaAddressEnrollResponse(response: Response<AbhaEnrolResponse>) {
        dismissLoader()
        if (response.isSuccessful) {
            SharedPreferenceManager.saveAbhaLoginUser(children)
            openAbdmCardCreatedActivity()
        } else {
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            val message: String = if (!errorResponse?.message.isNullOrEmpty()) {
                errorResponse?.message.toString()
            } else {
                getString(R.string.error_something_went_wrong)
            }
            showToast(message)
        }
    }

    /**
     * The request carries the bare typed address with no suffix. The suffixed form is written to
     * abdmUser before the call, so abdmUser holds it whether or not the call succeeds. On success
     * it is forwarded to the next screen.
     */
    private fun callApiEnrollAbhaAddress(userAbhaAddress: String) {
        showLoader()
        val abhaAddressEnrol = AbhaAddressEnrol(txnId, userAbhaAddress, 1)
        abdmUser?.abhaAddress = "$userAbhaAddress@sbx"
        val postEnrolAbha = AbdmApiClient.createHipService(AbdmInterface::class.java)
            .postEnrolAbhaAddress(abhaAddressEnrol)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposableEnroll = postEnrolAbha.subscribe({
            handleAbhaAddressEnrollResponse(it)
        }, { e ->
            handleApiError(e)
        })
    }


    /**
     * Skip confirmation. The dialog is not cancelable, so only its two buttons close it. The
     * positive button moves on without enrolling the typed address.
     */
    private fun showConfirmChangeRecordDialog() {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_abdm_change_records)
        val tvAlertMessage = dialog.findViewById<TextView>(R.id.tvAlertMessage)!!
        val tvAlertNegative = dialog.findViewById<TextView>(R.id.tvAlertNegative)!!
        val tvAlertPositive = dialog.findViewById<TextView>(R.id.tvAlertPositive)!!
        // Shows the first phrAddress entry. get(0) throws on an empty list, and a null list yields
        // null.
        tvAlertMessage.text = getString(R.string.will_be_set_abha, abdmUser?.phrAddress?.get(0))
        tvAlertNegative.setOnClickListener {
            dialog.dismiss()
        }
        tvAlertPositive.setOnClickListener {
            dialog.dismiss()
            openAbdmCardCreatedActivity()
        }
        dialog.show()
    }

    /**
     * Called from the debounce coroutine with the suffixed address. Each call replaces
     * disposableIsExit with its own subscription.
     */
    internal fun checkAbhaAddress(abhaAddress: String) {
        val postAbhaAddressCheck = AbdmApiClient.createService(AbdmInterface::class.java)
            .postAbhaAddressIsExit(abhaAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposableIsExit = postAbhaAddressCheck.subscribe({
            handleIsExitResponse(it)
        }, { e ->
            handleApiError(e)
        })
    }

    /**
     * Only a body of exactly false marks the address as free. A true body, a null body and an
     * unsuccessful response all mark it as taken.
     */
    private fun handleIsExitResponse(response: Response<Boolean>) {
        if (response.body() == false) {
            isAbhaAddressValid = true
            binding.textViewAbhaStatus.setTextColor(
                ContextCompat.getColor(
                    this, R.color.action_success_color
                )
            )
            binding.textViewAbhaStatus.text = getString(R.string.this_abha_is_available)
        } else {
            isAbhaAddressValid = false
            binding.textViewAbhaStatus.setTextColor(
                ContextCompat.getColor(
                    this, R.color.red_wish
                )
            )
            binding.textViewAbhaStatus.text = getString(R.string.this_abha_is_not_available)
        }
        // The status view is always made visible after a response, whichever branch ran.
        binding.textViewAbhaStatus.visibility = View.VISIBLE
    }

    /**
     * setText fires the TextWatcher, so a tapped suggestion goes through the same debounced
     * availability check. Moving the cursor to the end lets the user keep typing after it.
     */
    override fun onListItemClick(item: String) {
        binding.etAbhaAddress.setText(item)
        binding.etAbhaAddress.setSelection(item.length)
    }

    /**
     * Besides the toolbar, it loads every launch extra. A missing user or model is replaced with
     * an empty instance, so later safe calls work on an object rather than null.
     */
    private fun initToolBar() {
        setUpActivityToolBar(binding.header, getString(R.string.enter_abha_address))
        from = intent?.extras?.getString("from")
        type = intent?.extras?.getString("type")
        txnId = intent?.extras?.getString("transaction_id")
        abdmUser = intent?.getParcelableExtra("user") ?: AbdmUser()
        children = intent?.getParcelableExtra("MODEL") ?: Children()
    }

    /**
     * The enrol mode also passes abdmUser and forwards from as type. finish removes this screen
     * from the back stack after the next one starts.
     */
    private fun openAbdmCardCreatedActivity() {
        val cardIntent = if (from == "aadhaar-enrol") {
            type = from
            AbdmCardCreatedActivity.getIntent(this@AbdmCreateAddressActivity, type, children, abdmUser)
        } else {
            AbdmCardCreatedActivity.getIntent(this@AbdmCreateAddressActivity, type, children)
        }
        startActivity(cardIntent)
        finish()
        AppAndroidUtils.startFwdAnimation(this@AbdmCreateAddressActivity)
    }

    /**
     * Dismisses the loader and disposes the Rx subscriptions, so their callbacks do not reach the
     * views after the screen stops.
     */
    override fun onStop() {
        dismissLoader()
        disposableSuggestion?.dispose()
        disposableIsExit?.dispose()
        disposableEnroll?.dispose()
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    companion object {
        /**
         * The extra keys must match the ones initToolBar reads. abdmUser and children are stored
         * as Parcelable extras and read back with getParcelableExtra.
         */
        fun getIntent(activity: Activity, from: String?, type: String?, txnId: String?,abdmUser: AbdmUser?,children: Children?): Intent {
            val intent =
                Intent(
                    activity,
                    AbdmCreateAddressActivity::class.java
                )
            intent.putExtra("from", from)
            intent.putExtra("type", type)
            intent.putExtra("transaction_id", txnId)
            intent.putExtra("user", abdmUser)
            intent.putExtra("MODEL", children)
            return intent
        }
    }
}
