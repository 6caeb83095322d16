/*
 * Lists the prescription records in the medical history of the first entry of
 * BaseFragment.childrenList. It keeps only entries whose record_type equals "Prescription",
 * ignoring case. onCreate loads the user and calls fetchDataFromAPI, which checks the network and
 * the child before callRecordsList requests the records. The body then goes to setUpRecycleView,
 * or the response goes to one of the error paths. A tap opens MedicalHistoryDetailActivity with
 * the row index and prescriptionList. A request cut off in onStop sets refetchOnRestart, and
 * onRestart runs the fetch again. Because onRestart does not run after onCreate, the first start
 * never refetches.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityMyPrescriptionsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.adapters.PrescriptionListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class MyPrescriptionsActivity : BaseActivity(), OnListItemClickListener<Pair<Int, HistoryData>> {

    private lateinit var binding: ActivityMyPrescriptionsBinding
    /**
     * A val list that setUpRecycleView only appends to; the same instance is handed both to the
     * adapter and to the detail screen.
     */
    private val prescriptionList = ArrayList<HistoryData>()
    private var userData = Data()
    private var disposableAPI: Disposable? = null
    /**
     * Read only in onRestart, which runs when the activity returns from the stopped state and not
     * after onCreate.
     */
    private var refetchOnRestart = false

    companion object {
        fun getIntent(activity: Activity) = Intent(activity, MyPrescriptionsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPrescriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userData = SharedPreferenceManager.getUserInfo(this)

        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.my_prescriptions))
        fetchDataFromAPI()
    }

    private fun fetchDataFromAPI() {
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            // A missing family list and a first child without an id both end in the same message;
            // the retry link stays hidden because that text is not the no-internet string.
            if (BaseFragment.childrenList.isNullOrEmpty()) {
                showErrorLayout(getString(R.string.hint_no_family_member_found))
            } else {
                if (BaseFragment.childrenList[0].id.isNullOrEmpty()) {
                    showErrorLayout(getString(R.string.hint_no_family_member_found))
                } else {
                    callRecordsList(userData.id, BaseFragment.childrenList[0].id)
                }
            }
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun callRecordsList(userId: String?, childId: String?) {
        showLoader()
        // The request runs on the io scheduler and its results are handled on the main thread; a
        // transport failure such as a timeout reaches the second lambda and shows the generic
        // server error.
        disposableAPI = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetMedicalHistoryRecords(userId ?: "", childId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    setUpRecycleView(it.body())
                } else {
                    // Unauthorized responses leave the error layout as it is and go straight to
                    // handleAuthorizationFailed.
                    if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(it)
                        showErrorLayout(error.message ?: "")
                    }
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    private fun setUpRecycleView(data: GetMedicalHistoryRecords?) {

        val list = data?.data ?: ArrayList()
        for (history in list) {
            // Matching ignores case and a null record_type never matches; for records typed
            // Prescription, Lab and prescription, two are kept.
            if (history.record_type.equals("Prescription", true)) {
                prescriptionList.add(history)
            }
        }

        // An empty result shows a prescription-specific message rather than a generic no-data
        // text.
        if (prescriptionList.isNullOrEmpty()) {
            showErrorLayout(getString(R.string.no_prescription_recorded))
            return
        }

        val adapter = PrescriptionListAdapter(prescriptionList, this, this)
        binding.recyclerViewMyPrescriptions.adapter = adapter
        hideErrorLayout()
    }

    override fun onListItemClick(item: Pair<Int, HistoryData>) {
        openMedicalHistoryDetailActivity(item.first)
    }

    private fun openMedicalHistoryDetailActivity(historyIndex: Int) {
        // "home", "0" and false are fixed arguments to getIntent; the index refers to
        // prescriptionList, which is passed as the same instance rather than copied.
        startActivity(
            MedicalHistoryDetailActivity.getIntent(
                this,
                "home",
                "0",
                historyIndex,
                prescriptionList,
                false
            )
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun showErrorLayout(messages: String) {
        binding.recyclerViewMyPrescriptions.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
        // Retry appears only for the no-internet message, and tapping it reruns every check in
        // fetchDataFromAPI.
        if (messages == getString(R.string.no_internet_connection)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        }
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchDataFromAPI()
        }
    }

    private fun hideErrorLayout() {
        binding.recyclerViewMyPrescriptions.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // isDisposed is false while the request is still pending, so it is flagged for onRestart
        // before dispose cancels it.
        if (disposableAPI?.isDisposed == false) {
            refetchOnRestart = true
        }
        disposableAPI?.dispose()
    }

    override fun onRestart() {
        super.onRestart()
        if (refetchOnRestart) {
            refetchOnRestart = false
            fetchDataFromAPI()
        }
    }

    override fun onBackPressed() {
        // The back transition animation starts after the default back handling finishes the
        // activity.
        super.onBackPressed()
        startBackAnimation(this)
    }

}
