/*
 * Shows a patient's lab test trends as the pages of a tabbed view pager. On create it reads the
 * user from shared preferences and the patient from the intent, then requests that patient's trend
 * data, sending the ids of the patient's doctors. The response is merged before it reaches the
 * pager adapter: each child test gets its doctor-defined parent id, unit and range, plus only
 * those recorded values that have both a value and a date. No network, server errors and empty
 * results all use one message layout, which usually offers a retry button. A request still running
 * when the screen stops is cancelled and run again on restart.
 */
package com.soldarel.connect.activity.patient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.lab.LabTrendPagerAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityLabTestsBinding
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.lab.GetLabTrend
import com.soldarel.connect.model.lab.LabTrend
import com.soldarel.connect.model.lab.LabTrendPatientResponse
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LabTestsActivity : BaseActivity() {

    private lateinit var binding: ActivityLabTestsBinding
    private var userData: Data = Data()
    private var selectedPatient: Children = Children()
    private var disposableLabTests: Disposable? = null
    /**
     * Set in onStop only when a request was still pending, so onRestart repeats just that
     * interrupted fetch.
     */
    private var reloadOnRestart: Boolean = false
    private var finalTestList: ArrayList<LabTrend> = ArrayList()
    /**
     * Last page the user selected, kept across reloads so the rebuilt pager reopens on the same
     * position.
     */
    private var labTestCurrentIndex: Int = 0

    companion object {
        /**
         * The patient travels under the "MODEL" key that onCreate reads back.
         */
        fun getIntent(activity: Activity, children: Children): Intent {
            val intent = Intent(activity, LabTestsActivity::class.java)
            intent.putExtra("MODEL", children)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLabTestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.hint_lab_tests))
        userData = SharedPreferenceManager.getUserInfo(this)
        // A missing extra falls back to an empty Children, whose null id is then sent to the
        // service as an empty string.
        selectedPatient = intent?.getParcelableExtra("MODEL") ?: Children()
        fetchLabTestList()
        initListener()
    }

    private fun initListener() {
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchLabTestList()
        }
        binding.viewPagerLabTrends.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                labTestCurrentIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun fetchLabTestList() {
        AppAndroidUtils.hideKeyboard(this)
        // Without a network the service is not called and the retry button comes back here.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getLabTestList()
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun getLabTestList() {
        var docList = ArrayList<String>()
        // Null doctor ids are skipped, so a patient with no doctors sends an empty id list.
        selectedPatient.child_doctors.let { list ->
            list.forEach { i ->
                i.doctor_id.let {
                    if (it != null) {
                        docList.add(it)
                    }
                }
            }
        }

        val param = GetLabTrend()
        param.doctor_ids = docList
        showLoader()
        // Work runs on the io scheduler and results arrive on the main thread so views can be
        // updated; the Disposable is kept so onStop can cancel it.
        disposableLabTests = RetrofitApiClient.createService(ApiInterface::class.java)
            .fetchLabTrendPatientList(
                userData.resource_id ?: "",
                selectedPatient.id ?: "",
                param
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    // A null body becomes an empty response, which ends in the no-result message.
                    val labTrendResponse = response.body() ?: LabTrendPatientResponse()
                    setUpDataWithView(labTrendResponse)
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    // Other failures show the server's message when it parses to a non-empty one,
                    // and the no-result text otherwise.
                    val error = ErrorUtils.parseError(response)
                    if (!error.message.isNullOrEmpty()) {
                        showErrorLayout(error.message)
                    } else {
                        showErrorLayout(getString(R.string.hint_no_result_found))
                    }
                }
            }, { _ ->
                dismissLoader()
                // Stream errors such as a dropped connection reach this branch instead of the
                // response checks.
                showServerError()
            })
    }

    private fun setUpDataWithView(response: LabTrendPatientResponse) {
        val allChildTests = response.child_tests ?: ArrayList()
        val allDocTest = response.doctor_lab_trend_tests ?: ArrayList()
        // Copy the doctor's test definition (parent id and unit range) onto matching child tests
        if (allChildTests.isNotEmpty() && allChildTests.size > 0) {
            if (allDocTest.isNotEmpty() && allDocTest.size > 0) {
                // Every child test is compared with every doctor test, so if several doctor tests
                // share a test_id the last one wins. For example, a child test with id 7 takes the
                // unit and range of the doctor test whose test_id is 7.
                allChildTests.forEach { test ->
                    allDocTest.forEach { tst ->
                        if (test.id == tst.test_id) {
                            test.parent_test_id = tst.id
                            test.unit = tst.unit
                            test.min_unit = tst.min_unit
                            test.max_unit = tst.max_unit
                        }
                    }
                }
            }
        }
        // Attach recorded values that have both a value and a date to each child test
        if (!response.child_lab_trends.isNullOrEmpty() && response.child_lab_trends!!.size > 0) {
            // Each child test's values are rebuilt from the trends matching its id; three matching
            // trends where one lacks a date leave a list of two. When child_lab_trends is empty,
            // valuesList keeps whatever the model already holds.
            allChildTests.forEach { test ->
                var list = ArrayList<LabTrend>()
                (response.child_lab_trends ?: ArrayList()).forEach { trend ->
                    if (test.id == trend.test_id) {
                        if (!trend.value.isNullOrEmpty() && !trend.date.isNullOrEmpty()) {
                            list.add(trend)
                        }
                    }
                }
                test.valuesList = list
                allChildTests[allChildTests.indexOf(test)] = test
            }
        }
        finalTestList = allChildTests
        if (finalTestList.isEmpty()) {
            // The pager is not rebuilt here, so no adapter is set for an empty result.
            showErrorLayout(getString(R.string.hint_no_result_found))
            return
        }

        val adapter = LabTrendPagerAdapter(
            supportFragmentManager, selectedPatient,
            finalTestList
        )

        binding.viewPagerLabTrends.adapter = adapter

        binding.tabLayoutLabTrend.setupWithViewPager(binding.viewPagerLabTrends, true)

        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.viewPagerLabTrends.invalidate()
        // The limit equals the number of tests, so every page stays alive instead of being
        // recreated while swiping.
        binding.viewPagerLabTrends.offscreenPageLimit = finalTestList.size
        // Restores the page chosen before a retry or restart reload.
        binding.viewPagerLabTrends.currentItem = labTestCurrentIndex
    }

    private fun showErrorLayout(messages: String?) {
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        // Only the coming-soon message hides the retry button.
        if (messages == getString(R.string.hint_clinic_services_coming_soon)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        } else {
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        }
        binding.layoutNoInternet.textViewNoData.text = messages
    }

    override fun onStop() {
        super.onStop()
        // Checked before dispose, since afterwards isDisposed would be true and the pending state
        // would be lost.
        if (disposableLabTests?.isDisposed == false) {
            reloadOnRestart = true
        }
        disposableLabTests?.dispose()
        dismissLoader()
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared first so a later restart does not fetch again unless another request
        // was interrupted.
        if (reloadOnRestart) {
            reloadOnRestart = false
            fetchLabTestList()
        }
    }
}
