/*
 * Shows one clinic service passed in through its intent: its name in the toolbar, its description,
 * a banner image and the list of its doctors. Tapping a doctor starts booking. The doctor is
 * turned into a ChildDoctor and paired with the eligible children held in
 * BaseFragment.childrenList, then either booked directly or sent to a child picker. The service
 * model is read once in onCreate and shared by the view setup and the click handler.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.adapters.ServicesDoctorsListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityServicesDetailsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.model.clinic.ServicesDoctors
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppImagesUtils

/**
 * An activity class with methods to manage Clinic service, doctors list
 */

class ServicesDetailsActivity : BaseActivity(), OnListItemClickListener<ServicesDoctors> {

    companion object {
        /**
         * The service travels as a parcelable extra under the "MODEL" key, which onCreate reads
         * back.
         */
        fun getIntent(activity: Activity?, item: ClinicsServices): Intent {
            return Intent(activity, ServicesDetailsActivity::class.java).apply {
                putExtra("MODEL", item)
            }
        }
    }

    private lateinit var binding: ActivityServicesDetailsBinding

    /**
     * Starts as an empty model and stays that way if the extra is missing, so every field read
     * later must allow null.
     */
    private var mClinicsServices: ClinicsServices = ClinicsServices()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServicesDetailsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        mClinicsServices = intent.getParcelableExtra<ClinicsServices>("MODEL") ?: ClinicsServices()
        setUpDataWithView()
    }

    /**
     * This is to set up data with UI. It gets values from the item.
     */
    private fun setUpDataWithView() {
        // Without a service name the toolbar setup is skipped entirely.
        mClinicsServices.service_name?.let { setUpActivityToolBar(binding.toolbarLayout, it) }
        binding.textViewDeptDescription.text = mClinicsServices.description

        // The service's own banner takes priority over the nested service banner; with neither,
        // the progress bar is hidden because no load starts.
        if (!mClinicsServices.banner_image.isNullOrEmpty()) {
            applyImageBanner(mClinicsServices.banner_image)
        } else if (!mClinicsServices.service?.banner_image.isNullOrEmpty()) {
            applyImageBanner(mClinicsServices.service?.banner_image)
        } else {
            binding.progressBar.visibility = View.GONE
        }
        // A missing doctors list becomes an empty one, so the adapter always receives a list.
        binding.recyclerViewDoctors.adapter =
            ServicesDoctorsListAdapter(mClinicsServices.doctors ?: arrayListOf(), this)
    }

    /**
     * This method is to apply banner image to image view.
     * @param imageUrl: Url of the image.
     */
    private fun applyImageBanner(imageUrl: String?) {
        // The progress bar is shown before loading and is passed to the image helper along with
        // the image view.
        binding.progressBar.visibility = View.VISIBLE
        AppImagesUtils.fetchNormalImage(
            this,
            binding.imageViewServiceBanner,
            binding.progressBar,
            imageUrl ?: ""
        )
    }

    /**
     * Starts booking with the clicked doctor: directly for a single child,
     * otherwise through the child selection screen.
     */
    override fun onListItemClick(item: ServicesDoctors) {
        // The first field is left empty and the doctor id is converted to text; the other values
        // are copied from the nested doctor details and are null where those are missing.
        val mDoctors = ChildDoctor(
            "",
            item.doctor_id.toString(),
            item.doctor_details?.name,
            item.doctor_details?.profile_image,
            item.doctor_details?.resource?.specialization,
            item.doctor_details?.gender,
            item.doctor_details?.resource?.education_ary
        )
        val childList: ArrayList<Children> = arrayListOf()
        BaseFragment.childrenList.forEach {
            // Only children whose aadhaar_no is not the literal "Empty" can book.
            if (!it.aadhaar_no.equals("Empty")) {
                childList.add(it)
            }
        }
        when {
            // With, for example, three children of which two qualify, the else branch opens the
            // child picker; exactly one qualifying child books at once.
            childList.isEmpty() -> {
                showToast(getString(R.string.error_no_child))
            }
            childList.size == 1 -> {
                // A missing service name falls back to "Service" here, while the picker path below
                // passes it through as is.
                getDoctorClinicList(
                    mDoctors,
                    childList[0],
                    mClinicsServices.booking_type ?: "",
                    item.fee ?: "",
                    clinicServiceId = mClinicsServices.id ?: 0,
                    isFromServices = true,
                    clinicId = mClinicsServices.clinic_id,
                    serviceName = mClinicsServices.service_name ?: "Service"
                )
            }
            else -> {
                startActivity(
                    DoctorWithChildListActivity.getIntent(
                        this, mDoctors, childList,
                        mClinicsServices.booking_type ?: "",
                        item.fee ?: "",
                        clinicServiceId = mClinicsServices.id ?: 0,
                        isFromServiceListDetail = true,
                        clinicId = mClinicsServices.clinic_id,
                        serviceName = mClinicsServices.service_name
                    )
                )
                AppAndroidUtils.startFwdAnimation(this)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppAndroidUtils.startBackAnimation(this)
    }
}
