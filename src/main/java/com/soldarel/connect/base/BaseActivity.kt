/*
 * Serves as the shared parent for the app's activities, bundling one reusable progress spinner,
 * error and toast helpers, navigation shortcuts, permission requests and a few network calls.
 * onCreate builds the single spinner dialog that showLoader and dismissLoader toggle, so
 * subclasses must call super.onCreate before either is used. Network helpers run Retrofit calls on
 * the io scheduler, deliver results on the main thread and keep their Disposable in a field. They
 * route 401 responses to handleAuthorizationFailed, which wipes stored credentials and restarts at
 * login, and onStop disposes any pending call. Bottom-tab screens switch fragments through
 * openFragment and openAbdmFragment, which hide the current primary fragment and show or add the
 * requested one by class-name tag, while patient-scoped actions read the shared patient and doctor
 * lists held in BaseFragment.
 */
package com.soldarel.connect.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.activity.AboutUsActivity
import com.soldarel.connect.activity.AddRecordsActivity
import com.soldarel.connect.activity.AppointmentTimeSlotActivity
import com.soldarel.connect.activity.BookAnAppointmentActivity
import com.soldarel.connect.activity.CustomViewActivity
import com.soldarel.connect.activity.DiscoverActivity
import com.soldarel.connect.activity.DoctorClinicListActivity
import com.soldarel.connect.activity.DoctorWithClinicListActivity
import com.soldarel.connect.activity.InvoicePrescriptionActivity
import com.soldarel.connect.activity.MainActivity
import com.soldarel.connect.activity.MyAccountActivity
import com.soldarel.connect.activity.MyActivitiesActivity
import com.soldarel.connect.activity.MyCertificatesActivity
import com.soldarel.connect.activity.MyFamilyActivity
import com.soldarel.connect.activity.MyInvoicesActivity
import com.soldarel.connect.activity.MyPrescriptionsActivity
import com.soldarel.connect.activity.MyRecordsActivity
import com.soldarel.connect.activity.SearchDoctorActivity
import com.soldarel.connect.activity.SelectPatientListActivity
import com.soldarel.connect.activity.SettingsActivity
import com.soldarel.connect.activity.TemplateActivity
import com.soldarel.connect.activity.ViewPrescriptionsActivity
import com.soldarel.connect.activity.abdm.AbdmAbhaCardActivity
import com.soldarel.connect.activity.authentication.LoginActivity
import com.soldarel.connect.activity.cashback.RedeemCashbackActivity
import com.soldarel.connect.activity.cashback.RedeemCreditPointActivity
import com.soldarel.connect.activity.medicine.OrderMedicinesActivity
import com.soldarel.connect.activity.medicine.OrderMedicinesHistoryActivity
import com.soldarel.connect.activity.partners.PayBillActivity
import com.soldarel.connect.activity.patient.LabTestsActivity
import com.soldarel.connect.activity.patient.VitalDetailsActivity
import com.soldarel.connect.activity.test.OrderLabTestActivity
import com.soldarel.connect.custom.CustomProgressDialog
import com.soldarel.connect.databinding.ActivityAbdmAbhaCardBinding
import com.soldarel.connect.databinding.ActivityMainBinding
import com.soldarel.connect.databinding.ToolbarBinding
import com.soldarel.connect.fragments.ActivitiesFragment
import com.soldarel.connect.fragments.DepartmentsFragment
import com.soldarel.connect.fragments.FamilyFragment
import com.soldarel.connect.fragments.HomeFragment
import com.soldarel.connect.fragments.ServicesFragment
import com.soldarel.connect.fragments.abdm.AbdmConsentsFragment
import com.soldarel.connect.fragments.abdm.AbdmLinkedFacilityFragment
import com.soldarel.connect.fragments.abdm.AbdmMyRecordsFragment
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboardNotifications.AppointmentTimeslot
import com.soldarel.connect.model.searchAndAddDoctor.AddDoctorRequest
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.sendbird.utils.UserUtils
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.DataCallback
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.OpenChatWithDoctor
import com.soldarel.connect.util.SharedPreferenceManager
import com.google.android.material.snackbar.Snackbar
import com.quickblox.messages.services.SubscribeService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import retrofit2.Response

/**
 * Subclasses inherit every helper below; the override modifiers mark replaceFragment, four tab
 * methods and onDataReceived as implementations of the two interfaces listed here.
 */
open class BaseActivity : AppCompatActivity(), AppIActivity, DataCallback {
    /**
     * The one spinner dialog per activity, created in onCreate and reused by every showLoader and
     * dismissLoader call; it stays null until onCreate runs, so earlier calls do nothing.
     */
    private var spinningDialog: Dialog? = null
    /**
     * Points at the main-screen tab fragment most recently chosen through a replaceWith method;
     * each such call overwrites it and nothing here clears it.
     */
    private var currentFragment: Fragment? = null
    /**
     * Holds the home tab instance last created by replaceWithHomeFragment; openFragment compares
     * tags against its class name to decide whether to check the home item in the bottom bar.
     */
    private var mHomeFragment: HomeFragment? = null
    private var mServicesFragment: ServicesFragment? = null
    private var mDepartmentsFragment: DepartmentsFragment? = null
    private var mFamilyFragment: FamilyFragment? = null
    private var mActivitiesFragment: ActivitiesFragment? = null
    /**
     * Plays the same role as currentFragment, but for the tabs of the ABHA card screen, and is set
     * by the three replaceWithAbdm methods.
     */
    private var abdmCurrentFragment: Fragment? = null
    private var abdmMyRecordsFragment: AbdmMyRecordsFragment? = null
    private var abdmLinkedFacilityFragment: AbdmLinkedFacilityFragment? = null
    private var abdmConsentsFragment: AbdmConsentsFragment? = null
    /**
     * Subscriptions are kept so onStop can dispose them; each field holds only the latest call, so
     * starting a new request overwrites the previous reference.
     */
    private var disposableGetClinicList: Disposable? = null
    private var disposableAssignDoctor: Disposable? = null
    private var disposableUpdateAbdmUserInOurCloud: Disposable? = null

