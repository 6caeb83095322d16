/*
 * Fetches a list of lab tests from a remote service, shows it for selection with search, and
 * passes the picks to a preview screen. The intent extras are read first, then fetchLabList checks
 * connectivity and getLabList subscribes on an IO thread and handles the response on the main
 * thread. A usable list builds the adapter, and every failure path goes through showErrorLayout.
 * Item clicks read the adapter's selectedList to update the cart badge. The cart opens the preview
 * screen for a result, and onActivityResult rewrites selection flags in testList from the returned
 * list; onStop cancels a pending request, which onStart then repeats.
 */
package com.soldarel.connect.activity.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.test.LiveHealthOrderLabTestAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityOrderLabTestBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.livehealth.LiveHealthTest
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.LiveHealthApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LiveHealthOrderLabTestActivity : BaseActivity(), OnListItemClickListener<LiveHealthTest> {

    companion object {
        /**
         * The extra keys "MODEL" and "child_doctor" must match those read in initToolBar.
         */
        fun getIntent(activity: Activity, children: Children, doctor: ChildDoctor): Intent {
            val intent = Intent(activity, LiveHealthOrderLabTestActivity::class.java)
            intent.putExtra("MODEL", children)
            intent.putExtra("child_doctor", doctor)
            return intent
        }
    }

    private lateinit var binding: ActivityOrderLabTestBinding
    private var children: Children = Children()
    private var mDoctor: ChildDoctor = ChildDoctor()
    private var disposableList: Disposable? = null
    /**
     * Set in onStop when the lab request was cut off, so that onStart fetches again exactly once.
     */
    private var reloadOnStart = false
    private var testList: ArrayList<LiveHealthTest>? = ArrayList()
    private var mAdapter: LiveHealthOrderLabTestAdapter? = null
    /**
     * Holds the list returned by the preview screen in onActivityResult.
     */
    private var selectedTestList: ArrayList<LiveHealthTest>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderLabTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar()
        initDataWithView()
        initListener()
    }

    private fun initDataWithView() {
        binding.toolbarLayout.rlSearch.visibility = View.GONE
        fetchLabList()
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    private fun fetchLabList() {
        AppAndroidUtils.hideKeyboard(this)
        // Without a network no request is made and the no-connection message is shown with retry
        // visible.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            getLabList()
        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    private fun getLabList() {
        showLoader()
        disposableList = LiveHealthApiClient.createService(ApiInterface::class.java).getLiveHealthLabTestList(getString(R.string.lab_token))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ it ->
                    dismissLoader()
                    // A null body falls back to code 0, so only a success response whose body code
                    // is 200 fills the list; any other body code shows the no-data text.
                    if (it.isSuccessful) {
                        if ((it.body()?.code ?: 0) == 200) {
                            testList = it.body()?.testList
                            initItemList()
                        } else {
                            showErrorLayout(getString(R.string.no_data_available))
                        }
                    } else if (it.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        // Non-401 HTTP errors show the server's parsed message, or the no-data
                        // text when that message is null or empty.
                        val errorMsgModel = ErrorUtils.parseError(it)
                        if (errorMsgModel.message.isNullOrEmpty())
                            showErrorLayout(getString(R.string.no_data_available))
                        else
                            showErrorLayout(errorMsgModel.message!!)
                    }
                }, {
                    // Errors raised by the stream itself, rather than HTTP error codes, arrive
                    // here and show the generic server error.
                    dismissLoader()
                    showServerError()
                })
    }

    private fun initItemList() {
        // A null or empty list gets no adapter and shows the no-data message instead.
        if (!testList.isNullOrEmpty()) {
            val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_recycler_divider)!!
            dividerItemDecoration.setDrawable(drawable)
            binding.recyclerViewList.addItemDecoration(dividerItemDecoration)
            mAdapter = LiveHealthOrderLabTestAdapter(testList
                    ?: ArrayList(), this)
            binding.recyclerViewList.adapter = mAdapter
            binding.recyclerViewList.setHasFixedSize(true)
        } else
            showErrorLayout(getString(R.string.no_data_available))
    }

    /**
     * The clicked item is not used; the badge follows the adapter's current selectedList, showing
     * its size when one or more tests are picked and hiding the cart when none are.
     */
    override fun onListItemClick(item: LiveHealthTest) {
        val selectedList = mAdapter?.selectedList
        if (!selectedList.isNullOrEmpty()) {
            binding.rlCart.visibility = View.VISIBLE
            binding.textViewCount.text = selectedList.size.toString()
        } else {
            binding.rlCart.visibility = View.GONE
        }
    }

    private fun showErrorLayout(messages: String) {
        binding.recyclerViewList.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        // Retry is hidden only when the message equals the hint_no_lab string; every other message
        // keeps it visible.
        if (messages == getString(R.string.hint_no_lab)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        } else
            binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.text = messages
    }

    private fun initListener() {
        binding.toolbarLayout.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit re-filters the adapter by the whole current text, not just the changed
                // characters.
                mAdapter?.filterItemList(s.toString())
            }
        })
        binding.toolbarLayout.llBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbarLayout.imageViewSearch.setOnClickListener {
            binding.toolbarLayout.editTextSearch.visibility = View.VISIBLE
            binding.toolbarLayout.imageViewClose.visibility = View.VISIBLE
            binding.toolbarLayout.imageViewSearch.visibility = View.GONE
        }
        binding.toolbarLayout.imageViewClose.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // Clearing the text fires afterTextChanged with an empty string, which resets the
            // adapter filter before the field is hidden.
            binding.toolbarLayout.editTextSearch.setText("")
            binding.toolbarLayout.editTextSearch.visibility = View.GONE
            binding.toolbarLayout.imageViewClose.visibility = View.GONE
            binding.toolbarLayout.imageViewSearch.visibility = View.VISIBLE
        }
        binding.rlCart.setOnClickListener {
            // In this class rlCart becomes visible only in onListItemClick after a non-empty
            // selection, which requires mAdapter to exist.
            startActivityForResult(LiveHealthOrderLabTestPreviewActivity.getIntent(this, children, mAdapter?.selectedList!!), AppConstants.INTENT_RESULT)
            AppAndroidUtils.startBottomToTopAnimation(this)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; any returned intent with the matching request code is
        // applied.
        if (requestCode == AppConstants.INTENT_RESULT && data != null) {
            selectedTestList = data.getParcelableArrayListExtra("MODEL_LIST")
            // An empty returned list leaves the current selection flags untouched.
            if (!selectedTestList.isNullOrEmpty() && !testList.isNullOrEmpty()) {
                // The first pass clears every flag in place; indexOf and contains rely on
                // LiveHealthTest equality.
                testList?.forEach {
                    it.selected = false
                    testList?.set(testList?.indexOf(it)
                            ?: 0, it)
                }
                // Each returned test that equals an entry replaces it and brings along its own
                // selected flag. For example, with testList [A, B, C] and a returned [B'] equal to
                // B and selected, A and C end unselected and B is replaced by B'.
                selectedTestList?.forEach {
                    if (testList?.contains(it)!!)
                        testList?.set(testList?.indexOf(it)
                                ?: 0, it)
                }
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initToolBar() {
        // Missing extras fall back to empty models instead of failing.
        children = intent?.getParcelableExtra("MODEL") ?: Children()
        mDoctor = intent?.getParcelableExtra("child_doctor") ?: ChildDoctor()
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.order_lab_tests)
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            fetchLabList()
        }
    }

    override fun onStop() {
        super.onStop()
        // A subscription that is not yet disposed counts as an unfinished request, so it is
        // cancelled here and reloadOnStart is set.
        reloadOnStart = disposableList?.isDisposed == false
        disposableList?.dispose()
        // Dismissing here keeps the loader from staying up after the cancelled request can no
        // longer call dismissLoader.
        dismissLoader()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation runs after super.onBackPressed has started finishing the activity.
        startBackAnimation(this)
    }

}
