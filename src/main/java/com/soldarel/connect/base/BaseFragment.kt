/*
 * Abstract base for fragments that passes loader, authorization-failure and server-error handling
 * to the hosting BaseActivity, and shows toasts, snackbars, dialogs and a tooltip popup. It also
 * navigates to the dashboard, to ABDM login or to ABDM fragments. The companion object holds lists
 * and amounts shared by every fragment in the process, so data written by one fragment is seen by
 * all of them. The loader, image, authorization and server-error helpers cast the host to
 * BaseActivity, and only showServerError checks that type first. The ABDM error handlers dismiss
 * the loader before showing feedback, and doAbdmLogout clears the stored ABDM session values.
 */
package com.soldarel.connect.base

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.soldarel.connect.R
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.activity.abdm.AbdmLoginActivity
import com.soldarel.connect.model.abdm.AbdmApiError
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard
import com.soldarel.connect.model.feature.FeatureData
import com.soldarel.connect.model.handouts.HandoutData
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.android.material.snackbar.Snackbar
import okhttp3.ResponseBody

abstract class BaseFragment : Fragment() {

    /**
     * Process-wide state that outlives any single fragment; childrenList is a val, so it can only
     * be mutated in place, while the other fields can be replaced wholesale.
     */
    companion object {
        val childrenList = ArrayList<Children>()
        var doctorList = ArrayList<ChildDoctor>()
        /**
         * Nullable, unlike the other lists, so readers must handle a null value as well as an
         * empty one.
         */
        var appointmentList: List<ActivitiesDashboard>? = ArrayList()
        var docmedxDoctorList = ArrayList<ChildDoctor>()
        var nirmalKidsDoctorList = ArrayList<ChildDoctor>()
        var handoutList = ArrayList<HandoutData>()
        var cashbackAmount: Float = 0.0f
        var creditPoints: Float = 0.0f
        var featureData: FeatureData? = null
    }

    protected fun showToast(message: String?) {
        // A detached fragment has no activity, so the toast is skipped instead of failing.
        if (activity != null && isAdded) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    protected fun showToastLong(message: String?) {
        if (activity != null && isAdded) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    fun loadDoctorImageGenderWise(imageUrl: String?, imageView: ImageView, isMale: Boolean) {
        (activity as BaseActivity).loadDoctorImageGenderWise(imageUrl, imageView, isMale)
    }

    fun showLoader() {
        // Only BadTokenException is caught; a host that is not a BaseActivity still throws
        // ClassCastException here.
        try {
            if (activity != null && isAdded) {
                // Skips the loader while the host is being torn down, so no window is attached to
                // a dying activity.
                if (activity != null && !requireActivity().isFinishing) {
                    (activity as BaseActivity).showLoader()
                }
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    fun dismissLoader() {
        try {
            if (activity != null && isAdded) {
                if (activity != null && !requireActivity().isFinishing) {
                    (activity as BaseActivity).dismissLoader()
                }
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    fun handleAuthorizationFailed() {
        // The cast is not null-safe, so calling this after the fragment is detached throws.
        val activity = activity as BaseActivity
        if (!activity.isFinishing()) {
            activity.handleAuthorizationFailed()
        }
    }

    fun showAPIErrorDialog(message: String?) {
        // Does nothing when no activity is attached.
        activity?.let {
            AppAndroidUtils.showNeturalAlertDialog(
                it,
                message
            )
        }
    }

    fun showNoInternetDialog() {
        activity?.let {
            AppAndroidUtils.showNoInternetAlertDialog(it)
        }
    }

    fun showServerError() {
        if (isAdded) {
            if (activity != null && !requireActivity().isFinishing) {
                if (requireActivity() is BaseActivity) {
                    (activity as BaseActivity).showServerError()
                }
            }
        }
    }

    fun openDashboardActivity() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the current task, so MainActivity becomes its only
        // screen and Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    fun handleApiErrorBody(errorBody: ResponseBody?) {
        dismissLoader()
        // Either a null errorResponse or a null error or message yields a null message, which
        // falls back below.
        val errorResponse = AbdmApiError.parseErrorResponse(errorBody)
        val message = errorResponse?.error?.message
        // For example, a body whose error message is "" shows the unknown_error_occurred text
        // instead of an empty dialog.
        val displayMessage = if (message.isNullOrEmpty()) {
            getString(R.string.unknown_error_occurred)
        } else {
            message
        }
        AppAndroidUtils.showApiErrorAlertDialog(requireActivity(), displayMessage)
    }

    fun handleApiError(throwable: Throwable) {
        dismissLoader()
        // The same generic text is shown whatever the throwable is; its details only go to the
        // stack trace.
        AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        throwable.printStackTrace()
    }

    fun openAbdmFragment(fragment: Fragment) {
        val transaction =
            requireActivity().supportFragmentManager.beginTransaction()
        // Requires the host layout to contain fragment_container; addToBackStack lets Back restore
        // the previous fragment.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    fun showSnackBar(message: String? = null) {
        // TextUtils.isEmpty is true for both null and "", so either one gets the generic error
        // text.
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(
                requireActivity().findViewById<View>(android.R.id.content)!!,
                message.toString(),
                Snackbar.LENGTH_SHORT
            ).show()
        } else {
            Snackbar.make(
                requireActivity().findViewById<View>(android.R.id.content)!!,
                getString(R.string.error_something_went_wrong),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    fun showCustomTooltip(textView: View, toolTipText: String) {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, because the PopupWindow, not a view group, owns the view.
        val popupView = inflater.inflate(R.layout.layout_custom_tooltip, null)

        val tooltipText = popupView.findViewById<TextView>(R.id.tvTooltip)!!
        tooltipText.text = toolTipText

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

// dismiss when touched outside
        popupWindow.isOutsideTouchable = true
        // Focusable together with outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.isFocusable = true

// transparent background
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

// show below the TextView
        popupWindow.showAsDropDown(textView)
    }

    fun doAbdmLogout() {
        dismissLoader()
        // Only stored values are cleared here; no screen change happens, so the caller must
        // navigate afterward.
        SharedPreferenceManager.saveAbdmXAuthToken(null)
        SharedPreferenceManager.saveAbdmRefreshAuthToken(null)
        SharedPreferenceManager.saveAbhaLoginUser(null)
        SharedPreferenceManager.saveAbhaLoginStatus(false)
        SharedPreferenceManager.saveAbdmLoginConsent(false)
        SharedPreferenceManager.saveAbdmHipId(null)
        SharedPreferenceManager.saveAbdmUserInOurCloud(false)
    }

    fun openAbdmLoginActivity(children: Children?) {
        // A null child is replaced with a default Children so that the intent always carries an
        // object.
        startActivity(AbdmLoginActivity.getIntent(requireActivity(), children ?: Children()))
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }
}
