/*
 * Lets a parent search for doctors and assign one to a child whose id comes in through the
 * launching intent. Typing in the search field starts a delayed search that restarts on every
 * change. The search results are filtered to active doctors and shown in a list. Tapping a row
 * comes back through onListItemClick, which posts the assignment and then opens the dashboard.
 * Both network calls are held as disposables so onStop can drop their responses, and the debounce
 * timer is cancelled in onDestroy.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.AddDoctorListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityAddDoctorBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.searchAndAddDoctor.AddDoctorRequest
import com.soldarel.connect.model.searchAndAddDoctor.SearchDoctorResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask

class AddDoctorActivity : BaseActivity(), OnListItemClickListener<SearchDoctorResponse> {

    private lateinit var binding: ActivityAddDoctorBinding

    private var disposableAssignDoctor: Disposable? = null
    private var disposableSearchDoctor: Disposable? = null

    /**
     * Holds the child id from the intent, or an empty string if the extra is missing; every
     * assignment request is sent with this value.
     */
    private var selectedChildId = ""

    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so this is a var and is replaced with
     * a new Timer on each restart.
     */
    private var timer = Timer()

    companion object {
        const val ARG_CHILDREN = "ARG_CHILDREN"
        fun getIntent(activity: Activity, childrenId: String): Intent {
            return Intent(activity, AddDoctorActivity::class.java).apply {
                putExtra(ARG_CHILDREN, childrenId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)

        selectedChildId = intent.getStringExtra(ARG_CHILDREN) ?: ""

        binding.editTextSearchDoctor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The elvis operator binds tighter than the comparison, so this reads as (length
                // or 0) > 3: "abcd" starts a search, while "abc" or a null Editable does not.
                if (s?.length ?: 0 > 3) {
                    // Debounce: restart the search delay on every change
                    timer.cancel()
                    // Each qualifying keystroke cancels the pending task and schedules a new one,
                    // so the search runs only after 1200 ms with no further change.
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            if (!TextUtils.isEmpty(s.toString())) {
                                // TimerTask.run executes on the timer's background thread, so the
                                // call is moved to the UI thread before it touches views or starts
                                // the request.
                                runOnUiThread { callSearchDoctorApi(s.toString()) }
                            }
                        }
                    }, 1200L)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }
    }

    private fun callSearchDoctorApi(searchString: String) {
        // With no connection, the search shows the message in the empty-state layout instead of a
        // toast, and no request is made.
        if (!NetworkUtilities.isInternet(this)) {
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_internet_connection)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            return
        }

        showLoader()

        // Disposing the previous search first means a slower, older response cannot replace the
        // results of the newest query.
        disposableSearchDoctor?.dispose()
        disposableSearchDoctor = RetrofitApiClient.createService(ApiInterface::class.java)
            .callSearchDoctor(
                searchString
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ response: Response<List<SearchDoctorResponse>> ->
                if (response.isSuccessful) {
                    dismissLoader()
                    if (response.body() != null) {
                        try {
                            // A successful but empty list hides the recycler and shows "no data"
                            // in the shared empty-state layout. A non-empty list reverses both
                            // visibilities and closes the keyboard.
                            if (response.body()
                                    .isNullOrEmpty()
                            ) {
                                binding.recyclerViewAddDoctor.visibility = View.GONE
                                binding.layoutNoInternet.parent.visibility = View.VISIBLE
                                binding.layoutNoInternet.textViewNoData.text = getString(R.string.no_data_available)
                            } else {
                                AppAndroidUtils.hideKeyboard(this)

                                binding.recyclerViewAddDoctor.visibility = View.VISIBLE
                                binding.layoutNoInternet.parent.visibility = View.GONE
                                setDataIntoListView(response.body()!!)
                            }
                        } catch (e: Exception) {
                            dismissLoader()
                            showToast("Something went wrong.")
                        }

                    } else {
                        showToast(getString(R.string.no_data_available))
                    }

                } else {
                    // Handle failure
                    if (response.code() == 401) {
                        // A 401 goes to handleAuthorizationFailed. Any other error code is parsed
                        // by ErrorUtils, and its message is shown.
                        dismissLoader()
                        handleAuthorizationFailed()
                    } else {
                        dismissLoader()
                        val error = ErrorUtils
                            .parseError(response)
                        showToast(
                            error.message!!
                        )
                    }
                }

            }) { error: Throwable? ->
                dismissLoader()
                showServerError()
            }
    }

    private fun setDataIntoListView(doctorsList: List<SearchDoctorResponse>) {
        val filterDoctorList = mutableListOf<SearchDoctorResponse>()

        // Only items whose is_active is exactly true are kept, so both false and null are dropped.
        // For example, from three results flagged true, null and false, one row is shown.
        doctorsList.forEach { item ->
            if (item.is_active == true) {
                filterDoctorList.add(item)
            }
        }

        binding.recyclerViewAddDoctor.layoutManager = LinearLayoutManager(this)
        // The activity is passed for both of the adapter's last two parameters. Because it
        // implements OnListItemClickListener, row taps return to onListItemClick.
        val adapter = AddDoctorListAdapter(
            filterDoctorList,
            this,
            this
        )
        binding.recyclerViewAddDoctor.adapter = adapter
    }

    override fun onListItemClick(item: SearchDoctorResponse) {
        // Call Api to add doctor to the child
        val parentId = SharedPreferenceManager.getUserId(this)
        // A missing stored user id is sent as an empty string, and resource_id is asserted
        // non-null for the request body.
        callAddDoctorApi(parentId ?: "", selectedChildId, AddDoctorRequest(item.resource_id!!))
    }

    private fun callAddDoctorApi(parentId: String, childId: String, addDoctorRequest: AddDoctorRequest) {
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
            return
        }

        showLoader()

        // Unlike the search call, this disposable is not disposed before it is reassigned.
        disposableAssignDoctor = RetrofitApiClient.createService(ApiInterface::class.java)
            .callAddDoctorApi(
                parentId,
                childId,
                addDoctorRequest
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response: Response<CommonResponse<Any>> ->
                if (response.isSuccessful) {
                    showToast(response.body()?.message)
                    openDashboardActivity()
                } else {
                    // Handle failure
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils
                            .parseError(response)
                        showToast(
                            error.message
                        )
                    }
                }
                // The loader is dismissed after either branch, including after
                // openDashboardActivity has been called on success.
                dismissLoader()
            }) { c: Throwable? ->
                dismissLoader()
                showServerError()
            }
    }

    override fun onStop() {
        super.onStop()
        // Disposes both calls, so a response arriving after the screen stops is dropped.
        if (disposableAssignDoctor != null)
            disposableAssignDoctor!!.dispose()
        disposableSearchDoctor?.dispose()
        dismissLoader()
    }

    override fun onDestroy() {
        // Cancelling the timer stops a search that is still waiting from firing after the activity
        // has been destroyed.
        timer.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }

}
