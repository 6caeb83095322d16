/*
 * Shows a swipeable pager of invoices passed in the launching intent, with one
 * InvoiceDetailFragment per invoice, and keeps a header counter and date in step with the visible
 * page. getIntent packs the list and the starting index. onCreate inflates the layout and loads
 * the stored user, then setUpDataWithView builds the pages and wires the controls. The download
 * button reads the file link of the page on screen and opens the fetched file with FileOpen, and
 * the EasyPermissions grant callback leads into that same download path.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.R
import com.soldarel.connect.adapters.DoctorPagerAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMedicalHistoryDetailBinding
import com.soldarel.connect.fragments.InvoiceDetailFragment
import com.soldarel.connect.model.medicalHistory.Invoice
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.file.DownloadFile
import com.soldarel.connect.util.file.FileOpen
import java.io.File
import pub.devrel.easypermissions.EasyPermissions

class InvoiceDetailActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    companion object {
        private const val ARG_INVOICE_LIST = "ARG_INVOICE_LIST"
        private const val ARG_SELECTED_POSITION = "ARG_SELECTED_POSITION"
        /**
         * Builds the launch intent; selectedPosition should be a valid index into invoiceList,
         * because setUpDataWithView uses it to index the list directly.
         */
        fun getIntent(
            activity: Activity,
            selectedPosition: Int,
            invoiceList: ArrayList<Invoice>
        ): Intent {
            val intent = Intent(activity, InvoiceDetailActivity::class.java)
            intent.putExtra(ARG_SELECTED_POSITION, selectedPosition)
            intent.putParcelableArrayListExtra(ARG_INVOICE_LIST, invoiceList)
            return intent
        }
    }

    /**
     * variable section starts here
     */

    private lateinit var pagerAdapter: DoctorPagerAdapter

    private lateinit var binding: ActivityMedicalHistoryDetailBinding
    /**
     * Filled in setUpDataWithView and read again by downloadFileFromServer, so it must be set
     * before any download click.
     */
    lateinit var invoicesList: ArrayList<Invoice>

    /**
     * Starts as an empty Data so the mobile check has an object until the stored user info
     * replaces it.
     */
    private var userData: Data = Data()


    /***
     * life cycle section starts here
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedicalHistoryDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setUpDataWithView, which reads userData.mobile to choose the bottom
        // bar's visibility.
        userData = SharedPreferenceManager.getUserInfo(this)
        setUpDataWithView()
    }


    private fun setUpDataWithView() {
        // Falls back to 0 when the extra is absent.
        var selectedPosition: Int? = intent?.getIntExtra(ARG_SELECTED_POSITION, 0)
        invoicesList =
            intent?.getParcelableArrayListExtra(ARG_INVOICE_LIST) ?: ArrayList()
        binding.textViewRecordType.text = "Invoices"
        val fragmentList = ArrayList<Fragment>()
        // Each fragment gets its own invoice under the "MODEL" key, so pager page i always matches
        // invoicesList[i].
        invoicesList.forEach { invoices ->
            val fragment = InvoiceDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("MODEL", invoices)
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }
        pagerAdapter = DoctorPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPagerMedicalHistory.adapter = pagerAdapter
        binding.viewPagerMedicalHistory.currentItem = selectedPosition!!
        // The counter is one-based, so position 0 of a 5-item list reads "1 / 5".
        binding.textViewCount.text = "${selectedPosition + 1} / ${fragmentList.size}"
        binding.textViewDate.text =
            AppAndroidUtils.getDateFromUTC(invoicesList[selectedPosition!!].invoice_date!!)
        binding.viewPagerMedicalHistory.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, v: Float, i1: Int) {

            }

            // Updates the counter and date from the same index the pager reports; for example,
            // swiping to page 2 of 5 shows "3 / 5" and the third invoice's date.
            override fun onPageSelected(selectedPage: Int) {
                selectedPosition = selectedPage
                binding.textViewCount.text = "${selectedPage + 1} / ${fragmentList.size}"
                binding.textViewDate.text =
                    AppAndroidUtils.getDateFromUTC(invoicesList[selectedPage].invoice_date!!)
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        // Invoices offer no delete action on this screen.
        binding.imageViewDeleteRecord.visibility = View.GONE

        binding.llBack.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this@InvoiceDetailActivity)
            onBackPressed()
        }
        // The bottom bar is hidden for one specific account
        if (userData.mobile == "5550000000") {
            binding.llBottom.visibility = View.GONE
        } else {
            binding.llBottom.visibility = View.VISIBLE
        }


    }

    /**
     * The View parameter is unused; the method only goes back.
     */
    fun onDashboardButtonClick(view: View) {
        onBackPressed()
    }

    fun onDownloadButtonClick(view: View) {
        checkStoragePermissionAndDownload()
    }

    /**
     * Goes straight to the download; no permission request is made on this path.
     */
    private fun checkStoragePermissionAndDownload() {
        downloadFileFromServer()
    }

    private fun downloadFileFromServer() {
        // Reads the pager's current item, so the file comes from whichever invoice is on screen; a
        // null link becomes empty and leads to the toast instead.
        val pdfFileUrl = invoicesList[binding.viewPagerMedicalHistory.currentItem].file ?: ""
        if (pdfFileUrl.isNotBlank()) {
            try {
                // When the download succeeds, the file is opened by FileOpen in the context of
                // this activity.
                DownloadFile(
                    this, object : DownloadFile.IpdfDownloadListener {
                        override fun onPdfDownloadSuccess(file: File) {
                            FileOpen.openFile(this@InvoiceDetailActivity, file)
                        }
                    }).execute(pdfFileUrl)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else {
            showToast(getString(R.string.no_data_available))
        }
    }

    /**
     * Any granted request retries the download for the current page; a denial does nothing.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        downloadFileFromServer()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Forwards the results to EasyPermissions so it can call onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
