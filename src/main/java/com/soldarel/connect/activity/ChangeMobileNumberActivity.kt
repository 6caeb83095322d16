/*
 * Moves the signed-in user's patients from their stored mobile number to a new one in two steps:
 * send an OTP, then verify it and update. onCreate loads the user from SharedPreferenceManager and
 * the child model from the "MODEL" extra, then setUpDataWithView wires the two buttons. Send OTP
 * checks for a 10-digit number and calls putSendOtpToPortMobileNo, keeping the reply in
 * mChangeMobileResponse. Validate checks for a 4-digit OTP and shows a dialog built from that
 * saved reply, listing the patients under each number; only its OK button calls
 * putValidateOtpAndUpdateUser. onStop disposes both requests.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityChangeMobileNumberBinding
import com.soldarel.connect.model.dashboard.Child
import com.soldarel.connect.model.medicalHistory.GetChildInfoResponse
import com.soldarel.connect.model.user.ChangeMobile
import com.soldarel.connect.model.user.ChangeMobileResponse
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.model.user.VerifyMobile
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangeMobileNumberActivity : BaseActivity() {
    private lateinit var binding: ActivityChangeMobileNumberBinding
    private var disposableSendOTP: Disposable? = null
    private var disposableVerifyMobile: Disposable? = null
    /**
     * Starts as an empty response and is replaced in onCreate by the intent extra when one is
     * present.
     */
    private var mChildren = GetChildInfoResponse()
    private var userData = Data()
    /**
     * Filled only by a successful send-OTP call; showOldAndNewChildDialog reads its child lists,
     * so until then the dialog shows no patients.
     */
    private var mChangeMobileResponse = ChangeMobileResponse()


    companion object {
        // Puts the children model under the key "MODEL", which is the same key onCreate reads back
        // with getParcelableExtra.
        fun getIntent(activity: Activity?, children: GetChildInfoResponse) : Intent
        {
            val intent = Intent(activity, ChangeMobileNumberActivity::class.java)
            intent.putExtra("MODEL", children)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityChangeMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActivityToolBar(binding.header, getString(R.string.hint_change_mobile))

        userData = SharedPreferenceManager.getUserInfo(this@ChangeMobileNumberActivity)

        // A missing extra falls back to an empty response, so mChildren.id can be null and
        // callSendOTPAPI then sends a null child_id.
        mChildren = intent?.getParcelableExtra<GetChildInfoResponse>("MODEL")?:GetChildInfoResponse()

        setUpDataWithView()

    }


    private fun setUpDataWithView() {
        // The old number is prefilled from the stored user and is later sent as old_mobile_no.
        binding.editTextOldMobileNo.setText(userData.mobile)
        binding.run {


            buttonSendOTP.setOnClickListener {

                AppAndroidUtils.hideKeyboard(this@ChangeMobileNumberActivity)
                validatedEnterData()

            }

            buttonValidateUpdate.setOnClickListener {

                AppAndroidUtils.hideKeyboard(this@ChangeMobileNumberActivity)
                validatedVerifyOTPData()

            }


        }

    }


    private fun validatedVerifyOTPData() {

        binding.run {
            // Checks run in order, and each return leaves the whole function, so the network check
            // and dialog are skipped. For example, "123" is not empty but has length 3, so it gets
            // "Please enter valid OTP".
            when {
                editTextOTP.text.toString().isEmpty() -> {
                    editTextOTP.error = "OTP is required"
                    editTextOTP.requestFocus()
                    return
                }
                editTextOTP.text.toString().length != 4 -> {
                    editTextOTP.error = "Please enter valid OTP"
                    editTextOTP.requestFocus()
                    return
                }
                else -> {
                    //success.
                }
            }
        }

        if (AppAndroidUtils.isNetWorkAvailable())
        {
            showOldAndNewChildDialog()
        }

    }

    private fun showOldAndNewChildDialog() {
        val dialogView = LayoutInflater.from(this@ChangeMobileNumberActivity).inflate(R.layout.dialog_old_child_new_child, null)
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // OK is the only way to dismiss it in this code.
        val alertDialogBuilder = AlertDialog.Builder(this@ChangeMobileNumberActivity, R.style.AlertDialogTheme)
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(false)
        val alertDialog = alertDialogBuilder.create()
        val textViewOldMobile = dialogView.findViewById<TextView>(R.id.textViewOldMobile)
        val textViewOldMobilePatient = dialogView.findViewById<TextView>(R.id.textViewOldMobilePatient)
        val textViewNewMobile = dialogView.findViewById<TextView>(R.id.textViewNewMobile)
        val textViewNewMobilePatient = dialogView.findViewById<TextView>(R.id.textViewNewMobilePatient)
        val buttonOK = dialogView.findViewById<Button>(R.id.buttonOK)
        textViewOldMobile.text = "Patients belonging to ${binding.editTextOldMobileNo.text.toString()} (Old Number)"
        val stringBuilderOldMobile = StringBuilder()

        (mChangeMobileResponse.data?.old_user_children?:ArrayList<Child>()).apply {

            for (vale in this)
            {
                stringBuilderOldMobile.append(vale.name).append(" (")
                        .append(vale.gender)
                        .append(")<br></br>")
            }
        }

        textViewOldMobilePatient.text = Html.fromHtml(stringBuilderOldMobile.toString())

        textViewNewMobile.text = "Patients belonging to ${binding.editTextNewMobileNo.text.toString()} (New Number)"
        val stringBuilderNewMobile = StringBuilder()

        (mChangeMobileResponse.data?.new_mobile_no_children?:ArrayList<Child>()).apply {

            for (vale in this)
            {
                stringBuilderNewMobile.append(vale.name).append(" (")
                        .append(vale.gender)
                        .append(")<br></br>")
            }
        }

        textViewNewMobilePatient.text = Html.fromHtml(stringBuilderNewMobile.toString())

        buttonOK.setOnClickListener(View.OnClickListener {
            alertDialog.dismiss()
            AppAndroidUtils.hideKeyboard(this@ChangeMobileNumberActivity)
            // The dialog is dismissed before the update call starts, so it does not stay over the
            // loader.
            callValidatedAndUpdateAPI()
        })
        alertDialog.show()
    }

    private fun callValidatedAndUpdateAPI()
    {
        showLoader()

        val verifyMobile = VerifyMobile()
        // The OTP is sent as an Int and the new number as a Long, both parsed from text whose
        // length was checked earlier.
        verifyMobile.otp = binding.editTextOTP.text.toString().toInt()
        verifyMobile.new_mobile_no = binding.editTextNewMobileNo.text.toString().toLong()

        // subscribeOn runs the request on the io scheduler and observeOn delivers callbacks on the
        // main thread, so the callbacks can update views. On success the app shows a toast and
        // opens the dashboard. A 401 goes to handleAuthorizationFailed, and any other error code
        // shows the message parsed by ErrorUtils. A thrown error shows the server error. The
        // loader is dismissed on every path.
        disposableVerifyMobile = RetrofitApiClient.createService(ApiInterface::class.java)
                .putValidateOtpAndUpdateUser(userData.id ?: "",verifyMobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe( { response ->

                    if (response.isSuccessful) {
                        showToastLong("Mobile Number successfully updated")
                        openDashboardActivity()
                    }
                    else {
                        if(response.code() == 401) {
                            handleAuthorizationFailed()
                        }
                        else{
                            showAPIErrorDialog(ErrorUtils.parseError(response).message)
                        }
                    }

                    dismissLoader()
                }) { _ ->
                    dismissLoader()
                    showServerError()
                }
    }


    private fun validatedEnterData() {

        binding.run {
            // Same ordered checks as the OTP: an empty field is rejected first, then any length
            // other than 10. For example, "98765" gets "Please enter valid new mobile number".
            when {
                editTextNewMobileNo.text.toString().isEmpty() -> {
                    editTextNewMobileNo.error = "New Mobile Number is required"
                    editTextNewMobileNo.requestFocus()
                    return
                }
                editTextNewMobileNo.text.toString().length != 10 -> {
                    editTextNewMobileNo.error = "Please enter valid new mobile number"
                    editTextNewMobileNo.requestFocus()
                    return
                }
                else -> {
                    //success.

                }
            }
        }

        if (AppAndroidUtils.isNetWorkAvailable()){
            callSendOTPAPI()
        }

    }

    private fun callSendOTPAPI() {

        showLoader()

        val changeMobile = ChangeMobile()
        // toInt applies only when an id is present; a null id stays null.
        changeMobile.child_id = mChildren.id?.toInt()
        changeMobile.old_mobile_no = binding.editTextOldMobileNo.text.toString()
        changeMobile.new_mobile_no = binding.editTextNewMobileNo.text.toString().toLong()
        changeMobile.doctor_id = null

        // Error handling, threading and loader dismissal match callValidatedAndUpdateAPI.
        disposableSendOTP = RetrofitApiClient.createService(ApiInterface::class.java)
                .putSendOtpToPortMobileNo(userData.id ?: "",changeMobile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe( { response ->

                    if (response.isSuccessful) {
                        showToastLong(response.body()?.message)
                        // Saved for the confirmation dialog. A null body is replaced by an empty
                        // response so later reads of data stay null-safe.
                        mChangeMobileResponse = response.body() ?: ChangeMobileResponse()
                        binding.run {
                            // Locking the field keeps the number that callValidatedAndUpdateAPI
                            // later reads the same as the one the OTP was sent for. The send
                            // button is hidden and the verify section shown, so the user moves on
                            // to step two.
                            editTextNewMobileNo.isEnabled=false
                            buttonSendOTP.visibility=View.GONE
                            llVerify.visibility=View.VISIBLE
                        }
                    }
                    else {
                        if(response.code() == 401) {
                            handleAuthorizationFailed()
                        }
                        else{
                            showAPIErrorDialog(ErrorUtils.parseError(response).message)
                        }
                    }

                    dismissLoader()
                }) { _ ->
                    dismissLoader()
                    showServerError()
                }
    }


    override fun onStop() {
        super.onStop()
        // Disposing drops any reply that arrives after the activity stops, so its callbacks do not
        // touch views. It also means a request still in flight when the user leaves has no visible
        // result.
        disposableSendOTP?.dispose()
        disposableVerifyMobile?.dispose()
        dismissLoader()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed so the exit transition applies to the finishing activity.
        startBackAnimation(this@ChangeMobileNumberActivity)
    }
}
