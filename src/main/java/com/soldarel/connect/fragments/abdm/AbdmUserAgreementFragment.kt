/*
 * Shows a bottom sheet with a user-information description whose text depends on the "type"
 * argument, justified on Android 8.0 and later, and closed by the OK button.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.databinding.FragmentAbdmUserAgreementBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AbdmUserAgreementFragment : BottomSheetDialogFragment() {

    //region Private Variable:
    private var _binding: FragmentAbdmUserAgreementBinding? = null
    private val binding get() = _binding!!
    /**
     * Set from the arguments in setArguments before the view is built.
     */
    private var type: String? = null
    //endregion

    //region Override Method:
    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        type = args?.getString("type")
    }
    //endregion

    //region Fragment LifeCycle:
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmUserAgreementBinding.inflate(inflater, container, false)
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
    private fun initView() = binding.run {
        // Only the exact value "aadhaar-enrol" selects the Aadhaar text; null or any other value
        // shows the general description.
        tvUserDescription.text = if (type == "aadhaar-enrol") {
            getString(R.string.aadhar_user_information_description)
        } else {
            getString(R.string.user_information_description)
        }

        // justificationMode exists only from API 26, so older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.tvUserDescription.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    private fun initListener() = binding.run {
        btnOk.setOnClickListener {
            dismiss()
        }
    }
    //endregion

    //region Fragment Destroyed:
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the dialog does not hold the destroyed view hierarchy.
        _binding = null
    }
    //endregion
}
