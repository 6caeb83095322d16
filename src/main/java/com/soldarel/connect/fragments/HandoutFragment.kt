/*
 * Lists handouts for the child held in MedicalHistoryActivity.selectedChild. On setup it loads
 * that child's handouts and favourites, flags the favourites and shows them. Typing in the search
 * box swaps in up to ten search results after a pause, and clearing the box reloads the full list.
 * Card callbacks open a detail screen, delete a handout, or toggle a like or favourite through the
 * API. Every API call first checks connectivity, runs on the io scheduler and delivers results on
 * the main thread. The latest subscription of each kind is disposed in onStop, and the debounce
 * Timer is cancelled in onDestroyView.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.adapters.DashboardHandoutListAdapter
import com.soldarel.connect.adapters.OnHandoutClickListener
import com.soldarel.connect.adapters.SearchHandoutListAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentHandoutBinding
import com.soldarel.connect.interfaces.OnSeparateHandoutItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.handouts.HandoutData
import com.soldarel.connect.model.handouts.HandoutListingResponse
import com.soldarel.connect.model.handouts.HandoutSetFavouriteRequest
import com.soldarel.connect.model.handouts.HandoutSetLikeRequest
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import kotlin.Pair

/**
 * Acts as the click listener for both adapters it creates, so card events from the main list and
 * the search list all come back into this class.
 */
