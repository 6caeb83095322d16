/*
 * Shows the user's ABHA profile, an optional token number with a live expiry countdown, and their
 * linked health records grouped under day headers, newest day first. When the view is created it
 * observes user details and the token number from an activity-scoped AbdmViewModel. If the network
 * is up, it then requests the token list and the records over RxJava, doing the work on the IO
 * scheduler and delivering results on the main thread. Each token response is reduced to one
 * Triple and pushed back into the view model, and that value's observer drives the token row and
 * the CountDownTimer. Record responses are grouped by formatted day, sorted, and handed to both
 * the header adapter and the view model. The timer and both subscriptions are held in fields so
 * that onDestroyView can stop them before the binding is cleared.
 */
package com.soldarel.connect.fragments.abdm

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.soldarel.connect.R
import com.soldarel.connect.adapters.abdm.AbdmMyRecordsHeaderAdapter
import com.soldarel.connect.adapters.abdm.MyRecordsListener
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmMyRecordsBinding
import com.soldarel.connect.model.abdm.AbdmMyRecord
import com.soldarel.connect.model.abdm.AbdmMyRecordDataResponse
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.abdm.AbdmUserToken
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.viewmodel.AbdmViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AbdmMyRecordsFragment : BaseFragment(), MyRecordsListener {

    private var _binding: FragmentAbdmMyRecordsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws,
     * so no asynchronous callback may reach it after the view is destroyed.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: AbdmViewModel
    private var disposableMyRecords: Disposable? = null
    private var disposableTokenNumberDetails: Disposable? = null
    private var tokenCountTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAbdmMyRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than this fragment, so its LiveData values outlive this
        // view and are redelivered to the observers below when the view is rebuilt.
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        initView()
        initListener()
    }

    private fun initView() {
        viewModel.userDetails.observe(viewLifecycleOwner) { updateUserDetails(it) }
        // The token Triple arrives both from this fragment's own request and as a redelivered
        // value, so a rebuilt view restarts the countdown from the stored creation time.
        viewModel.userTokenNumber.observe(viewLifecycleOwner) { updateUserTokenNumber(it) }
        fetchRequiredDetails()
    }

    private fun fetchRequiredDetails() {
        // Without a connection neither request is made and no loader is shown; a later
        // pull-to-refresh can load records but never the token number.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchUserTokenNumberDetails()
            fetchUserMyRecords(true)
        }
    }

    private fun initListener() = with(binding) {
        // The photo, the name and the view-profile link all open the same profile screen, and each
        // click builds a new fragment instance.
        ivUserPhoto.setOnClickListener { openAbdmFragment(AbdmViewProfileDetailsFragment()) }
        tvFullName.setOnClickListener { openAbdmFragment(AbdmViewProfileDetailsFragment()) }
        tvViewProfile.setOnClickListener { openAbdmFragment(AbdmViewProfileDetailsFragment()) }
        tvLinkAbhaNumber.setOnClickListener { openAbdmFragment(AbdmLinkAbhaNumberFragment()) }
        tvMyHealthRecords.setOnClickListener {
            showCustomTooltip(tvMyHealthRecords, getString(R.string.linked_records_might))
        }
        tvSearchMyRecords.setOnClickListener { openAbdmFragment(AbdmSearchMyRecordsFragment()) }
        btnLinkNewFacility.setOnClickListener { openAbdmFragment(AbdmLinkMyRecordsFragment()) }

        // Refresh passes false so the full-screen loader stays hidden and only the swipe spinner
        // shows progress; offline, the spinner is stopped at once because no callback would stop
        // it.
        swipeRefreshLayout.setOnRefreshListener {
            if (AppAndroidUtils.isNetWorkAvailable()) {
                fetchUserMyRecords(false)
            } else {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun fetchUserMyRecords(loader: Boolean) {
        if (loader) {
            binding.llRecordLoader.visibility = View.VISIBLE
        }

        val apiInterface = RetrofitApiClient.createService(ApiInterface::class.java)
        disposableMyRecords = apiInterface
            .getPhrPatientMyRecords(viewModel.patientDetails.value?.id!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    binding.swipeRefreshLayout.isRefreshing = false
                    // On a successful response the loader is removed later by showEmptyUI or
                    // hideEmptyUI; a non-2xx response only removes the loader and leaves any list
                    // already shown.
                    if (response.isSuccessful) {
                        updateUserMyRecordsResult(response.body())
                    } else {
                        binding.llRecordLoader.visibility = View.GONE
                    }
                },
                { error ->
                    binding.llRecordLoader.visibility = View.GONE
                    binding.swipeRefreshLayout.isRefreshing = false
                    handleApiError(error)
                }
            )
    }

    private fun updateUserMyRecordsResult(response: AbdmMyRecordDataResponse?) {
        // A null body, null data or an empty consent_records list all lead to the empty state.
        val myRecords = response?.data?.consent_records
        if (myRecords.isNullOrEmpty()) {
            showEmptyUI()
        } else {
            initItemList(myRecords)
        }
    }

    private fun initItemList(itemList: List<AbdmMyRecord>?) {
        val groupedData = groupDataByDate(itemList ?: emptyList())
        val sortedMap = sortItemListByDate(groupedData)
        // The same sorted map feeds both the adapter and the view model, so both see identical
        // grouping and order.
        binding.rvMyRecords.adapter = AbdmMyRecordsHeaderAdapter(sortedMap, this)
        viewModel.updateMyRecordsList(sortedMap)
        hideEmptyUI()
    }

    override fun onListItemClick(data: AbdmMyRecord) {
        val fragment = AbdmMyRecordsDetailsFragment().apply {
            arguments = Bundle().apply {
                // putParcelable requires AbdmMyRecord to implement Parcelable.
                putParcelable("MODEL", data)
            }
        }
        openAbdmFragment(fragment)
    }

    override fun searchResult(count: Int) {
    }

    private fun fetchUserTokenNumberDetails() {
        disposableTokenNumberDetails = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getUserTokenNumber("sbx", "YOUR_ABDM_HIP_ID")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    updateUserToken(response.body())
                }
            }, { error ->
                error.printStackTrace()
            })
    }

    private fun updateUserToken(list: List<AbdmUserToken>?) {
        // If the chosen entry is missing or has an empty token, nothing is pushed, so the view
        // model and the token row keep their previous state.
        val data = AbdmUserToken().findMostRecentItem(list ?: emptyList())
        if (data != null && !data.tokenNumber.isNullOrEmpty()) {
            viewModel.updateUserTokenNumber(
                Triple(data.tokenNumber, data.dateCreated, data.expiresIn)
            )
        }
    }

    private fun updateUserTokenNumber(tokenTimer: Triple<String?, String?, Long?>?) {
        // A null Triple, a null or empty token, or the literal "0" all hide the token row.
        if (tokenTimer?.first.isNullOrEmpty() || tokenTimer?.first == "0") {
            binding.rlTokenNumber.visibility = View.GONE
        } else {
            binding.rlTokenNumber.visibility = View.VISIBLE
            binding.tvTokenNumber.text = tokenTimer?.first
            startTokenExpireTimer(tokenTimer?.second, tokenTimer?.third)
        }
    }

    private fun updateUserDetails(user: AbdmUser?) {
        binding.tvFullName.text = user?.fullName
        if (!user?.profilePhoto.isNullOrEmpty()) {
            // If the decoded bytes are not an image, decodeByteArray returns null and the photo
            // view is cleared instead of showing the default drawable.
            val imageBytes = Base64.decode(user?.profilePhoto, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            binding.ivUserPhoto.setImageBitmap(decodedImage)
        } else {
            binding.ivUserPhoto.setImageResource(R.drawable.ic_user_default)
        }

        // The ABHA-number block below runs after this one and sets tvLinkAbhaNumber again, so it
        // decides the final visibility: a verified user with no ABHA number still sees the link.
        val icon = if (user?.kycStatus == "VERIFIED") {
            binding.tvKycStatus.text = "${getString(R.string.kyc)} ${user.kycStatus?.lowercase()}"
            binding.tvLinkAbhaNumber.visibility = View.GONE
            R.drawable.ic_check_circle_12
        } else {
            binding.tvKycStatus.text = getString(R.string.self_declared)
            binding.tvLinkAbhaNumber.visibility = View.VISIBLE
            R.drawable.ic_warning_18
        }
        binding.tvKycStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)

        if (!user?.abhaNumber.isNullOrEmpty()) {
            binding.tvAbhaNumber.text = user?.abhaNumber
            binding.tvLinkAbhaNumber.visibility = View.GONE
            binding.tvAbhaNumber.visibility = View.VISIBLE
        } else {
            binding.tvLinkAbhaNumber.visibility = View.VISIBLE
            binding.tvAbhaNumber.visibility = View.GONE
        }

        binding.tvAbhaAddress.text = user?.abhaAddress
        binding.llAbhaProfile.visibility = View.VISIBLE
        binding.rlParentMyRecords.visibility = View.VISIBLE
    }

    // Newest date first; keys that cannot be parsed sort as the epoch
    private fun sortItemListByDate(itemList: Map<String, List<AbdmMyRecord>>): Map<String, List<AbdmMyRecord>> {
        val dateFormat = SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault())
        // Each key is parsed back with the same pattern and locale that built it, which gives that
        // day's midnight, so keys compare by calendar day.
        return itemList.toSortedMap(compareByDescending {
            try {
                dateFormat.parse(it) ?: Date(0)
            } catch (_: Exception) {
                Date(0)
            }
        })
    }

    private fun groupDataByDate(links: List<AbdmMyRecord>): Map<String, List<AbdmMyRecord>> {
        // Timestamps are read as UTC, but keys are formatted in the device's default time zone, so
        // a record near midnight UTC can be filed under the neighbouring day.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return links.groupBy { link ->
            try {
                // A null record_date becomes an empty string, which parse rejects with an
                // exception, so such records fall into the "Unknown Date" group.
                val date: Date = inputFormat.parse(link.record_date ?: "") ?: Date()
                // The month is spelled out in full in the default locale; sortItemListByDate must
                // parse this exact pattern.
                val outputFormat = SimpleDateFormat("dd-MMMM-yyyy", Locale.getDefault())
                outputFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                "Unknown Date"
            }
        }
    }

    /**
     * Hides the token row when the creation time or lifetime is missing, unparseable or already
     * expired; otherwise runs a one-second CountDownTimer over the whole minutes left.
     */
    private fun startTokenExpireTimer(dateCreated: String?, expiresInSeconds: Long?) {
        if (dateCreated.isNullOrEmpty() || expiresInSeconds == null) {
            binding.tvTokenTimer.text = ""
            binding.rlTokenNumber.visibility = View.GONE
            return
        }

        try {
            // Here Z is a quoted literal, so the string must end in a literal Z and is read as
            // UTC, unlike the numeric-offset pattern in groupDataByDate.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            val createdDate = sdf.parse(dateCreated) ?: return
            val expireDuration = expiresInSeconds * 1000
            val expiryTime = createdDate.time + expireDuration
            val currentTime = System.currentTimeMillis()

            if (expiryTime - currentTime <= 0) {
                binding.tvTokenTimer.text = ""
                binding.rlTokenNumber.visibility = View.GONE
                return
            }

            // Remaining time is truncated to whole minutes. With expiresIn 1800 and 12.5 minutes
            // elapsed, 17.5 minutes remain, getRemainingMinutes returns 17, and the countdown runs
            // for 1,020,000 ms. With under a minute left it returns 0, and CountDownTimer then
            // calls onFinish straight away, which hides the row.
            val countdownTime = getRemainingMinutes(dateCreated, expiresInSeconds) * 60 * 1000
            tokenCountTimer = object : CountDownTimer(countdownTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For 125,400 ms left this gives 125 seconds, so minutes is 2 and seconds is
                    // 5, shown as 02:05 min.
                    val minutes = (millisUntilFinished / 1000) / 60
                    val seconds = (millisUntilFinished / 1000) % 60
                    val minutesStr = if (minutes <= 9) "0$minutes" else "$minutes"
                    val secondsStr = if (seconds <= 9) "0$seconds" else "$seconds"
                    binding.tvTokenTimer.text = "$minutesStr:$secondsStr min."
                }

                override fun onFinish() {
                    binding.tvTokenTimer.text = ""
                    binding.rlTokenNumber.visibility = View.GONE
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
            binding.tvTokenTimer.text = ""
            binding.rlTokenNumber.visibility = View.GONE
        }
    }

    /**
     * Recomputes the same expiry as startTokenExpireTimer and returns the whole minutes left,
     * rounded down, or 0 when the token has expired or the date cannot be parsed.
     */
    private fun getRemainingMinutes(dateCreated: String, expiresInSeconds: Long): Long {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            val createdDate = sdf.parse(dateCreated) ?: return 0
            val expireDuration = expiresInSeconds * 1000
            val expiryTime = createdDate.time + expireDuration
            val currentTime = System.currentTimeMillis()

            val remainingMillis = expiryTime - currentTime
            return if (remainingMillis > 0) remainingMillis / (1000 * 60) else 0
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * Both this and showEmptyUI hide the record loader, which is how the loader is removed after a
     * successful response.
     */
    private fun hideEmptyUI() = with(binding) {
        llMyRecords.visibility = View.VISIBLE
        llRecordLoader.visibility = View.GONE
        llNoResult.visibility = View.GONE
    }

    private fun showEmptyUI() = with(binding) {
        llRecordLoader.visibility = View.GONE
        llMyRecords.visibility = View.GONE
        llNoResult.visibility = View.VISIBLE
    }

    /**
     * The timer and both requests stop in onDestroyView, so their callbacks never touch the UI
     * once the view is gone.
     */
    override fun onStop() {
        dismissLoader()
        super.onStop()
    }

    override fun onDestroyView() {
        tokenCountTimer?.cancel()
        disposableMyRecords?.dispose()
        disposableTokenNumberDetails?.dispose()
        super.onDestroyView()
        // Cleared after super so the binding does not hold on to the destroyed view hierarchy
        // while the fragment instance lives on.
        _binding = null
    }
}
