/*
 * Shows the user's health records grouped under string keys in a searchable list, and opens a
 * details screen for a tapped record. The record map comes from an activity-scoped AbdmViewModel:
 * each new value rebuilds AbdmMyRecordsHeaderAdapter, and the search field's text is passed to
 * that adapter's filter. The adapter reports back through the MyRecordsListener callbacks: a
 * record tap, or a match count that switches between the list and the no-result layout. The
 * adapter and the binding are released when the view is destroyed.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmMyRecordsHeaderAdapter
import com.soldarel.connect.adapters.abdm.MyRecordsListener
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmSearchMyRecordsBinding
import com.soldarel.connect.model.abdm.AbdmMyRecord
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.viewmodel.AbdmViewModel

class AbdmSearchMyRecordsFragment : BaseFragment(), MyRecordsListener {

    private var _binding: FragmentAbdmSearchMyRecordsBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: AbdmViewModel

    private var mAdapter : AbdmMyRecordsHeaderAdapter?=null

    //region FRAGMENT LIFE-CYCLE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmSearchMyRecordsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment reads the same record map as other fragments
        // hosted there.
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        initView()
        initListener()
    }
    //endregion

    //region INIT
    private fun initView(){
        binding.apply {
            header.tvTitle.text = getString(R.string.my_health_records)
            // Tied to viewLifecycleOwner, so the observer is removed with the view and never
            // touches a cleared binding.
            viewModel.myRecordsList.observe(viewLifecycleOwner){
                initItemList(it)
            }
            // Fills the list from the value already held, without waiting for the observer's first
            // delivery.
            initItemList(viewModel.myRecordsList.value)
        }
    }

    private fun initItemList(value : Map<String, List<AbdmMyRecord>>?) {
        // A null or empty map only shows the empty layout and leaves the previous adapter in
        // mAdapter.
        if (value.isNullOrEmpty()){
            showEmptyUI()
            return
        }
        mAdapter = AbdmMyRecordsHeaderAdapter(value,this)
        binding.rvMyRecords.adapter = mAdapter
        hideEmptyUI()
        // Reapplies the current search text to the new adapter, so if "blood" is typed and fresh
        // data arrives, the new list is already filtered by "blood".
        val query = binding.etSearchMyRecords.text?.toString().orEmpty()
        if (query.isNotEmpty()) mAdapter?.filterItemList(query)
    }

    override fun onListItemClick(data: AbdmMyRecord) {
        val args = Bundle().apply {
            // The record is passed as a Parcelable under the key "MODEL".
            putParcelable("MODEL",data)
        }
        openAbdmFragment(AbdmMyRecordsDetailsFragment().also { it.arguments = args })
    }

    /**
     * Called with the number of filter matches; zero or a negative count shows the no-result
     * layout.
     */
    override fun searchResult(count: Int) {
        if (count <= 0){
            showEmptyUI()
            return
        }
        hideEmptyUI()
    }
    //endregion

    //region CLICK HANDLER
    private fun initListener() {
        binding.apply {

            header.llBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            binding.etSearchMyRecords.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Filters on every edit, including when the field is cleared; once it is empty
                    // the keyboard is also hidden.
                    filterItemList(s.toString())
                    if (s.isNullOrEmpty()){
                        AppAndroidUtils.hideKeyboard(requireActivity())
                    }
                }
            })
        }
    }

    private fun filterItemList(query: String) {
        mAdapter?.filterItemList(query)
    }
    //endregion

    //region UI STATE
    private fun hideEmptyUI(){
        binding.apply {
            rvMyRecords.visibility = View.VISIBLE
            llNoResult.visibility = View.GONE
        }
    }

    private fun showEmptyUI(){
        binding.apply {
            rvMyRecords.visibility = View.GONE
            llNoResult.visibility = View.VISIBLE
        }
    }
    //endregion

    //region FRAGMENT STOP
    override fun onStop() {
        dismissLoader()
        super.onStop()
    }
    //endregion

    //region FRAGMENT DESTROYED
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter and the view binding so the destroyed view hierarchy is not held.
        _binding?.rvMyRecords?.adapter = null
        mAdapter = null
        _binding = null
    }
    //endregion
}
