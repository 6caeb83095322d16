/*
 * Fetches the vaccine schedule of MedicalHistoryActivity.selectedChild and lists it grouped by age
 * group, scrolling to the child's current group. onActivityCreated starts the request through
 * setUpDataWithView; RxJava runs it on the io scheduler and handles the reply on the main thread,
 * where setVaccineListData flattens the age-group map into header rows and vaccine rows. onStop
 * disposes the request and onStart restarts it if it was cut off mid-flight. Item taps open a
 * handout page, and the book button hands the first entry of BaseFragment.doctorList to the host
 * activity.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldarel.connect.R
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.adapters.OnVaccineListItemClickListener
import com.soldarel.connect.adapters.VaccineListAdapter
import com.soldarel.connect.animation.ViewPropertyObjectAnimator
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentVaccineBinding
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.vaccine.VaccineItem
import com.soldarel.connect.model.vaccine.VaccineListResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.NetworkUtilities
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class VaccineFragment : BaseFragment(), OnVaccineListItemClickListener<VaccineItem> {
    private var _binding: FragmentVaccineBinding? = null

    private val binding get() = _binding!!
    /**
     * Held so onStop can cancel the pending request and onStart can tell whether it was cancelled.
     */
    private var disposableGetVaccineList: Disposable? = null
    private var mActivity: MedicalHistoryActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by MedicalHistoryActivity; any other host makes this cast
        // throw ClassCastException.
        mActivity = activity as MedicalHistoryActivity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVaccineBinding.inflate(inflater, container, false)
        val root: NestedScrollView = binding.root

        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // A child without an id is requested with an empty string.
        callVaccineListApi(MedicalHistoryActivity.selectedChild.id ?: "")
    }

    private fun callVaccineListApi(id: String) {
        // When offline, the no-data layout is reused to show the network error, and no request is
        // made.
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.recyclerViewVaccine.visibility = View.GONE
            binding.layoutNoInternet.textViewNoData.text =
                getString(R.string.hint_networkError)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
        } else {
            showProgressBar()
            val apiInterface =
                RetrofitApiClient.createService(ApiInterface::class.java)
            // subscribeOn moves the call to an io thread while observeOn delivers results on the
            // main thread, which lets the callbacks below touch views.
            disposableGetVaccineList = apiInterface.callGetVaccineList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissProgressBar()
                    if (response.isSuccessful) {
                        // A null body, or a null or empty non_one_off_vaccines map, counts as no
                        // data.
                        if (response?.body() == null || response.body()?.non_one_off_vaccines.isNullOrEmpty()) {
                            binding.progressBar.visibility = View.GONE
                            binding.recyclerViewVaccine.visibility = View.GONE
                            binding.layoutNoInternet.textViewNoData.text =
                                getString(R.string.no_data_available)
                            binding.layoutNoInternet.parent.visibility = View.VISIBLE
                        } else {
                            // Any exception while building the rows is reported as a generic toast
                            // instead of crashing.
                            try {
                                setVaccineListData(response)
                            } catch (e: Exception) {
                                showToast(getString(R.string.error_something_went_wrong))
                            }
                        }
                    } else {
                        // An HTTP 401 goes to the shared authorization-failure handling; other
                        // error codes show the message parsed from the error body.
                        if (response.code() == 401) {
                            handleAuthorizationFailed()
                        } else {
                            val errorResponse = ErrorUtils.parseError(response)
                            val message = errorResponse.message
                            showToast(message!!)
                        }
                    }
                }, { throwable ->
                    dismissProgressBar()
                    // Any transport or parsing failure ends in the generic server error, after the
                    // spinner is hidden.
                    showServerError()
                })
        }
    }

    /**
     * Each map key adds a header row VaccineItem(true, key), followed by that key's vaccines with
     * isHeader set to false, in the order the map yields its keys.
     */
    private fun setVaccineListData(response: Response<VaccineListResponse>) {
        val scrollVaccineAgeGroup = response.body()?.current_age_group ?: ""
        var scrollTo = 0
        var isFirstFutureVaccineSet = false
        val mVaccineItemList = ArrayList<VaccineItem>()
        for (key in response.body()?.non_one_off_vaccines!!.keys) {
            mVaccineItemList.add(VaccineItem(true, key))
            if (key.equals(scrollVaccineAgeGroup, true)) {
                // Taken right after the header is added, so scrollTo points at the group's first
                // vaccine row. With group A holding 2 vaccines (rows 0 to 2), B's header is row 3,
                // size becomes 4, and scrollTo is 4. It stays 0 when no key matches.
                scrollTo = mVaccineItemList.size
            }
            val vaccineItems = response.body()?.non_one_off_vaccines!![key]!!
            for (item in vaccineItems) {
                if (!item.status.isNullOrEmpty() && item.status.equals(
                        "Still have time for immunization",
                        true
                    )
                ) {
                    // Only the first vaccine in the whole list with this status, across all
                    // groups, is flagged as the first future vaccine.
                    if (!isFirstFutureVaccineSet) {
                        item.isFirstFutureVaccine = true
                        isFirstFutureVaccineSet = true
                    }
                }
                item.isHeader = false
                mVaccineItemList.add(item)
            }
        }
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewVaccine.layoutManager = layoutManager
        val recyclerViewAdapter =
            VaccineListAdapter(mVaccineItemList, requireActivity(), this)
        binding.recyclerViewVaccine.adapter = recyclerViewAdapter

        // Scroll down to the current age group once the list is laid out
        Handler(Looper.getMainLooper()).post {
            if (binding.recyclerViewVaccine != null) {
                // scrollTo is used as an index into the RecyclerView's current children; if no
                // child exists at that index, no scroll happens.
                val sCrollToView = binding.recyclerViewVaccine.getChildAt(scrollTo) ?: return@post
                // The target offset is the list's top inside the scroll view plus the row's top
                // inside the list.
                ViewPropertyObjectAnimator.animate(binding.nestedScrollView)
                    .scrollY((binding.recyclerViewVaccine.y + sCrollToView.y).toInt())
                    .start()
            }
        }
    }

    override fun onListItemClick(vaccineItem: VaccineItem) {
        // The handout opens only for a non-empty URL that URLUtil accepts as valid; everything
        // else shows the no-handout toast.
        if (!vaccineItem.handout_url.isNullOrEmpty() && URLUtil.isValidUrl(vaccineItem.handout_url ?: ""
        )
        ) {
            startActivity(
                vaccineItem.handout_url?.let {
                    CustomViewActivity.getIntent(
                        requireActivity(),
                        it,
                        getString(R.string.hint_handout_detail)
                    )
                }
            )
        } else
            showToast(getString(R.string.error_vaccine_no_handouts))

    }

    override fun onBookAnAppointmentButtonClick(item: Pair<*, *>) {
        // With no assigned doctors, booking is refused with a toast naming the child.
        if (BaseFragment.doctorList != null && !BaseFragment.doctorList.isNullOrEmpty()) {
            // Rebuilds a Children object field by field from the selected child for the clinic
            // lookup.
            val children = Children()
            children.dob = MedicalHistoryActivity.selectedChild.dob
            children.gender = MedicalHistoryActivity.selectedChild.gender
            children.id = MedicalHistoryActivity.selectedChild.id
            children.name = MedicalHistoryActivity.selectedChild.name
            children.child_mobile = MedicalHistoryActivity.selectedChild.child_mobile
            children.profile_image = MedicalHistoryActivity.selectedChild.profile_image
            children.relevant_anthropometical_parameters = MedicalHistoryActivity.selectedChild.relevant_anthropometical_parameters
            children.assigned_chart_type = MedicalHistoryActivity.selectedChild.assigned_chart_type
            children.child_doctors = MedicalHistoryActivity.selectedChild.child_doctors

            // Always books with the first doctor in the list.
            mActivity?.getDoctorClinicList(BaseFragment.doctorList!![0], children)
        } else {
            showToast("Please assign at least one doctor to ${MedicalHistoryActivity.selectedChild.name}")
        }
    }

    /**
     * The spinner hides both the list and the message layout, so only one of the three is visible
     * at a time.
     */
    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.recyclerViewVaccine.visibility = View.GONE
    }

    private fun dismissProgressBar() {
        binding.progressBar.visibility = View.GONE
        // The list is shown before its data is checked; the empty-data branch hides it again.
        binding.recyclerViewVaccine.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // A finished request also leaves the disposable disposed, but its callback has already
        // hidden the spinner. So only a request cut off by onStop while the spinner was visible is
        // retried.
        if (disposableGetVaccineList?.isDisposed == true && binding.progressBar.visibility == View.VISIBLE) {
            setUpDataWithView()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing stops late responses from updating a stopped fragment's views.
        if (disposableGetVaccineList != null) {
            disposableGetVaccineList!!.dispose()
        }
    }
}
