/*
 * Shows a launch screen, sets up Firebase Remote Config and, after a one-second delay, decides
 * where to go next. With a network connection it first asks the server for a version through
 * ApiInterface, and depending on the reply it shows a blocking update dialog, continues, or
 * reports an error. Without a connection it continues directly. Continuing means opening
 * MainActivity when the stored login flag is set and LoginActivity otherwise, then finishing. The
 * pending version request is tied to the lifecycle: onStop disposes it and marks it for a restart,
 * and onStart issues it again.
 */
package com.soldarel.connect.activity.authentication

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.activity.BaseUrlActivity
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.base.App
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivitySplashBinding
import com.soldarel.connect.model.user.Versions
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.version.VersionComprator
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import timber.log.Timber

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var disposableForceUpdate: Disposable? = null
    /**
     * Set by onStop when it cancels a request still in flight, and consumed by onStart.
     */
    private var restartForceUpdate = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        binding.llPower.visibility = View.VISIBLE
        binding.textViewAppName.visibility = View.GONE
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val version = packageInfo.versionName
        binding.textViewAppName.text = "${resources.getString(R.string.app_name)} $version"
        shouldRemoveFromSoldarelLabel()
        // The instance is shared through App; the fetch runs in the background and its result is
        // only logged, so the navigation below does not wait for it.
        App.remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = AppConstants.REMOTE_CONFIG_CACHE_TIME_SECONDS // set fetch config time
        }
        App.remoteConfig?.setConfigSettingsAsync(configSettings)
        App.remoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
        App.remoteConfig?.fetchAndActivate()?.addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                Timber.e("Fetch and activate succeeded")
            } else {
                Timber.e("Fetch failed")
            }
        }
        // The delay keeps the splash visible for one second; the isFinishing check skips
        // navigation if the activity was already closing.
        Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (isFinishing) return@postDelayed
                    if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                        checkForceUpdate()
                    } else {
                        openNextActivity()
                    }
                },
                1000
        )
    }

    private fun startBaseUrlActivity() {
        val intent = Intent(this, BaseUrlActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun checkForceUpdate() {
        val observable = RetrofitApiClient.createService(
                ApiInterface::class.java
        ).getForceUpdate().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        // An unsuccessful HTTP status shows a snackbar, and a thrown error is logged and shows a
        // server-error message; in both cases the user stays on this screen.
        disposableForceUpdate = observable.subscribe(
                { response: Response<Versions> ->
                    if (response.isSuccessful) {
                        val version = response.body()?.getVersion()
                        if (!version.isNullOrEmpty()) {
                            val comparator = VersionComprator()
                            // The server version is compared with the fixed string held here; a
                            // positive result blocks with the update dialog, while zero or below
                            // continues, as does a missing or empty version.
                            val comparatorResult = comparator.compare(version, "2.63")
                            if (comparatorResult > 0) {
                                // An exception while showing the dialog is only printed, and no
                                // navigation follows.
                                try {
                                    showVersionUpdateDialog()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                openNextActivity()
                            }
                        } else openNextActivity() // no version known: nothing to update to
                    } else {
                        showSnackBar()
                    }
                }
        ) { error: Throwable ->
            AppCommonUtils.logNonFatalException(
                    error,
                    "checkForceUpdate"
            )
            showServerError()
        }
    }

    /**
     * The dialog ignores back presses and outside touches, so the user must choose Update or
     * Cancel, and both end this activity.
     */
    private fun showVersionUpdateDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.version_update_title))
        builder.setMessage(getString(R.string.version_check_message))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.update)) { dialog: DialogInterface?, which: Int ->
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the store listing for this package; if no app handles the intent, the
                // activity simply finishes.
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } catch (e: ActivityNotFoundException) {
                finish()
            }
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int ->
            dialog.cancel()
            // Cancel ends the launch flow here without opening any next screen.
            finish()
        }
        builder.create().show()
    }

    /**
     * Checks login flag. If user is login it will reedirect to dashboard
     */
    private fun openNextActivity() {
        if (SharedPreferenceManager.getUserLoginFlag(this)) {
            openMultiClinicActivity()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }

    private fun openMultiClinicActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Clearing the task means back from MainActivity cannot return to the splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        startFwdAnimation(this)
    }

    override fun onStart() {
        super.onStart()
        // Reissues the request onStop cancelled; the flag is cleared first so it runs once per
        // return.
        if (restartForceUpdate) {
            restartForceUpdate = false
            checkForceUpdate()
        }
    }

    // Unsubscribe Subscriptions
    override fun onStop() {
        super.onStop()
        // The flag is read before dispose(), which would make isDisposed true; a null disposable
        // gives null rather than false, so nothing is restarted when no request has started yet.
        if (disposableForceUpdate?.isDisposed == false) restartForceUpdate = true
        disposableForceUpdate?.dispose()
    }

    private fun shouldRemoveFromSoldarelLabel() {
    }
}
