/*
 * Shows a bottom sheet of static content that closes when its close icon is tapped.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.databinding.FragmentAbdmLearnMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AbdmLearnMoreFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentAbdmLearnMoreBinding? = null
    private val binding get() = _binding!!
    /**
     * Uses NoBackgroundDialogTheme so the rounded background set on the root is what shows.
     */
    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmLearnMoreBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    private fun initListener() {
        binding.ivLearnClose.setOnClickListener {
            // Dismissing removes the sheet, which leads to onDestroyView releasing the binding.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment holding on to destroyed views.
        _binding = null
    }

}
