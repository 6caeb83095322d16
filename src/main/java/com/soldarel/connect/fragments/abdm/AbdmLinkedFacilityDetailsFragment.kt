/*
 * Shows one linked facility in a bottom sheet, with its hip name as the title and its care
 * contexts listed below in reverse order. The model comes from the MODEL parcelable in the
 * arguments and is read only once the view exists.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmLinkedFacilityDetailsAdapter
import com.soldarel.connect.databinding.FragmentAbdmLinkedFacilityDetailsBinding
import com.soldarel.connect.model.abdm.LinkedFacilityLink
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AbdmLinkedFacilityDetailsFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentAbdmLinkedFacilityDetailsBinding? = null
    private val binding get() = _binding!!
    private var linkedFacility: LinkedFacilityLink? = null
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Falls back to an empty LinkedFacilityLink when arguments or the MODEL entry are missing,
        // so the field is set whenever arguments are assigned.
        linkedFacility = args?.getParcelable("MODEL") ?: LinkedFacilityLink()
    }

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmLinkedFacilityDetailsBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // A missing hip or name gives an empty title.
        binding.tvTitle.text = linkedFacility?.hip?.name ?: ""
        // reversed() returns a new list, so care contexts A, B, C are shown as C, B, A; a null
        // list gives an empty one.
        val data = (linkedFacility?.careContexts ?: ArrayList()).reversed()
        binding.rvList.adapter = AbdmLinkedFacilityDetailsAdapter(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
