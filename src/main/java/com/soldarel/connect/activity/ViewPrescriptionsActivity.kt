package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.ViewPrescriptionPagerAdapter
import com.soldarel.connect.animation.ZoomOutPageTransformer
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityViewPrescriptionBinding
import com.soldarel.connect.model.dashboard.Children

class ViewPrescriptionsActivity : BaseActivity() {

    private lateinit var binding: ActivityViewPrescriptionBinding
    private lateinit var from: String
    private var childrenList = ArrayList<Children>()
    private lateinit var selectedChildName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPrescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        /** Initialisation of view Binding and toolbar data */
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.prescriptions))

        /**
         * @param from is passed on to the pager adapter
         * @param selectedChildName is the name of the child whose tab is selected first
         * @param childrenList is list of children model
         */
        from = intent?.getStringExtra("from").toString()
        // toString() turns a missing extra into the string "null", so from and selectedChildName are
        // never null.
        selectedChildName = intent?.getStringExtra("tab_type").toString()
        // A missing list falls back to empty, which leads to the no-data message.
        childrenList = intent?.getParcelableArrayListExtra<Children>("MODEL_LIST") ?: ArrayList()
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        val finalList = ArrayList<Children>()
        for (i in childrenList.indices) {
            // Only a child whose aadhaar_no is exactly "Empty" is left out. A null value is kept
            // and gets a tab.
            if ("Empty" != childrenList[i].aadhaar_no) {
                finalList.add(childrenList[i])
            }
        }
        if (finalList.isNotEmpty()) {
            /** Setup Tab view Pager*/
            val myViewPagerAdapter =
                ViewPrescriptionPagerAdapter(supportFragmentManager, from, finalList)
            binding.viewPager.adapter = myViewPagerAdapter
            binding.viewPager.setPageTransformer(true, ZoomOutPageTransformer())
            // Setting the limit to the page count keeps every child's page alive once it is
            // created; with 3 children, all 3 pages stay in memory.
            binding.viewPager.offscreenPageLimit =
                finalList.size // this will cache all the pages in memory
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            binding.viewPager.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.VISIBLE
            binding.textViewNoData.visibility = View.GONE
            updatedCurrentTab()
        } else {
            binding.viewPager.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            binding.textViewNoData.visibility = View.VISIBLE
        }
    }

    /** selects the viewpager page of the child named by selectedChildName */
    private fun updatedCurrentTab() {
        // Defaults to the first page when no child's name matches selectedChildName.
        var tabPosition = 0
        // The labelled run lets return@breaking leave forEachIndexed at the first match.
        run breaking@{
            childrenList.filter { "Empty" != it.aadhaar_no }.forEachIndexed { position, children ->
                if (selectedChildName == children.name) {
                    tabPosition = position
                    return@breaking
                }
            }
        }
        binding.viewPager.currentItem = tabPosition
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    companion object {
        /**
         * Builds the intent that opens this screen
         */
        fun getIntent(
            activity: Activity?,
            from: String?,
            tab: String?,
            childrenList: ArrayList<Children>,
        ): Intent {
            // These extra keys must match the ones read in onCreate.
            val intent = Intent(activity, ViewPrescriptionsActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("tab_type", tab)
            intent.putParcelableArrayListExtra("MODEL_LIST", childrenList)
            return intent
        }
    }
}
