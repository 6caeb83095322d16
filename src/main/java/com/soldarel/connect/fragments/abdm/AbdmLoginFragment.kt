/*
 * A bottom sheet that offers two login options. Tapping either one highlights that button,
 * dismisses the sheet, and starts AbdmLoginRegisterActivity with "login", the chosen option string
 * and the Children model taken from the arguments. It then finishes the host activity. The binding
 * exists only between onCreateView and onDestroyView, and the model is captured whenever arguments
 * are set.
 */
package com.soldarel.connect.fragments.abdm

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.core.content.ContextCompat

import com.soldarel.connect.R
import com.soldarel.connect.activity.abdm.AbdmLoginRegisterActivity
import com.soldarel.connect.databinding.FragmentAbdmLoginBinding
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AbdmLoginFragment: BottomSheetDialogFragment() {

    private var _binding: FragmentAbdmLoginBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var children: Children = Children()

    override fun getTheme(): Int {
        return R.style.NoBackgroundDialogTheme
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // If args are null or have no "MODEL" entry, an empty Children is used, so the intent
        // never receives null.
        children = args?.getParcelable("MODEL") ?: Children()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAbdmLoginBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog_purple)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private val buttonClickListener = View.OnClickListener { view ->
        val (createOptionValue, selectedButton) = when (view.id) {
            // Each button id maps to its option string and button, and any other id returns
            // without doing anything.
            R.id.btnAbhaAddress -> "abha-address" to binding.btnAbhaAddress
            R.id.btnAbhaNumber -> "abha-number" to binding.btnAbhaNumber
            else -> return@OnClickListener
        }

        makeButtonHighlighted(selectedButton)
        dismiss()

        val intent = AbdmLoginRegisterActivity.getIntent(
            requireActivity(), "login", createOptionValue,
            children
        )

        // This assignment replaces any flags the intent already had instead of adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        requireActivity().finish()
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    private fun makeButtonHighlighted(selectedButton: Button?) {
        // A null button is skipped.
        selectedButton?.let {
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.prescription)
            it.setTextColor(Color.WHITE)
        }
    }


    private fun initListener() {
        binding.btnAbhaAddress.setOnClickListener(buttonClickListener)
        binding.btnAbhaNumber.setOnClickListener(buttonClickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy so the fragment does not keep holding it.
        _binding = null
    }
}
