/*
 * Shows a clinic's profile screen by combining clinic contact details passed in the launching
 * Intent with doctor details and testimonials fetched over the network. getIntent packs the clinic
 * and doctor, and onCreate unpacks them. When a network is available, onCreate starts
 * fetchDoctorInfo, whose success fills the views and then chains into fetchPatientTestimonials.
 * Both Rx subscriptions are kept in fields so onStop can cancel them and onRestart can rerun
 * whichever was interrupted. Tapping a picture opens a full-screen gallery at that picture's
 * position.
 */
package com.soldarel.connect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.adapters.ClinicImagesAdapter
import com.soldarel.connect.adapters.PatientTestimonialsAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityClinicProfileBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.doctor.DoctorDetails
import com.soldarel.connect.model.doctor.DoctorPictures
import com.soldarel.connect.model.doctor.DoctorTestimonials
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.DotsIndicatorDecoration
import com.soldarel.connect.util.extension.openLinkInBrowser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ClinicProfileActivity : BaseActivity(), OnListItemClickListener<DoctorPictures> {

    private lateinit var binding: ActivityClinicProfileBinding
    /**
     * Clinic, doctor and details start as empty objects and are swapped for parsed data later, so
     * view code can read their fields without null checks on the objects themselves.
     */
    private var mClinic = GetClinicListResponse()
    private var mDoctor = ChildDoctor()
    private var mDoctorDetails = DoctorDetails()
    private var mDoctorTestimonialsList = ArrayList<DoctorTestimonials>()
    /**
     * Held so onStop can cancel the request and check whether it was still undisposed when the
     * screen stopped.
     */
    private var disposableDoctorInfo: Disposable? = null
    private var disposableTestimonials: Disposable? = null
    /**
     * Set in onStop and consumed once in onRestart, which always clears both flags afterwards.
     */
    private var reloadDoctorInfo = false
    private var reloadTestimonials = false

    companion object {
        /**
         * The extra keys "MODEL" and "child_doctor" must match the keys onCreate reads, or the
         * screen falls back to empty objects.
         */
        fun getIntent(
            activity: Context?, clinic: GetClinicListResponse, doctor: ChildDoctor
        ): Intent {
            val intent = Intent(activity, ClinicProfileActivity::class.java)
            intent.putExtra("MODEL", clinic)
            intent.putExtra("child_doctor", doctor)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClinicProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActivityToolBar(binding.header, getString(R.string.about_clinic))
        mClinic = intent?.getParcelableExtra("MODEL") ?: GetClinicListResponse()
        mDoctor = intent?.getParcelableExtra("child_doctor") ?: ChildDoctor()
        // With no network at start, nothing is fetched and no view is populated until a later
        // onRestart triggers a reload.
        if (AppAndroidUtils.isNetWorkAvailable()) {
            fetchDoctorInfo()
        }
    }

    private fun fetchDoctorInfo() {
        showLoader()
        val service = RetrofitApiClient.createService(ApiInterface::class.java)
        // A missing doctor_id is sent as an empty string rather than skipping the call. Work runs
        // on the io scheduler and results are delivered on the main thread, so the view updates
        // below are made on the UI thread.
        disposableDoctorInfo = service.getDoctorInfo(mDoctor.doctor_id ?: "").observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()).subscribe({
            dismissLoader()
            // Testimonials are requested only after the doctor details succeed, and after the
            // views are filled, so a 401 or error response never loads testimonials.
            if (it.isSuccessful) {
                mDoctorDetails = it.body() ?: DoctorDetails()
                setUpDataWithView()
                fetchPatientTestimonials()
            } else if (it.code() == 401) {
                handleAuthorizationFailed()
            } else {
                showAPIErrorDialog(ErrorUtils.parseError(it).message)
            }
        }, {
            dismissLoader()
            showServerError()
        })
    }

    private fun fetchPatientTestimonials() {
        val service = RetrofitApiClient.createService(ApiInterface::class.java)

        // This call shows no loader of its own, because it runs right after fetchDoctorInfo has
        // already dismissed its loader.
        disposableTestimonials = service.getDoctorTestimonials(mDoctor.doctor_id ?: "")
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            // Unsuccessful responses are ignored here without any dialog; only a transport failure
            // reaches showServerError.
            if (it.isSuccessful) {
                mDoctorTestimonialsList = it.body()?.result ?: arrayListOf()
                setUpTestimonialsList()
            }
        }, {
                showServerError()
            })
    }

    private fun setUpTestimonialsList() {
        val paddingLeft = this.resources.getDimensionPixelSize(R.dimen.margin_3)
        val itemSpace = this.resources.getDimensionPixelSize(R.dimen.margin_6)
        val color = ContextCompat.getColor(this, R.color.gray)

        // An empty or absent result list hides the carousel entirely rather than showing an empty
        // one.
        if (mDoctorTestimonialsList.isNotEmpty()) {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.recyclerViewPatientTestimonials)
            binding.recyclerViewPatientTestimonials.adapter =
                PatientTestimonialsAdapter(mDoctorTestimonialsList)
            binding.recyclerViewPatientTestimonials.addItemDecoration(
                DotsIndicatorDecoration(
                    paddingLeft,
                    paddingLeft.times(2),
                    itemSpace,
                    color,
                    color
                )
            )
            binding.recyclerViewPatientTestimonials.visibility = View.VISIBLE
        } else binding.recyclerViewPatientTestimonials.visibility = View.GONE
    }

    private fun setUpDataWithView() {
        // Clinic fields come from the Intent and are applied whenever doctor details arrive,
        // falling back to the bundled logo when no logo URL is set.
        if (!mClinic.logo.isNullOrEmpty()) Glide.with(this).load(mClinic.logo)
            .into(binding.imageViewClinicPic)
        else Glide.with(this).load(R.drawable.logo).into(binding.imageViewClinicPic)

        binding.textViewClinicName.text = mClinic.name
        // The mobile number goes into textViewLandline and the landline into textViewLandline2. An
        // empty value hides its view instead of showing blank text.
        if (!mClinic.mobile.isNullOrEmpty()) binding.textViewLandline.text =
            mClinic.mobile else binding.textViewLandline.visibility = View.GONE
        if (!mClinic.landline.isNullOrEmpty()) binding.textViewLandline2.text =
            mClinic.landline else binding.textViewLandline2.visibility = View.GONE
        // Hide the second number when it repeats the first
        if (!mClinic.mobile.isNullOrEmpty()) {
            if (!mClinic.landline.isNullOrEmpty()) {
                if (mClinic.mobile == mClinic.landline) binding.textViewLandline2.visibility =
                    View.GONE
            }
        }
        if (!mClinic.email.isNullOrEmpty()) binding.textViewMail.text =
            mClinic.email else binding.textViewMail.visibility = View.GONE

        if (!mDoctorDetails.website_url.isNullOrEmpty()) binding.textViewWebsite.text =
            mDoctorDetails.website_url else binding.textViewWebsite.visibility = View.GONE

        // Each social icon is shown only when its link is non-empty, so the click handlers below
        // are reachable only for icons that have a link.
        if (!mDoctorDetails.twitter.isNullOrEmpty()) binding.imageViewTwitter.visibility =
            View.VISIBLE else binding.imageViewTwitter.visibility = View.GONE

        if (!mDoctorDetails.facebook.isNullOrEmpty()) binding.imageViewFacebook.visibility =
            View.VISIBLE else binding.imageViewFacebook.visibility = View.GONE

        if (!mDoctorDetails.instagram.isNullOrEmpty()) binding.imageViewInstagram.visibility =
            View.VISIBLE else binding.imageViewInstagram.visibility = View.GONE

        if (!mDoctorDetails.linkedin.isNullOrEmpty()) binding.imageViewLinkedIn.visibility =
            View.VISIBLE else binding.imageViewLinkedIn.visibility = View.GONE

        if (!mDoctorDetails.youtube_channel.isNullOrEmpty()) binding.imageViewYoutube.visibility =
            View.VISIBLE else binding.imageViewYoutube.visibility = View.GONE

        binding.imageViewTwitter.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            this@ClinicProfileActivity.openLinkInBrowser(mDoctorDetails.twitter)
        }

        binding.imageViewFacebook.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            this@ClinicProfileActivity.openLinkInBrowser(mDoctorDetails.facebook)
        }

        binding.imageViewInstagram.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            this@ClinicProfileActivity.openLinkInBrowser(mDoctorDetails.instagram)
        }

        binding.imageViewLinkedIn.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            this@ClinicProfileActivity.openLinkInBrowser(mDoctorDetails.linkedin)
        }

        binding.imageViewYoutube.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            this@ClinicProfileActivity.openLinkInBrowser(mDoctorDetails.youtube_channel)
        }

        // The whole "follow us" header and row are hidden only when all five social links are null
        // or empty; one link is enough to show them.
        if (mDoctorDetails.twitter.isNullOrEmpty() && mDoctorDetails.facebook.isNullOrEmpty() && mDoctorDetails.instagram.isNullOrEmpty() && mDoctorDetails.linkedin.isNullOrEmpty() && mDoctorDetails.youtube_channel.isNullOrEmpty()) {
            binding.textViewFollowUs.visibility = View.GONE
            binding.llFollowUs.visibility = View.GONE
        } else {
            binding.textViewFollowUs.visibility = View.VISIBLE
            binding.llFollowUs.visibility = View.VISIBLE
        }

        val paddingLeft = this.resources.getDimensionPixelSize(R.dimen.margin_3)
        val itemSpace = this.resources.getDimensionPixelSize(R.dimen.margin_6)
        val color = ContextCompat.getColor(this, R.color.gray)
        // The pictures carousel gets this activity as its click listener, which routes taps to
        // onListItemClick.
        if (!mDoctorDetails.pictures.isNullOrEmpty()) {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.recyclerViewDoctorTrending)
            binding.recyclerViewDoctorTrending.adapter =
                ClinicImagesAdapter(mDoctorDetails.pictures ?: arrayListOf(), this)
            binding.recyclerViewDoctorTrending.addItemDecoration(
                DotsIndicatorDecoration(
                    paddingLeft,
                    paddingLeft.times(2),
                    itemSpace,
                    color,
                    color
                )
            )
            binding.recyclerViewDoctorTrending.visibility = View.VISIBLE
        } else binding.recyclerViewDoctorTrending.visibility = View.GONE

        // The scroll view is made visible only here, after a successful doctor-info response.
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * The full pictures list is passed together with the tapped item's position, so the
     * full-screen viewer can start on that picture.
     */
    override fun onListItemClick(item: DoctorPictures) {
        startActivity(
            ImageFullScreenActivity.getIntent(
                this@ClinicProfileActivity,
                mDoctorDetails.pictures,
                item.position
            )
        )
        this.startFwdAnimation(this)
    }

    /**
     * Both in-flight requests are cancelled here; a request cancelled mid-load is started again
     * in onRestart when the screen comes back.
     */
    override fun onStop() {
        super.onStop()
        // Each flag records whether its subscription was still undisposed at stop time. The flags
        // must be read before the dispose calls below, which would otherwise make both read as
        // disposed.
        reloadDoctorInfo = disposableDoctorInfo?.isDisposed == false
        reloadTestimonials = disposableTestimonials?.isDisposed == false
        disposableDoctorInfo?.dispose()
        disposableTestimonials?.dispose()
        // Dismissed here because disposing cancels the request, so the callback that would
        // normally dismiss the loader never runs.
        dismissLoader()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloading doctor info takes priority because its success already chains into the
        // testimonials request. For example, with both flags true, only fetchDoctorInfo is called,
        // yet both lists reload.
        if (reloadDoctorInfo) fetchDoctorInfo() else if (reloadTestimonials) fetchPatientTestimonials()
        reloadDoctorInfo = false
        reloadTestimonials = false
    }

    /**
     * Delegates to onBackPressed so the back transition animation also plays for this button.
     */
    fun onCancelButtonClick(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed so the back animation is applied to the finishing
        // activity.
        this.startBackAnimation(this)
    }

}