    public fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    /**
     * Lets fragments or subclasses record which tab is current without going through a replaceWith
     * method.
     */
    public fun setCurrentFragment(currentFragment: Fragment?) {
        this.currentFragment = currentFragment
    }

    public fun getMHomeFragment(): HomeFragment? {
        return mHomeFragment
    }

    public fun setMHomeFragment(mHomeFragment: HomeFragment?) {
        this.mHomeFragment = mHomeFragment
    }

    public fun getAbdmCurrentFragment(): Fragment? {
        return abdmCurrentFragment
    }

    public fun setAbdmCurrentFragment(abdmCurrentFragment: Fragment?) {
        this.abdmCurrentFragment = abdmCurrentFragment
    }

    public fun getAbdmMyRecordsFragment(): AbdmMyRecordsFragment? {
        return abdmMyRecordsFragment
    }

    public fun setAbdmMyRecordsFragment(abdmMyRecordsFragment: AbdmMyRecordsFragment?) {
        this.abdmMyRecordsFragment = abdmMyRecordsFragment
    }

    // Method to setup the toolbar for each activity
    fun setUpActivityToolBar(
        binding: ToolbarBinding,
        title: String,
        isFromDepartments: Boolean = false
    ) {
        // Set the toolbar title
        binding.toolbarTitle.text = title

        // Handle back button click to navigate back
        binding.llBack.setOnClickListener {
            // Routing through onBackPressed rather than finish keeps the reverse slide animation
            // applied in the override further down.
            onBackPressed() // Call the default back press behavior
        }
    }


