/*
 * Lists the ABHA addresses passed in by intent and either logs in with the chosen one or moves the
 * registration flow on. onCreate runs initToolBar first because it copies the intent extras into
 * fields that initView and initListener then branch on. On login, the user must consent before the
 * selected address is verified over RxJava; a successful reply stores fresh tokens and the login
 * state, then opens the ABHA card screen. On registration, the activity forwards to the
 * create-address or profile-details screen and finishes itself. onStop cancels any pending network
 * call.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.text.LineBreaker
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmAbhaAlreadyExitAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmAbhaAlreadyExitBinding
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.abdm.AbdmToken
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.AbdmVerifyUser
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * The activity is handed to the adapter as its SimpleCallbackListener, so selections in the list
 * come back through setData.
 */
class AbdmAbhaAlreadyExitActivity : BaseActivity(), SimpleCallbackListener<AbdmUser> {

    private lateinit var binding: ActivityAbdmAbhaAlreadyExitBinding
    private var mAdapter: AbdmAbhaAlreadyExitAdapter? = null

    /**
     * Feeds the address list in the adapter.
     */
    private var userList: ArrayList<AbdmUser>? = null
    /**
     * Only the first entry is read, to fill the details card.
     */
    private var accounts: ArrayList<AbdmUser>? = null
    private var disposableVerifyUser: Disposable? = null
    private var disposableSaveAbha: Disposable? = null
    /**
     * Stays an empty Children until initToolBar replaces it with the "MODEL" extra.
     */
    private var children: Children = Children()
    private var from: String? = null
    private var type: String? = null
    private var typeValue: String? = null
    private var txnId: String? = null
    private var userDetails: AbdmUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityAbdmAbhaAlreadyExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        // Must come after initToolBar, which sets from and type; before that both are null and
        // neither branch in initView runs.
        initView()
        initListener()
    }

    private fun initView() {
        // Login shows no account details card and relabels the main button.
        if (from == "login") {
            binding.btnCreateAbhaAddress.text = getString(R.string.login)
            binding.llRegisterWithAbhaNumber.visibility = View.GONE
        }

        // Only the two abha-number register types show the details card.
        if (from == "register" && (type == "abha-number-mobile" || type == "abha-number-aadhar")) {
            binding.llRegisterWithAbhaNumber.visibility = View.VISIBLE
            updateUserDetails()
        }

        // A missing list gives an empty adapter rather than a null one.
        mAdapter = AbdmAbhaAlreadyExitAdapter(userList ?: arrayListOf(), this)
        binding.rvList.adapter = mAdapter
    }


    private fun updateUserDetails() {
        // With no accounts, the card keeps its layout defaults and userDetails stays null.
        if (accounts?.isNotEmpty() == true) {
            userDetails = accounts?.get(0)
            // Copies pincode into pinCode so the object later passed to AbdmCreateAddressActivity
            // carries the value under both fields.
            userDetails?.pinCode = userDetails?.pincode
            // Any value other than exactly "M" or "F", including null, shows the undefined label.
            val gender: String = when (userDetails?.gender) {
                "M" -> getString(R.string.male)
                "F" -> getString(R.string.female)
                else -> getString(R.string.undefined)
            }
            val profilePhoto = userDetails?.profilePhoto
            if (!profilePhoto.isNullOrEmpty()) {
                // The photo arrives as Base64 text and is decoded to raw bytes before being turned
                // into a bitmap.
                val imageBytes = Base64.decode(profilePhoto, Base64.DEFAULT)
                val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                binding.ivUserPhoto.setImageBitmap(decodedImage)
            } else {
                binding.ivUserPhoto.setImageResource(R.drawable.ic_user_default)
            }

            binding.tvAbhaNumber.text = userDetails?.ABHANumber
            binding.tvFullName.text = userDetails?.name
            val dayOfBirth = userDetails?.dayOfBirth
            val monthOfBirth = userDetails?.monthOfBirth
            // Builds, for example, "Male | 5/8/1990" from gender M, day 5, month 8, year 1990,
            // with no zero padding.
            binding.tvGenderDob.text =
                "$gender | ${dayOfBirth}/${monthOfBirth}/${userDetails?.yearOfBirth}"
            binding.tvMobile.text = userDetails?.mobile
            binding.tvEmailId.text = userDetails?.email
            binding.tvAddress.text = userDetails?.address
            binding.tvDistrict.text = userDetails?.districtName
            binding.tvState.text = userDetails?.stateName
            binding.tvPinCode.text = userDetails?.pincode
        }
    }

    private fun initListener() {
        binding.btnCreateAbhaAddress.setOnClickListener {
            if (from == "login") {
                // Only a stored false opens the dialog. Its I Agree button resumes the same
                // validation, so the return stops it from running twice.
                if (SharedPreferenceManager.getAbdmLoginConsent() == false) {
                    showPersonalDataConsentDialog()
                    return@setOnClickListener
                }
                validatedSelectedAddress(mAdapter?.getSelectedItem())
            } else if (from == "register") {
                // The abha-number types carry the parsed userDetails forward. The other register
                // types pass typeValue to the profile step instead.
                if (type == "abha-number-mobile" || type == "abha-number-aadhar") {
                    startActivity(
                        AbdmCreateAddressActivity.getIntent(
                            this, from, type, txnId, userDetails, children
                        )
                    )
                    // Finishing removes this screen from the back stack, so Back from the next
                    // screen skips it.
                    finish()
                    AppAndroidUtils.startFwdAnimation(this)
                } else {
                    startActivity(
                        AbdmProfileDetailsActivity.getIntent(
                            this, from, type, typeValue, txnId, children
                        )
                    )
                    finish()
                }
            }
        }
    }

    private fun showPersonalDataConsentDialog() {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back and outside taps are ignored, so I Agree is the only way out of the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_abdm_user_consent_form)

        val tvUserDescription = dialog.findViewById<TextView>(R.id.tvUserDescription)!!
        val btnIAgree = dialog.findViewById<Button>(R.id.btnIAgree)!!
        tvUserDescription.text = getString(R.string.consent_text)
        // justificationMode exists only from API 26, so older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tvUserDescription.justificationMode = LineBreaker.JUSTIFICATION_MODE_INTER_WORD
        }
        btnIAgree.setOnClickListener {
            dialog.dismiss()
            // Consent is saved before validating, so later selections skip the dialog.
            SharedPreferenceManager.saveAbdmLoginConsent(true)
            validatedSelectedAddress(mAdapter?.getSelectedItem())
        }
        dialog.show()
    }

    /**
     * Runs when an address is picked. Register mode verifies at once, while login mode waits for
     * the button.
     */
    override fun setData(data: AbdmUser) {
        AppAndroidUtils.hideKeyboard(this)
        if (from == "register") {
            if (SharedPreferenceManager.getAbdmLoginConsent() == false) {
                showPersonalDataConsentDialog()
                return
            }
            validatedSelectedAddress(mAdapter?.getSelectedItem())
        }
    }

    private fun validatedSelectedAddress(abdmUser: AbdmUser?) {
        // A blank name or no network both show the same snackbar, and no request is sent.
        if (abdmUser?.fullName.isNullOrEmpty() || !AppAndroidUtils.isNetWorkAvailable()) {
            showSnackBar(getString(R.string.please_select_abha_address_to_login))
        } else {
            requestVerifyUser(abdmUser)
        }
    }

    private fun requestVerifyUser(abdmUser: AbdmUser?) {
        showLoader()
        // Pairs the chosen address with the transaction id received from the previous step.
        val request = AbdmVerifyUser(abdmUser?.abhaAddress, txnId)
        // Sends the stored auth token as a Bearer header. The call runs on the io scheduler and
        // its result is delivered on the main thread.
        val authorization = "Bearer " + SharedPreferenceManager.getAbdmXAuthToken()
        val observable = AbdmApiClient.createService(AbdmInterface::class.java)
            .postLoginVerifyUser(authorization, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // The Disposable is kept so onStop can cancel the request.
        disposableVerifyUser = observable.subscribe(
            { response -> handleVerifyUserResponse(response, abdmUser) },
            { error -> handleError(error) }
        )
    }

    private fun handleVerifyUserResponse(
        response: Response<AbdmToken>,
        abdmUser: AbdmUser?
    ) {
        dismissLoader()
        // On success, the new token and refresh token replace the stored ones before the card
        // screen opens. A successful reply with no body only dismisses the loader.
        if (response.isSuccessful) {
            response.body()?.let { tokenModel ->
                SharedPreferenceManager.saveAbdmXAuthToken(tokenModel.token)
                SharedPreferenceManager.saveAbdmRefreshAuthToken(tokenModel.refreshToken)
                SharedPreferenceManager.saveAbhaLoginUser(children)
                SharedPreferenceManager.saveAbhaLoginStatus(true)
                openMyAbhaCardActivity(children)
            }
        } else {
            // For a failed response, the message parsed from the error body is shown as a toast.
            val apiError = ErrorUtils.parseError(response)
            showToast(apiError.message)
        }
    }

    private fun initToolBar() {
        // These keys must match the ones written in getIntent.
        from = intent.extras?.getString("from")
        type = intent.extras?.getString("type")
        typeValue = intent.extras?.getString("value")
        // A missing parcel falls back to an empty Children, so children is never null.
        children = intent.getParcelableExtra("MODEL") ?: Children()
        userList = intent.getParcelableArrayListExtra("MODEL_LIST") ?: arrayListOf()
        accounts = intent.getParcelableArrayListExtra("other_list") ?: arrayListOf()
        txnId = intent.extras?.getString("transaction_id")
        setUpToolbarBasedOnType(from, type)
    }

    private fun setUpToolbarBasedOnType(from: String?, type: String?) {
        // Any from value other than register or login returns before the toolbar title is set.
        val titleResId = when (from) {
            "register" -> getRegisterTitle(type)
            "login" -> getLoginTitle(type)
            else -> return
        }
        setUpActivityToolBar(binding.header, getString(titleResId))
    }

    /**
     * Several types share one title; for example, all three abha-address variants map to
     * register_with_abha_address.
     */
    private fun getRegisterTitle(type: String?): Int =
        when (type) {
            "abha-number" -> R.string.register_with_abha_number
            "mobile" -> R.string.register_with_mobile_number
            "abha-address-mobile" -> R.string.register_with_abha_address
            "abha-address-email" -> R.string.register_with_abha_address
            "abha-address" -> R.string.register_with_abha_address
            "abha-number-aadhar" -> R.string.register_with_abha_number
            "abha-number-mobile" -> R.string.register_with_abha_number
            else -> R.string.register
        }

    private fun getLoginTitle(type: String?): Int =
        when (type) {
            "abha-number" -> R.string.login_with_abha_number
            "mobile" -> R.string.login_with_mobile_number
            "abha-address-mobile" -> R.string.login_with_abha_address
            "abha-address-email" -> R.string.login_with_abha_address
            "abha-address" -> R.string.login_with_abha_address
            "abha-number-aadhar" -> R.string.login_with_abha_number
            "abha-number-mobile" -> R.string.login_with_abha_number
            else -> R.string.login
        }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    /**
     * Cancelling here means a verification still pending when the screen stops never reaches
     * handleVerifyUserResponse, and no tokens are saved.
     */
    override fun onStop() {
        dismissLoader()
        disposableVerifyUser?.dispose()
        disposableSaveAbha?.dispose()
        super.onStop()
    }

    companion object {
        /**
         * Builds the launch intent. Callers must pass accounts to fill the details card in the
         * abha-number register flows, and txnId for verification.
         */
        fun getIntent(
            activity: Activity,
            children: Children,
            from: String?,
            type: String?,
            typeValue: String?,
            userList: ArrayList<AbdmUser>?,
            accounts: ArrayList<AbdmUser>?,
            txnId: String?
        ) = Intent(activity, AbdmAbhaAlreadyExitActivity::class.java).apply {
            putExtra("MODEL", children)
            putParcelableArrayListExtra("MODEL_LIST", userList)
            putParcelableArrayListExtra("other_list", accounts)
            putExtra("from", from)
            putExtra("type", type)
            putExtra("value", typeValue)
            putExtra("transaction_id", txnId)
        }
    }
}
