/*
 * Lists the ABHA addresses from a passed-in profile and lets the user either create a new address
 * or log in with an existing one. The companion builds the launch intent, and initToolBar must
 * unpack those extras before initView reads the profile. The list adapter gets this activity as
 * its String callback, and setData sends the address it receives, encrypted, to the pre-login OTP
 * endpoint on an IO thread. A successful response opens the OTP verification screen with the
 * returned transaction id and message and closes this one. An error response shows the server
 * message or a generic one.
 */
package com.soldarel.connect.activity.abdm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmAbhaAddressExitAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAbdmAbhaAddressExitBinding
import com.soldarel.connect.interfaces.SimpleCallbackListener
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.MobileOtp
import com.soldarel.connect.model.abdm.MobileOtpResponse
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.abdm.ABDMHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbdmAbhaAddressExitActivity : BaseActivity(), SimpleCallbackListener<String> {

    /**
     * Kept so onStop can cancel an OTP request still in flight; each call to callSentOTPApi
     * replaces it.
     */
    private var disposableSentOtp: Disposable? = null
    private lateinit var binding: ActivityAbdmAbhaAddressExitBinding
    private var children: Children = Children()
    private var from: String? = null
    private var type: String? = null
    private var typeValue: String? = null
    private var abhaProfile: AbdmUser? = null
    private var txnId: String? = null

    companion object {
        /**
         * These keys must match the ones read in initToolBar; the profile travels under
         * "MODEL_LIST".
         */
        fun getIntent(
            activity: Activity,
            children: Children,
            from: String?,
            type: String?,
            typeValue: String?,
            abhaProfile: AbdmUser?,
            txnId: String?
        ): Intent {
            return Intent(activity, AbdmAbhaAddressExitActivity::class.java).apply {
                putExtra("MODEL", children)
                putExtra("MODEL_LIST", abhaProfile)
                putExtra("from", from)
                putExtra("type", type)
                putExtra("value", typeValue)
                putExtra("transaction_id", txnId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAbdmAbhaAddressExitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initView, which reads abhaProfile; in the other order the list would
        // always be empty.
        initToolBar()
        initView()
    }

    private fun initView() {
        // A null phrAddress gives an empty list, so the screen still offers the create button.
        val list: List<String> = abhaProfile?.phrAddress ?: arrayListOf()
        binding.rvList.adapter = AbdmAbhaAddressExitAdapter(list, this)
        binding.btnCreateAbhaAddress.setOnClickListener {
            startActivity(
                AbdmCreateAddressActivity.getIntent(
                    this, "aadhaar-enrol", type, txnId, abhaProfile, children
                )
            )
            // Finishing here means going back from the create screen does not return to this list.
            finish()
            AppAndroidUtils.startFwdAnimation(this)
        }
    }

    private fun initToolBar() {
        from = intent?.extras?.getString("from")
        type = intent?.extras?.getString("type")
        typeValue = intent?.extras?.getString("value")
        children = intent?.getParcelableExtra<Children>("MODEL") ?: Children()
        // Missing extras fall back to new empty objects, so later code gets non-null children and
        // abhaProfile.
        abhaProfile = intent.getParcelableExtra<AbdmUser>("MODEL_LIST") ?: AbdmUser()
        txnId = intent?.extras?.getString("transaction_id")
        setUpActivityToolBar(binding.header, getString(R.string.login_with_abha_address))
    }

    override fun setData(data: String) {
        callSentOTPApi(data)
    }


    private fun callSentOTPApi(data: String) {
        showLoader()
        // Only the outgoing request carries the encrypted value; the plain address is passed on to
        // the OTP screen.
        val encryptedAbhaAddress = ABDMHelper.getEncryptedValue(data)
        val mobileOtp = MobileOtp(
            listOf("abha-address-login", "mobile-verify"),
            "abha-address",
            encryptedAbhaAddress,
            "abdm"
        )
        val api = AbdmApiClient.createPreLoginService(AbdmInterface::class.java)
        val observable =
            api.postLoginRequestOtp(mobileOtp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Results are observed on the main thread, so both handlers can update the UI directly.
        disposableSentOtp = observable.subscribe(
            { response ->
                handleOtpResponse(response, data)
            },
            { error ->
                handleApiError(error)
            })
    }

    private fun handleOtpResponse(
        response: retrofit2.Response<MobileOtpResponse>,
        abhaAddress: String
    ) {
        dismissLoader()
        if (response.isSuccessful) {
            showToast(response.body()?.message)
            openAbhaOtpActivity(
                abhaAddress,
                response.body()?.txnId, response.body()?.message
            )
        } else {
            val errorResponse = ErrorUtils.parseErrorBody(response.errorBody())
            // For example, an error body that parses to null or has an empty message shows the
            // generic error string instead.
            val errorMessage =
                if (!errorResponse?.message.isNullOrEmpty()) errorResponse?.message
                else getString(R.string.error_something_went_wrong)
            showToast(errorMessage)
        }
    }

    private fun openAbhaOtpActivity(
        abhaAddress: String,
        txnId: String?, message: String?
    ) {
        startActivity(
            AbdmVerifyOTPActivity.getIntent(
                this,
                "login",
                "abha-address-mobile",
                abhaAddress, txnId, message, children
            )
        )
        finish()
        AppAndroidUtils.startFwdAnimation(this@AbdmAbhaAddressExitActivity)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    override fun onStop() {
        dismissLoader()
        // Disposing here drops a response that arrives after the screen stops, so it cannot
        // navigate away from a stopped screen.
        disposableSentOtp?.dispose()
        super.onStop()
    }
}
