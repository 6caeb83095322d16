/*
 * Loads a child's medical history records from the server and lists only those whose record_type
 * is "Custom-Template", ignoring case. getMedicalHistory runs the request on an IO thread and
 * handles the reply on the main thread, handing success to setUpDataWithView, which filters data
 * into templateList and shows either the list or an error text. A tap on a list item arrives
 * through onListItemClick and opens MedicalHistoryDetailActivity with the tapped position and the
 * whole templateList. onStop cancels a pending request and sets historyRequestCancelled, and
 * onStart then starts the request again.
 */
package com.soldarel.connect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.PrescriptionListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityTemplateBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.network.APIError
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TemplateActivity : BaseActivity(), OnListItemClickListener<Pair<Int, HistoryData>> {

    private lateinit var binding: ActivityTemplateBinding
    private lateinit var childId: String
    /**
     * Held so that onStop can cancel a request that is still running.
     */
    private var disposableGetRecords: Disposable? = null
    /**
     * Set only by onStop and cleared by onStart, which then repeats the request.
     */
    private var historyRequestCancelled = false
    /**
     * Filled by setUpDataWithView with the matching records and passed to the adapter and the
     * detail screen.
     */
    private val templateList = ArrayList<HistoryData>()
    private var data = ArrayList<HistoryData>()

    companion object {
        fun getIntent(context: Context, childId: String?): Intent {
            val intent = Intent(context, TemplateActivity::class.java)
            intent.putExtra("child_id", childId)
            return intent
        }
    }

    /**
     * item.first is the position in templateList that is passed on to the detail screen.
     */
    override fun onListItemClick(item: Pair<Int, HistoryData>) {
        openMedicalHistoryDetailActivity(item.first)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template)
        binding = ActivityTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty child id rather than null.
        childId = intent.getStringExtra("child_id") ?: ""

        getMedicalHistory()
    }

    private fun getMedicalHistory() {
        showLoader()
        // A null user id is sent as an empty string; subscribeOn puts the call on the IO scheduler
        // and observeOn delivers the reply on the main thread, so views may be touched in the
        // callbacks.
        disposableGetRecords =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callGetMedicalHistoryRecords(SharedPreferenceManager.getUserId(this) ?: "", childId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A null body or null certificates both end in the same "No records found."
                    // toast, and the list is not built.
                    if (it.isSuccessful) {
                        val getMedicalHistoryRecords: GetMedicalHistoryRecords? = it.body()
                        if (getMedicalHistoryRecords != null) {
                            val digitalRecords: ArrayList<HistoryData>? =
                                getMedicalHistoryRecords.certificates
                            if (digitalRecords != null) {
                                data = digitalRecords
                                setUpDataWithView()
                            } else showToast("No records found.")
                        } else showToast("No records found.")
                    } else if (it.code() == 401) handleAuthorizationFailed() else {
                        val errorResponse: APIError = ErrorUtils.parseError(it)
                        showToast(errorResponse.message!!)
                    }
                    // The loader is dismissed after every response branch, and also on the error
                    // path below.
                    dismissLoader()
                }, {
                    dismissLoader()
                    showServerError()
                })
    }

    private fun setUpDataWithView() {
        setUpActivityToolBar(binding.templateToolbar, getString(R.string.templates))

        // Records are appended; for example, types "custom-template" and "Prescription" leave only
        // the first in templateList.
        for (i in data) {
            if ("Custom-Template".equals(i.record_type, ignoreCase = true)) {
                templateList.add(i)
            }
        }

        // An empty result shows the error text and hides the list instead of setting an adapter.
        if (templateList.isEmpty()) {
            binding.textviewError.visibility = View.VISIBLE
            binding.templateRecyclerView.visibility = View.GONE
        } else {
            binding.textviewError.visibility = View.GONE
            binding.templateRecyclerView.visibility = View.VISIBLE
            val prescriptionListAdapter =
                PrescriptionListAdapter(
                    templateList,
                    this@TemplateActivity,
                    this@TemplateActivity,
                )
            binding.templateRecyclerView.adapter = prescriptionListAdapter
        }
    }

    /**
     * item indexes into templateList, which is sent whole so the detail screen can use the same
     * order.
     */
    private fun openMedicalHistoryDetailActivity(item: Int) {
        startActivity(
            MedicalHistoryDetailActivity.getIntent(
                this,
                "home",
                "0",
                item,
                templateList,
                true,
            )
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    override fun onStart() {
        super.onStart()
        // This repeats only a request that onStop cancelled, not one that had already finished.
        if (historyRequestCancelled) {
            historyRequestCancelled = false
            getMedicalHistory()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a subscription not yet disposed is cancelled and marked for a restart; one that has
        // already delivered its result is left alone.
        if (disposableGetRecords?.isDisposed == false) {
            disposableGetRecords?.dispose()
            historyRequestCancelled = true
            dismissLoader()
        }
    }
}
