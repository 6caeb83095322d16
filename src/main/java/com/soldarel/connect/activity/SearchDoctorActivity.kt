/*
 * Shows a doctor list handed over by the caller and filters it as the user types. Tapping a doctor
 * opens one of three screens. The doctor and child lists arrive as parcelable extras written by
 * getIntent. Filtering is done inside SearchDoctorListAdapter, which reports the match count back
 * through searchResult to switch between the list and a no-result panel.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.SearchDoctorListAdapter
import com.soldarel.connect.adapters.SearchDoctorListener
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivitySearchDoctorBinding
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

class SearchDoctorActivity : BaseActivity(), SearchDoctorListener {
    /**
     * A missing extra falls back to an empty list, so the screen still opens.
     */
    private var doctorList: ArrayList<ChildDoctor> = arrayListOf()
    private var childrenList: ArrayList<Children> = arrayListOf()
    private var from: String? = null
    private var mAdapter: SearchDoctorListAdapter? = null

    private lateinit var binding: ActivitySearchDoctorBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.search_doctor))
        doctorList = intent.getParcelableArrayListExtra("MODEL") ?: arrayListOf()
        childrenList = intent.getParcelableArrayListExtra("MODEL_LIST") ?: arrayListOf()
        setUpDataWithView()
        updateRecyclerView()
    }

    /**
     * Clearing the text fires the watcher with an empty string, so the adapter filter runs again
     * and the list is restored.
     */
    private fun clearSearchData() {
        binding.editTextSearchDoctor.setText("")
    }

    private fun setUpDataWithView() {
        binding.editTextSearchDoctor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                filterDoctorList(s.toString())
            }
        })
    }

    private fun filterDoctorList(searchString: String) {
        // The safe call makes this a no-op until updateRecyclerView has created the adapter.
        mAdapter?.filterItemList(searchString)
    }

    private fun updateRecyclerView() {
        binding.recyclerViewAddDoctor.layoutManager = LinearLayoutManager(this)
        mAdapter = SearchDoctorListAdapter(
            doctorList,
            this
        )
        binding.recyclerViewAddDoctor.adapter = mAdapter
    }

    /**
     * Only children whose aadhaar_no is not the literal string "Empty" are passed on.
     */
    override fun openItem(data: ChildDoctor) {
        val children: ArrayList<Children> = arrayListOf()
        childrenList.forEach {
            if (it.aadhaar_no != "Empty") {
                children.add(it)
            }
        }
        // A doctor without a name leads to child selection for adding a doctor. With a name and
        // exactly one eligible child, getDoctorClinicList is called directly. Zero or several
        // children lead to DoctorWithChildListActivity; for example, a size of 0 takes that branch
        // because it is not 1.
        if (data.doctor_name.isNullOrEmpty()) {
            this.startActivity(
                SelectChildAddDoctorActivity.getIntent(
                    this, children
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
        } else {
            if (children.size == 1) {
                getDoctorClinicList(data, children[0])
            } else {
                this.startActivity(
                    DoctorWithChildListActivity.getIntent(
                        this, data, children
                    )
                )
                AppAndroidUtils.startFwdAnimation(this)
            }
        }

        // Runs after every branch, so the search is reset when the user comes back.
        clearSearchData()
    }

    override fun searchResult(resultCount: Int) {
        // A count of zero or less hides the list and reuses the no-data layout for the no-result
        // message.
        if (resultCount <= 0) {
            binding.recyclerViewAddDoctor.visibility = View.GONE
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.hint_no_result_found)
        } else {
            binding.recyclerViewAddDoctor.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
            binding.layoutNoInternet.textViewNoData.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These keys must match the ones read in onCreate.
         */
        fun getIntent(
            activity: Activity?,
            from: String,
            doctorList: ArrayList<ChildDoctor>,
            childrenList: ArrayList<Children>
        ): Intent {
            val intent = Intent(activity, SearchDoctorActivity::class.java)
            intent.putExtra("from", from)
            intent.putParcelableArrayListExtra("MODEL", doctorList)
            intent.putParcelableArrayListExtra("MODEL_LIST", childrenList)
            return intent
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the reverse transition after the activity has been finished by the default back
        // handling.
        startBackAnimation(this)
    }
}
