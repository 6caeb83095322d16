/*
 * Shows the medical records of one child of the signed-in user. onCreate reads the stored user and
 * a child position from the intent. fetchDataFromAPI checks the network and the shared children
 * list before callRecordsList requests records on an IO thread and handles the reply on the main
 * thread. setUpRecycleView filters the reply into recordsList, which backs the adapter and is
 * handed to the detail screen; coming back from that screen clears the list and fetches again.
 * showErrorLayout swaps the list for a message.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.soldarel.connect.R
import com.soldarel.connect.adapters.PrescriptionListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityMyRecordsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.SharedPreferenceManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import retrofit2.Response

class MyRecordsActivity : BaseActivity(), OnListItemClickListener<Any?> {
    private lateinit var binding: ActivityMyRecordsBinding
    private var userData = Data()
    /**
     * Index into BaseFragment.childrenList, read from the "position" extra and defaulting to 0.
     */
    private var childIndex=0
    private var disposableAPI: Disposable? = null
    /**
     * Filtered records from every setUpRecycleView call pile up here; the only clear is in
     * onActivityResult, just before a refetch.
     */
    private val recordsList = ArrayList<HistoryData>()

    companion object {
        // The default index 0 selects the first child in the shared list.
        fun getIntent(activity: Activity, index:Int=0): Intent {
            val intent = Intent(activity, MyRecordsActivity::class.java)
            intent.putExtra("position", index)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData = SharedPreferenceManager.getUserInfo(this)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.my_records))
        childIndex = intent.getIntExtra("position", 0)

        fetchDataFromAPI()
    }

    private fun fetchDataFromAPI() {
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            if (!BaseFragment.childrenList.isNullOrEmpty()) {
                // Assumes childIndex is below the list size; a larger index would throw here.
                val childData = BaseFragment.childrenList[childIndex]
                if (!childData.id.isNullOrEmpty()) {
                    callRecordsList(userData.id, childData.id)
                } else {
                    showErrorLayout(getString(R.string.hint_no_family_member_found))
                }
            } else {
                showErrorLayout(getString(R.string.hint_no_family_member_found))
            }
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun callRecordsList(userId: String?, childId: String?) {
        showLoader()
        val callResponse: Observable<Response<GetMedicalHistoryRecords>> =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callGetMedicalHistoryRecords(userId ?: "", childId ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // The subscription is kept so that onStop can dispose of a pending request.
        disposableAPI = callResponse.subscribe({ response ->
            dismissLoader()
            if (response.isSuccessful) {
                setUpRecycleView(response.body())
            } else {
                // A 401 goes to the authorization handler; any other failing code shows the
                // message parsed from the error body.
                if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    showErrorLayout(ErrorUtils.parseError(response).message)
                }
            }
        }, { _: Throwable ->
            dismissLoader()
            showServerError()
        })
    }

    private fun setUpRecycleView(getHistoryRecordsResponse: GetMedicalHistoryRecords?) {
        val data = getHistoryRecordsResponse?.data ?: arrayListOf()
        val report = getHistoryRecordsResponse?.certificates ?: arrayListOf()
        for (record in data) {
            // For example, data typed "Record" and "Note" plus certificates typed "Image-Section"
            // give two entries, data entries first; the type check ignores case.
            if (record.record_type.equals("Record", ignoreCase = true)) {
                recordsList.add(record)
            }
        }
        for (record in report) {
            if (record.record_type.equals("Image-Section", ignoreCase = true)) {
                recordsList.add(record)
            }
        }
        if (recordsList.isNotEmpty()) {
            // The adapter gets the activity as a Pair listener; clicks arrive through
            // onListItemClick(Any?), which casts them back.
            val adapter = PrescriptionListAdapter(recordsList, this,this as OnListItemClickListener<Pair<Int, HistoryData>>)
            binding.recyclerViewRecords.adapter = adapter
            hideErrorLayout()
        } else {
            showErrorLayout(getString(R.string.no_data_available))
        }
    }


    override fun onListItemClick(clickedItem: Any?) {
        onListItemClick(clickedItem as Pair<Int,HistoryData>)
    }

    fun onListItemClick(item: Pair<Int,HistoryData>) {
        // The first value of the pair is the position the detail screen opens at.
        openMedicalHistoryDetailActivity(item.first)

    }

    private fun openMedicalHistoryDetailActivity(index:Int) {
       // Sends the whole recordsList with the clicked position, so the position must match this
       // list's order.
       startActivityForResult(MedicalHistoryDetailActivity.getIntent(this, "home",
           BaseFragment.childrenList[childIndex].id?: "" ,index,recordsList,true),AppConstants.INTENT_RESULT)
        AppAndroidUtils.startFwdAnimation(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code with this request code, including a cancel, reloads. Clearing first
        // stops fresh records from being appended to old ones.
        if(requestCode.equals(AppConstants.INTENT_RESULT)){
            recordsList.clear()
            fetchDataFromAPI()
        }
    }

    private fun showErrorLayout(messages: String?) {
        binding.recyclerViewRecords.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
        // The retry link is shown only when the message text equals the no-internet string.
        if (messages == getString(R.string.no_internet_connection)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        }
        // Retry runs the same checks as onCreate.
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            fetchDataFromAPI()
        }
    }

    private fun hideErrorLayout() {
        binding.recyclerViewRecords.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // Disposing drops the pending reply, so no list or error view is updated after the screen
        // stops.
        disposableAPI?.dispose()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}