class HandoutFragment : BaseFragment(),
    OnHandoutClickListener,
    OnSeparateHandoutItemClickListener {

    private var _binding: FragmentHandoutBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so every view access must happen while
     * the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Each of the four fields keeps only the most recent subscription of its kind; a repeat call
     * overwrites the reference, and onStop disposes whatever is stored then.
     */
    private var disposableGetHandoutList: Disposable? = null
    private var disposableSearchHandouts: Disposable? = null
    private var disposableDeleteHandout: Disposable? = null
    private var disposableSetLikeFavourite: Disposable? = null
    /**
     * Replaced by a fresh Timer on every text change, so at most one pending search task is held
     * here at a time.
     */
    private var timer: Timer? = Timer()
    /**
     * Filled from the "selected_child" argument, but the API calls below read the child id from
     * MedicalHistoryActivity.selectedChild rather than from this field.
     */
    private var selectedPatient: Children = Children()
    /**
     * Loaded in onCreate, which runs before setUpDataWithView reads its mobile value.
     */
    private var userData: Data = Data()

    /**
     * Called from the debounce task on the UI thread with trimmed, non-blank text. Results replace
     * the main list in the separate search RecyclerView. An empty result hides the whole scroll
     * view and reuses the no-internet text view for a no-data message.
     */
    fun callSearchHandoutsApi(searchString: String) {
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.nestedScrollView.visibility = View.GONE
            binding.textViewNoInternet.visibility = View.VISIBLE
            binding.textViewNoInternet.text = getString(R.string.no_internet_connection)
            return
        }
        binding.textViewNoInternet.visibility = View.GONE
        showProgressDialog()
        // subscribeOn takes effect wherever it sits in the chain, so the request runs on io while
        // observeOn delivers the callbacks on the main thread.
        disposableSearchHandouts = RetrofitApiClient.createService(ApiInterface::class.java)
            .callSearchHandoutListAPI(
                MedicalHistoryActivity.selectedChild.id ?: "",
                searchString
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        // Shows the scroll view again before the result is checked; the
                        // empty-result branch below then hides it once more.
                        dismissProgressDialog()
                        if (response.body() != null) {
                            try {
                                var maxSearchResults = 10
                                val responseData = response.body()
                                responseData?.let {
                                    val list = it.result
                                    var itemList: List<HandoutData>? = null
                                    if (list != null) {
                                        // take returns at most maxSearchResults items and fewer
                                        // when the list is shorter. For example, 25 results show
                                        // 10, and 3 results show 3.
                                        itemList = list.take(maxSearchResults)
                                    }
                                    // A null result list and an empty one both lead to the no-data
                                    // message.
                                    if (itemList != null && itemList.isNotEmpty()) {
                                        AppAndroidUtils.hideKeyboard(requireActivity())
                                        binding.recyclerViewTrendingHandouts.visibility = View.GONE
                                        binding.textViewErrorNoTrendingHandouts.visibility =
                                            View.GONE
                                        binding.recyclerViewSeparateHandouts.visibility =
                                            View.VISIBLE
                                        binding.recyclerViewSeparateHandouts.layoutManager =
                                            LinearLayoutManager(requireActivity())
                                        // A new adapter is built for each search, so no search
                                        // results carry over from the previous query.
                                        val handoutAdapter = SearchHandoutListAdapter(
                                            itemList,
                                            requireActivity(),
                                            this
                                        )
                                        binding.recyclerViewSeparateHandouts.adapter = handoutAdapter
                                    } else {
                                        binding.nestedScrollView.visibility = View.GONE
                                        binding.progressBar.visibility = View.GONE
                                        binding.textViewNoInternet.visibility = View.VISIBLE
                                        binding.textViewNoInternet.text =
                                            getString(R.string.no_data_available)
                                    }
                                }
                            } catch (e: Exception) {
                                dismissProgressDialog()
                                showToast("Something went wrong.")
                            }
                        } else {
                            showToast(getString(R.string.no_data_available))
                        }
                    } else {
                        // A 401 is routed to handleAuthorizationFailed instead of showing the
                        // parsed error message.
                        if (response.code() == 401) {
                            dismissProgressDialog()
                            handleAuthorizationFailed()
                        } else {
                            val message = ErrorUtils.parseError(response).message!!
                            showToast(message)
                            dismissProgressDialog()
                        }
                    }
                },
                { error ->
                    dismissProgressDialog()
                    showServerError()
                })
    }

    /**
     * Loads the main list using the stored user id and the selected child id, sending an empty
     * string for either one that is null. It is also called to reload after a delete and when the
     * search box is cleared.
     */
    fun callTrendingAndFavouriteHandoutsApi() {
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.nestedScrollView.visibility = View.GONE
            binding.textViewNoInternet.visibility = View.VISIBLE
            binding.textViewNoInternet.text = getString(R.string.no_internet_connection)
            return
        }
        binding.textViewNoInternet.visibility = View.GONE
        val mUserId = SharedPreferenceManager.getUserId(requireActivity())
        showProgressDialog()
        disposableGetHandoutList =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callGetHandoutListAPI(mUserId ?: "", MedicalHistoryActivity.selectedChild.id ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        dismissProgressDialog()
                        if (response.isSuccessful) {
                            // The response can arrive after the fragment is detached; the isAdded
                            // check keeps requireActivity from being reached in that case.
                            if (isAdded) {
                                AppAndroidUtils.hideKeyboard(requireActivity())
                                setDataForTrendingAndFavouriteHandouts(response.body())
                            }
                        } else {
                            if (response.code() == 401) {
                                handleAuthorizationFailed()
                            } else {
                                val message = ErrorUtils.parseError(response).message!!
                                showToast(message)
                            }
                        }
                    },
                    { error ->
                        dismissProgressDialog()
                        showServerError()
                    })
    }

    /**
     * A null response or an empty child_handouts list shows the empty-state text. Otherwise each
     * favourite is matched by id against every handout, and matches get mark_as_favourite set to
     * true before the list goes to a new adapter. For example, handouts with ids a, b and c plus
     * favourites [c] flag only c. Flags are only ever set to true here, never cleared.
     */
    private fun setDataForTrendingAndFavouriteHandouts(handoutListingResponse: HandoutListingResponse?) {
        if (handoutListingResponse == null || handoutListingResponse.child_handouts.isNullOrEmpty()) {
            binding.recyclerViewTrendingHandouts.visibility = View.GONE
            binding.textViewErrorNoTrendingHandouts.visibility = View.VISIBLE
        } else {
            val handoutList = handoutListingResponse.child_handouts
            val favouriteList = handoutListingResponse.favourites
            // Flag handouts that are also in the favourites list
            if (!favouriteList.isNullOrEmpty()) {
                for (favouriteHandout in favouriteList) {
                    for (i in handoutListingResponse.child_handouts.indices) {
                        if (favouriteHandout.id == handoutListingResponse.child_handouts[i].id) {
                            handoutListingResponse.child_handouts[i].mark_as_favourite = true
                            handoutList[i] == handoutListingResponse.child_handouts[i]
                        }
                    }
                }
            }
            // A new vertical LinearLayoutManager and adapter are built on every load, so a reload
            // replaces the previous list instead of updating it.
            binding.recyclerViewTrendingHandouts.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            val handoutAdapter = handoutList?.let {
                DashboardHandoutListAdapter(
                    it, requireActivity(),
                    this
                )
            }
            binding.recyclerViewTrendingHandouts.adapter = handoutAdapter
            binding.recyclerViewTrendingHandouts.visibility = View.VISIBLE
        }
        // Runs on both branches, so the search list and its error text are hidden whenever the
        // main list is redisplayed, including after the search box is cleared.
        binding.recyclerViewSeparateHandouts.visibility = View.GONE
        binding.textViewErrorNoHandouts.visibility = View.GONE
    }

    /**
     * On success the whole list is fetched again through callTrendingAndFavouriteHandoutsApi; no
     * single row is removed locally.
     */
    private fun callDeleteHandoutApi(parentUserId: String, handoutId: String, position: Int) {
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.nestedScrollView.visibility = View.GONE
            binding.textViewNoInternet.visibility = View.VISIBLE
            binding.textViewNoInternet.text = getString(R.string.no_internet_connection)
            return
        }
        binding.textViewNoInternet.visibility = View.GONE
        showProgressDialog()
        disposableDeleteHandout =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callDeleteHandout(
                    parentUserId,
                    MedicalHistoryActivity.selectedChild.id ?: "",
                    handoutId
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        dismissProgressDialog()
                        if (response.isSuccessful) {
                            AppAndroidUtils.hideKeyboard(requireActivity())
                            // Sets the shared static flag on MedicalHistoryActivity whenever
                            // server-side handout data changes; the like and favourite call sets
                            // it too.
                            MedicalHistoryActivity.profileUpdated = true
                            val mResponse = response.body()
                            showToast(mResponse?.message)
                            callTrendingAndFavouriteHandoutsApi()
                        } else {
                            if (response.code() == 401) {
                                handleAuthorizationFailed()
                            } else {
                                val message = ErrorUtils.parseError(response).message!!
                                showToast(message)
                            }
                        }
                    },
                    { error ->
                        dismissProgressDialog()
                        showServerError()
                    })
    }

    /**
     * isLike chooses between the like and favourite endpoints, and isMarked carries the new
     * checked state. This uses showLoader and dismissLoader instead of the progress bar, so the
     * list stays visible. When offline it only shows a toast. Nothing is reloaded after success.
     */
    private fun callSetHandoutLikeFavouriteApi(
        handoutId: String,
        isMarked: Boolean,
        isLike: Boolean,
        position: Int
    ) {
        if (!NetworkUtilities.isInternet(requireActivity())) {
            showToast(getString(R.string.hint_networkError))
            return
        }
        showLoader()
        // Both branches feed the single subscribe chain below, which reads the response through
        // the same body()?.message path.
        val callSetLike = if (isLike) {
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callSetLike(
                    handoutId, HandoutSetLikeRequest(
                        childId = MedicalHistoryActivity.selectedChild.id,
                        mark_as_like = isMarked
                    )
                )
        } else {
            RetrofitApiClient.createService(ApiInterface::class.java).callSetFavourite(
                handoutId,
                HandoutSetFavouriteRequest(
                    childId = MedicalHistoryActivity.selectedChild.id,
                    mark_as_favourite = isMarked
                )
            )
        }
        disposableSetLikeFavourite = callSetLike
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        AppAndroidUtils.hideKeyboard(requireActivity())
                        // The server message is shown only for favourite changes; a successful
                        // like gives no toast.
                        if (!isLike) {
                            showToast(response.body()?.message)
                        }
                        MedicalHistoryActivity.profileUpdated = true
                    } else {
                        if (response.code() == 401) {
                            handleAuthorizationFailed()
                        } else {
                            showToast(ErrorUtils.parseError(response).message)
                        }
                    }
                    // Reached after the success and every failure branch of the response, so the
                    // loader clears whatever the status code.
                    dismissLoader()
                },
                { error ->
                    dismissLoader()
                    showServerError()
                })
    }


    /**
     * Opens CustomViewActivity with the handout's shareable link, a fixed detail title and the
     * handout type.
     */
    override fun onSeparateHandoutItemClick(item: HandoutData) {
        startActivity(
            CustomViewActivity.getIntent(
                requireActivity(), item.shareable_link.toString(),
                getString(R.string.hint_handout_detail), item.handout_type.toString()
            )
        )
    }

    /**
     * The delete request is sent only from the dialog's positive button. item.second supplies the
     * handout id, and the parent id comes from the stored user id.
     */
    override fun onDeleteHandoutCard(item: Pair<Int, HandoutData>) {
        AppAndroidUtils.openAlertDialog(requireActivity(),
            "Delete Handout?",
            "Are you sure want to delete this handout?",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    callDeleteHandoutApi(
                        SharedPreferenceManager.getUserId(activity!!) ?: "",
                        item.second.id ?: "",
                        item.first
                    )
                }
            })
    }

    /**
     * Likes and favourites go through one method; the third argument, true here and false in
     * onClickOfFavouriteButton, selects the endpoint.
     */
    override fun onClickOfLikeButton(isChecked: Boolean, item: Pair<Int, HandoutData>) {
        callSetHandoutLikeFavouriteApi(item.second.id ?: "", isChecked, true, item.first)
    }

    override fun onClickOfFavouriteButton(isChecked: Boolean, item: Pair<Int, HandoutData>) {
        callSetHandoutLikeFavouriteApi(item.second.id ?: "", isChecked, false, item.first)
    }


    /**
     * The progress bar and scroll view are swapped, so the list is hidden while a request is in
     * flight.
     */
    private fun showProgressDialog() {
        binding.progressBar.visibility = View.VISIBLE
        binding.nestedScrollView.visibility = View.GONE
    }

    /**
     * Guarded by isAdded because callbacks may run after the fragment has been removed.
     */
    private fun dismissProgressDialog() {
        if (isAdded) {
            binding.progressBar.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
        }
    }

    /**
     * Disposing here drops any response still pending once the fragment stops, so its callbacks do
     * not run.
     */
    override fun onStop() {
        super.onStop()
        disposableGetHandoutList?.dispose()
        disposableSearchHandouts?.dispose()
        disposableDeleteHandout?.dispose()
        disposableSetLikeFavourite?.dispose()
    }

    override fun onDestroyView() {
        // Cancels any pending debounce task so that no search or reload is scheduled after the
        // view is torn down.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = SharedPreferenceManager.getUserInfo(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentHandoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty Children when the argument is missing.
        selectedPatient = arguments?.getParcelable("selected_child") ?: Children()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs here, after both the view binding and the activity are available, since it
        // touches views and calls requireActivity.
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Handouts are not shown for this particular account
        if (userData.mobile == "5550100000") {
            binding.nestedScrollView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.editTextSearchHandout.visibility = View.GONE
            binding.textViewNoInternet.visibility = View.VISIBLE
            binding.textViewNoInternet.text = getString(R.string.no_data_available)
        } else {
            callTrendingAndFavouriteHandoutsApi()
        }
        binding.editTextSearchHandout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Debounce typing: search only after input has settled
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke cancels the pending task and schedules a new one 1200 ms later.
                // Typing "fev" quickly therefore runs one search for "fev" 1200 ms after the last
                // key. Text that is blank after trimming reloads the main list instead. The
                // TimerTask runs on a background thread, so the work hops to the UI thread.
                // activity?. skips that hop when the fragment is detached, and isAdded is checked
                // again once on the UI thread.
                timer?.cancel()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        if (!TextUtils.isEmpty(s.toString().trim())) {
                            activity?.runOnUiThread {
                                if (isAdded) callSearchHandoutsApi(s.toString().trim())
                            }
                        } else {
                            activity?.runOnUiThread {
                                if (isAdded) callTrendingAndFavouriteHandoutsApi()
                            }
                        }
                    }
                }, 1200)
            }
        })
    }

    /**
     * Behaves like onSeparateHandoutItemClick but passes the nullable activity reference instead
     * of requireActivity.
     */
    override fun onHandoutClick(item: HandoutData) {
        startActivity(
            CustomViewActivity.getIntent(
                activity, item.shareable_link.toString(),
                getString(R.string.hint_handout_detail), item.handout_type.toString()
            )
        )
    }
}
