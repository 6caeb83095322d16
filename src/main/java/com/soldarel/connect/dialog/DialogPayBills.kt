/*
 * Shows a bottom sheet of three partner categories. Tapping a card closes the sheet and opens the
 * partners screen for that category. Each card passes a fixed key to PartnersActivity.getIntent,
 * and then the forward transition helper runs.
 */
package com.soldarel.connect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.partners.PartnersActivity
import com.soldarel.connect.databinding.DialogPayBillsBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogPayBills : BottomSheetDialogFragment() {
    private var _binding: DialogPayBillsBinding? = null
    private val binding: DialogPayBillsBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogPayBillsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    /**
     * The three cards differ only in the key they pass to getIntent: "pharmacy", "lab" or
     * "health_care".
     */
    private fun initListener() {
        binding.cardViewPharmacy.setOnClickListener {
            // The sheet is dismissed before the launch, so it is gone when the user returns from
            // the partners screen.
            dismiss()
            startActivity(PartnersActivity.getIntent(activity, "pharmacy"))
            AppAndroidUtils.startFwdAnimation(activity)
        }

        binding.cardViewLab.setOnClickListener {
            dismiss()
            startActivity(PartnersActivity.getIntent(activity, "lab"))
            AppAndroidUtils.startFwdAnimation(activity)
        }

        binding.cardViewHealthCare.setOnClickListener {
            dismiss()
            startActivity(PartnersActivity.getIntent(activity, "health_care"))
            AppAndroidUtils.startFwdAnimation(activity)
        }
        
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the accessor fail fast rather than reach a destroyed view.
        _binding = null
    }

    companion object {
        fun newInstance(): DialogPayBills {
            return DialogPayBills()
        }
    }
}
