/*
 * Shows the certificates of the first family member in the shared BaseFragment.childrenList and
 * opens one of them in a detail screen when tapped. onCreate loads the saved user and calls
 * fetchDataFromAPI, which checks the network and the child id before callRecordsList makes the
 * request. A successful reply goes to setUpRecycleView, which filters the records into
 * certificateList, and that same list is later handed to the detail screen. Every failure path
 * ends in showErrorLayout. onStop and onStart work together through refetchOnStart so that a
 * request cut off when the screen stops is sent again when it returns.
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
import com.soldarel.connect.databinding.ActivityMyCertificatesBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyCertificatesActivity : BaseActivity(),OnListItemClickListener<Pair<Int, HistoryData>> {

    companion object{
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, MyCertificatesActivity::class.java)

        }
    }
    private lateinit var binding: ActivityMyCertificatesBinding
    /**
     * Holds the pending request so that onStop can tell whether it is still running and cancel it.
     */
    private var disposableAPI: Disposable?=null
    /**
     * The records shown by the adapter. Click positions index into this list, and the whole list
     * is passed to the detail screen.
     */
    private val certificateList=ArrayList<HistoryData>()
    private var userData =Data()
    /**
     * Set in onStop only when a request was still pending, and consumed once by the next onStart.
     */
    private var refetchOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityMyCertificatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userData= SharedPreferenceManager.getUserInfo(this)
        setUpActivityToolBar(binding.toolbarLayout,getString(R.string.my_certificates))
        fetchDataFromAPI()
    }

    private fun fetchDataFromAPI() {
        if(AppAndroidUtils.isNetWorkAvailableNoMsg()){
            // Only the child at index 0 is used, and its id must be non-null and non-empty. An
            // empty family list or a blank first id shows the no-family message instead of sending
            // a request.
            if(BaseFragment.childrenList.isNotEmpty() &&
                !BaseFragment.childrenList[0].id.isNullOrEmpty()){
                // userData.id is passed as the parentId argument of the request.
                callRecordsList(userData.id, BaseFragment.childrenList[0].id)
            }else{
                showErrorLayout(getString(R.string.hint_no_family_member_found))
            }
        }else{
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun callRecordsList(parentId:String?,childId:String?) {
        showLoader()
        // A null parentId or childId is sent as an empty string rather than stopping the call. The
        // network work runs on the io scheduler and the result is delivered on the main thread,
        // because the callbacks touch views.
        disposableAPI = RetrofitApiClient.createService(
            ApiInterface::class.java).callGetMedicalHistoryRecords(parentId ?: "",childId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    setUpRecycleView(response.body())
                } else {
                    // A 401 goes to the shared authorization handler. Any other unsuccessful
                    // status shows the message parsed from the error body.
                    if(response.code()== 401){
                        handleAuthorizationFailed()
                    }else{
                        showErrorLayout(ErrorUtils.parseError(response).message)
                    }
                }
            }, {
                e->
                dismissLoader()
                showServerError()

            })
    }

    private fun setUpRecycleView(body: GetMedicalHistoryRecords?) {
        // A null body or a null certificates field becomes an empty list, which ends in the
        // no-data message.
        val recordList=body?.certificates?:ArrayList()
        // Keep only medical and leave certificates
        for(data in recordList){
            // The match ignores case, so "medical-certificate" and "MEDICAL-CERTIFICATE" are both
            // kept. Any other record_type is dropped.
            if (data.record_type.equals("Medical-certificate", ignoreCase = true) ||
                data.record_type.equals("Leave-certificate", ignoreCase = true)){
                certificateList.add(data)
            }
        }
        if(certificateList.isNotEmpty()){
            val prescriptionListAdapter = PrescriptionListAdapter(certificateList, this,this)
            binding.recyclerViewCertificate.adapter = prescriptionListAdapter
            hideErrorLayout()
        }else{
            showErrorLayout(getString(R.string.no_data_available))
        }

    }

    override fun onListItemClick(item: Pair<Int, HistoryData>):Unit {
        // item.first is used as the index into certificateList when opening the detail screen.
        openMedicalHistoryDetailActivity(item.first)
    }
    private fun openMedicalHistoryDetailActivity(pos:Int) {
        startActivityForResult(
            MedicalHistoryDetailActivity.getIntent(this,"home","0",pos, certificateList,true),
            29)
        AppAndroidUtils.startFwdAnimation(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

    private fun showErrorLayout(messages:String?) {
        binding.recyclerViewCertificate.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text=messages
        // The retry link is shown only when the message is exactly the no-internet text. A server
        // or no-data message leaves retry hidden, even though the listener is still attached.
        if(messages==getString(R.string.no_internet_connection)){
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        }else{
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        }
        binding.layoutNoInternet.textViewRetry.setOnClickListener{
            fetchDataFromAPI()
        }
    }

    private fun hideErrorLayout() {
        binding.recyclerViewCertificate.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // The flag is true only when a subscription exists and isDisposed is false, meaning the
        // request had not finished. It must be read before dispose, because dispose sets
        // isDisposed to true.
        refetchOnStart = disposableAPI?.isDisposed == false
        disposableAPI?.dispose()
    }

    override fun onStart() {
        super.onStart()
        if (refetchOnStart) {
            refetchOnStart = false
            fetchDataFromAPI()
        }
    }
}
