/*
 * Shows the medicines a patient's clinic offers for ordering, lets the user pick items into a
 * cart, and lets them share a prescription image. onCreate reads the Children and ChildDoctor
 * extras. fetchMedicineList then chooses a clinic id, and getMedicineList loads the list through
 * Retrofit and RxJava. initItemList merges selections saved in shared preferences under the
 * child's id before building the adapter. Each item click and each return from the preview screen
 * rewrites the saved cart and the cart badge from the adapter's selected list. The prescription
 * path runs from the system file picker through an AWSFileUtils upload to onSuccess, which posts
 * the resulting URL as a record and then opens the prescriptions view.
 */
package com.soldarel.connect.activity.medicine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.medicine.OrderMedicinesAdapter
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityOrderMedicinesBinding
import com.soldarel.connect.dialog.DialogSharePrescription
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.medicine.OrderMedicine
import com.soldarel.connect.model.records.UploadRecords
import com.soldarel.connect.model.records.UploadRecordsRequest
import com.soldarel.connect.network.APIError
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.file.URIPathHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks

/**
 * Acts as its own list-click, EasyPermissions and AWS upload listener, so the adapter, permission
 * results and upload callbacks all report back into this activity.
 */
class OrderMedicinesActivity : BaseActivity(), OnListItemClickListener<OrderMedicine>,
    PermissionCallbacks, AWSFileUtils.OnAwsImageUploadListener {

    private lateinit var binding: ActivityOrderMedicinesBinding
    /**
     * Held so onStop can dispose the list request and keep its callback from touching views after
     * the screen is hidden.
     */
    private var disposableList: Disposable? = null
    private var disposableRecords: Disposable? = null
    /**
     * Set from the "MODEL" extra in initToolBar. Its id keys the saved cart, and its child_doctors
     * supply a fallback clinic id.
     */
    private var children: Children = Children()
    private var mDoctor: ChildDoctor = ChildDoctor()
    private var mAdapter: OrderMedicinesAdapter? = null
    /**
     * The deduplicated list from the server. The adapter is built on this same instance, so
     * in-place replacements here appear after notifyDataSetChanged.
     */
    private var itemList = ArrayList<OrderMedicine>()
    /**
     * Assigned only when a picked file is handed to the upload. uploadPrescription reads it, so it
     * must follow onActivityResult having set it.
     */
    private lateinit var selectedFile: File
    /**
     * Selections returned from the preview screen under "MODEL_LIST".
     */
    private var selectedItemList = ArrayList<OrderMedicine>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderMedicinesBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // initToolBar must run before initDataWithView because it fills children, which
        // fetchMedicineList and the cart lookup depend on.
        initToolBar()
        initDataWithView()
        initListener()
    }

    private fun initDataWithView() {
        binding.btnSharePrescription.visibility = View.VISIBLE
        fetchMedicineList()
    }

    /**
     * Chooses the clinic id: the personal clinic id from preferences when it is set, otherwise the
     * first child doctor's clinic_id. With neither, or with a null clinic_id, it shows the no-data
     * layout and makes no request.
     */
    private fun fetchMedicineList() {
        AppAndroidUtils.hideKeyboard(this@OrderMedicinesActivity)
        // Without a network the error layout shows with Retry visible, because the no-internet
        // message is not one of the messages that hide it.
        if (!AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            showErrorLayout(getString(R.string.no_internet_connection))
            return
        }
        if (TextUtils.isEmpty(SharedPreferenceManager.getPersonalClinicId(this))) {
            when {
                children.child_doctors.isNullOrEmpty().not() -> {
                    with(children) {
                        // The return inside let skips the no-data line below once a clinic id is
                        // found. Only the first doctor's clinic is used.
                        this@with.child_doctors?.get(0)?.clinic_id?.toInt()?.let {
                            getMedicineList(it)
                            return
                        }
                        showErrorLayout(getString(R.string.no_data_available))
                        return
                    }
                }
                else -> {
                    showErrorLayout(getString(R.string.no_data_available))
                    return
                }
            }
        }
        // Reached only when the preference is non-empty, and TextUtils.isEmpty treats null as
        // empty, so the !! assertion holds here.
        getMedicineList(SharedPreferenceManager.getPersonalClinicId(this)!!.toInt())
    }

    /**
     * observeOn on the main thread lets both callbacks touch views. A 401 goes to
     * handleAuthorizationFailed, and other failures show the server message, or no-data when that
     * message is blank. A thrown error shows the generic server error.
     */
    private fun getMedicineList(clinicId: Int) {
        showLoader()
        disposableList = RetrofitApiClient.createService(ApiInterface::class.java)
            .getOrderMedicineList(clinicId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    if (response.body()?.result.isNullOrEmpty().not()) {
                        // Entries repeating a bill_item_id are collapsed before display.
                        itemList = removeDuplicateBillItems(response.body()?.result as ArrayList<OrderMedicine>)
                        initItemList()
                    } else {
                        showErrorLayout(getString(R.string.hint_no_lab))
                    }
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error: APIError? = ErrorUtils.parseError(response)
                    if (!error?.message.isNullOrEmpty()) {
                        showErrorLayout(error?.message)
                    } else {
                        showErrorLayout(getString(R.string.no_data_available))
                    }
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    /**
     * Keys items by bill_item_id in a LinkedHashMap, so a repeated key keeps the position of its
     * first occurrence but holds the object of its last. For example, ids [7, 9, 7] on items A, B,
     * C give [C, B].
     */
    private fun removeDuplicateBillItems(list: ArrayList<OrderMedicine>): ArrayList<OrderMedicine> {
        val result = LinkedHashMap<Int, OrderMedicine>()
        for (i in list.indices) {
            result[list[i].bill_item_id] = list[i]
        }
        return ArrayList<OrderMedicine>(result.values)
    }

    /**
     * Replaces each fetched item whose id matches an item saved in this child's cart with the
     * saved copy, so earlier selections reappear. It then binds the adapter and refreshes the cart
     * badge without rewriting preferences.
     */
    private fun initItemList() {
        if (itemList.isNotEmpty()) {

            //Adding Decoration to RecyclerView
            binding.recyclerViewList.addItemDecoration(
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(ContextCompat.getDrawable(this@OrderMedicinesActivity, R.drawable.ic_recycler_divider)!!)
                }
            )
            //all ready selected already in cart
            val savedOrderMedicineList: ArrayList<OrderMedicine> = SharedPreferenceManager
                .fetchPatientCartOrderMedicine(this)[children.id] ?: ArrayList<OrderMedicine>()
            if (savedOrderMedicineList.isNotEmpty()) {
                // associateBy keeps the last saved entry when an id repeats.
                val savedById = savedOrderMedicineList.associateBy { it.id }
                for (i in 0 until itemList.size) {
                    savedById[itemList[i].id]?.let {
                        itemList[i] = it
                    }
                }
            }
            mAdapter = OrderMedicinesAdapter(itemList, this)
            binding.recyclerViewList.adapter = mAdapter
            binding.recyclerViewList.setHasFixedSize(true)
            // Passing false only updates the badge, since the saved list is already what
            // preferences hold.
            updateCartItems(false, savedOrderMedicineList)
        } else {
            showErrorLayout(getString(R.string.no_data_available))
        }
    }

    //List item click listener
    override fun onListItemClick(item: OrderMedicine) {
        // The clicked item is ignored, and the cart is always rebuilt from the adapter's full
        // selected list. That is why onActivityResult can pass an empty OrderMedicine.
        updateCartItems(true, mAdapter?.getSelectedList())
    }

    private fun updateCartItems(
        isUpdateCart: Boolean,
        selectedList: ArrayList<OrderMedicine>?
    ) {
        // With a non-empty list the badge shows its size, and preferences are overwritten when
        // isUpdateCart is set. With a null or empty list the badge hides, and the child's saved
        // cart is cleared when isUpdateCart is set.
        if (!selectedList.isNullOrEmpty()) {
            //for clearing cart items will not save again to shared preferences
            if (isUpdateCart) SharedPreferenceManager.savePatientCartOrderMedicine(
                this,
                children.id.toString(),
                selectedList
            )
            binding.rlCart.visibility = View.VISIBLE
            binding.textViewCount.text = selectedList.size.toString()
        } else {
            if (isUpdateCart) SharedPreferenceManager.clearUserCartMedicine(this, children.id)
            binding.rlCart.visibility = View.GONE
        }
    }

    /**
     * Retry is hidden for the no-results, no-lab and no-data messages and shown for any other
     * message, such as no internet or a server message. Matching compares the text with those
     * string resources, so a server message with identical text also hides Retry. The search icon
     * is hidden in every case, and only Retry restores it.
     */
    private fun showErrorLayout(messages: String?) {
        binding.toolbarLayout.imageViewSearch.visibility = View.GONE
        binding.recyclerViewList.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        if (messages == getString(R.string.hint_no_result_found)) {
            binding.layoutNoInternet.textViewRetry.visibility = View.GONE
        } else {
            if (messages == getString(R.string.hint_no_lab) || messages == getString(R.string.no_data_available)) {
                binding.layoutNoInternet.textViewRetry.visibility = View.GONE
            } else {
                binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
            }
        }
        binding.layoutNoInternet.textViewNoData.text = messages
    }

    /**
     * Leaves the search icon as it is. The Retry handler restores that icon separately.
     */
    private fun hideErrorLayout() {
        binding.recyclerViewList.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
    }

    private fun initListener() {
        binding.toolbarLayout.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs after every change. An empty result swaps the list for the
                // no-results layout, which has no Retry.
                mAdapter?.filterItemList(s.toString())
                if (mAdapter?.itemCount == 0) {
                    showErrorLayout(getString(R.string.hint_no_result_found))
                } else {
                    hideErrorLayout()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.toolbarLayout.llBack.setOnClickListener { onBackPressed() }
        binding.layoutNoInternet.textViewRetry.setOnClickListener {
            hideErrorLayout()
            binding.toolbarLayout.imageViewSearch.visibility = View.VISIBLE
            fetchMedicineList()
        }
        // Opening search hides the share button so that only the search controls show. The close
        // handler reverses each of these changes.
        binding.toolbarLayout.imageViewSearch.setOnClickListener {
            binding.toolbarLayout.editTextSearch.visibility = View.VISIBLE
            binding.toolbarLayout.imageViewClose.visibility = View.VISIBLE
            binding.toolbarLayout.imageViewSearch.visibility = View.GONE
            binding.btnSharePrescription.visibility = View.GONE
        }
        binding.toolbarLayout.imageViewClose.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // Clearing the text fires afterTextChanged, so the adapter's filter runs again with an
            // empty query.
            binding.toolbarLayout.editTextSearch.setText("")
            binding.toolbarLayout.editTextSearch.visibility = View.GONE
            binding.toolbarLayout.imageViewClose.visibility = View.GONE
            binding.toolbarLayout.imageViewSearch.visibility = View.VISIBLE
            binding.btnSharePrescription.visibility = View.VISIBLE
        }

        binding.rlCart.setOnClickListener {
            // The preview screen receives the current selection. Its result comes back through
            // onActivityResult under INTENT_RESULT with a "MODEL_LIST" extra.
            startActivityForResult(
                OrderMedicinesPreviewActivity.getIntent(this, children, mDoctor, mAdapter?.getSelectedList()),
                AppConstants.INTENT_RESULT
            )
            AppAndroidUtils.startBottomToTopAnimation(this)
        }
        binding.btnSharePrescription.setOnClickListener {
            // The dialog reports a string option: "Record" opens the prescriptions view and
            // "UPLOAD_RECORD" starts the image picker. Any other value does nothing.
            DialogSharePrescription.newInstance { option ->
                if (option == "Record") {
                    openViewPrescriptionsActivity(
                        "ORDER_MEDICINE",
                        children.name ?: ""
                    )
                } else if (option == "UPLOAD_RECORD") {
                    selectImage()
                }
            }.show(supportFragmentManager, getString(R.string.share_prescription))
        }
    }

    private fun selectImage() {

        //valid mime type
        val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, AppConstants.REQUEST_CODE_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick starts an upload. A cancelled picker changes nothing.
        if (requestCode == AppConstants.REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            val uri: Uri? = data?.data
            if (uri != null) {
                val uriPathHelper = URIPathHelper()
                val absolutePath = uriPathHelper.getPath(this, uri)
                // Kept in selectedFile because uploadPrescription later derives the record name
                // from it.
                selectedFile = File(absolutePath.toString())
                // beginUpload reports back through showProgressDialog, onSuccess or onError on
                // this activity.
                AWSFileUtils(
                    this,
                    selectedFile.absolutePath,
                    this
                ).beginUpload()
            } else {
                AppCommonUtils.showToast(getString(R.string.cannot_open_this_file))
            }
        }else if (requestCode == AppConstants.INTENT_RESULT && data != null){
            selectedItemList = data.getParcelableArrayListExtra<OrderMedicine>("MODEL_LIST")?: ArrayList<OrderMedicine>()
            if (selectedItemList.isNotEmpty() && itemList.isNotEmpty()) {
                // Every item is first unselected. Items equal to a returned one are then replaced
                // by the returned copy, so selection state comes from the preview's copies.
                itemList.forEach {
                    it.selected = false
                    itemList[itemList.indexOf(it)] = it
                }
                selectedItemList.forEach {
                    // contains and indexOf rely on OrderMedicine's equality. A returned item with
                    // no equal in itemList is dropped.
                    if (itemList.contains(it)) {
                        itemList[itemList.indexOf(it)] = it
                    }
                }
            } else {
                itemList.forEach {
                    it.selected = false
                    itemList[itemList.indexOf(it)] = it
                }
            }
            mAdapter?.notifyDataSetChanged()
            // Re-saves the cart from the adapter's selection, or clears it when nothing is
            // selected.
            onListItemClick(OrderMedicine())


        }
    }

    private fun uploadPrescription(imgUrl: String) {
        // The record name is the file name up to its first dot, so "scan.final.png" becomes
        // "scan". The record is typed "Prescription" and dated today through
        // getUTCDateFromyyyyMMdd.
        var name = selectedFile.name
        name = name.split(".")[0]
        val date = AppAndroidUtils.getUTCDateFromyyyyMMdd(AppDateTimeUtils.getCurrentDateYYYYMMDD())
        val records =
            UploadRecords(
                name,
                "Prescription",
                imgUrl,
                date
            )
        val request = UploadRecordsRequest("selected_child", records)
        callUploadPrescription(request)
    }

    private fun callUploadPrescription(request: UploadRecordsRequest) {
        // Sends the user id, child id and personal clinic id, each replaced by an empty string
        // when null. dismissLoader runs on every outcome of this call, and success opens the
        // prescriptions view for this child.
        disposableRecords = RetrofitApiClient.createService(ApiInterface::class.java)
            .callUploadRecords(
                SharedPreferenceManager.getUserId(this) ?: "",
                children.id ?: "",
                SharedPreferenceManager.getPersonalClinicId(this) ?: "",
                request
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    openViewPrescriptionsActivity(
                        "ORDER_MEDICINE",
                        children.name ?: ""
                    )
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error: APIError? = ErrorUtils.parseError(response)
                    // Non-401 failures show the parsed message as a toast. This path does not use
                    // the error layout.
                    showToast(error?.message)
                }
            }, {
                dismissLoader()
                showServerError()
            })
    }

    //Callback for grant permission
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
        // activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        // A granted storage permission continues straight into the image picker.
        if (requestCode == AppConstants.STORAGE_PERMISSION_REQUEST_CODE) {
            selectImage()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        // Only a permanent denial opens the settings dialog. An ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }

    override fun onSuccess(imgUrl: String) {
        Log.d("URL =", imgUrl)
        // Receives the uploaded file's URL, which becomes the record's file link.
        uploadPrescription(imgUrl)
    }

    override fun onError(errorMsg: String) {
        // Dismisses the loader here because no request follows an upload failure.
        dismissLoader()
        AppCommonUtils.showToast(errorMsg)
    }

    private fun initToolBar() {
        // Reads the same keys that getIntent writes. Missing extras fall back to empty models
        // rather than null.
        children = intent?.getParcelableExtra<Children>("MODEL") ?: Children()
        mDoctor = intent?.getParcelableExtra<ChildDoctor>("child_doctor") ?: ChildDoctor()
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.order_medicines)
    }

    override fun onStop() {
        super.onStop()
        // Disposing here drops any request still running when the screen leaves view, and the
        // loader is dismissed with it.
        disposableList?.dispose()
        disposableRecords?.dispose()
        dismissLoader()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the closing animation after the default back handling.
        startBackAnimation(this)
    }

    companion object {
        /**
         * Builds the launch intent with the "MODEL" and "child_doctor" extras that initToolBar
         * reads.
         */
        fun getIntent(activity: Activity?, children: Children?, doctor: ChildDoctor?): Intent =
            Intent(
                activity,
                OrderMedicinesActivity::class.java
            ).putExtra("MODEL", children).putExtra("child_doctor", doctor)
    }
}
