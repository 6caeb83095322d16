/*
 * Lists handouts from the list shared on BaseFragment in a searchable recycler view. A tapped
 * handout opens either in an external browser or in CustomViewActivity. No request is made here:
 * fetchHandoutData only checks connectivity, then setUpDataWithView filters the shared list in
 * place and hands that same list object to the adapter. The search box filters through the
 * adapter, and the error panel offers Retry only when the device is offline.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DashboardHandoutAdapter
import com.soldarel.connect.adapters.OnHandoutClickListener
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityDiscoverBinding
import com.soldarel.connect.model.handouts.HandoutData
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import io.reactivex.disposables.Disposable

class DiscoverActivity : BaseActivity(), OnHandoutClickListener {

    private lateinit var binding: ActivityDiscoverBinding

    private var disposableHandouts: Disposable? = null
    private var mAdapter : DashboardHandoutAdapter? = null
    private var mType : String = "handouts"

    companion object {
        fun getIntent(activity: Activity?, type: String): Intent {
            val intent = Intent(activity, DiscoverActivity::class.java)
            intent.putExtra("type", type)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiscoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toString turns a missing extra into the text "null" rather than keeping the "handouts"
        // default.
        mType = intent?.extras?.getString("type").toString()
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.title_discover))
        fetchHandoutData()
        initListener()

    }

    private fun initListener() {

        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                //Not in use
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                //Not in use
            }

            override fun afterTextChanged(editable: Editable?) {
                // Does nothing until setUpDataWithView has created mAdapter.
                searchHandouts(editable.toString())
            }

        })
    }

    private fun searchHandouts(s: String) {
        mAdapter?.filterItemList(s)
    }


    private fun fetchHandoutData() {
        // Even though the data is already in memory, being offline shows the no-internet panel
        // with Retry.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            setUpDataWithView()
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }


    private fun setUpDataWithView() {
        // An empty shared list shows no_data_available, which hides Retry.
        if (BaseFragment.handoutList.isEmpty()) {
            showErrorLayout(getString(R.string.no_data_available))
        } else {
            // Drop the handouts listed in AppConstants.handoutsToRemove from the shared list
            if(BaseFragment.handoutList.size > 3){
                // The filter runs only when the list holds more than three items, so a list of
                // exactly three is shown unchanged even if it contains removable names. Clearing
                // and refilling changes the shared list itself, so the removal persists for
                // everything else that reads BaseFragment.handoutList.
                val removedList = BaseFragment.handoutList.filter { data -> !AppConstants.handoutsToRemove.contains(data.name) }
                BaseFragment.handoutList.clear()
                BaseFragment.handoutList.addAll(removedList)
            }

            // The adapter receives the shared list object itself, not a copy.
            mAdapter = DashboardHandoutAdapter(BaseFragment.handoutList, this@DiscoverActivity)

            binding.recyclerViewHandouts.adapter = mAdapter
            binding.recyclerViewHandouts.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
        }
    }

    private fun showErrorLayout(messages: String?) {
        binding.recyclerViewHandouts.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
        // Retry appears only when the message is exactly the no-internet text.
        if (messages == getString(R.string.no_internet_connection)) binding.layoutNoInternet.textViewRetry.visibility =
            View.VISIBLE else binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        // Each call replaces the previous listener, so repeated errors do not stack retries.
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchHandoutData()
        }
    }

    override fun onHandoutClick(item: HandoutData) {

        // Handouts whose names match these four string resources open in an external browser;
        // every other handout opens in CustomViewActivity with its link, name and type.
        if (item.name == getString(R.string.post_operation_handout) || item.name == getString(R.string.as_lifeline_facebook) || item.name == getString(
                R.string.as_lifeline_instagram
            ) || item.name == getString(R.string.women_wellness_facebook)
        ) {
            openExternalBrowser(item.shareable_link.toString())
        } else {
            startActivity(CustomViewActivity.getIntent(this@DiscoverActivity,item.shareable_link.toString(),item.name.toString(),item.handout_type.toString()))
            AppAndroidUtils.startFwdAnimation(this)

        }
    }

    /**
     * Dismisses any loader that is still showing when the activity leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        if (disposableHandouts != null) disposableHandouts!!.dispose()
        dismissLoader()
    }

}
