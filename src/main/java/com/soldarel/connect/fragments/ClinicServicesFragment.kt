/*
 * Shows the clinic services passed in through the arguments, with a search box that filters them
 * and a no-data panel when nothing matches. newInstance copies the list into the argument bundle,
 * and onViewCreated reads it back, builds the adapter and hooks up the search box. Each text
 * change is passed to the adapter's filterItemList. The searchResult callback from ServiceListener
 * receives a count and switches between the list and the panel, and openItem starts the detail
 * activity for a tapped service.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.ServicesDetailsActivity
import com.soldarel.connect.adapters.ClinicServicesAdapter
import com.soldarel.connect.adapters.ServiceListener
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentClinicServicesBinding
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.util.AppAndroidUtils

class ClinicServicesFragment : BaseFragment(), ServiceListener {

    private var _binding: FragmentClinicServicesBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var clinicServices: List<ClinicsServices>
    private var mAdapter: ClinicServicesAdapter? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentClinicServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments give an empty list rather than a crash.
        clinicServices = arguments?.getParcelableArrayList(ARG_CLINIC_SERVICES) ?: listOf()

        mAdapter = ClinicServicesAdapter(clinicServices, this)
        binding.recyclerViewServices.adapter = mAdapter

        // The search box is hidden when there is nothing to search. An empty list does not show
        // the no-data panel here; only searchResult does that.
        if (clinicServices.isEmpty()) {
            binding.editTextSearch.visibility = View.GONE
        } else {
            binding.editTextSearch.visibility = View.VISIBLE
        }

        // just simple callback on changing text
        setUpViewListener()
    }

    // just simple callback on changing text
    private fun setUpViewListener() {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                callSearchServices(s.toString())
            }
        })
    }

    private fun callSearchServices(searchString: String) {
        // Does nothing if the adapter has not been created yet.
        this.mAdapter?.filterItemList(searchString)
    }

    override fun openItem(data: ClinicsServices) {
        // The tapped service is handed to the detail activity through its intent.
        startActivity(ServicesDetailsActivity.getIntent(requireActivity(), data))
        AppAndroidUtils.startFwdAnimation(requireActivity())
    }

    override fun searchResult(count: Int) {
        // A count of zero or less shows the panel with the no_data_available message, and any
        // positive count restores the list.
        if (count <= 0) {
            showErrorLayout(getString(R.string.no_data_available))
        } else {
            hideErrorLayout()
        }
    }

    /**
     * Hides the list and shows every part of the included panel. Only the title text is set, so
     * textViewNoData keeps the text from its layout.
     */
    private fun showErrorLayout(messages: String) {
        binding.recyclerViewServices.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoDataTitle.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.ivNoResult.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoDataTitle.text = messages
    }

    /**
     * Undoes showErrorLayout by restoring each view it changed.
     */
    private fun hideErrorLayout() {
        binding.recyclerViewServices.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoDataTitle.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
        binding.layoutNoInternet.ivNoResult.visibility = View.GONE
    }

    companion object {
        private const val ARG_CLINIC_SERVICES = "clinic_services"

        /**
         * Shares the ARG_CLINIC_SERVICES key with onViewCreated, which reads the list back.
         */
        fun newInstance(clinicServices: List<ClinicsServices>): ClinicServicesFragment {
            val fragment = ClinicServicesFragment()
            val args = Bundle().apply {
                // The list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type, and ClinicsServices must be Parcelable.
                putParcelableArrayList(ARG_CLINIC_SERVICES, ArrayList(clinicServices))
            }
            fragment.arguments = args
            return fragment
        }
    }
}
