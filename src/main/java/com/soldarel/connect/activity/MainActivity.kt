/*
 * Runs the app's main screen: a sliding left drawer, a bottom navigation bar that swaps fragments,
 * and a set of startup checks. onCreate reads the stored user, injects the drawer, and loads the
 * title and icon resource arrays before building the menu, because createItemFor reads them by
 * position. It then fills the drawer header, shows the home fragment, asks for permissions, checks
 * Play Services and schedules background tasks. A drawer tap is routed by the title string at the
 * tapped position. Logout goes through a confirmation dialog, a network check and an Rx request
 * whose subscription is disposed in onStop.
 */
package com.soldarel.connect.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.background.manager.BackgroundTaskManager
import com.soldarel.connect.activity.scan.ScannedBarcodeActivity
import com.soldarel.connect.base.App
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMainBinding
import com.soldarel.connect.menu.DrawerAdapter
import com.soldarel.connect.menu.DrawerItem
import com.soldarel.connect.menu.SimpleItem
import com.soldarel.connect.menu.SpaceItem
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.sendbird.utils.UserUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Response
import timber.log.Timber

/**
 * The drawer listener is registered in initMenu and the bottom-nav listener in viewInit. The
 * EasyPermissions callbacks are reached through onRequestPermissionsResult, which forwards to
 * EasyPermissions.
 */
