/*
 * A bottom sheet that lets the user pick registration by ABHA number or by mobile number. It reads
 * its type and Children model from the arguments as they are attached. Either button highlights
 * itself, closes the sheet and starts AbdmLoginRegisterActivity in "register" mode with the chosen
 * type and the model. It then finishes the host activity.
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
import com.soldarel.connect.databinding.FragmentAbdmRegisterBinding
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AbdmRegisterFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentAbdmRegisterBinding? = null
    private var type: String? = null
    /**
     * Falls back to an empty Children when the arguments lack "MODEL", so the intent always gets a
     * non-null model.
     */
    private var children: Children = Children()
    private val binding get() = _binding!!

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    /**
     * Reading the values here captures them as soon as the arguments are attached, before any view
     * exists.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        type = args?.getString("type")
        children = args?.getParcelable("MODEL") ?: Children()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAbdmRegisterBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog_purple)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun makeButtonHighlighted(button: Button?) {
        button?.let {
            it.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.prescription)
            it.setTextColor(Color.WHITE)
        }
    }

    private fun initListener() {
        // These literal strings are passed unchanged to AbdmLoginRegisterActivity as the
        // registration type.
        setUpButtonClickListener(binding.btnAbhaNumber, "abha-number")
        setUpButtonClickListener(binding.btnMobile, "mobile")
    }

    private fun setUpButtonClickListener(button: Button?, type: String) {
        button?.setOnClickListener {
            makeButtonHighlighted(button)
            dismiss()
            val intent = AbdmLoginRegisterActivity.getIntent(requireActivity(), "register", type, children)
            // Plain assignment replaces any flags getIntent set. CLEAR_TOP removes activities
            // above an existing instance of the target in the task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            startActivity(intent)
            // The host activity is finished after the new one starts, so back does not return to
            // it; the transition animation is applied last.
            requireActivity().finish()
            AppAndroidUtils.startFwdAnimation(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
