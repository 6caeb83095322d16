/*
 * Shows a doctor's profile for one child, using the doctor and child passed in as intent extras,
 * then loads the doctor's trending handouts and profile details from the network. The two requests
 * run one after the other: the details request starts only after a handout response with a success
 * code arrives. A button can unassign the doctor from the child and then go to the dashboard. Each
 * request's subscription is kept in a field so that onStop can dispose any that are still running.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DoctorTrendingAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityDoctorProfileBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.doctor.DoctorDetails
import com.soldarel.connect.model.handouts.HandoutData
import com.soldarel.connect.model.handouts.HandoutsResponse
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DoctorDetailsUtils
import com.soldarel.connect.util.extension.openLinkInBrowser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Also acts as the click listener for the handout list, so tapping a handout opens its file.
 */
class DoctorProfileActivity : BaseActivity(), OnListItemClickListener<HandoutData> {

    private lateinit var binding: ActivityDoctorProfileBinding

    /**
     * Holds the unassign request, and is assigned only when that button is tapped.
     */
    private lateinit var disposableAPI: Disposable

    /**
     * Holds whichever of the handout or details requests was started last; the details request
     * overwrites the handout one, which has already finished by then.
     */
    private lateinit var disposableTrendingHandout: Disposable

    /**
     * Starts as an empty object and is replaced with the intent extra in setUpDataWithView.
     */
    private var doctor: ChildDoctor = ChildDoctor()

    private var children: Children = Children()

    /**
     * Becomes true when this doctor's id matches any entry in the child's assigned doctors.
     */
    private var isAssignDoctor: Boolean = false