class MainActivity : BaseActivity(), DrawerAdapter.OnItemSelectedListener,
    BottomNavigationView.OnNavigationItemSelectedListener, EasyPermissions.PermissionCallbacks {

    private lateinit var binding: ActivityMainBinding

    /**
     * Kept so onStop can dispose an in-flight logout request, which stops its callbacks from
     * touching the stopped activity.
     */
    private var disposableLogout: Disposable? = null
    private var slidingRootNav: SlidingRootNav? = null
    /**
     * onExit sets this on the first back press at home and a posted task clears it 2000 ms later.
     * A second press while it is still true finishes the activity.
     */
    private var doubleBackToExitPressedOnce: Boolean = false
    private lateinit var sendBirdUserId: String
    private var userData: Data? = null
    /**
     * Parallel to screenIcons: createItemFor and onItemSelected both index by drawer position, so
     * the resource arrays need an entry at every position from 0 to 19, including the slots at 8,
     * 13 and 18 that the spacers occupy.
     */
    private var screenTitles: Array<String>? = null
    private var screenIcons: Array<Drawable?>? = null
    private val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * onItemSelected matches against this value, so the title at index 2 of the resource array
     * must equal it (or "Prescriptions") for the prescriptions screen to open.
     */
    private var MENU_MY_PRESCRIPTIONS = "My Prescriptions"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // May be null; setUpNavHeader falls back to defaults for each missing field.
        userData = SharedPreferenceManager.getUserInfo(this)
        // Must be assigned before the Sendbird update below reads it; being lateinit, an earlier
        // read would throw.
        sendBirdUserId = UserUtils.getParentSendbirdId()

        // Injects R.layout.menu_left_drawer into the window, so the findViewById calls in
        // setUpNavHeader and initMenu only work after this. withSavedState restores whether the
        // drawer was open when the activity is recreated.
        slidingRootNav = SlidingRootNavBuilder(this)
            .withToolbarMenuToggle(binding.toolbar)
            .withMenuOpened(false)
            .withContentClickableWhenMenuOpened(false)
            .withSavedState(savedInstanceState)
            .withMenuLayout(R.layout.menu_left_drawer)
            .inject()

        // Must run before initMenu, because createItemFor reads these arrays.
        screenTitles = loadScreenTitles()
        screenIcons = loadScreenIcons()

        setUpNavHeader()
        initMenu()
        viewInit()
        replaceWithHomeFragment(binding)

        askMIUserPermission()
        // The Sendbird details are refreshed only when a network is available and the app context
        // is non-null; otherwise the step is skipped silently.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg())
            App.getAppContext()?.let { UserUtils.updateSendbirdDetails(it, sendBirdUserId) }

        askPushNotificationPermission()

        // Any status other than SUCCESS shows the library's resolution dialog, and startup
        // continues anyway.
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            showPlayServicesErrorDialog(status)
        }

        checkCallPermissions()
        // Runs on every onCreate, including recreation after a configuration change.
        BackgroundTaskManager.scheduleAll(this)
    }

    private fun showPlayServicesErrorDialog(errorCode: Int) {
        val requestCode = 2304 // Request code for the error dialog
        // getErrorDialog can return null, in which case nothing is shown.
        val errorDialog: Dialog? = googleApiAvailability.getErrorDialog(this, errorCode, requestCode)
        errorDialog?.show()
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
     * request. The result comes back through onRequestPermissionsResult with code 9001.
     * onPermissionsDenied reacts only to AppConstants.REQUEST_CODE_PERMISSION.
     */
    private fun askPushNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val PERMISSIONS =
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            val PERMISSION_ALL = 9001
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL)
        }
    }

    /**
     * status is applied directly as the View visibility of both icons, so it must be VISIBLE,
     * INVISIBLE or GONE. The click listeners are reattached on each call, and both icons open the
     * scanner.
     */
    fun showQRScanOption(status:Int){
        binding.ivQrCode.visibility = status
        binding.ivRupee.visibility = status
        binding.ivRupee.setOnClickListener {
            openScannerActivity()
        }
        binding.ivQrCode.setOnClickListener {
            openScannerActivity()
        }
    }

    private fun openScannerActivity() {
        val perms = arrayOf(Manifest.permission.CAMERA)
        // If the camera is already granted, the scanner opens at once. Otherwise EasyPermissions
        // asks for it, and onPermissionsGranted does nothing, so the icon has to be tapped again
        // after a grant.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            startActivity(Intent(this, ScannedBarcodeActivity::class.java))
            AppAndroidUtils.startFwdAnimation(this)
        } else {
            EasyPermissions.requestPermissions(this,
                getString(R.string.camera_permission), AppConstants.REQUEST_CODE_PERMISSION, *perms)
        }
    }
    /**
     * Build.MANUFACTURER is compared exactly, so the string case matters. The check is posted 500
     * ms later on the main looper, and the dialog appears only if overlay drawing is not yet
     * allowed.
     */
    private fun askMIUserPermission() {
        // On Xiaomi devices, ask for the permission to draw over other apps
        if (Build.MANUFACTURER == "Xiaomi") {
            Handler(Looper.getMainLooper()).postDelayed({
                if (!Settings.canDrawOverlays(this)) {
                    AppAndroidUtils.openAlertDialog(
                        this,
                        "Required Permission",
                        "Enable the Appear on top permission. \nThis permission allows an app to show things on top of other apps for the Incoming & Outgoing Call",
                        object : AppAndroidUtils.OnAlertDialogSelectListener {
                            override fun onPositiveButtonClick() {
                                // The settings intent is wrapped so a device without a handler for
                                // it only prints the exception instead of crashing.
                                try {
                                    val intent = Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:$packageName")
                                    )
                                    this@MainActivity.startActivityForResult(intent, SettingsActivity.ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                }
            }, 500)
        }
    }

    /**
     * The RecyclerView lives in the injected drawer layout, not in the binding. Nested scrolling
     * is turned off so the list scrolls together with the drawer content.
     */
    private fun initMenu() {
        val adapter = DrawerAdapter(getMenuItemList())
        adapter.setListener(this)
        val list: RecyclerView = findViewById(R.id.list)
        list.isNestedScrollingEnabled = false
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    /**
     * Each header field has its own fallback: the default user drawable for a missing image, the
     * admin string for a missing name, and a hidden mobile row for a missing number.
     */
    private fun setUpNavHeader() {
        val imgUser: CircleImageView = findViewById(R.id.imageViewUser)
        val tvUsername: TextView = findViewById(R.id.textViewName)
        val tvMobile: TextView = findViewById(R.id.textViewMobileNumber)
        if (!userData?.profile_image.isNullOrEmpty())
            Glide.with(this).load(userData?.profile_image).into(imgUser)
        else
            Glide.with(this).load(R.drawable.user_img).into(imgUser)
        if (!userData?.name.isNullOrEmpty())
            tvUsername.text = userData?.name
        else
            tvUsername.text = getString(R.string.admin)
        if (!userData?.mobile.isNullOrEmpty()) {
            tvMobile.text = userData?.mobile
            tvMobile.visibility = View.VISIBLE
        } else
            tvMobile.visibility = View.GONE

        try {
            // Kotlin's toString on a null receiver yields the text "null". For example, when
            // userData is null every key is recorded as "null" rather than throwing.
            FirebaseCrashlytics.getInstance().setUserId(userData?.id.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("mobile",
                userData?.mobile.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("name",
                userData?.name.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("resource_id",
                userData?.resource_id.toString())
            FirebaseCrashlytics.getInstance().setCustomKey("app_name", "exampleClinic")
        } catch (e: Exception) {
            // Any Crashlytics failure is logged as non-fatal so header setup never stops onCreate.
            AppCommonUtils.logNonFatalException(e, "setUpNavHeader")
            Timber.e(e)
        }


    }

    /**
     * 20 entries. Each position argument equals the entry's list index, and positions 8, 13 and 18
     * are taken by SpaceItem(24) separators, so the title and icon arrays keep the same slots.
     */
    private fun getMenuItemList(): MutableList<DrawerItem<out DrawerAdapter.ViewHolder>> {
        val list = mutableListOf(
            createItemFor("My Account", 0),
            createItemFor("My Family", 1),
            createItemFor(MENU_MY_PRESCRIPTIONS, 2),
            createItemFor("My Records", 3),
            createItemFor("My Invoices", 4),
            createItemFor("My Certificates", 5),
            createItemFor("My Activities", 6),
            createItemFor("My Orders", 7),
            SpaceItem(24),
            createItemFor("Settings", 9),
            createItemFor("Invite your friends", 10),
            createItemFor("Support & Help", 11),
            createItemFor("Write review", 12),
            SpaceItem(24),
            createItemFor("About Us", 14),
            createItemFor("Terms & Conditions", 15),
            createItemFor("Privacy Policy", 16),
            createItemFor("Version", 17),
            SpaceItem(24),
            createItemFor("Log Out", 19)
        )
        return list
    }

    private fun viewInit() {
        val params: RelativeLayout.LayoutParams =
            (binding.toolbar.layoutParams as RelativeLayout.LayoutParams)
        // LayoutParams height is in raw pixels, so 180 is not scaled by screen density. The cast
        // assumes the toolbar's parent is a RelativeLayout, and any other parent throws
        // ClassCastException.
        params.height = 180
        binding.textViewToolbarTitle.visibility = View.GONE
        binding.imageViewAppLogo.visibility = View.VISIBLE
        binding.toolbar.layoutParams = params
        binding.bottomNav.setOnNavigationItemSelectedListener(this)
    }

    /**
     * The title comes from the resource array, not from the name given to createItemFor, so the
     * when branches must match the resource strings. A null array gives a null title, and then no
     * branch runs.
     */
    override fun onItemSelected(pos: Int) {
        AppAndroidUtils.hideKeyboard(this)
        val screenTitle: String? = screenTitles?.get(pos)
        // "Version" leaves the drawer open; every other entry closes it before acting.
        if (screenTitle != "Version")
            slidingRootNav?.closeMenu()
        when (screenTitle) {
            "My Account", "Account" -> {
                openMyAccountActivity()
            }
            "My Family", "My Pet" -> {
                openMyFamilyActivity()
            }
            MENU_MY_PRESCRIPTIONS, "Prescriptions" -> {
                openMyPrescriptionsActivity()
            }
            "My Records", "Records" -> {
                openMyRecordsActivity()
            }
            "My Invoices", "Invoices" -> {
                openMyInvoicesActivity()
            }
            "My Certificates", "Certificates" -> {
                openMyCertificatesActivity()
            }
            "My Activities", "Activities" -> {
                openMyActivitiesActivity()
            }
            "My Orders", "Orders" -> {
                // The key passed here tells the patient list which history flow to open.
                openPatientListActivity("ORDER_MEDICINE_HISTORY")
            }
            "Settings" -> {
                openSettingsActivity()
            }
            "Invite your friends" -> {
                AppAndroidUtils.shareApp(this)
            }
            "Support & Help" -> {
                AppAndroidUtils.sendFeedback(this)
            }
            "Write review" -> {
                AppAndroidUtils.rateApp(this)
            }
            "Privacy Policy" -> {
                openWebViewActivity(
                    getString(R.string.hint_app_privacy),
                    getString(R.string.hint_privacy_policy)
                )
            }
            "About Us" -> {
                openAboutUsActivity()
            }
            "Terms & Conditions" -> {
                openWebViewActivity(
                    getString(R.string.hint_app_terms_url),
                    getString(R.string.hint_terms_amp_conditions)
                )
            }
            "Version" -> {
            }
            "Log Out" -> {

                showLogoutDialog()
            }

        }
    }


    /**
     * Returns true even for unmatched ids so the tapped item is always shown as selected;
     * unmatched ids change no fragment.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_activities -> {
                replaceWithActivitiesFragment(binding)
            }
            R.id.navigation_services -> {
                replaceWithServicesFragment(binding)
            }
            R.id.navigation_home -> {
                replaceWithHomeFragment(binding)
            }
            R.id.navigation_departments -> {
                replaceWithDepartmentsFragment(binding)
            }
            R.id.navigation_family -> {
                replaceWithFamilyFragment(binding)
            }
        }
        return true
    }

    /**
     * The network check happens only after the user confirms; offline users get the no-internet
     * dialog and stay logged in.
     */
    private fun showLogoutDialog() {
        AppAndroidUtils.openAlertDialog(this, "Logout?", "Are you sure want to logout?",
            object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                        callLogout()
                    } else {
                        showNoInternetDialog()
                    }
                }
            })
    }

    private fun callLogout() {
        showLoader()
        val observable: Observable<Response<CommonResponse<Any>>>
        // The request runs on the io scheduler and results are delivered on the main thread, where
        // the loader and dialogs are touched.
        observable = RetrofitApiClient.createService(ApiInterface::class.java).callLogout()
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        disposableLogout = observable.subscribe({ response ->
            dismissLoader()
            // Both a successful logout and a 401 go through handleAuthorizationFailed; the success
            // path shows the server message first. Any other code shows the parsed error body.
            if (response?.isSuccessful!!) {
                showToast(response.body()?.message)
                handleAuthorizationFailed()
            } else if (response.code() == 401) {
                handleAuthorizationFailed()
            } else {
                showAPIErrorDialog(ErrorUtils.parseError(response).message)
            }
        }, { e ->
            dismissLoader()
            showToast(e.localizedMessage)
            AppCommonUtils.logNonFatalException(e, "callLogout")
        })
    }


    /**
     * The checks run in order: an open drawer is closed first, then the home screen handles the
     * exit, and any other fragment returns to home.
     */
    override fun onBackPressed() {
        AppAndroidUtils.hideKeyboard(this)
        if (slidingRootNav != null && !slidingRootNav!!.isMenuClosed) {
            slidingRootNav?.closeMenu()
        } else if (getCurrentFragment() == getMHomeFragment()) {
            onExit()
        } else {
            replaceWithHomeFragment(binding)
        }
    }

    @SuppressLint("ResourceType")
    private fun createItemFor(name: String, position: Int): DrawerItem<*> {
        // The label and icon are read at position. A position past the end of either array throws,
        // and a null array yields a null label or icon.
        val item = SimpleItem(screenIcons?.get(position), screenTitles?.get(position))
            .withIconTint(color(R.color.Gray_DimGray))
            .withTextTint(color(R.color.black))
            .withSelectedIconTint(color(R.color.Gray_DimGray))
            .withSelectedTextTint(color(R.color.black))
        return item
    }

    @SuppressLint("ResourceType")
    @ColorInt
    private fun color(@ColorRes res: Int): Int {
        return ContextCompat.getColor(this, res)
    }

    private fun loadScreenTitles(): Array<String> {
        return resources.getStringArray(R.array.ld_activityScreenTitles)
    }

    @SuppressLint("ResourceType")
    private fun loadScreenIcons(): Array<Drawable?> {
        // Entries that do not resolve to a resource id (0) stay null in the result. The TypedArray
        // must be recycled once the ids are read.
        val ta = resources.obtainTypedArray(R.array.ld_activityScreenIcons)
        val icons = arrayOfNulls<Drawable>(ta.length())
        for (i in 0 until ta.length()) {
            val id = ta.getResourceId(i, 0)
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id)
            }
        }
        ta.recycle()
        return icons
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only the camera request from openScannerActivity gets a toast; denials with other
        // request codes are ignored.
        if (requestCode == AppConstants.REQUEST_CODE_PERMISSION)
            showToast(getString(R.string.camera_permission))
    }

    /**
     * Worked example: a first press at t=0 shows the toast and sets the flag. A second press at
     * 1.5 s finishes the activity. A second press at 2.5 s finds the flag already cleared and is
     * treated as a new first press.
     */
    private fun onExit() {
        try {
            if (doubleBackToExitPressedOnce) {
                finish()
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, resources.getString(R.string.hint_press_again), Toast.LENGTH_SHORT).show()

            Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false },
                2000)

        } catch (e: Exception) {
            AppCommonUtils.logNonFatalException(e, "onExit")
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing keeps the logout callbacks from running after stop, and the loader is
        // dismissed so it is not left showing when the user returns.
        disposableLogout?.dispose()
        dismissLoader()
    }

    override fun onResume() {
        super.onResume()
        //reset bottom menu
        if (getCurrentFragment() == getMHomeFragment())
            binding.bottomNav.selectedItemId = R.id.navigation_home
    }
}
