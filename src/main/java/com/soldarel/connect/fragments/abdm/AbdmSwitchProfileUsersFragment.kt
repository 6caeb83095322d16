/*
 * Lets the user pick one ABHA address from a list passed in the arguments and switch the session
 * to that profile. setArguments captures the auth token, the transaction id and the user list, and
 * initView hands that list to the selection adapter. Continue posts the chosen address and the
 * transaction id to the switch-profile endpoint. On success, the returned tokens are saved,
 * AbdmAbhaCardActivity is started with the view model's patient details, and the hosting activity
 * finishes. The request's Disposable is kept so onStop can cancel it.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity
import com.soldarel.connect.adapters.abdm.AbdmSwitchProfileUsersAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmSwitchProfileUsersBinding
import com.soldarel.connect.model.abdm.AbdmSwitchProfileRequest
import com.soldarel.connect.model.abdm.AbdmToken
import com.soldarel.connect.model.abdm.AbhaUser
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbdmSwitchProfileUsersFragment : BaseFragment() {
    private var _binding: FragmentAbdmSwitchProfileUsersBinding? = null

    //region Private Variable:
    private val binding get() = _binding!!
    private lateinit var viewModel: AbdmViewModel
    private var adapter: AbdmSwitchProfileUsersAdapter? = null
    private var disposableSwitch: Disposable? = null
    private var users: ArrayList<AbhaUser>? = null
    private var token: String? = null
    private var txnId: String? = null
    //endregion

    //region Override Method:
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        token = args?.getString("token")
        // The transaction id is read from the "type_value" key.
        txnId = args?.getString("type_value")
        // A missing list becomes an empty list, so users is null only when setArguments was never
        // called, which is why initView also falls back to an empty list.
        users = args?.getParcelableArrayList("MODEL_LIST") ?: arrayListOf()
    }
    //endregion

    //region Fragment LifeCycle:
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmSwitchProfileUsersBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }
    //endregion

    //region Init:
    private fun initView() {
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        adapter = AbdmSwitchProfileUsersAdapter(users ?: arrayListOf())
        binding.rvList.adapter = adapter
    }
    //endregion

    private fun initListener() {
        binding.apply {
            llBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            btnContinue.setOnClickListener {
                val selectedUser = adapter?.getSelectedItem()
                val id = selectedUser?.abhaAddress
                // With no selection, or a selected user with no address, only a toast is shown and
                // no request is sent.
                if (id.isNullOrEmpty()) {
                    showToast(getString(R.string.please_selected_abha_address_account))
                } else {
                    // When the network is unavailable the click does nothing further here.
                    if (AppAndroidUtils.isNetWorkAvailable()) {
                        callPostSwitchUser(selectedUser)
                    }
                }
            }
        }

    }

    //region Fetch Method:
    private fun callPostSwitchUser(selectedUser: AbhaUser?) {
        showLoader()
        // Runs the call on the io scheduler and delivers the result on the main thread; the
        // Disposable is stored so onStop can cancel it.
        disposableSwitch =
            AbdmApiClient.createService(AbdmInterface::class.java).postUserSwitchProfile(
                "Bearer $token", AbdmSwitchProfileRequest(selectedUser?.abhaAddress, txnId)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // A non-2xx response dismisses the loader and shows a generic error toast; a
                // thrown error only dismisses the loader and prints the stack trace.
                if (it.isSuccessful) {
                    updateResult(it.body())
                } else {
                    dismissLoader()
                    showToast(getString(R.string.error_something_went_wrong))
                }
            }, {
                dismissLoader()
                it.printStackTrace()
            })
    }

    private fun updateResult(result: AbdmToken?) {
        dismissLoader()
        // If the body is null, null is passed for both tokens.
        SharedPreferenceManager.saveAbdmXAuthToken(result?.token)
        SharedPreferenceManager.saveAbdmRefreshAuthToken(result?.refreshToken)
        // Requires viewModel.patientDetails to hold a value, otherwise the !! throws.
        startActivity(AbdmAbhaCardActivity.getIntent(requireActivity(), viewModel.patientDetails.value!!))
        requireActivity().finish()
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }
    //endregion

    //region Fragment Stop:
    override fun onStop() {
        dismissLoader()
        // Cancels any in-flight switch request so its callbacks do not run against a stopped
        // fragment.
        disposableSwitch?.dispose()
        super.onStop()
    }
    //endregion

    //region Fragment Destroyed:
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    //endregion
}
