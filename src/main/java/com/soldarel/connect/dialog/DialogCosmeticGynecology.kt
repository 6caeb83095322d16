/*
 * Shows a bottom sheet with two cosmetic categories, and each row opens another bottom sheet
 * nested inside this one. The view binding exists only between onCreateView and onDestroyView. The
 * row listeners are attached in onViewCreated, once that binding has been inflated.
 */
package com.soldarel.connect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.databinding.DialogCosmeticGynecologyBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogCosmeticGynecology : BottomSheetDialogFragment() {
    private var _binding: DialogCosmeticGynecologyBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView, so it may be used
     * only while the view exists.
     */
    private val binding: DialogCosmeticGynecologyBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied here because a DialogFragment's style has to be set before its
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogCosmeticGynecologyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener { dismiss() }

        binding.tvSurgicalCosmeticGynecology.setOnClickListener {
            // The sheet is shown through childFragmentManager, so it belongs to this sheet and is
            // removed with it. The tag names the fragment within that manager, and each tap shows
            // a fresh instance.
            DialogSurgicalCosmetic.newInstance().show(childFragmentManager, "SurgicalCosmetic")
        }

        binding.tvNonSurgicalCosmeticGynecology.setOnClickListener {
            DialogNonSurgicalCosmetic.newInstance().show(childFragmentManager, "NonSurgicalCosmetic")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): DialogCosmeticGynecology {
            return DialogCosmeticGynecology()
        }
    }
}
