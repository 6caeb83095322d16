/*
 * Shows a list of partners for one category, filtered by the user's saved location or pin code.
 * The category arrives as the "type" extra. Location fields are loaded from
 * SharedPreferenceManager when the screen is created and again after the search screen returns.
 * initLocationData updates the toolbar label and then calls getPartnersList, which reads the
 * shared latitude, longitude and pinCode fields to build the request. The response fills the
 * recycler view or the empty view. onStop cancels a running request and onStart repeats it.
 */
package com.soldarel.connect.activity.partners

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.soldarel.connect.R
import com.soldarel.connect.adapters.partners.PharmacyListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityPartnersBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.partners.PartnerFilter
import com.soldarel.connect.model.partners.Partners
import com.soldarel.connect.model.partners.PartnersData
import com.soldarel.connect.model.partners.PartnersRequest
import com.soldarel.connect.model.partners.UserLocation
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.extension.AppDetailsExtension
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale

class PartnersActivity : BaseActivity(), OnListItemClickListener<Partners> {


    companion object {
        /**
         * The type stored here is the value onCreate reads back and sends unchanged as the
         * category in PartnerFilter.
         */
        fun getIntent(activity: Activity?, type: String): Intent {
            val intent = Intent(activity, PartnersActivity::class.java)
            intent.putExtra("type", type)
            return intent
        }
    }

    private lateinit var binding: ActivityPartnersBinding
    private lateinit var type: String
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private var disposablePartners: Disposable? = null
    private var partnersPending = false
    private var mAdapter: PharmacyListAdapter? = null
    /**
     * A coordinate of 0.0 counts as "no location": getPartnersList sends a UserLocation only when
     * both values are non-null and non-zero.
     */
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0
    /**
     * An empty pin code is turned into null before each request, so the filter never carries an
     * empty string.
     */
    private var pinCode: String? = null
    private var locality: String? = null
    /**
     * This comma-separated field list goes into every PartnersRequest.
     */
    private var fields = "id,name,primary_mobile_number,area,address,distance,discount_percentage,cashback_percentage,is_internal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartnersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, toString on the null result yields the text "null", so type is
        // never a Kotlin null.
        type = intent?.extras?.getString("type").toString()

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        latitude = SharedPreferenceManager.getUserLatitude()
        longitude = SharedPreferenceManager.getUserLongitude()
        locality = SharedPreferenceManager.getUserLocality()
        pinCode = SharedPreferenceManager.getUserPinCode()

