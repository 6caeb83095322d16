/*
 * Shows the signed-in user's profile, taken from an activity-scoped AbdmViewModel, as a card, and
 * sends taps on its fields to fragments for linking, unlinking, updating details and switching
 * profile. The card is redrawn each time the view model's userDetails emits. A switch-profile
 * request runs silently while the view model holds no flag yet. A tap on the switch-profile button
 * runs the request again with a loader and opens the user list. The request is disposed in onStop,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.soldarel.connect.fragments.abdm

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmViewProfileDetailsBinding
import com.soldarel.connect.model.abdm.AbdmSwitchProfile
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbdmViewProfileDetailsFragment : BaseFragment() {

    private var _binding: FragmentAbdmViewProfileDetailsBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so every use must
     * fall inside the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so userDetails and the switch-profile flag outlive this fragment's
     * view and are shared with the other fragments in that activity.
     */
    private lateinit var viewModel: AbdmViewModel
    /**
     * Holds only the latest request, so onStop can cancel a response that has not arrived yet.
     */
    private var disposableSwitch: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmViewProfileDetailsBinding.inflate(inflater, container, false)
        // The rounded background is set in code on the inflated root.
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initData() {
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        binding.header.tvTitle.text = getString(R.string.profile_information)
        // The lambda ignores the emitted value; prepareAbhaCard reads userDetails.value again,
        // which is the same data at that moment.
        viewModel.userDetails.observe(viewLifecycleOwner) {
            prepareAbhaCard()
        }

        // Fetch user switch profile data api only when data not present in the view-model
        if (AppAndroidUtils.isNetWorkAvailable() && viewModel.switchProfile.value == null) {
            fetchUserSwitchProfile(false)
        }

        // Set visibility of the switch profile button on the basis of saved boolean from the view-model
        if (viewModel.switchProfile.value == true) {
            // A restored true flag shows the button without a request; tapping it still goes
            // through the listener set in initListener, which fetches again with showUsers true.
            binding.tvSwitchProfile.visibility = VISIBLE
        }
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.tvLinkLinkAbhaNumber.setOnClickListener { openLinkAbhaNumberFragment() }
        binding.tvLinkUnlinkAbhaNumber.setOnClickListener { openUnlinkAbhaNumberFragment() }
        // This listener lasts only until a successful response, because updateSwitchProfileUi
        // replaces it with one that opens the dialog from the saved response without a new
        // request.
        binding.tvSwitchProfile.setOnClickListener {
            if (AppAndroidUtils.isNetWorkAvailable()) fetchUserSwitchProfile(true)
        }
        // Handle update mobile and email click listener
        setUpClickListener(binding.tvMobile, "update_mobile")
        setUpClickListener(binding.tvEmail, "update_email")
        // Handle update profile details click listener
        setUpUpdateProfileClickListener(binding.tvAddress)
        setUpUpdateProfileClickListener(binding.tvDistrict)
        setUpUpdateProfileClickListener(binding.tvState)
        setUpUpdateProfileClickListener(binding.tvPinCode)
        setUpUpdateProfileClickListener(binding.ivUpdatePhoto)
    }

    private fun openLinkAbhaNumberFragment() {
        openAbdmFragment(AbdmLinkAbhaNumberFragment())
    }

    private fun openUnlinkAbhaNumberFragment() {
        openAbdmFragment(AbdmUnlinkAbhaNumberFragment())
    }

    private fun openUpdateProfileFragment() {
        openAbdmFragment(AbdmUpdateProfileDetailsFragment())
    }

    /**
     * The type is either "update_mobile" or "update_email", passed under the "type" key.
     */
    private fun openUpdateMobileEmailFragment(type: String) {
        val bundle = Bundle().apply {
            putString("type", type)
        }
        openAbdmFragment(AbdmUpdateMobileEmailFragment().apply { arguments = bundle })
    }

    private fun setUpClickListener(view: View, updateType: String) {
        view.setOnClickListener { openUpdateMobileEmailFragment(updateType) }
    }

    private fun setUpUpdateProfileClickListener(view: View) {
        view.setOnClickListener { openUpdateProfileFragment() }
    }

    @SuppressLint("SetTextI18n")
    private fun prepareAbhaCard() {
        val userData = viewModel.userDetails.value
        var drawableAfterText = R.drawable.ic_check_circle_12
        binding.apply {
            // Handles both a null user and an empty photo string with the default icon.
            if (!userData?.profilePhoto.isNullOrEmpty()) {
                val decodedString = Base64.decode(userData?.profilePhoto, Base64.DEFAULT)
                // BitmapFactory returns null for bytes it cannot decode, which leaves the image
                // view empty.
                val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                ivUserPhoto.setImageBitmap(decodedByte)
            } else ivUserPhoto.setImageResource(R.drawable.ic_user_default)

            // KYC verified case
            if (userData?.kycStatus == "VERIFIED") {
                binding.ivUpdatePhoto.visibility = GONE
                tvKycStatus.text = "KYC ${userData?.kycStatus?.lowercase()}"
            } else {
                binding.ivUpdatePhoto.visibility = VISIBLE
                tvKycStatus.text = getString(R.string.self_declared)
                drawableAfterText = R.drawable.ic_warning_18
            }
            tvKycStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableAfterText, 0)

            tvUserName.text = userData?.fullName
            // Any value other than "M" or "F", null included, shows the undefined label.
            val gender = when (userData?.gender) {
                "M" -> getString(R.string.male)
                "F" -> getString(R.string.female)
                else -> getString(R.string.undefined)
            }
            tvGenderAge.text = "$gender | ${userData?.dateOfBirth}"
            // With no ABHA number only the link action shows; with one, the number, its label and
            // the unlink action show instead.
            if (userData?.abhaNumber.isNullOrEmpty()) {
                tvLinkLinkAbhaNumber.visibility = VISIBLE
                tvLinkUnlinkAbhaNumber.visibility = GONE
                tvAbhaNumberLabel.visibility = GONE
                tvAbhaNumber.visibility = GONE
            } else {
                tvAbhaNumber.text = userData?.abhaNumber
                tvLinkLinkAbhaNumber.visibility = GONE
                tvLinkUnlinkAbhaNumber.visibility = VISIBLE
                tvAbhaNumberLabel.visibility = VISIBLE
                tvAbhaNumber.visibility = VISIBLE
            }
            tvAbhaAddress.text = userData?.abhaAddress
            tvMobile.text = userData?.mobile
            tvEmail.text = userData?.email
            tvAddress.text = userData?.address
            tvDistrict.text = userData?.districtName
            tvState.text = userData?.stateName
            tvPinCode.text = userData?.pinCode

            // Runs after both texts are final, so the underline is applied to the text currently
            // shown.
            AppCommonUtils.setUnderlineText(tvLinkUnlinkAbhaNumber, tvLinkUnlinkAbhaNumber.text.toString())
            AppCommonUtils.setUnderlineText(tvLinkLinkAbhaNumber, tvLinkLinkAbhaNumber.text.toString())
            // The scroll container appears only after the first fill, so empty fields are not
            // shown first.
            parentScroll.visibility = VISIBLE
        }
    }

    private fun fetchUserSwitchProfile(showUsers: Boolean) {
        // The silent call from initData shows no loader.
        if (showUsers) showLoader()
        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // touching the binding is allowed.
        disposableSwitch = AbdmApiClient.createService(AbdmInterface::class.java)
            .getUserSwitchProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Stores whether this response shows the button, so a recreated view skips the
                // silent fetch and shows the button from the saved flag.
                viewModel.updateSwitchProfile(it.body()?.tokens?.switchProfileEnabled == false)
                updateSwitchProfileUi(showUsers, it.body())
            }, {
                // A tap gets its loader closed and a message; the silent fetch stays silent.
                if (showUsers) handleApiError(it) else it.printStackTrace()
            })
    }

    private fun updateSwitchProfileUi(showUsers: Boolean, responseBody: AbdmSwitchProfile?) {
        // Also called on the silent path, where no loader was opened.
        dismissLoader()
        // The button is shown only when the response's switchProfileEnabled is false; true, null
        // or a missing body leaves it as it is.
        if (responseBody?.tokens?.switchProfileEnabled == false) {
            binding.tvSwitchProfile.visibility = VISIBLE
            binding.tvSwitchProfile.setOnClickListener {
                showSwitchProfileDialog(responseBody)
            }
            // A tap opens the dialog at once; the silent fetch only arms the button.
            if (showUsers) showSwitchProfileDialog(responseBody)
        }
    }

    private fun showSwitchProfileDialog(responseBody: AbdmSwitchProfile) {
        val bundle = Bundle()
        // A null user list is sent as an empty list, so the receiving fragment always gets a list
        // under "MODEL_LIST".
        bundle.putParcelableArrayList("MODEL_LIST", responseBody.users ?: arrayListOf())
        bundle.putString("token", responseBody.tokens?.token)
        // The transaction id travels under the "type_value" key.
        bundle.putString("type_value", responseBody.txnId)
        openAbdmFragment(AbdmSwitchProfileUsersFragment().apply { arguments = bundle })
    }

    override fun onStop() {
        dismissLoader()
        // onStop runs before onDestroyView, so disposing here keeps a late response from reaching
        // a binding that is about to become null.
        disposableSwitch?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment instance may be kept; binding must not be used
        // after this point.
        _binding = null
    }

}
