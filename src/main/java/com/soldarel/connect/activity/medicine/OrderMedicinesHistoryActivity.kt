/*
 * Shows the medicine order history of the child passed in the launch intent, switching between a
 * swipe-refreshable list and an error panel. onCreate reads the Children extra and then starts a
 * fetch. The fetch checks connectivity, then runs the request on the io scheduler and handles the
 * response on the main thread. A non-empty result builds the adapter; empty results, error bodies
 * and failures go to the error panel, and a 401 goes to handleAuthorizationFailed. The
 * subscription is kept so onStop can cancel it and onStart can repeat it, and a row tap opens the
 * details screen, whose result can trigger a reload.
 */
package com.soldarel.connect.activity.medicine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.medicine.OrderMedicinesHistoryAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityOrderMedicinesHistoryBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicine.OrderHistory
import com.soldarel.connect.model.medicine.OrderHistoryResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class OrderMedicinesHistoryActivity : BaseActivity(), OnListItemClickListener<OrderHistory> {

    private var mAdapter: OrderMedicinesHistoryAdapter? = null

    private var disposableList: Disposable? = null
    /**
     * Set in onStop when the subscription was still undisposed at that moment, so the next onStart
     * repeats the fetch once and clears the flag.
     */
    private var reloadOnStart = false

    private lateinit var binding: ActivityOrderMedicinesHistoryBinding
    private var children: Children = Children()

    companion object {
        // Packs children under "MODEL", the same key initToolBar reads back; a null children
        // leaves the extra empty and the screen falls back to a default Children.
        fun getIntent(activity: Activity?, children: Children?): Intent {
            val intent = Intent(activity, OrderMedicinesHistoryActivity::class.java)
            intent.putExtra("MODEL", children)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityOrderMedicinesHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initToolBar must run before initDataWithView because it assigns children, whose id the
        // request sends.
        initToolBar()
        initDataWithView()
        initListener()
    }


    private fun initDataWithView() {
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.recyclerViewList.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        fetchOrderMedicineHistory()
    }

    private fun fetchOrderMedicineHistory() {
        AppAndroidUtils.hideKeyboard(this@OrderMedicinesHistoryActivity)
            if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                getOrderMedicineHistory()
            } else {
                showErrorLayout(getString(R.string.no_internet_connection))
            }
    }

    private fun getOrderMedicineHistory() {
        showLoader()
        val apiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        // A null id, as in a default Children, is passed on as null rather than a number.
        val observable = apiInterface.getPatientOrderMedicineHistory(children.id?.toInt())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // Kept so onStop can dispose the in-flight request and decide whether to reload.
        disposableList = observable.subscribe({ response: Response<OrderHistoryResponse> ->
            dismissLoader()
            if (response.isSuccessful) {
                // The comparison with true makes both a null body or result and an empty list take
                // the no-data branch.
                if (response.body()?.result?.isNotEmpty() == true) {
                    initItemList(response.body()?.result)
                } else showErrorLayout(getString(R.string.no_data_available))
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                val error = ErrorUtils.parseError(response)
                // A parsed error message is shown as is; a null or empty one falls back to the
                // no-data text.
                if (!error.message.isNullOrEmpty()) showErrorLayout(error.message)
                else showErrorLayout(getString(R.string.no_data_available))
            }

        }, { throwable: Throwable? ->
            dismissLoader()
            // Any throwable from the request or its parsing ends here, after the loader is
            // dismissed.
            showServerError()
        })
    }

    private fun initItemList(result: ArrayList<OrderHistory>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (result.isNullOrEmpty().not()) {
            val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_recycler_divider)!!
            dividerItemDecoration.setDrawable(drawable)
            // The divider is added only when the list has no decoration yet, so repeated loads do
            // not stack dividers.
            if (binding.recyclerViewList.itemDecorationCount == 0) binding.recyclerViewList.addItemDecoration(dividerItemDecoration)

            // Each load builds a new adapter and replaces the previous one instead of updating it.
            mAdapter = OrderMedicinesHistoryAdapter(result, this)
            binding.recyclerViewList.adapter = mAdapter
            binding.recyclerViewList.setHasFixedSize(true)
        } else {
            showErrorLayout(getString(R.string.no_data_available))
        }
    }


    private fun showErrorLayout(messages: String?) {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.visibility = View.GONE
        binding.recyclerViewList.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        // Retry is hidden for the no-lab and no-data messages and shown for every other message,
        // such as the no-internet text.
        if (messages == getString(R.string.hint_no_lab) || messages == getString(R.string.no_data_available)) binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        else binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
    }

    private fun initListener() {
        binding.toolbarLayout.llBack.setOnClickListener {
            onBackPressed()
        }

        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            initDataWithView()
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // When offline the spinner is just stopped and whatever the screen shows stays in
            // place.
            if (AppAndroidUtils.isNetWorkAvailable()) {
                fetchOrderMedicineHistory()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun onListItemClick(item: OrderHistory) {
        startActivityForResult(OrderMedicinesHistoryDetailsActivity.getIntent(this, item), AppConstants.INTENT_RESULT)
        AppAndroidUtils.startFwdAnimation(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a returned intent whose tab_type is 1 reloads; a missing extra reads as 0, so
        // nothing happens.
        if (requestCode == AppConstants.INTENT_RESULT && data!=null) {
            if (data.getIntExtra("tab_type", 0) == 1) fetchOrderMedicineHistory()
        }
    }

    private fun initToolBar() {
        children = intent?.getParcelableExtra("MODEL") ?: Children()
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.order_medicines_history)
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            fetchOrderMedicineHistory()
        }
    }

    override fun onStop() {
        super.onStop()
        // Must be read before dispose, which would otherwise make the check always report
        // disposed.
        reloadOnStart = disposableList?.isDisposed == false
        disposableList?.dispose()
        // The cancelled request never reaches its own dismissLoader call, so the loader is closed
        // here.
        dismissLoader()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}
