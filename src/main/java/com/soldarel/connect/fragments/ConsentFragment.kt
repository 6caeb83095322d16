/*
 * Shows a full-screen dialog with a bundled teleconsultation consent page and records the user's
 * agreement on the server. Tapping agree sends the stored user id and the doctor id to the consent
 * endpoint. On success the consent flag is saved into the stored user info and the dialog closes.
 * A 401 sends the user to login, and any other failure shows a toast. The doctor id must be set by
 * display() before a save. The progress dialog is created in onCreate, dismissed on every outcome
 * and again in onStop, where any pending request is disposed.
 */
package com.soldarel.connect.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soldarel.connect.R
import com.soldarel.connect.activity.authentication.LoginActivity
import com.soldarel.connect.custom.CustomProgressDialog
import com.soldarel.connect.databinding.FragmentConsentBinding
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ConsentFragment : DialogFragment() {

    private var spinningDialog: Dialog? = null

    private var _binding: FragmentConsentBinding? = null

    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws.
     */
    private val binding get() = _binding!!

    /**
     * Handle of the pending save request, kept so onStop can dispose it and no callback runs
     * against a stopped fragment.
     */
    private var disposableSaveConsent: Disposable? = null

    companion object {

        /**
         * Set by display() and read when the consent is sent. It lives on the companion, so every
         * instance shares it and a later display() call replaces it.
         */
        var mDoctorId: String? = null

        const val TAG = "consent_dialog"
        /**
         * fragmentManager is declared nullable, but the !! means a null value throws instead of
         * showing the dialog.
         */
        fun display(fragmentManager: FragmentManager?, doctorId: String?): ConsentFragment {
            mDoctorId = doctorId
            val consentDialog = ConsentFragment()
            consentDialog.show(fragmentManager!!, TAG)
            return consentDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme to the dialog this fragment creates.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // The loader is created once here and reused for every save; requireActivity() throws if
        // the fragment is not attached.
        spinningDialog = CustomProgressDialog.showProgressDialog(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // Sets both dimensions to MATCH_PARENT each time the dialog starts, so the window
            // fills the screen.
            dialog.window?.setLayout(width, height)
            dialog.window?.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentConsentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing the dialog also triggers the host activity's back handling, so the dialog and
        // the back step happen together.
        binding.imageViewCancel.setOnClickListener {
            dialog?.cancel()
            requireActivity().onBackPressed()
        }
        // Returning true for the back key consumes it, so the same cancel-and-back path as the
        // close icon runs. Other keys return false and keep their default handling.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog?.cancel()
                requireActivity().onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Together these settings scale the page down to fit the screen width.
        binding.mWebView.settings?.loadWithOverviewMode = true
        binding.mWebView.settings?.useWideViewPort = true
        binding.mWebView.loadUrl("file:///android_asset/consent_for_teleconsultation.html");

        binding.buttonAgree.setOnClickListener {
            val activity: Activity = requireActivity()
            AppAndroidUtils.hideKeyboard(activity)
            saveConsentAgreement()
        }
    }

    private fun saveConsentAgreement() {

        // userID!!.toLong() throws if no user id is stored or if it is not numeric.
        val userID = SharedPreferenceManager.getUserId(requireActivity())
        showLoader()
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views.
        val observableSaveResponse =
                RetrofitApiClient.createService(ApiInterface::class.java)
                        .updateUserConsentAgreement(userID!!.toLong(), mDoctorId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())

        // Each branch dismisses the loader first. A success saves the flag locally, a 401 goes to
        // login, and any other failure shows the server's message, or a generic error if the
        // message is null or empty.
        disposableSaveConsent = observableSaveResponse.subscribe(Consumer {
            if (it.isSuccessful) {
                dismissLoader()
                updateUserData()
            } else {
                //if error
                if (it.code() == 401) {
                    dismissLoader()
                    handleAuthorizationFailed()
                } else {
                    dismissLoader()
                    val apiErrorModel = ErrorUtils.parseError(it)
                    if (apiErrorModel.message.isNullOrEmpty()) {
                        AppAndroidUtils.showLongToastMessage(getString(R.string.error_server_error_message))
                    } else {
                        AppAndroidUtils.showLongToastMessage(apiErrorModel.message)
                    }
                }
            }
        }, Consumer{
            // Any error raised by the request itself, such as no connection, produces the same
            // server-down toast.
            dismissLoader()
            AppAndroidUtils.showLongToastMessage(getString(R.string.server_down))
        })
    }

    private fun updateUserData() {
        AppAndroidUtils.showLongToastMessage("Consent accepted")
        // Reads the stored user info, sets consent_form_agree, and writes it back, so the
        // agreement is kept after the dialog closes.
        val userInfo = SharedPreferenceManager.getUserInfo(requireActivity())
        userInfo.consent_form_agree = true
        SharedPreferenceManager.setUserInfo(requireActivity(), userInfo)
        dialog?.cancel()
    }

    private fun handleAuthorizationFailed() {
        try {
            val activity: Activity = requireActivity()
            val intent: Intent
            intent = Intent(activity, LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK makes the login screen the root of a new task and removes
            // the existing activities.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            AppAndroidUtils.startFwdAnimation(activity)
        } catch (exception: Exception) {
            // Failures here, such as a detached fragment, are printed and not rethrown.
            exception.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing a request that is still running drops its result, so no toast or save happens
        // after the fragment has stopped.
        if (disposableSaveConsent != null) {
            disposableSaveConsent!!.dispose()
        }
        dismissLoader()
    }

    fun showLoader() {
        try {
            if (spinningDialog != null) {
                spinningDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissLoader() {
        try {
            if (spinningDialog != null) {
                spinningDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
