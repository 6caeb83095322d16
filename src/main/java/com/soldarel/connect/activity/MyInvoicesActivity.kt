/*
 * Shows the signed-in user's invoices for the first entry of BaseFragment.childrenList, leaving
 * out any whose billing_status is "pending". onCreate reads the user from SharedPreferenceManager
 * and calls fetchDataFromAPI, which checks the network and the child id before callRecordsList
 * starts the request. The response either fills the list through setUpRecycleView or goes to
 * showErrorLayout, handleAuthorizationFailed or showServerError. A tap on a row opens
 * InvoiceDetailActivity with that row's index and the filtered list. A request still running in
 * onStop is disposed and flagged so onStart can start it again.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityMyInvoicesBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryInvoice
import com.soldarel.connect.model.medicalHistory.Invoice
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.adapters.InvoicesListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class MyInvoicesActivity : BaseActivity(), OnListItemClickListener<Pair<Int, Invoice>> {

    private lateinit var binding: ActivityMyInvoicesBinding
    /**
     * Holds only the filtered invoices, so row positions from the adapter must be read against
     * this list and not the raw response.
     */
    private var invoiceList = listOf<Invoice>()
    private var userData = Data()
    private var disposableAPI: Disposable? = null
    /**
     * Set in onStop only when a request was cut off, so the onStart that follows onCreate does not
     * fetch a second time.
     */
    private var refetchOnStart = false

    companion object {
        fun getIntent(activity: Activity) = Intent(activity, MyInvoicesActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyInvoicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userData = SharedPreferenceManager.getUserInfo(this)

        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.my_invoices))
        fetchDataFromAPI()
    }

    private fun fetchDataFromAPI() {
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            // Only the first child is ever queried; an empty list and a blank first id give the
            // same message, with no retry link.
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
        // subscribeOn puts the network call on the io scheduler wherever it sits in the chain,
        // while observeOn delivers results on the main thread so the handlers can touch views.
        disposableAPI = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetMedicalHistoryInvoice(userId ?: "", childId ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    setUpRecycleView(it.body())
                } else {
                    // A 401 goes to handleAuthorizationFailed instead of the error layout; other
                    // codes show the ErrorUtils message, or an empty string when it has none.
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

    private fun setUpRecycleView(data: GetMedicalHistoryInvoice?) {
        // A null body or null data becomes an empty list; for example, three invoices with one
        // pending leave two rows.
        invoiceList = (data?.data ?: ArrayList()).filter {
            it.billing_status != "pending"
        }

        if (invoiceList.isNullOrEmpty()) {
            showErrorLayout(getString(R.string.no_data_available))
            return
        }

        // The activity implements OnListItemClickListener, so taps on adapter rows come back to
        // onListItemClick.
        val adapter = InvoicesListAdapter(invoiceList, this, this)
        binding.recyclerViewInvoices.adapter = adapter
        hideErrorLayout()
    }

    override fun onListItemClick(item: Pair<Int, Invoice>) {
        openInvoiceDetailActivity(item.first)
    }

    private fun openInvoiceDetailActivity(invoiceIndex: Int) {
        // A new ArrayList copy of invoiceList is sent with the index, so the detail screen
        // resolves the same position in the same filtered order.
        startActivity(
            InvoiceDetailActivity.getIntent(
                this,
                invoiceIndex,
                ArrayList(invoiceList)
            )
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun showErrorLayout(messages: String) {
        binding.recyclerViewInvoices.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
        // The retry link shows only when the text equals the no-internet string; the listener is
        // set on every call but cannot be tapped while the link is gone.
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
        binding.recyclerViewInvoices.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // A subscription that is still live here was stopped mid-request, so it is flagged for a
        // fresh fetch before dispose cancels it.
        if (disposableAPI?.isDisposed == false) {
            refetchOnStart = true
        }
        disposableAPI?.dispose()
    }

    override fun onStart() {
        super.onStart()
        if (refetchOnStart) {
            refetchOnStart = false
            fetchDataFromAPI()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

}