    companion object {
        const val ARG_DOCTOR = "ARG_DOCTOR"
        const val ARG_CHILD = "ARG_CHILD"
        /**
         * Both objects go in as parcelable extras under the keys above; setUpDataWithView reads
         * them back with the same keys.
         */
        fun getIntent(activity: Activity, doctor: ChildDoctor, children: Children): Intent {
            val intent = Intent(activity, DoctorProfileActivity::class.java)
            intent.putExtra(ARG_DOCTOR, doctor)
            intent.putExtra(ARG_CHILD, children)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDoctorProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.header, getString(R.string.about_doctor))
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // A missing extra falls back to an empty object, so the code below runs with null ids
        // instead of crashing.
        doctor = intent?.getParcelableExtra(ARG_DOCTOR) ?: ChildDoctor()
        children = intent?.getParcelableExtra(ARG_CHILD) ?: Children()
        children.assigned_child_doctors.forEach {
            if (doctor.doctor_id == it.doctor_id) {
                isAssignDoctor = true
            }
        }
        // Any gender value other than "male" in any letter case, including null, counts as not
        // male.
        loadDoctorImageGenderWise(doctor.doctor_profile_img, binding.imageViewProfilePic ,doctor.doctor_gender.equals("male", ignoreCase = true))
        binding.textViewDoctorName.text = AppAndroidUtils.getDoctorNameWithDr(doctor.doctor_name, doctor.specialization)
        binding.buttonUnAssignDoctor.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            callUnAssignDoctorAPI()
        }
        // The button is hidden here whatever isAssignDoctor holds, so the listener above runs only
        // if something else makes it visible.
        binding.buttonUnAssignDoctor.visibility = View.GONE
        // With no network, neither request starts, and the details request never starts either,
        // because it is chained from the handout result.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchDoctorTrendingHandouts() // fetching doctor trending handout
        }
    }
    /*Start Doctor Info*/
    /*Fetch Doctor Info*/
    private fun fetchDoctorInfo() {
        showLoader()
        // Runs the request on an IO thread and delivers the result on the main thread so views can
        // be updated. A 401 goes to handleAuthorizationFailed; any other non-success code shows
        // the parsed error message.
        disposableTrendingHandout = RetrofitApiClient.createService(ApiInterface::class.java)
            .getDoctorInfo(doctor.doctor_id ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    setUpDoctorInfo(it.body())
                } else if (it.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(it)
                    showToast( error.message)
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }
    /*Set Up Doctor Info*/
    private fun setUpDoctorInfo(body: DoctorDetails?) {
        // A null body counts as empty, so a failed parse hides both the LinkedIn icon and the bio
        // section.
        if(body?.linkedin.isNullOrEmpty()){
            binding.imageViewLinkedInIcon.visibility = View.GONE

        }else {
            binding.imageViewLinkedInIcon.visibility = View.VISIBLE
        }
        if(body?.bio_data.isNullOrEmpty()){
            binding.textViewAboutDoctor.visibility = View.GONE
            binding.textViewDoctorInfo.visibility = View.GONE
        }else {
            binding.textViewAboutDoctor.visibility = View.VISIBLE
            binding.textViewDoctorInfo.visibility = View.VISIBLE
            binding.textViewDoctorInfo.text = body?.bio_data
        }
        // Specialization and education come from the doctor passed in the intent, not from the
        // fetched details.
        binding.textViewSpecialization.text = DoctorDetailsUtils.getSpecialization(doctor.doctor_id ?: "", doctor.doctor_name ?: "", doctor.specialization ?: "")
        binding.textViewEducation.text = DoctorDetailsUtils.getDegree(doctor.doctor_name ?: "", AppAndroidUtils.convertStringArrayListToCommaSeparatedString(doctor.education_ary))
        binding.imageViewLinkedInIcon.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // Uses the LinkedIn link from this response; the icon is hidden when that link is
            // empty.
            openLinkInBrowser(body?.linkedin)
        }
    }
    /**
     * Hides the keyboard on the given activity, then opens the matching link from the details
     * body; the three methods below do the same for other links.
     */
    private fun setUpDoctorInfoFacebook(activity: DoctorProfileActivity, body: DoctorDetails?, it: View) {
        AppAndroidUtils.hideKeyboard(activity)
        activity.openLinkInBrowser(body?.facebook) }
    private fun setUpDoctorInfoInstagram( activity: DoctorProfileActivity, body: DoctorDetails?,it: View) {
        AppAndroidUtils.hideKeyboard(activity)
        activity.openLinkInBrowser(body?.instagram)
    }
    private fun setUpDoctorInfoYoutube( activity: DoctorProfileActivity, body: DoctorDetails?,it: View) {
        AppAndroidUtils.hideKeyboard(activity)
        activity.openLinkInBrowser(body?.youtube_channel)
    }
    private fun setUpDoctorInfoWebsite( activity: DoctorProfileActivity, body: DoctorDetails?,it: View) {
        AppAndroidUtils.hideKeyboard(activity)
        activity.openLinkInBrowser(body?.website_url)
    }
    /*End Doctor Info*/
    /*Start Doctor Trending Handout*/
    /*Fetch Doctor Trending Handout*/
    private fun fetchDoctorTrendingHandouts() {
        showLoader()
        disposableTrendingHandout = RetrofitApiClient.createService(ApiInterface::class.java)
            .getDoctorTrendingHandouts(doctor.doctor_id ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    // This is the only place the details request starts, so a 401, another error
                    // code or a thrown error leaves the details unloaded.
                    setUpTrendingHandoutWithList(it.body())
                } else if (it.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(it)
                    showToast( error.message)
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }
    /*Set Up Trending Handout With List*/
    private fun setUpTrendingHandoutWithList(body: HandoutsResponse?) {

        // A null body or an empty result list hides both the divider and the list.
        if (body?.result.isNullOrEmpty()) {
            binding.viewList.visibility = View.GONE
            binding.recyclerViewDoctorTrending.visibility = View.GONE
        } else {
            // Passes this activity as the listener, so item taps arrive in onListItemClick.
            val adoptor = DoctorTrendingAdapter(body?.result ?: ArrayList(), this)
            binding.recyclerViewDoctorTrending.adapter = adoptor
            binding.viewList.visibility = View.VISIBLE
            binding.recyclerViewDoctorTrending.visibility = View.VISIBLE
        }
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchDoctorInfo() // fetching doctor info
        }
    }
    /*On List Item Click Listener*/
    override fun onListItemClick(item: HandoutData) {
        // A handout with no file opens the viewer with an empty string.
        startActivity(CustomViewActivity.getIntent(this, item.file ?: "", getString(R.string.hint_handout_detail)))
        AppAndroidUtils.startFwdAnimation(activity = this)
    }
    /*End Doctor Trending Handout*/
    /*Start un-assign doctor*/
    private fun callUnAssignDoctorAPI() {
        showLoader()
        // Sends the child id and the doctor id, each replaced with an empty string when null.
        disposableAPI = RetrofitApiClient.createService(ApiInterface::class.java)
            .callDeleteUnAssignDoctor(children.id ?: "", doctor.doctor_id ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isSuccessful) {
                    showToast(it.body()?.message)
                    // Dismissing the loader after this call still happens, because the dashboard
                    // opens only after the delay.
                    openHomeActivity()
                } else if (it.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(it)
                    showToast(error.message)
                }
                dismissLoader()
            }, {
                dismissLoader()
                showServerError()
            })
    }
    private fun openHomeActivity() {
        // Waits 800 ms on the main looper before opening the dashboard.
        Handler(Looper.getMainLooper()).postDelayed({
            openDashboardActivity()
        }, 800)
    }
    /*End un-assign doctor*/
    fun onCancelButtonClick(view: View) {
        onBackPressed()
    }
    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
    override fun onStop() {
        super.onStop()
        // The isInitialized check is needed because reading a lateinit field before it is assigned
        // throws; the unassign request may never have started.
        if (::disposableAPI.isInitialized && !disposableAPI.isDisposed) {
            disposableAPI.dispose()
        }
        if (::disposableTrendingHandout.isInitialized && !disposableTrendingHandout.isDisposed) {
            disposableTrendingHandout.dispose()
        }
        // Once disposed, a request never reaches its own dismissLoader call, so the loader is
        // dismissed here.
        dismissLoader()
    }
}