        initListener()
        // The first two branches go through initLocationData, which sets the toolbar label before
        // loading. The last branch loads without touching the toolbar. Because of the > 0.00
        // checks, latitude -33.9 with no pin code takes the last branch, yet getPartnersList still
        // sends that location because it only rejects 0.0.
        if (latitude != null && latitude!! > 0.00 && longitude != null && longitude!! > 0.00) {
            initLocationData()
        } else if (!pinCode.isNullOrEmpty()) {
            initLocationData()
        } else {
            getPartnersList()
        }
    }

    private fun initListener() {
        binding.tvSearch.setOnClickListener {
            openSearchDialog()
        }

        binding.toolbarLayout.llSearch.setOnClickListener {
            openSearchDialog()
        }

        binding.toolbarLayout.llBack.setOnClickListener { onBackPressed() }
    }

    private fun openSearchDialog() {
        // The request code matches the INTENT_RESULT case in onActivityResult.
        startActivityForResult(SearchLocationActivity.getIntent(this), AppConstants.INTENT_RESULT)
        AppAndroidUtils.startFwdAnimation(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppConstants.INTENT_RESULT -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The chosen location is re-read from SharedPreferenceManager rather than
                        // from data. data only has to be non-null and the result RESULT_OK.
                        latitude = SharedPreferenceManager.getUserLatitude()
                        longitude = SharedPreferenceManager.getUserLongitude()
                        locality = SharedPreferenceManager.getUserLocality()
                        pinCode = SharedPreferenceManager.getUserPinCode()
                        initLocationData()
                    }
                }
            }
        }
    }

    private fun initLocationData() {
        val toolbarLayout = binding.toolbarLayout
        // The label falls back from locality to pin code, and then to a "select location" prompt
        // with the label hidden.
        if (!locality.isNullOrEmpty()) {
            toolbarLayout.tvLocality.text = locality
            toolbarLayout.tvAddressType.text = getString(R.string.change_location)
            toolbarLayout.tvLocality.visibility = View.VISIBLE
        } else if (!pinCode.isNullOrEmpty()) {
            toolbarLayout.tvLocality.text = pinCode
            toolbarLayout.tvAddressType.text = getString(R.string.change_location)
            toolbarLayout.tvLocality.visibility = View.VISIBLE
        } else {
            toolbarLayout.tvLocality.visibility = View.GONE
            toolbarLayout.tvAddressType.text = getString(R.string.select_location)
        }
        getPartnersList()
    }

    private fun getPartnersList() {
        showLoader()
        if (pinCode.isNullOrEmpty()) {
            pinCode = null
        }
        // Both coordinates must be non-null and non-zero, otherwise the filter carries only the
        // pin code and the type.
        val location = if (latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0) {
            UserLocation(latitude!!, longitude!!)
        } else {
            null
        }
        val filters = PartnerFilter(location, pinCode, type)
        val partnersRequest = PartnersRequest(filters, AppDetailsExtension.getAppId(this), fields, 1)
        val service = RetrofitApiClient.createService(ApiInterface::class.java)
        val partnersCall = service
            .postPartners(partnersRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // Disposing the earlier request first stops an older response from replacing the list
        // after a newer search.
        disposablePartners?.dispose()
        disposablePartners = partnersCall.subscribe({ response ->
            dismissLoader()
            // The loader is dismissed on every path. A 401 goes to handleAuthorizationFailed, any
            // other error code shows the parsed server message, and a thrown error shows the
            // generic server error.
            if (response.isSuccessful) {
                setUpDataWithView(response.body())
            } else {
                if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(response)
                    showAPIErrorDialog(error.message)
                }
            }
        }) { throwable ->
            dismissLoader()
            showServerError()
        }
    }

    private fun setUpDataWithView(body: PartnersData?) {
        // The old adapter is cleared first, so a null body or an empty list leaves the empty view
        // with no stale rows.
        mAdapter?.clearItem()
        val partners = body?.partnersList
        if (!partners.isNullOrEmpty()) {
            binding.layoutNoInternet.parent.visibility = View.GONE
            binding.layoutNoInternet.textViewNoDataTitle.visibility = View.GONE
            // Each load builds a new adapter with this activity as its click listener, which
            // routes taps to onListItemClick.
            mAdapter = PharmacyListAdapter(partners, this)
            binding.recyclerView.adapter = mAdapter
        } else {
            showEmptyView()
        }
    }

    private fun showEmptyView() {
        // The no-internet layout is reused as the empty state, with "not there yet" texts.
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoDataTitle.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoDataTitle.text = getString(R.string.were_not_there_yet)
        binding.layoutNoInternet.textViewNoData.text = getString(R.string.sorry_our_services_are_unavilable)
    }

    override fun onListItemClick(item: Partners) {
        // A partner goes to the pay-bill-type screen only when both the shared feature flag
        // is_point_enable is true and the partner is internal. Every other partner opens the
        // details screen with "ONLINE".
        if (BaseFragment.featureData?.is_point_enable == true && item.isInternal) {
            startActivity(PayBillTypeActivity.getIntent(this, item.id))
        } else {
            startActivity(PartnersDetailsActivity.getIntent(this, item.id, "ONLINE"))
            AppAndroidUtils.startFwdAnimation(this)
        }
        AppAndroidUtils.startFwdAnimation(this)
    }

    private fun getLocation() {
        // Both location permissions and enabled location services are required; otherwise the user
        // is sent to the search screen instead.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && AppAndroidUtils.isLocationEnabled(this)
        ) {
            mFusedLocationClient.lastLocation.addOnCompleteListener(this) { task ->
                val location: Location? = task.result
                if (location != null) {
                    val geocoder = Geocoder(this, Locale.getDefault())
                    // Only the first geocoder match is used, and its coordinates replace the raw
                    // fix when there is one.
                    val list = try {
                        // An IOException from the geocoder leaves list null, so the raw fix
                        // coordinates are used below.
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                    val address = list?.firstOrNull()
                    latitude = address?.latitude ?: location.latitude
                    longitude = address?.longitude ?: location.longitude
                    // An earlier locality survives when the address has no featureName. The later
                    // lines then only fill locality while it is still empty. None of these values
                    // are written back to SharedPreferenceManager here.
                    if (!address?.featureName.isNullOrEmpty()) locality = address?.featureName
                    if (locality.isNullOrEmpty()) if (!address?.subLocality.isNullOrEmpty()) locality = address?.subLocality
                    if (locality.isNullOrEmpty()) if (!address?.locality.isNullOrEmpty()) locality = address?.locality
                    if (locality.isNullOrEmpty()) if (!address?.locality.isNullOrEmpty()) locality = address?.locality
                    initLocationData()
                }
            }
        } else {
            openSearchDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before reloading so a later onStart does not repeat the request.
        if (partnersPending) {
            partnersPending = false
            getPartnersList()
        }
    }

    override fun onStop() {
        super.onStop()
        dismissLoader()
        // Disposing stops the pending request's callback from touching views after the screen
        // stops; a request still pending here is made again in onStart.
        partnersPending = disposablePartners?.isDisposed == false
        disposablePartners?.dispose()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}
