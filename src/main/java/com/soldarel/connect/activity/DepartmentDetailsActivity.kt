/*
 * Shows one clinic department, received as a parcelable extra, with its name as the toolbar title,
 * its description and banner, and lists of its doctors and services. A list section is hidden when
 * its list is null or empty. The activity is the click listener for both adapters. Tapping a
 * service opens its details screen. Tapping a doctor builds a ChildDoctor, then filters
 * BaseFragment.childrenList and either shows an error, calls getDoctorClinicList for a single
 * child, or opens a screen to choose among several.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DepartmentDoctorsListAdapter
import com.soldarel.connect.adapters.DepartmentServicesListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.ActivityDepartmentsDetailsBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.interfaces.ServiceItemClickListener
import com.soldarel.connect.model.clinic.ClinicsDepartment
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.dashboard.ClinicDoctor
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppImagesUtils

class DepartmentDetailsActivity : BaseActivity(), OnListItemClickListener<ClinicDoctor>,
    ServiceItemClickListener {

    private lateinit var binding: ActivityDepartmentsDetailsBinding
    /**
     * Starts as an empty ClinicsDepartment so the fields are never null before onCreate replaces
     * the value.
     */
    private var mClinicsDepartment = ClinicsDepartment()

    companion object {

        fun getIntent(activity: Activity?, item: ClinicsDepartment): Intent {
            return Intent(activity, DepartmentDetailsActivity::class.java).apply {
                putExtra("MODEL", item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepartmentsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Falls back to an empty ClinicsDepartment when the "MODEL" extra set by getIntent is
        // missing.
        mClinicsDepartment = intent.getParcelableExtra("MODEL") ?: ClinicsDepartment()
        setUpDataWithView()
    }


    private fun setUpDataWithView() {
        // setUpActivityToolBar is only called here when department_name is non-null.
        mClinicsDepartment.department_name?.let {
            setUpActivityToolBar(binding.toolbarLayout, it)
        }
        binding.textViewDeptDescription.text = mClinicsDepartment.description

        // The department's own banner_image wins. The nested department's banner is used only when
        // the first is null or empty. With neither, the progress bar is hidden because no image
        // fetch starts.
        when {
            mClinicsDepartment.banner_image?.isNotEmpty() == true -> {
                applyImageBanner(mClinicsDepartment.banner_image)
            }
            mClinicsDepartment.department?.banner_image?.isNotEmpty() == true -> {
                applyImageBanner(mClinicsDepartment.department?.banner_image)
            }
            else -> {
                binding.progressBar.isVisible = false
            }
        }

        // Passing this as the listener routes doctor taps back to onListItemClick.
        if (!mClinicsDepartment.doctors.isNullOrEmpty()) {
            binding.recyclerViewDoctors.adapter = DepartmentDoctorsListAdapter(
                mClinicsDepartment.doctors ?: ArrayList(), this
            )
        } else {
            binding.textViewDeptDoctors.isVisible = false
            binding.recyclerViewDoctors.isVisible = false
        }

        if (!mClinicsDepartment.clinic_services.isNullOrEmpty()) {
            // Services are displayed sorted by name, and taps on them come back to
            // onItemClickListener.
            val listItems = mClinicsDepartment.clinic_services?.sortedBy { it.name }
            binding.recyclerViewServices.adapter = DepartmentServicesListAdapter(
                listItems ?: ArrayList(), this
            )
        } else {
            binding.textViewDeptServices.isVisible = false
            binding.recyclerViewServices.isVisible = false
        }
    }

    private fun applyImageBanner(bannerImage: String?) {
        // The progress bar is made visible before the fetch and handed to fetchNormalImage
        // together with the image view. A null banner becomes an empty string.
        binding.progressBar.isVisible = true
        AppImagesUtils.fetchNormalImage(
            this, binding.imageViewDeptBanner, binding.progressBar,
            bannerImage ?: ""
        )
    }

    override fun onItemClickListener(clinicsServices: ClinicsServices) {
        this.startActivity(ServicesDetailsActivity.getIntent(this, clinicsServices))
        AppAndroidUtils.startFwdAnimation(this)
    }

    override fun onListItemClick(item: ClinicDoctor) {
        // Any exception while building the doctor or launching a screen is caught and only
        // printed, so a failed tap leaves this screen unchanged.
        try {
            // The first argument is an empty string. Because resource?.id is nullable, toString()
            // yields the text "null" when resource or id is missing.
            val chDoctor = ChildDoctor(
                "", item.resource?.id.toString(), item.name, item.profile_image,
                item.resource?.specialization, item.gender, item.resource?.education_ary,
            )
            // Keeps only children whose aadhaar_no differs from the literal "Empty". A null
            // aadhaar_no also passes, since null != "Empty".
            val noAadhaarChildrenList = ArrayList<Children>()
            for (mChildren in BaseFragment.childrenList) {
                if (mChildren.aadhaar_no != "Empty") {
                    noAadhaarChildrenList.add(mChildren)
                }
            }
            when {
                // Zero matching children shows an error toast. Exactly one goes straight to
                // getDoctorClinicList. Two or more open DoctorWithChildListActivity with the whole
                // filtered list so a child can be chosen.
                noAadhaarChildrenList.isEmpty() -> {
                    showToast(getString(R.string.error_no_child))
                }
                noAadhaarChildrenList.size == 1 -> {
                    getDoctorClinicList(chDoctor, noAadhaarChildrenList[0])
                }
                else -> {
                    this.startActivity(
                        DoctorWithChildListActivity.getIntent(
                            this,
                            chDoctor,
                            noAadhaarChildrenList
                        )
                    )
                    AppAndroidUtils.startFwdAnimation(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // The back animation runs after super.onBackPressed has begun finishing the activity.
        super.onBackPressed()
        AppAndroidUtils.startBackAnimation(this)
    }
}
