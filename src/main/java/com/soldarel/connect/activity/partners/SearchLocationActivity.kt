/*
 * Sets the user's location in one of two ways, by a typed pin code or by the device position, and
 * saves it to SharedPreferenceManager before finishing with RESULT_OK. The device path runs
 * locationTask, which asks for permission through EasyPermissions if needed, then getLocation,
 * which reads the last known fix, or asks for a fresh fix and runs again, and reverse-geocodes it.
 * Both paths end in backPressedWithResult, which saves the shared fields latitude, longitude,
 * locality and pinCode. The caller gets only an empty result Intent, so it has to read the values
 * from preferences.
 */
package com.soldarel.connect.activity.partners

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivitySearchLocationBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import java.io.IOException
import java.util.Locale
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class SearchLocationActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    private lateinit var binding: ActivitySearchLocationBinding
    /**
     * This request code is passed to EasyPermissions and matched in onActivityResult, where it
     * reruns locationTask.
     */
    private val REQUEST_LOCATION = 1
    /**
     * Both coordinates start at 0.0, so the pin-code path saves 0.0 unless an earlier device
     * lookup in this activity already set them.
     */
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0
    private var pinCode: String? = null
    /**
     * Only getLocation sets this, so the pin-code path saves null unless an earlier lookup set a
     * value.
     */
    private var locality: String? = null
    private lateinit var mFusedLocationClient: FusedLocationProviderClient

    companion object {
        fun getIntent(activity: Activity): Intent =
            Intent(activity, SearchLocationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this@SearchLocationActivity)
        initListener()
    }

    private fun initListener() {
        binding.llBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvLocation.setOnClickListener {
            locationTask()
        }
        binding.buttonCheck.setOnClickListener {
            val pinCode = binding.etPinCode.text.toString()
            // Only the length is checked. For example "56001" (5 chars) shows the error toast and
            // "560001" is accepted.
            if (pinCode.length == 6) {
                this@SearchLocationActivity.pinCode = pinCode
                backPressedWithResult()
            } else {
                AppAndroidUtils.showLongToastMessage(getString(R.string.error_valid_zip_code))
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLocation() {
        // The method returns early only when both fine and coarse location are denied, so coarse
        // alone is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AppAndroidUtils.showLongToastMessage(getString(R.string.rationale_location))
            return
        }

        // When location services are off, nothing is saved and the system location settings screen
        // opens instead.
        if (AppAndroidUtils.isLocationEnabled(this@SearchLocationActivity)) {
            // Passing the activity scopes the listener to its lifecycle.
            mFusedLocationClient.lastLocation.addOnCompleteListener(this) { task ->
                val location = task.result
                // With no cached fix, a fresh fix is requested and the flow runs again once one
                // arrives, instead of saving anything.
                if (location == null) {
                    // The cancellation token is never cancelled, so the request runs until it
                    // completes.
                    mFusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token)
                        .addOnCompleteListener(this) { current ->
                            if (current.isSuccessful && current.result != null) getLocation()
                            else AppAndroidUtils.showLongToastMessage(getString(R.string.turn_on_gps_location))
                        }
                } else {
                    val geocoder = Geocoder(this, Locale.getDefault())
                    // At most one address is requested. A null or empty list leaves the locality
                    // unset.
                    val list: List<Address?>? = try {
                        geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    } catch (e: IOException) {
                        null
                    }
                    // The saved coordinates come from the geocoded address when there is one, else
                    // from the device fix.
                    latitude = list?.firstOrNull()?.latitude ?: location.latitude
                    longitude = list?.firstOrNull()?.longitude ?: location.longitude
                    // The locality source is chosen in order: featureName, then subLocality, then
                    // locality. For example, an empty featureName with a present subLocality saves
                    // the subLocality.
                    if (!list?.firstOrNull()?.featureName.isNullOrEmpty()) {
                        locality = list?.firstOrNull()?.featureName
                    }
                    if (locality.isNullOrEmpty() && !list?.firstOrNull()?.subLocality.isNullOrEmpty()) {
                        locality = list?.firstOrNull()?.subLocality
                    }
                    if (locality.isNullOrEmpty() && !list?.firstOrNull()?.locality.isNullOrEmpty()) {
                        locality = list?.firstOrNull()?.locality
                    }
                    if (locality.isNullOrEmpty() && !list?.firstOrNull()?.locality.isNullOrEmpty()) {
                        locality = list?.firstOrNull()?.locality
                    }
                    // An empty pin code is saved for a device-based location, replacing any pin
                    // code saved earlier.
                    pinCode = ""

                    backPressedWithResult()
                }
            }
        } else {
            AppAndroidUtils.showLongToastMessage(getString(R.string.turn_on_gps_location))
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Only fine location is checked here, although getLocation also accepts coarse.
     */
    private fun hasLocationPermissions(): Boolean {
        return EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun locationTask() {
        if (hasLocationPermissions()) {
            getLocation()
        } else {
            EasyPermissions.requestPermissions(this@SearchLocationActivity, getString(R.string.rationale_location), REQUEST_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION)
            locationTask()
    }

    /**
     * EasyPermissions turns the raw result into a call to onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The settings dialog appears only on permanent denial. An ordinary denial does nothing, and
     * the user can tap again to be asked again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this@SearchLocationActivity, perms)) {
            AppSettingsDialog.Builder(this@SearchLocationActivity).build().show()
        }
    }

    /**
     * Running locationTask again now passes the permission check and goes on to getLocation.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        locationTask()
    }

    /**
     * Null coordinates are saved as 0.0, while locality and pinCode are saved as they are, which
     * may be null.
     */
    private fun backPressedWithResult() {
        SharedPreferenceManager.saveUserLatitude(latitude ?: 0.0)
        SharedPreferenceManager.saveUserLongitude(longitude ?: 0.0)
        SharedPreferenceManager.saveUserLocality(locality)
        SharedPreferenceManager.saveUserPinCode(pinCode)
        setResult(RESULT_OK, Intent())
        finish()
        AppAndroidUtils.startBackAnimation(this@SearchLocationActivity)
    }

    /**
     * Leaving this way saves nothing and sets no result, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppAndroidUtils.startBackAnimation(this@SearchLocationActivity)
    }
}
