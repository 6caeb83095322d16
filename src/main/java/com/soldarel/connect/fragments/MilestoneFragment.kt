/*
 * Loads a child's milestones grouped by age and shows one page per group in a ViewPager with a
 * title strip. The list comes from a Retrofit RxJava call made with the user id from shared
 * preferences and the child selected in MedicalHistoryActivity. Results are handled on the main
 * thread as data, an empty message, an authorization handler, a toast or a server error. The page
 * to open is kept in the shared field selectedPagePosition: a first load jumps to the child's
 * current age group, while a refresh keeps the page the user had selected. onStop cancels an
 * unfinished request and onStart sends it again with the same refresh flag.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.R
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.adapters.MilestonePagerAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentMilestoneBinding
import com.soldarel.connect.model.milestone.GetMilestoneListResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import retrofit2.Response

class MilestoneFragment : BaseFragment() {

    private var _binding: FragmentMilestoneBinding? = null
    private val binding get() = _binding!!
    /**
     * Subscription of the latest list request, checked and disposed in onStop.
     */
    private var disposableGetMilestoneList: Disposable? = null
    /**
     * Refresh flag of the most recent request, copied into pendingCallForRefresh if onStop cuts
     * that request off.
     */
    private var lastCallForRefresh = false
    /**
     * A null value means there is nothing to resend; otherwise it holds the refresh flag of the
     * request dropped in onStop.
     */
    private var pendingCallForRefresh: Boolean? = null

    companion object {
        /**
         * Kept in the companion, so all instances share it and it outlives one fragment's view;
         * the page listener and setMilestoneListData both write it.
         */
        var selectedPagePosition = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMilestoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // The first load is not a refresh, so the pager opens at the current age group.
        callMilestoneListApi(MedicalHistoryActivity.selectedChild.id ?: "", false)

        binding.viewPagerMilestone.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                selectedPagePosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.viewPagerMilestone.clipToPadding = false
        // Padding of 48 px on each side with clipToPadding off lets the edges of the neighbouring
        // pages show beside the centred page, with 20 px between pages.
        binding.viewPagerMilestone.setPadding(4 * 12, 0, 4 * 12, 0)
        binding.viewPagerMilestone.pageMargin = 20
    }

    private fun callMilestoneListApi(childId: String, isCallForRefresh: Boolean) {
        // Recorded before the network check, so it matches this call even when no request is made.
        lastCallForRefresh = isCallForRefresh
        // When offline, the network error text is shown and the method returns without a request
        // or a progress bar.
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.viewPagerMilestone.visibility = View.GONE
            binding.textViewError.text = getString(R.string.hint_networkError)
            binding.textViewError.visibility = View.VISIBLE
            return
        }
        val userId = SharedPreferenceManager.getUserId(requireActivity())
        showProgressBar()
        val callApi: Observable<Response<GetMilestoneListResponse>> = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetMilestonesList(
                userId ?: "",
                childId
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // handlers below can touch views.
        disposableGetMilestoneList = callApi.subscribe({ response ->
            dismissProgressBar()
            if (response.isSuccessful) {
                val listResponse: GetMilestoneListResponse? = response.body()
                if (listResponse != null && !listResponse.milestones.isNullOrEmpty()) {
                    setMilestoneListData(listResponse, isCallForRefresh)
                } else {
                    // dismissProgressBar has just made the pager visible, so an empty or missing
                    // list hides it again and shows the no-data message.
                    binding.viewPagerMilestone.visibility = View.GONE
                    binding.textViewError.text = getString(R.string.no_data_available)
                    binding.textViewError.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            } else if (response.code() == 401) {
                // Do authorization failed stuff
                handleAuthorizationFailed()
            } else {
                // Any other error code shows the message parsed from the error response as a
                // toast.
                val error = ErrorUtils.parseError(response)
                showToast(error.message!!)
            }
        }) { onFailure ->
            dismissProgressBar()
            showServerError()
        }
    }

    private fun setMilestoneListData(response: GetMilestoneListResponse?, callForRefresh: Boolean) {
        val currentGroup = response?.current_age_group ?: ""
        val dataArrayList = ArrayList<Pair<String, MilestoneItemFragment>>()
        // milestones is not null here, because the caller gets here only with a non-empty map.
        // Pages follow the map's iteration order: each key becomes a page title, and its list
        // becomes the page's "MODEL_LIST" argument.
        for ((key, value) in response?.milestones!!) {
            val fragmentItem = MilestoneItemFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("MODEL_LIST", value)
            fragmentItem.arguments = bundle
            dataArrayList.add(Pair(key, fragmentItem))

            // Only a first load moves the position. With keys "0-1", "1-2" and "2-3" and current
            // group "1-2", the match is added second, so the position becomes 2 - 1 = 1. A
            // refresh, or a list with no matching key, leaves the earlier position.
            if (!callForRefresh) {
                if (key.equals(currentGroup, true))
                    selectedPagePosition = dataArrayList.size - 1
            }
        }

        // Each load builds a new adapter with new item fragments, replacing the pages from any
        // earlier load.
        val adapter = MilestonePagerAdapter(childFragmentManager, dataArrayList)
        binding.viewPagerMilestone.adapter = adapter

        (binding.pagerTabStrip.getChildAt(1) as TextView).setTextColor(resources.getColor(R.color.blue))
        (binding.pagerTabStrip.getChildAt(1) as TextView).textSize = 16F
        // Keeps up to 10 pages on each side of the current one alive instead of recreating their
        // fragments.
        binding.viewPagerMilestone.offscreenPageLimit = 10
        // Set after the adapter, so the index refers to the newly built pages.
        binding.viewPagerMilestone.currentItem = selectedPagePosition
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.viewPagerMilestone.visibility = View.GONE
        binding.textViewError.visibility = View.GONE
    }

    private fun dismissProgressBar() {
        binding.progressBar.visibility = View.GONE
        binding.viewPagerMilestone.visibility = View.VISIBLE
        binding.textViewError.visibility = View.GONE
    }

    /**
     * Public entry point for a refresh; passing true keeps the pager on the page the user chose.
     */
    fun updateScreen() {
        // Update screen by calling list API again only when user refresh list
        callMilestoneListApi(MedicalHistoryActivity.selectedChild.id ?: "", true)
    }

    override fun onStart() {
        super.onStart()
        // A request dropped in onStop is sent again when the fragment starts.
        val pending = pendingCallForRefresh
        if (pending != null) {
            // Cleared before the call, so the same dropped request is not sent again on a later
            // start.
            pendingCallForRefresh = null
            callMilestoneListApi(MedicalHistoryActivity.selectedChild.id ?: "", pending)
        }
    }

    override fun onStop() {
        super.onStop()
        // A subscription not yet disposed counts as unfinished. Its refresh flag is saved for
        // onStart, and then it is disposed so no result is handled while the fragment is stopped.
        if (disposableGetMilestoneList?.isDisposed == false) pendingCallForRefresh = lastCallForRefresh
        if (disposableGetMilestoneList != null) disposableGetMilestoneList?.dispose()
    }
}
