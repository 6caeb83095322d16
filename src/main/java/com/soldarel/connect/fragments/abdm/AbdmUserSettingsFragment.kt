/*
 * Shows the ABHA user held in the activity-scoped AbdmViewModel (photo, name, ABHA address,
 * gender/age) and sends taps to the profile, reset-password and create-ABHA-number screens or to
 * logout. Logout calls the logout API on an IO thread and handles the result on the main thread.
 * On a result it clears the stored ABDM tokens and login flags, shows the server message and
 * finishes the host activity. The binding exists only between onCreateView and onDestroyView.
 * onStop disposes a pending logout so its callbacks no longer run.
 */
package com.soldarel.connect.fragments.abdm

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.activity.abdm.AbdmRegisterActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmUserSettingsBinding
import com.soldarel.connect.model.abdm.LogoutUser
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmUserSettingsFragment : BaseFragment() {
    private var _binding: FragmentAbdmUserSettingsBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: AbdmViewModel
    private var disposableLogout: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmUserSettingsBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog_purple)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        binding.header.tvTitle.text = getString(R.string.abha_settings)
        // Scoped to the activity, so it reads the same userDetails and patientDetails that other
        // ABDM screens in this activity set.
        viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)
        val user = viewModel.userDetails.value
        // The photo is expected as Base64 text. A null user or a blank photo falls through to the
        // default icon.
        if (!user?.profilePhoto.isNullOrEmpty()) {
            val imageBytes = Base64.decode(user?.profilePhoto, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            binding.ivUserPhoto.setImageBitmap(decodedImage)
        } else
            binding.ivUserPhoto.setImageResource(R.drawable.ic_user_default)

        binding.tvUserName.text = user?.fullName
        binding.tvUserAbhaAddress.text = user?.abhaAddress
        binding.tvGenderAge.text = user?.getGenderAge()
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.tvUpdateProfile.setOnClickListener {
            openUpdateProfileFragment()
        }
        binding.tvCreateAbhaNumber.setOnClickListener {
            openCreateAbhaNumberActivity()
        }
        binding.tvResetPassword.setOnClickListener {
            openResetPasswordFragment()
        }
        binding.tvLogout.setOnClickListener {
            logoutAbhaUser()
        }
    }

    private fun openResetPasswordFragment() {
        val resetPasswordFragment = AbdmResetPasswordFragment()
        openAbdmFragment(resetPasswordFragment)
    }

    private fun openUpdateProfileFragment() {
        openAbdmFragment(AbdmViewProfileDetailsFragment())
    }

    private fun openCreateAbhaNumberActivity() {
        // With no patient details, an empty Children is passed so the register screen still gets a
        // non-null item.
        startActivity(AbdmRegisterActivity.getIntent(requireActivity(), viewModel.patientDetails.value ?: Children()))
    }

    private fun logoutAbhaUser() {
        showLoader()
        // The stored ABDM token is sent as a Bearer token on the logout call.
        val authorization = "Bearer ${SharedPreferenceManager.getAbdmXAuthToken()}"
        val logoutUser = AbdmApiClient.createService(AbdmInterface::class.java)
            .logoutUser(authorization)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The subscription is kept so onStop can cancel it if the user leaves while the request is
        // pending.
        disposableLogout = logoutUser.subscribe(
            { response -> handleLogoutResponse(response) },
            { throwable -> handleApiError(throwable) }
        )
    }

    private fun handleLogoutResponse(response: Response<LogoutUser>) {
        dismissLoader()
        // The emitted item is a Response wrapper, so this also runs for non-2xx statuses, and
        // local session data is cleared either way. Only a thrown error (handleApiError) skips the
        // clearing.
        SharedPreferenceManager.saveAbdmXAuthToken(null)
        SharedPreferenceManager.saveAbdmRefreshAuthToken(null)
        SharedPreferenceManager.saveAbhaLoginUser(null)
        SharedPreferenceManager.saveAbhaLoginStatus(false)
        SharedPreferenceManager.saveAbdmLoginConsent(false)
        SharedPreferenceManager.saveAbdmHipId(null)
        SharedPreferenceManager.saveAbdmUserInOurCloud(false)

        // body() is null for an error status, so the toast then gets a null message.
        val body = response.body()
        AppCommonUtils.showToast(body?.message)
        // Finishing the activity leaves the ABDM flow entirely rather than going back to an
        // earlier screen.
        requireActivity().finish()
    }

    override fun onStop() {
        // Disposing stops both result callbacks, so the loader is dismissed here or it would stay
        // on screen.
        dismissLoader()
        disposableLogout?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }
}
