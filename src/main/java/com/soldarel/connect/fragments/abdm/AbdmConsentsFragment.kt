/*
 * Shows the consents screen as a two-way toggle between requests and approved consents, each
 * backed by its own set of pager tabs. onViewCreated selects the requests side by default, and
 * each toggle tap restyles both labels. Each tap also builds a fresh AbdmConsentsTabsPagerAdapter
 * for the chosen type and swaps in a new TabLayoutMediator. The mediator and binding are released
 * together in onDestroyView, so no tab wiring outlives the view.
 */
package com.soldarel.connect.fragments.abdm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmConsentsTabsPagerAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmConsentsBinding
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.material.tabs.TabLayoutMediator

class AbdmConsentsFragment : BaseFragment() {
    private var _binding: FragmentAbdmConsentsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var viewModel: AbdmViewModel? = null
    /**
     * Kept so the next toggle can detach the previous mediator before attaching a new one to the
     * same TabLayout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmConsentsBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so fragments in the same activity share one AbdmViewModel
        // instance; here it is only stored.
        viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)

        initListener()
        // Requests is the initial selection, so its tabs are built on every view creation.
        updateRequestsDetails()
    }

    override fun onStop() {
        super.onStop()
        // Clears any loader left showing once the fragment is no longer visible.
        dismissLoader()
    }

    private fun initListener() {
        binding.tvRequests.setOnClickListener {
            updateRequestsDetails()
        }
        binding.tvApproved.setOnClickListener {
            updateApprovedDetails()
        }
    }

    /**
     * The selected side gets the prescription colour and the right selector, and the other side
     * gets white and the left selector.
     */
    private fun updateRequestsDetails() {
        binding.tvRequests.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.prescription)
        )
        binding.tvApproved.setTextColor(Color.WHITE)
        binding.tvRequests.setBackgroundResource(R.drawable.toggle_right_selector)
        binding.tvApproved.setBackgroundResource(R.drawable.toggle_left_selector)
        initTabs("requests")
    }

    private fun updateApprovedDetails() {
        binding.tvRequests.setTextColor(Color.WHITE)
        binding.tvApproved.setTextColor(
            ContextCompat.getColor(requireActivity(), R.color.prescription)
        )
        binding.tvRequests.setBackgroundResource(R.drawable.toggle_left_selector)
        binding.tvApproved.setBackgroundResource(R.drawable.toggle_right_selector)
        initTabs("approved")
    }

    private fun initTabs(type: String) {
        val tabPagerAdapter = AbdmConsentsTabsPagerAdapter(
            requireActivity(), type
        )
        binding.viewPagerConsents.adapter = tabPagerAdapter
        // Any type other than requests falls to the approved titles, so requests gets three tab
        // titles and approved gets two.
        val titles = if (type == "requests") {
            listOf(getString(R.string.requested), getString(R.string.denied), getString(R.string.expired))
        } else {
            listOf(getString(R.string.granted), getString(R.string.revoked))
        }
        // Without this the old mediator would stay registered on the tab layout and pager
        // alongside the new one.
        tabLayoutMediator?.detach()
        // getOrNull leaves a tab without text if the adapter reports more pages than there are
        // titles.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayoutConsents, binding.viewPagerConsents) { tab, position ->
            tab.text = titles.getOrNull(position)
        }.also { it.attach() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is dropped, so the mediator does not keep the destroyed
        // views alive.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }
}
