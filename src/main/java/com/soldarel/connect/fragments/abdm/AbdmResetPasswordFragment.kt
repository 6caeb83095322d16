/*
 * Collects a new password twice for the ABHA address held in the activity-shared AbdmViewModel,
 * checks both entries locally, then posts an encrypted reset request off the main thread and
 * reports the result as a toast. The Continue button runs validatedInputs, which on success calls
 * prepareResetPasswordRequest to nest PasswordDetails inside AuthDataPassword inside
 * ResetPassword. callResetPassword sends that request with a bearer token from
 * SharedPreferenceManager, and the reply comes back on the main thread to
 * handleResetPasswordResponse. onStop disposes any pending call, and onDestroyView releases the
 * view binding.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmResetPasswordBinding
import com.soldarel.connect.model.abdm.AuthDataPassword
import com.soldarel.connect.model.abdm.PasswordDetails
import com.soldarel.connect.model.abdm.PasswordUpdateResponse
import com.soldarel.connect.model.abdm.ResetPassword
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.abdm.ABDMHelper
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class AbdmResetPasswordFragment : BaseFragment() {

    private lateinit var viewModel: AbdmViewModel
    private var _binding: FragmentAbdmResetPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    /**
     * Kept so onStop can cancel a request that is still in flight.
     */
    private var disposableReset: Disposable? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmResetPasswordBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initData() {
        // Scoped to the activity, so userDetails is shared with the activity's other screens; if
        // it has no value, the address view shows null.
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        binding.header.tvTitle.text = getString(R.string.reset_password)
        binding.tvAbdmAddress.text = viewModel.userDetails.value?.abhaAddress
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.tvPasswordGuidelines.setOnClickListener {
           showCustomTooltip(binding.tvPasswordGuidelines, "Validation rules for Password.\n8 characters or longer, one A-Z, one a-z, one 0-9, atleast one symbol, no space and not more than 2 consecutive characters or keyboard keys.")
        }
        binding.btnContinue.setOnClickListener {
            AppAndroidUtils.hideKeyboard(requireActivity())
            validatedInputs()
        }
    }

    /**
     * Checks run in order and stop at the first failure, setting the error and focus on that
     * field: create empty, create rules, confirm empty, confirm rules, then equality. For example,
     * "Abc@1234" and "Abc@1235" can both pass validatePassword yet fail the equality check on the
     * confirm field. When no network is available nothing is sent and no message is shown here.
     */
    private fun validatedInputs() {
        val createPassword = binding.etCreatePassword.text.toString().trim()
        val confirmPassword = binding.etConfirmPassword.text.toString().trim()
        if (createPassword.isEmpty()) {
            binding.etCreatePassword.error = getString(R.string.create_password_is_required)
            binding.etCreatePassword.requestFocus()
            return
        }
        // A null or empty result means the password passed; anything else is the message to show.
        AppCommonUtils.validatePassword(createPassword).let {
            if (!it.isNullOrEmpty()) {
                binding.etCreatePassword.error = it
                binding.etCreatePassword.requestFocus()
                return
            }
        }

        if (confirmPassword.isEmpty()) {
            binding.etConfirmPassword.error = getString(R.string.confirm_password_is_required)
            binding.etConfirmPassword.requestFocus()
            return
        }
        AppCommonUtils.validatePassword(confirmPassword).let {
            if (!it.isNullOrEmpty()) {
                binding.etConfirmPassword.error = it
                binding.etConfirmPassword.requestFocus()
                return
            }
        }

        // Compares the trimmed values, so leading or trailing spaces never cause a mismatch.
        if (createPassword != confirmPassword) {
            binding.etConfirmPassword.error = getString(R.string.confirm_password_not_matched)
            binding.etConfirmPassword.requestFocus()
            return
        }
        if (AppAndroidUtils.isNetWorkAvailable()) prepareResetPasswordRequest()

    }

    private fun prepareResetPasswordRequest() {
        // The confirm field is read because it equals the create field by this point; the text is
        // trimmed again before encryption.
        val newPassword = ABDMHelper.getEncryptedValue(binding.etConfirmPassword.text.toString().trim())
        // May be null when userDetails has no value, and is sent as it is.
        val abhaAddress = viewModel.userDetails.value?.abhaAddress

        val passwordDetails = PasswordDetails(
            abhaAddress = abhaAddress,
            password = newPassword
        )
        val authData = AuthDataPassword(
            authMethods = listOf("password"),
            password = passwordDetails
        )
        val request = ResetPassword(
            scope = listOf("abha-address-profile", "password-verify"),
            authData = authData
        )
        // Network availability is checked again right before sending.
        if (AppAndroidUtils.isNetWorkAvailable()) callResetPassword(request)

    }
    private fun callResetPassword(request: ResetPassword) {
        // The loader is hidden by handleResetPasswordResponse when a reply arrives, and by onStop.
        showLoader()
        val token = "Bearer "+SharedPreferenceManager.getAbdmXAuthToken()
        // The call runs on the io scheduler, and results are observed on the main thread so the
        // handlers can touch views and show toasts.
        disposableReset = AbdmApiClient.createService(AbdmInterface::class.java)
            .postResetPassword(token, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleResetPasswordResponse(response) },
                { error -> handleApiError(error) }
            )

    }
    private fun handleResetPasswordResponse(response: Response<PasswordUpdateResponse>) {
        dismissLoader()
        // On success the body's message, which may be null, is toasted and the screen is closed
        // through onBackPressed.
        if (response.isSuccessful) {
            val updateResponse = response.body()
            showToast(updateResponse?.message)
            requireActivity().onBackPressed()
        } else {
            // Falls back to the generic string when the parsed error is null or its message is
            // empty.
            val error = ErrorUtils.parseErrorBody(response.errorBody())
            val errorMessage = if (!error?.message.isNullOrEmpty()) {
                error?.message
            } else getString(R.string.error_something_went_wrong)
            showToast(errorMessage)
        }
    }

    override fun onStop() {
        dismissLoader()
        // Disposing here stops a late reply from reaching handlers that use the binding after the
        // fragment stops.
        disposableReset?.dispose()
        super.onStop()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding's views are not held past the view's lifetime.
        _binding = null
    }

}
