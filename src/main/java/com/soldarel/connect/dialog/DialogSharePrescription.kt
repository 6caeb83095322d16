/*
 * The binding is inflated in onCreateView and dropped in onDestroyView, so it is usable only
 * between the two. The click callback is set only through newInstance and kept in a plain field.
 */
package com.soldarel.connect.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.databinding.DialogSharePrescriptionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet asking where the prescription for an order comes from: the patient's records
 * ("Record") or a new upload ("UPLOAD_RECORD"). The choice goes to onClick and the sheet closes.
 */
class DialogSharePrescription : BottomSheetDialogFragment() {
    /**
     * Null outside the view lifecycle; reading binding then throws.
     */
    private var _binding: DialogSharePrescriptionBinding? = null
    private val binding: DialogSharePrescriptionBinding
        get() = _binding!!
    /**
     * Not kept in arguments, so a sheet the system recreates has no callback, and its rows then
     * only close it.
     */
    private var onClick: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the BottomSheetDialog theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSharePrescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvRecords.setOnClickListener {
            // The sheet is dismissed before the callback runs, so whatever the caller opens in
            // response appears after the sheet has started closing.
            dismiss()
            onClick?.invoke("Record")
        }
        binding.tvUploadPrescription.setOnClickListener {
            dismiss()
            onClick?.invoke("UPLOAD_RECORD")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view tree can be collected while the fragment instance lives on.
        _binding = null
    }

    companion object {
        fun newInstance(onClick: (String) -> Unit): DialogSharePrescription {
            return DialogSharePrescription().apply { this.onClick = onClick }
        }
    }
}