    // Shows the server error dialog with close and retry options.
    fun showServerError() {
        // Every step is wrapped because building a dialog on an activity that is closing can
        // throw; any failure is only logged.
        try {
            // Skipped while the activity is finishing or destroyed, since a dialog window cannot
            // be attached then.
            if (!isFinishing && !isDestroyed) {
                // The spinner is closed first so it does not stay on screen alongside the error
                // dialog.
                dismissLoader()
                val dialog = Dialog(this, R.style.AlertDialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setContentView(R.layout.dialog_server_error)
                // Back key and outside taps are blocked, so the user must choose one of the two
                // buttons.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)

                var btnClose = dialog.findViewById<View>(R.id.btn_close) as Button
                var btnRetry = dialog.findViewById<View>(R.id.btn_retry) as Button

                btnClose.setOnClickListener {
                    dialog.dismiss()
                    // Close ends only this activity, returning the user to whatever is below it in
                    // the task.
                    finish()
                }
                btnRetry.setOnClickListener {
                    dialog.dismiss()
                    // Retry does not repeat the failed request; it restarts the dashboard in a
                    // fresh task through openDashboardActivity.
                    openDashboardActivity()
                }
                if (!dialog.isShowing)
                    dialog.show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun checkCallPermissions() {
        // Starts from three permissions asked for on every version, then appends ones that only
        // exist on newer Android releases.
        val call_permissions =
            mutableListOf<String>(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH)
        // Bluetooth connect and scan became runtime permissions in Android 12 (API 31), so they
        // are added only from there up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            call_permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            call_permissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }

        // Posting notifications became a runtime permission in Android 13 (API 33).
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            call_permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Added from API 29 upward; for example on an API 33 device the list grows from 3 to 7
        // entries before filtering.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            call_permissions.add(Manifest.permission.USE_FULL_SCREEN_INTENT)
        }

        // Keeps only the permissions not yet granted; the index passed by filterIndexed is
        // ignored, so this behaves like a plain filter.
        val pendingPermissions = call_permissions.filterIndexed { _, permission ->
            this.checkCallingOrSelfPermission(
                permission
            ) != PackageManager.PERMISSION_GRANTED
        }

        // Nothing is requested when all are granted; otherwise the system prompt covers just the
        // missing ones and the result returns with code 112, which keeps it apart from
        // checkPermissions.
        if (pendingPermissions.isNotEmpty()) this.requestPermissions(
            pendingPermissions.toTypedArray(),
            CALL_PERMISSIONS_REQUEST_CODE
        )
    }

    fun checkPermissions() {
        // Same filtering as checkCallPermissions but over the fixed MANDATORY_PERMISSIONS array
        // with no version checks, reporting back with request code 1.
        val pendingPermissions = MANDATORY_PERMISSIONS.filterIndexed { _, permission ->
            this.checkCallingOrSelfPermission(
                permission
            ) != PackageManager.PERMISSION_GRANTED
        }

        if (pendingPermissions.isNotEmpty()) this.requestPermissions(
            pendingPermissions.toTypedArray(),
            REQUEST_PERMISSIONS_REQUEST_CODE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard closed whenever a subclass screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Builds the shared spinner once; subclasses must call super.onCreate before showLoader,
        // or the spinner reference is still null.
        spinningDialog = CustomProgressDialog.showProgressDialog(this)
    }

    /**
     * This method checks for Authorization Failed while making any kind of API request.
     * If the user gets this response, it gets forcefully logged out from the app.
     */
    fun handleAuthorizationFailed() {
        // Push registrations are removed first so the signed-out device stops receiving
        // notifications for this account.
        UserUtils.unregisterAllPushTokens(this)
        SubscribeService.unSubscribeFromPushes(this)
        // Empty key and token replace the stored credentials so later requests carry none.
        App.setApiKey("")
        App.setAuthToken("")
        // The ABDM tokens, ABHA login user and ABHA login status are reset separately from the
        // main user info.
        SharedPreferenceManager.saveAbdmXAuthToken(null)
        SharedPreferenceManager.saveAbdmRefreshAuthToken(null)
        SharedPreferenceManager.saveAbhaLoginUser(null)
        SharedPreferenceManager.saveAbhaLoginStatus(false)
        SharedPreferenceManager.clearUserLoginFlag(this)
        SharedPreferenceManager.clearUserInfo(this)
        // Both carts are cleared so an account that signs in next does not inherit items.
        SharedPreferenceManager.clearUserCartMedicine(this, null)
        SharedPreferenceManager.clearUserCartLabTest(this, null)
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the login
        // screen cannot return to a signed-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        AppAndroidUtils.startFwdAnimation(this)
    }

    /**
     * This method is used to show the loader.
     */
    fun showLoader() {
        try {
            // Skips showing while the activity is finishing; a BadTokenException from a window
            // that is no longer attached is caught and logged instead of crashing.
            if (!isFinishing) spinningDialog?.show()
        } catch (ex: WindowManager.BadTokenException) {
            ex.printStackTrace()
        }
    }

    fun dismissLoader() {
        try {
            // Also checks isDestroyed, since dismissing a dialog whose window is gone can throw;
            // calling it when the spinner is not visible has no effect.
            if (!isFinishing && !isDestroyed) spinningDialog?.dismiss()
        } catch (ex: WindowManager.BadTokenException) {
            ex.printStackTrace()
        }
    }

    fun openMyAccountActivity() {
        // Each opener builds its intent through the target's getIntent factory and then applies
        // the forward slide, which must follow startActivity directly to affect that transition.
        startActivity(MyAccountActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for my Family screen
    fun openMyFamilyActivity() {
        startActivity(MyFamilyActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for my Prescriptions screen
    fun openMyPrescriptionsActivity() {
        startActivity(MyPrescriptionsActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for view Prescriptions screen
    fun openViewPrescriptionsActivity(from: String, tab: String) {
        // Passes the shared patient list held in BaseFragment, so that list must be filled before
        // this is called.
        startActivity(ViewPrescriptionsActivity.getIntent(this, from, tab, BaseFragment.childrenList))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for my Records screen
    fun openMyRecordsActivity() {
        startActivity(MyRecordsActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for my Invoices screen
    fun openMyInvoicesActivity() {
        startActivity(MyInvoicesActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for my Certificates screen
    fun openMyCertificatesActivity() {
        startActivity(MyCertificatesActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for my Activities screen
    fun openMyActivitiesActivity() {
        startActivity(MyActivitiesActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for Discover screen
    fun openDiscoverActivity(type: String) {
        startActivity(DiscoverActivity.getIntent(this, type))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for about us screen
    fun openAboutUsActivity() {
        startActivity(AboutUsActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for Settings screen
    fun openSettingsActivity() {
        startActivity(SettingsActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for Custom WebView which is common for all urls
    fun openWebViewActivity(url: String, title: String) {
        startActivity(CustomViewActivity.getIntent(this, url, title))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for Search Doctor screen
    fun openSearchDoctorActivity(from: String) {
        // Hands over both shared lists from BaseFragment; whatever they hold at call time is what
        // the search screen receives.
        startActivity(SearchDoctorActivity.getIntent(this, from, BaseFragment.doctorList, BaseFragment.childrenList))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for Custom Template
    fun openCustomTemplate() {
        // Reads the first shared patient, so childrenList must not be empty or the index access
        // throws.
        startActivity(
            TemplateActivity.getIntent(
                this,
                BaseFragment.childrenList[0].id
            )
        )
        AppAndroidUtils.startFwdAnimation(this)
    }

    /**
     * Routes a patient-scoped action either straight to its screen or to a patient picker first;
     * doctor defaults to an empty ChildDoctor for actions that need none.
     */
    fun openPatientListActivity(type: String, doctor: ChildDoctor = ChildDoctor()) {
        // Direct routing happens only when the shared list has exactly two entries, and then
        // always for entry 0; with one, three or more entries the picker in the else branch opens
        // instead.
        if (BaseFragment.childrenList.size == 2) {
            // Types are matched as exact, case-sensitive strings, for example "custom template" in
            // lower case; an unlisted type in this branch does nothing at all.
            when (type) {
                ("VIEW_RECORD") -> {
                    // Unlike the other branches this one passes 0 rather than the patient's id and
                    // applies no slide animation.
                    startActivity(
                        MyRecordsActivity.getIntent(
                            this,
                            0
                        )
                    )
                }
                ("UPLOAD_RECORD") -> {
                    // Screens started for result report back under AppConstants.INTENT_RESULT,
                    // which a subclass can check in onActivityResult.
                    startActivityForResult(
                        AddRecordsActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0].id,
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("ORDER_MEDICINE") -> {
                    startActivityForResult(
                        OrderMedicinesActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0], doctor
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("ORDER_MEDICINE_HISTORY") -> {
                    startActivityForResult(
                        OrderMedicinesHistoryActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0]
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("LAB_TEST") -> {
                    startActivityForResult(
                        LabTestsActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0]
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("ORDER_LAB_TEST") -> {
                    startActivityForResult(
                        OrderLabTestActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0], doctor
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("VITALS") -> {
                    startActivityForResult(
                        VitalDetailsActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0],
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("OPEN_CHAT") -> {
                    // The loader is shown here and not dismissed in this method; onDataReceived
                    // below is the place in this class that hides it.
                    var openChat = OpenChatWithDoctor()
                    showLoader()
                    openChat.openMessageActivity(
                        this,
                        this,
                        doctor,
                        BaseFragment.childrenList[0]
                    )
                }
                ("custom template") -> {
                    // Does the same as openCustomTemplate but without the slide animation.
                    startActivity(
                        TemplateActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0].id
                        )
                    )
                }
                ("patient_cashback") -> {
                    startActivityForResult(
                        RedeemCashbackActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0], doctor
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("credit_points") -> {
                    startActivityForResult(
                        RedeemCreditPointActivity.getIntent(
                            this,
                            BaseFragment.childrenList[0], doctor
                        ), AppConstants.INTENT_RESULT
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
                ("ADD_DOCMEDX_DOCTOR") -> {
                    // Both add-doctor actions post the chosen doctor for entry 0 and return to the
                    // dashboard on success.
                    addDocmedxDoctor(BaseFragment.childrenList[0], doctor)
                }
                ("ADD_NIRMAL_KIDS_DOCTOR") -> {
                    addNirmalKidsDoctor(BaseFragment.childrenList[0], doctor)
                }
            }
        } else {
            // The picker receives the full shared list together with the action type and the
            // doctor.
            startActivity(
                SelectPatientListActivity.getIntent(
                    this,
                    BaseFragment.childrenList, type, doctor
                )
            )
            AppAndroidUtils.startFwdAnimation(this)
        }
    }

    fun openDashboardActivity() {
        // NEW_TASK with CLEAR_TASK drops the current stack, so the dashboard becomes the only
        // screen in the task.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // Uses this class's own slide helper rather than the one in AppAndroidUtils.
        startFwdAnimation(this)
    }

    // Open activity for invoice/prescription Settings screen
    fun openInvoicePrescriptionActivity(file: String, title: String) {
        startActivity(InvoicePrescriptionActivity.getIntent(this, file, title))
        AppAndroidUtils.startFwdAnimation(this)
    }

    // Open activity for pay bill screen
    fun openPayBillsActivity() {
        startActivity(PayBillActivity.getIntent(this))
        AppAndroidUtils.startFwdAnimation(this)
    }

    /**
     * Null or empty messages fall back to a fixed generic text so the user always sees a toast;
     * showToast("") shows the fallback.
     */
    fun showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, duration).show()
        } else {
            Toast.makeText(this, "Unknown error occurred", duration).show()
        }
    }

    /**
     * Keeps the same fallback rule as showToast but defaults to the long duration and is reachable
     * only from subclasses.
     */
    protected fun showToastLong(message: String?, duration: Int = Toast.LENGTH_LONG) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, duration).show()
        } else {
            Toast.makeText(this, "Unknown error occurred", duration).show()
        }
    }

    /**
     * overridePendingTransition only affects the transition started or finished just before it, so
     * this belongs right after startActivity or finish.
     */
    protected fun startFwdAnimation(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Mirrors the forward slide and is used when leaving a screen.
     */
    fun startBackAnimation(activity: Activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    // load doctor or clinic profile image from url
    fun loadCircularImage(imageUrl: String?, imageView: ImageView?) {
        // The default user icon doubles as the placeholder while loading and as the image shown
        // when loading fails.
        val placeholder = R.drawable.ic_user_default
        // With a URL the image is fetched and cropped to a circle; without one the placeholder
        // itself is drawn, still circle-cropped; imageView must be non-null, since both paths
        // force-unwrap it.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(this)
                .load(imageUrl)
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .placeholder(placeholder)
                        .error(placeholder)
                )
                .into(imageView!!)
        } else {
            Glide.with(this)
                .load(placeholder)
                .apply(RequestOptions().circleCrop())
                .into(imageView!!)
        }
    }

    // load doctor profile image from url with error placeholders according to gender
    fun loadDoctorImageGenderWise(imageUrl: String?, imageView: ImageView, isMale: Boolean) {
        // Chooses the fallback drawable by gender, the male one when isMale is true.
        val error_placeholder = if (isMale) {
            R.drawable.icon_default_male_doctor
        } else {
            R.drawable.icon_default_female_doctor
        }
        // An empty or null URL loads the fallback directly, with no network request and no circle
        // crop.
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(error_placeholder).into(imageView)
        } else {
            // With a URL, the same gender drawable shows while loading and replaces the image if
            // loading fails.
            val requestOptions = RequestOptions()
                .placeholder(error_placeholder)
                .error(error_placeholder)

            Glide.with(this).load(imageUrl)
                .apply(requestOptions)
                .into(imageView)
        }
    }

    override fun onBackPressed() {
        // The reverse slide is applied after the default back handling has popped or finished.
        super.onBackPressed()
        startBackAnimation(this)
    }

    /**
     * Puts the given fragment into frame_container and records a back stack entry so back returns
     * to the previous fragment.
     */
    override fun replaceFragment(fragment: Fragment, backStackTag: String) {
        // Hides the keyboard first so it does not stay open over the new fragment.
        AppAndroidUtils.hideKeyboard(this)

        try {
            val ft: FragmentTransaction = this.supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)

            // set the container
            // logic check the frag  exist or not
            if (supportFragmentManager.findFragmentById(R.id.frame_container) == null) {
                ft.add(R.id.frame_container, fragment)
            } else {
                ft.replace(R.id.frame_container, fragment)
            }

            // add backstack tag
            ft.addToBackStack(null)
            // commit is asynchronous, so the fragment is not attached yet when this returns;
            // exceptions, such as committing after state is saved, are caught and logged.
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun replaceWithActivitiesFragment(binding: ActivityMainBinding) {
        // Each tab method builds a fresh instance, records it as current, and lets openFragment
        // decide whether that instance is added or an earlier one with the same class-name tag is
        // shown again.
        mActivitiesFragment = ActivitiesFragment()
        currentFragment = mActivitiesFragment
        openFragment(
            supportFragmentManager,
            binding,
            mActivitiesFragment!!,
            mActivitiesFragment!!.javaClass.toString()
        )
    }

    override fun replaceWithHomeFragment(binding: ActivityMainBinding) {
        // Choosing the home tab also makes openFragment check the bottom bar item at index 2.
        mHomeFragment = HomeFragment()
        currentFragment = mHomeFragment
        openFragment(
            supportFragmentManager,
            binding,
            mHomeFragment!!,
            mHomeFragment!!.javaClass.toString()
        )
    }

    override fun replaceWithServicesFragment(binding: ActivityMainBinding) {
        mServicesFragment = ServicesFragment()
        currentFragment = mServicesFragment
        openFragment(
            supportFragmentManager,
            binding,
            mServicesFragment!!,
            mServicesFragment!!.javaClass.toString()
        )
    }

    override fun replaceWithDepartmentsFragment(binding: ActivityMainBinding) {
        mDepartmentsFragment = DepartmentsFragment()
        currentFragment = mDepartmentsFragment
        openFragment(
            supportFragmentManager,
            binding,
            mDepartmentsFragment!!,
            mDepartmentsFragment!!.javaClass.toString()
        )
    }

    /**
     * Works like the tab methods above but carries no override modifier, so it is not one of the
     * interface's members.
     */
    fun replaceWithFamilyFragment(binding: ActivityMainBinding) {
        mFamilyFragment = FamilyFragment()
        currentFragment = mFamilyFragment
        openFragment(
            supportFragmentManager,
            binding,
            mFamilyFragment!!,
            mFamilyFragment!!.javaClass.toString()
        )
    }

    /**
     * The ABHA screen tabs follow the same pattern through openAbdmFragment, tracking the choice
     * in abdmCurrentFragment.
     */
    fun replaceWithAbdmMyRecordsFragment(binding: ActivityAbdmAbhaCardBinding) {
        abdmMyRecordsFragment = AbdmMyRecordsFragment()
        abdmCurrentFragment = abdmMyRecordsFragment
        openAbdmFragment(
            supportFragmentManager,
            binding,
            abdmMyRecordsFragment!!,
            abdmMyRecordsFragment!!.javaClass.toString()
        )
    }

    fun replaceWithAbdmLinkedFacilityFragment(binding: ActivityAbdmAbhaCardBinding) {
        abdmLinkedFacilityFragment = AbdmLinkedFacilityFragment()
        abdmCurrentFragment = abdmLinkedFacilityFragment
        openAbdmFragment(
            supportFragmentManager,
            binding,
            abdmLinkedFacilityFragment!!,
            abdmLinkedFacilityFragment!!.javaClass.toString()
        )
    }


    fun replaceWithAbdmConsentsFragment(binding: ActivityAbdmAbhaCardBinding) {
        abdmConsentsFragment = AbdmConsentsFragment()
        abdmCurrentFragment = abdmConsentsFragment
        openAbdmFragment(
            supportFragmentManager,
            binding,
            abdmConsentsFragment!!,
            abdmConsentsFragment!!.javaClass.toString()
        )
    }

    /**
     * Shows one tab while keeping the others alive: the fragment marked as primary navigation
     * fragment is hidden, not removed, so its state survives switching back.
     */
    private fun openFragment(
        fragmentManager: FragmentManager,
        binding: ActivityMainBinding,
        newFrag: Fragment,
        tag: String
    ) {
        AppAndroidUtils.hideKeyboard(this)
        // The tag is the class string, such as "class ...HomeFragment"; when it contains the home
        // class the third bottom item is checked, and if mHomeFragment is null the compared text
        // becomes "null" and nothing is checked.
        if (tag.contains(mHomeFragment?.javaClass.toString())) {
            binding.bottomNav.menu.getItem(2).isChecked = true
        }
        // Looking up by tag means each class is added to the container only once; later calls show
        // that existing instance and leave newFrag unused.
        val frag = fragmentManager.findFragmentByTag(tag)

        // The transaction is committed synchronously while allowing state loss, so it runs even
        // after onSaveInstanceState and the tab is attached before this method returns.
        fragmentManager.beginTransaction().apply {
            // Whatever fragment is primary at that moment is hidden before the requested one
            // appears.
            fragmentManager.primaryNavigationFragment?.let { hide(it) }
            if (frag == null) {
                add(R.id.frame_container, newFrag, tag)
            } else {
                show(frag)
            }
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            // Marking the shown fragment as primary is what lets the next call find and hide it.
            setPrimaryNavigationFragment(frag ?: newFrag)
            // Reordering lets the fragment manager merge the hide and show into one change.
            setReorderingAllowed(true)
        }.commitNowAllowingStateLoss()
    }

    /**
     * Uses the same hide-and-show scheme as openFragment but in fragment_bottom_container of the
     * ABHA card layout, checking the first bottom item when the tag names the records fragment
     * class.
     */
    private fun openAbdmFragment(
        fragmentManager: FragmentManager,
        binding: ActivityAbdmAbhaCardBinding,
        newFrag: Fragment,
        tag: String
    ) {
        AppAndroidUtils.hideKeyboard(this)
        if (tag.contains(abdmMyRecordsFragment?.javaClass.toString())) {
            binding.abdmBottomNav.menu.getItem(0)?.isChecked = true
        }
        val frag = fragmentManager.findFragmentByTag(tag)

        fragmentManager.beginTransaction().apply {

            fragmentManager.primaryNavigationFragment?.let { hide(it) }
            if (frag == null) {
                add(R.id.fragment_bottom_container, newFrag, tag)           // Add new fragment to the container
            } else {
                show(frag)                       // Show existing fragment
            }
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            setPrimaryNavigationFragment(frag ?: newFrag)
            setReorderingAllowed(true)

        }.commitNowAllowingStateLoss()  // Commit the changes immediately
    }


    /**
     * Anchored on the content root, present in every activity; null or empty text falls back to
     * the generic error string.
     */
    fun showSnackBar(message: String? = null) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(findViewById<View>(android.R.id.content)!!, message.toString(), Snackbar.LENGTH_LONG).show()
        } else {
            Snackbar.make(
                findViewById<View>(android.R.id.content)!!,
                getString(R.string.error_something_went_wrong),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Always shows the fixed server-error message, whatever the cause.
     */
    fun showErrorDialog() {
        AppAndroidUtils.showNeturalAlertDialog(
            this,
            getString(R.string.error_server_error_message)
        )
    }

    /**
     * Falls back to that same fixed message when the server text is null or empty.
     */
    fun showAPIErrorDialog(message: String?) {
        if (!message.isNullOrEmpty()) {
            AppAndroidUtils.showNeturalAlertDialog(this, message)
        } else {
            AppAndroidUtils.showNeturalAlertDialog(
                this,
                getString(R.string.error_server_error_message)
            )
        }
    }

    /**
     * Passes the message straight through with no fallback, so callers must supply the text.
     */
    fun showValidationDialog(message: String?) {
        AppAndroidUtils.showNeturalAlertDialog(this, message)
    }

    fun showNoInternetDialog() {
        AppAndroidUtils.showNoInternetAlertDialog(this)
    }

    // This method checks for the Internet connection
    // If Internet connection is available then it directly to hit the Api for clinic list.
    fun getDoctorClinicList(
        doctor: ChildDoctor?,
        children: Children?,
        bookingType: String = "",
        serviceFee: String = "",
        clinicServiceId: Int = 0,
        isFromServices: Boolean = false,
        clinicId: Int? = 0,
        serviceName: String = "Service"
    ) {
        // Checks connectivity without a message of its own and shows the no-internet dialog
        // instead when offline.
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            val calendar = Calendar.getInstance()
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, so one is added; January reads as 0 and is sent as 1.
            val month = calendar.get(Calendar.MONTH) + 1
            val year = calendar.get(Calendar.YEAR)
            // Today's date is always used here; callers cannot choose another day.
            callGetClinicList(
                AppAndroidUtils.getDateWithDashSeparator(day, month, year), doctor, children,
                bookingType, serviceFee, clinicServiceId, isFromServices, clinicId, serviceName
            )
        } else {
            showNoInternetDialog()
        }
    }

    // This method get clinic list from the Api based on doctorId and selectedId.
    private fun callGetClinicList(
        date: String,
        doctor: ChildDoctor?,
        children: Children?,
        bookingType: String = "",
        serviceFee: String = "",
        clinicServiceId: Int = 0,
        isFromServices: Boolean = false,
        clinicId: Int? = 0,
        serviceName: String = "Service"
    ) {
        // The loader shown here is dismissed in both the success and the error callback.
        showLoader()

        // The request runs on the io scheduler and results return on the main thread, so the
        // callbacks can touch views; the Disposable is kept for onStop.
        disposableGetClinicList = RetrofitApiClient.createService(ApiInterface::class.java)
            .callGetClinicList(
                doctor?.doctor_id ?: "",
                AppAndroidUtils.getUTCDateFromyyyyMMdd(date)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    // Branch order matters: an empty list is reported first, the service flow goes
                    // straight to booking next, more than one clinic opens a list, and the rest, a
                    // single clinic, opens the one-clinic screen.
                    if (response.body()?.isEmpty() == true) {
                        showAPIErrorDialog(getString(R.string.no_data_available))
                    } else if (isFromServices) {
                        // the current date is passed on as the selected date
                        val selectedDate = AppDateTimeUtils.getCurrentMMMDDYYYYDate()
                        // The service flow books with today's date and the clinic whose id matches
                        // clinicId, or null when none matches.
                        this.startActivity(
                            BookAnAppointmentActivity.getIntent(
                                this,
                                doctor, children, getClinicItem(clinicId, response.body()), selectedDate,
                                bookingType, serviceFee, clinicServiceId, isFromServices, serviceName
                            )
                        )
                        AppAndroidUtils.startFwdAnimation(this)
                    } else if (response.body()?.isNotEmpty() == true && response.body()!!.size > 1) {
                        // For example, three clinics returned for a non-service booking open this
                        // list screen, while one clinic falls to the else branch.
                        this.startActivity(
                            DoctorClinicListActivity.getIntent(
                                this,
                                doctor, children, response.body() as ArrayList<GetClinicListResponse>,
                                bookingType, serviceFee, clinicServiceId, isFromServices
                            )
                        )
                        AppAndroidUtils.startFwdAnimation(this)
                    } else {
                        // Position 0 is passed so the screen opens on the only clinic returned.
                        this.startActivity(
                            DoctorWithClinicListActivity.getIntent(
                                this,
                                doctor, children, 0, response.body() as ArrayList<GetClinicListResponse>,
                                bookingType, serviceFee, clinicServiceId, isFromServices
                            )
                        )
                        AppAndroidUtils.startFwdAnimation(this)
                    }
                } else if (response.code() == 401) {
                    // A 401 signs the user out entirely; any other failure shows the parsed server
                    // message.
                    handleAuthorizationFailed()
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(response).message)
                }
                // Runs after every branch, including the ones that navigate away.
                dismissLoader()
            }) {
                // Network or parsing errors bypass the response branches and show the retry
                // dialog.
                dismissLoader()
                showServerError()
            }
    }


    // This method is used to get clinic from GetClinicListResponse based on the selectedId.
    private fun getClinicItem(
        selectedId: Int?,
        body: List<GetClinicListResponse>?
    ): GetClinicListResponse? {
        // Compares each clinic's string id with selectedId as text; selectedId 7 matches id "7",
        // while a null selectedId becomes "null"; returns null when nothing matches or the list is
        // null.
        return body?.find {
            it.id == selectedId.toString()
        }
    }

    // This method adds the given doctor for the given patient
    fun addDocmedxDoctor(children: Children?, doctor: ChildDoctor?) {
        // Offline, only a toast is shown; no loader and no request are started.
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
            return
        }
        showLoader()
        // A null doctor yields the text "null" as the id, because toString is called on the
        // nullable value.
        val data = AddDoctorRequest(
            doctor?.doctor_id.toString()
        )
        // Posts under the logged-in user's resource id and the patient's id; this shares
        // disposableAssignDoctor with the other add-doctor method, so onStop disposes whichever
        // started last.
        disposableAssignDoctor = RetrofitApiClient.createService(ApiInterface::class.java)
            .callAddDoctorApi(
                SharedPreferenceManager.getUserInfo(this).resource_id.toString(),
                children?.id.toString(),
                data
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    val message = response.body()?.message
                    // Shows the server message, or showToast's generic fallback when it is
                    // missing, then restarts the dashboard in a fresh task.
                    showToast(message)
                    openDashboardActivity()
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val message = ErrorUtils.parseError(response).message
                    showToast(message)
                }
                dismissLoader()
            }) {
                dismissLoader()
                showServerError()
            }
    }

    // This method adds the given doctor for the given patient
    fun addNirmalKidsDoctor(children: Children?, doctor: ChildDoctor?) {
        // Sends the same request and handles the response exactly as the method above; only the
        // method name differs.
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
            return
        }
        showLoader()
        val data = AddDoctorRequest(
            doctor?.doctor_id.toString()
        )
        disposableAssignDoctor = RetrofitApiClient.createService(ApiInterface::class.java)
            .callAddDoctorApi(
                SharedPreferenceManager.getUserInfo(this).resource_id.toString(),
                children?.id.toString(),
                data
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) {
                    val message = response.body()?.message
                    showToast(message)
                    openDashboardActivity()
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val message = ErrorUtils.parseError(response).message
                    showToast(message)
                }
                dismissLoader()
            }) {
                dismissLoader()
                showServerError()
            }
    }

    /**
     * Pending requests are disposed when the activity stops, so their callbacks never run for a
     * screen that is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (this.disposableGetClinicList != null) {
            // The loader is hidden only when the call was still running, since a finished call has
            // already dismissed it.
            if (disposableGetClinicList?.isDisposed == false) dismissLoader()
            disposableGetClinicList?.dispose()
        }
        if (this.disposableAssignDoctor != null) {
            if (disposableAssignDoctor?.isDisposed == false) dismissLoader()
            disposableAssignDoctor?.dispose()
        }
        if (this.disposableUpdateAbdmUserInOurCloud != null) {
            // Has no loader step because updateAbdmUserInOurCloud never shows the loader itself.
            disposableUpdateAbdmUserInOurCloud?.dispose()
        }
    }

    /// This method use to open dial pad app
    fun openDialPad(ssPhoneNumber: String) {
        // The number is placed after the tel: scheme unchanged.
        val ssUri = Uri.parse(
            "tel:$ssPhoneNumber"
        )
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val ssIntent = Intent(Intent.ACTION_DIAL, ssUri)
        startActivity(ssIntent)
    }

    /// This method use to open dial pad on clicking phone number
    fun clickableContactNumber(number: String): SpannableString {
        // Makes the number text tappable, opening the dialer with the same full number on tap.
        val ssNumber = SpannableString(number)

        val clickableSpanNumber: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openDialPad(number)
            }
        }

        // The span covers characters 0 to 10, so the text needs at least ten characters or setSpan
        // throws IndexOutOfBoundsException; a ten-digit number is clickable in full, while a
        // longer string is clickable only over its first ten characters.
        ssNumber.setSpan(clickableSpanNumber, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ssNumber
    }

    /// This method use to open link in default browser
    fun openExternalBrowser(link: String) {
        // Leaves the choice of app to the system; startActivity throws ActivityNotFoundException
        // when nothing can open the link.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(link)
        startActivity(intent)
    }

    // Replaces the doctor card with a location banner
    fun setupDoctorScreen(context: Context, doctorName: String?,doctorLayout: View?,llDoctorCard: View,
        imageViewBanner: ImageView){
        // The doctor area stops responding to taps and its card is hidden in favour of the banner.
        doctorLayout?.isEnabled = false
        llDoctorCard.visibility = View.GONE
        imageViewBanner.visibility = View.VISIBLE

        // The name is matched exactly against a fixed set of place names; "Ranchi" picks its
        // banner, while "ranchi" matches nothing.
        val drawableRes = when (doctorName) {
            "Lucknow" -> R.drawable.banner_lucknow
            "Ranchi" -> R.drawable.banner_ranchi
            "Lagos, Nigeria" -> R.drawable.banner_lagos
            "Kolkata" -> R.drawable.banner_kolkata
            "Prayagraj" -> R.drawable.banner_prayagraj
            else -> null // unknown location → no image
        }

        // For an unmatched name the banner stays visible but keeps whatever image it already had.
        drawableRes?.let {
            imageViewBanner.setImageDrawable(ContextCompat.getDrawable(context, it))
        }
    }

    // This method returns the facility-specific clinic name for certain doctors.
    fun getClinicNameFofIshaHealthFacility(doctorName: String?, clinicName: String?): String? {
        // Four exact doctor names map to fixed clinic names; any other name, including null,
        // returns clinicName unchanged.
        return when(doctorName) {
            "Arjun Mehta" -> "Sunrise Child Care"
            "Arjun Mehta 2" -> "Lotus Skin Studio"
            "Arjun Mehta 3" -> "Maple Paediatric Centre"
            "Arjun Mehta 4" -> "Online Video Consultation"
            else -> clinicName
        }
    }

    /**
     * Hides the loader, shows the generic error toast and logs the stack trace, just as
     * handleError below does.
     */
    fun handleApiError(throwable: Throwable) {
        dismissLoader()
        AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        throwable.printStackTrace()
    }

    fun openMyAbhaCardActivity(children: Children?) {
        // A null patient is replaced by an empty Children so the intent always gets a value.
        startActivity(AbdmAbhaCardActivity.getIntent(this, children ?: Children()))
        // This screen is finished, so back from the card screen does not return here.
        this.finish()
        AppAndroidUtils.startFwdAnimation(this)
    }

    fun updateAbdmUserInOurCloud(children: Children?,abhaAddress:String?) {
        // The stored personal clinic id is sent unless it is missing or the literal text "null",
        // in which case "0" is sent; "null" becomes "0", while "12" goes as is.
        val personalClinicId = SharedPreferenceManager.getPersonalClinicId(this).let { if (it == "null") null else it } ?: "0"
        // No loader is shown here, yet each callback dismisses it, which has no effect when it is
        // hidden; a missing patient id or address is sent as an empty string.
        disposableUpdateAbdmUserInOurCloud = RetrofitApiClient.createService(ApiInterface::class.java)
            .postSaveAbhaAddress(children?.id ?: "",personalClinicId,abhaAddress ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    // On success the saved flag is set and the caller's Children object is changed
                    // in place, so screens holding it see abha_details as true.
                    SharedPreferenceManager.saveAbdmUserInOurCloud(true)
                    children?.abha_details = true

                } else {
                    // Failures go through handleAPIError, which signs the user out on a 401.
                    handleAPIError(response)
                }
            }) {
                handleError(it)
            }
    }

    /**
     * A 401 signs out; other codes show the parsed message, or the generic error text when it is
     * null.
     */
    private fun handleAPIError(response: Response<*>) {
        dismissLoader()
        if(response.code() == 401){
            handleAuthorizationFailed()
        }else{
            showAPIErrorDialog(ErrorUtils.parseError(response).message ?: getString(R.string.error_something_went_wrong))
        }
    }

    fun handleError(throwable: Throwable) {
        dismissLoader()
        AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        throwable.printStackTrace()
    }

    /**
     * Unlike the tag-based openAbdmFragment, this overload replaces whatever is in
     * fragment_container, adds a back stack entry and commits asynchronously.
     */
    fun openAbdmFragment(fragment: Fragment){
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Hides the loader whatever connection result is reported; the flag itself is not read.
     */
    override  fun onDataReceived(connectionSuccessfull: Boolean) {
        dismissLoader()
    }

    // Opens the time slot screen for the given date, doctor, patient and clinic
    private fun openTimeSlotForTuliDiagnostic(
        date: String?,
        doctor: ChildDoctor?,
        children: Children?,
        bookingType: String = "",
        serviceFee: String = "",
        clinicServiceId: Int = 0,
        isFromServices: Boolean = false,
        clinicId: Int? = 0,
        clinic: GetClinicListResponse?,
        serviceName: String = "Service"
    ) {
        // Missing values get defaults: a null doctor becomes an empty ChildDoctor, missing patient
        // id, name and date become empty strings, and clinicId goes through toString, so null
        // becomes "null"; the period and type texts are fixed, an empty AppointmentTimeslot is
        // passed and no slide is applied.
        startActivity(
            AppointmentTimeSlotActivity.getIntent(
                this,
                doctor ?: ChildDoctor(),
                children?.id ?: "",
                children?.name ?: "",
                date ?: "",
                clinicId.toString(),
                "service", serviceFee,
                "Morning",
                clinic?.name ?: "",
                false,
                clinic,
                clinicServiceId,
                bookingType, AppointmentTimeslot(), "",
                serviceName,
                isFromServices
            )
        )
    }

    companion object {
        /**
         * Request codes returned to onRequestPermissionsResult; they must stay distinct so the two
         * permission flows can be told apart.
         */
        private val REQUEST_PERMISSIONS_REQUEST_CODE = 1
        private val CALL_PERMISSIONS_REQUEST_CODE = 112
        /**
         * Requested by checkPermissions as one fixed list, unlike checkCallPermissions, which
         * builds its list per Android version.
         */
        private val MANDATORY_PERMISSIONS = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.MANAGE_OWN_CALLS,
            Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL,
            Manifest.permission.USE_FULL_SCREEN_INTENT
        )
    }
}
