/*
 * Shows the signed-in user's profile from shared preferences, a version label and a menu of
 * account rows, and runs logout. The user data is read once in onCreate, before any view exists,
 * so that onActivityCreated can fill the picture, name and mobile fields from it. Every row hides
 * the keyboard, and the logout row also opens a confirmation dialog whose positive button sends
 * the logout request. The request's subscription is kept in a field so onStop can dispose it, and
 * the view binding is valid only between onCreateView and onDestroyView.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAccountBinding
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AccountFragment : BaseFragment() {

    private var _binding: FragmentAccountBinding? = null
    /**
     * The non-null assertion throws a NullPointerException if this is read before onCreateView or
     * after onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!
    private var disposableLogout: Disposable? = null
    /**
     * Starts as an empty Data so the field is never null before onCreate replaces it.
     */
    private var userData: Data = Data()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only once per fragment instance, so profile changes saved later are not shown until
        // the fragment is created again.
        userData = SharedPreferenceManager.getUserInfo(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // All three steps touch the binding, which onCreateView has already set by the time this
        // callback runs.
        setUpUserProfile()
        setUpDataWithView()
        setUpViewListener()
    }

    private fun setUpViewListener() {
        with(binding) {
            imageViewEditProfile.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewMyPrescription.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewMyRecords.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewMyInvoices.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewMyCertificates.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewFeedback.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewInvite.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewRateView.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewTermsCondition.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
            }
            textViewLogout.setOnClickListener {
                AppAndroidUtils.hideKeyboard(activity)
                showLogoutDialog()
            }
        }
    }

    private fun setUpDataWithView() {
        // The label is the hint_version string followed by a space and a fixed version number.
        binding.textViewAppVersion.text = getString(R.string.hint_version) + " 2.63"
    }

    private fun setUpUserProfile() {
        // Both null and empty fall back to the bundled user_img drawable, and Glide.with(this)
        // ties the load to this fragment's lifecycle.
        if (!userData.profile_image.isNullOrEmpty()) {
            Glide.with(this)
                .load(userData.profile_image)
                .into(binding.imageViewProfile)
        } else {
            Glide.with(this)
                .load(R.drawable.user_img)
                .into(binding.imageViewProfile)
        }

        // A missing or empty name is shown as the admin string.
        if (userData.name.isNullOrEmpty()) {
            binding.textViewName.text = getString(R.string.admin)
        } else {
            binding.textViewName.text = userData.name
        }

        // With no mobile number the row is removed from the layout; otherwise it is filled in and
        // made visible explicitly.
        if (userData.mobile.isNullOrEmpty()) {
            binding.textViewMobileNumber.visibility = View.GONE
        } else {
            binding.textViewMobileNumber.text = userData.mobile
            binding.textViewMobileNumber.visibility = View.VISIBLE
        }
    }

    private fun showLogoutDialog() {
        // If the fragment is detached, activity is null and no dialog is shown.
        activity?.let {
            AppAndroidUtils.openAlertDialog(it,
                "Logout?",
                "Are you sure want to logout?",
                object : AppAndroidUtils.OnAlertDialogSelectListener {
                    override fun onPositiveButtonClick() {
                        // Only the positive button is handled here, so dismissing the dialog
                        // leaves the session untouched.
                        callLogoutAPI()
                    }
                })
        }
    }

    private fun callLogoutAPI() {
        // The loader is dismissed in both the success and the error callback, and also in onStop.
        showLoader()
        // subscribeOn moves the network call onto the io scheduler wherever it sits in the chain,
        // and observeOn delivers the results on the main thread so the UI can be updated.
        disposableLogout = RetrofitApiClient.createService(ApiInterface::class.java)
            .callLogout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                // A successful logout toasts the server message, which is null if there is no
                // body, and then takes the same handleAuthorizationFailed path as a 401.
                if (response.isSuccessful) {
                    val message = response.body()?.message
                    showToast(message)
                    handleAuthorizationFailed()
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    // Any other HTTP status has its error body parsed by ErrorUtils, and the
                    // parsed message is shown in a dialog.
                    showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }
            }, {
                // Reached when the call throws, for example on a network or parsing failure,
                // rather than on an HTTP error status.
                dismissLoader()
                showServerError()
            })
    }

    override fun onStop() {
        super.onStop()
        // Disposing cancels a logout still in flight, so its callbacks cannot touch the binding
        // after the view is gone; the loader is dismissed here because those callbacks will not
        // run.
        dismissLoader()
        if (disposableLogout != null)
            disposableLogout!!.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the reference to the destroyed view hierarchy.
        _binding = null
    }

}
