/*
 * Lists the lab tests offered by a clinic and lets the user pick tests into a cart that is saved
 * per child in shared preferences, then review them in a preview screen whose returned selection
 * is merged back into the list. The clinic comes from the stored personal clinic id, or else from
 * the child's first doctor. A second flow picks an image, uploads it through AWSFileUtils, and
 * registers the returned URL as a prescription record through the API. The list and upload
 * subscriptions are disposed in onStop, and the list is fetched again on restart if it was cut off
 * mid-request.
 */
package com.soldarel.connect.activity.test

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.soldarel.connect.R
import com.soldarel.connect.adapters.test.OrderLabTestAdapter
import com.soldarel.connect.aws.AWSFileUtils
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityOrderLabTestBinding
import com.soldarel.connect.dialog.DialogSharePrescription
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.records.UploadRecords
import com.soldarel.connect.model.records.UploadRecordsRequest
import com.soldarel.connect.model.test.OrderTest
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

class OrderLabTestActivity : BaseActivity(), OnListItemClickListener<OrderTest>,EasyPermissions.PermissionCallbacks,
    AWSFileUtils.OnAwsImageUploadListener {
    /**
     * Starts empty and is replaced in initToolBar from the "MODEL" extra; the cart key and the
     * fallback clinic lookup both read it.
     */
    private var children: Children = Children()
    private lateinit var binding: ActivityOrderLabTestBinding
    private var mDoctor: ChildDoctor = ChildDoctor()
    private var disposableList: Disposable? = null
    private var disposableRecords: Disposable? = null
    /**
     * Set in onStop when the list request was still running, so that onRestart knows to fetch
     * again.
     */
    private var reloadListOnRestart = false
    private var mAdapter: OrderLabTestAdapter? = null
    private var itemList: ArrayList<OrderTest> = ArrayList()
    private var selectedItemList: java.util.ArrayList<OrderTest> = ArrayList()
    /**
     * Assigned just before the AWS upload starts, so that uploadPrescription can take the record
     * name from it when the upload succeeds.
     */
    private lateinit var selectedFile: File

    companion object {
        /**
         * The extra keys "MODEL" and "child_doctor" must match the ones initToolBar reads back.
         */
        fun getIntent(context: Activity, child: Children, doctor: ChildDoctor): Intent {
            val intent = Intent(context, OrderLabTestActivity::class.java)
            intent.putExtra("MODEL", child)
            intent.putExtra("child_doctor", doctor)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderLabTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initDataWithView, because the fetch reads the child's doctors, which
        // initToolBar loads from the intent.
        initToolBar()
        initDataWithView()
        initListener()
    }

    private fun initDataWithView() {
        binding.btnSharePrescription.visibility= View.VISIBLE
        fetchLabTestList()
    }

    /**
     * A stored personal clinic id wins and must parse as an Int. Without one, only the first entry
     * of child_doctors is used, and a missing list or clinic id shows the no-data layout without a
     * request.
     */
    private fun fetchLabTestList() {
        AppAndroidUtils.hideKeyboard(this)
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            if (!TextUtils.isEmpty(SharedPreferenceManager.getPersonalClinicId(this))) {
                getLabTestList(SharedPreferenceManager.getPersonalClinicId(this@OrderLabTestActivity)!!.toInt())
            } else {
                if (!children.child_doctors.isNullOrEmpty()) {
                    val clinicId = children.child_doctors!![0].clinic_id?.toInt()
                    if (clinicId != null) {
                        getLabTestList(clinicId)
                    } else {
                        showErrorLayout(getString(R.string.no_data_available))
                    }
                } else {
                    showErrorLayout(getString(R.string.no_data_available))
                }
            }

        } else {
            showErrorLayout(getString(R.string.no_internet_connection))
        }
    }

    ///  lab tests APIs ///
    private fun getLabTestList(clinicId: Int) {
        showLoader()
        val apiService: ApiInterface =
            RetrofitApiClient.createService(ApiInterface::class.java)
        // The response is handled on the main thread and the work runs on the io scheduler. A 401
        // goes to handleAuthorizationFailed, other failures show the parsed server message or the
        // no-data text, and a thrown error shows the generic server error.
        apiService.getOrderLabTestList(clinicId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    if (response.body()?.result?.isNotEmpty() == true) {
                        // Replaces the list reference itself; the adapter built in initItemList
                        // wraps this new list.
                        itemList = response.body()?.result ?: ArrayList()
                        initItemList()
                    } else {
                        showErrorLayout(getString(R.string.no_data_available))
                    }
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(response)
                    if (!error.message.isNullOrEmpty()) {
                        showErrorLayout(error.message)
                    } else
                        showErrorLayout(getString(R.string.no_data_available))
                }
            }) { _ ->
                dismissLoader()
                showServerError()
            }.also { disposableList = it }
    }

    private fun initItemList() {
        if (itemList.isNotEmpty()) {
            val itemDecor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            itemDecor.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_recycler_divider)!!)
            binding.recyclerViewList.addItemDecoration(itemDecor)

            // The saved cart is kept per child id. If the stored value is missing, the cart starts
            // empty.
            val savedCart = SharedPreferenceManager.fetchPatientCartOrderLabTest(this)[this.children.id] ?: ArrayList()

            if (savedCart.isNotEmpty()) {
                // If the saved cart holds the same id twice, the last entry wins. For example, if
                // test id 7 was saved as selected and sits at index 2 of the fetched list, index 2
                // becomes the saved object, so its selection returns. Items absent from the cart
                // keep the server's state, and saved items absent from the fetched list are not
                // shown.
                val map = savedCart.associateBy { it.id }
                for (index in this.itemList.indices) {
                    val item = map[this.itemList[index].id]  // lookup
                    if (item != null) {
                        this.itemList[index] = item     // update
                    }
                }
            }

            mAdapter = OrderLabTestAdapter(itemList, this)

            binding.recyclerViewList.adapter = mAdapter
            binding.recyclerViewList.setHasFixedSize(true)
            // Passing false only shows the badge without writing preferences back. The count is
            // the saved cart's size, not the number of matched items.
            updateCartItems(false,savedCart)

        } else {
            showErrorLayout(getString(R.string.no_data_available))
        }
    }

    /**
     * The clicked item is ignored; the whole current selection is read from the adapter and saved.
     * onActivityResult calls this with an empty OrderTest just to save and refresh the cart.
     */
    override fun onListItemClick(item: OrderTest) {
        updateCartItems(true,mAdapter?.getSelectedList())
    }

    /**
     * When isUpdateCart is true, a non-empty list replaces the child's saved cart, and a null or
     * empty one clears it. Either way the cart bar is shown with the count, or hidden.
     */
    private fun updateCartItems(isUpdateCart:Boolean,selectedList: ArrayList<OrderTest>?) {

        if (selectedList?.isNotEmpty()==true) {
            if (isUpdateCart)
            SharedPreferenceManager.savePatientCartOrderLabTest(this, this.children.id.toString(), selectedList)
            binding.rlCart.visibility = View.VISIBLE
            binding.textViewCount.text = selectedList.size.toString()
        } else {
            if (isUpdateCart)
                SharedPreferenceManager.clearUserCartLabTest(this, this.children.id)
            binding.rlCart.visibility = View.GONE
        }
    }

    /**
     * Retry stays hidden for the no-result, no-lab and no-data messages, which a reload would not
     * change. Any other message, such as no internet or a server text, shows retry. The search
     * icon is hidden in every case.
     */
    private fun showErrorLayout(message: String?) {
        binding.toolbarLayout.imageViewSearch.visibility = View.GONE
        binding.recyclerViewList.visibility = View.GONE
        binding.layoutNoInternet.parent.visibility = View.VISIBLE
        binding.layoutNoInternet.textViewNoData.visibility = View.VISIBLE
        when {
            message == getString(R.string.hint_no_result_found) -> {
                binding.layoutNoInternet.textViewRetry.visibility = View.GONE
            }
            message == getString(R.string.hint_no_lab) || message == getString(R.string.no_data_available) -> {
                binding.layoutNoInternet.textViewRetry.visibility = View.GONE
            }
            else -> {
                binding.layoutNoInternet.textViewRetry.visibility = View.VISIBLE
            }
        }
        binding.layoutNoInternet.textViewNoData.text = message
    }

    private fun hideErrorLayout() {
        binding.recyclerViewList.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.layoutNoInternet.textViewNoData.visibility = View.GONE
    }



    private fun initListener() {
        binding.toolbarLayout.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the reset to "" from the close button, which
            // restores the full list. A filter that matches nothing shows the no-result message
            // without retry.
            override fun afterTextChanged(s: Editable?) {
                mAdapter?.filterItemList(s.toString())
                if (mAdapter?.itemCount == 0) {
                    showErrorLayout(getString(R.string.hint_no_result_found))
                } else {
                    hideErrorLayout()
                }
            }
        })
        binding.toolbarLayout.llBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarLayout.imageViewSearch.setOnClickListener {
            binding.toolbarLayout.editTextSearch.visibility = View.VISIBLE
            binding.toolbarLayout.imageViewClose.visibility = View.VISIBLE
            binding.toolbarLayout.imageViewSearch.visibility = View.GONE
            // The share button is hidden while searching and restored by the close button.
            binding.btnSharePrescription.visibility = View.GONE
        }
        binding.toolbarLayout.imageViewClose.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            binding.toolbarLayout.editTextSearch.setText("")
            binding.toolbarLayout.editTextSearch.visibility = View.GONE
            binding.toolbarLayout.imageViewClose.visibility = View.GONE
            binding.toolbarLayout.imageViewSearch.visibility = View.VISIBLE
            binding.btnSharePrescription.visibility = View.VISIBLE
        }
        binding.rlCart.setOnClickListener {
            // The cart bar is only visible when the selection is non-empty, which the forced
            // unwrap relies on. The preview's answer comes back to onActivityResult under
            // INTENT_RESULT.
            startActivityForResult(OrderLabTestPreviewActivity.getIntent(this, this.children, this.mDoctor, mAdapter?.getSelectedList()!!), AppConstants.INTENT_RESULT)
            AppAndroidUtils.startFwdAnimation(this)
        }

        binding.btnSharePrescription.setOnClickListener {
            val shareBottomSheet = DialogSharePrescription.newInstance { buttonClicked ->
                if (buttonClicked == "Record") {
                    openViewPrescriptionsActivity("ORDER_MEDICINE",this.children.name ?: "")

                } else if (buttonClicked =="UPLOAD_RECORD") {
                    selectImage()
                }
            }
            shareBottomSheet.show(
                supportFragmentManager,
                getString(R.string.share_prescription)
            )
        }
    }

    private fun selectImage() {
        val mimeTypes = arrayOf("image/jpeg", "image/jpg","image/png")
        val intent =
            Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, AppConstants.REQUEST_CODE_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Flow of the picked image: path, then AWS upload, then onSuccess, then
        // uploadPrescription, then the records API, then the prescriptions screen on success.
        if (requestCode==AppConstants.REQUEST_CODE_IMAGE&&resultCode== RESULT_OK) {

            val uri = data?.data
            if (uri!=null) {
                val uriPathHelper = URIPathHelper()
                val imagePath = uriPathHelper.getPath(this, uri).toString()
                 selectedFile = File(imagePath)
                AWSFileUtils(this, selectedFile.absolutePath, onAwsImageUploadListener = this).beginUpload()
            }
            else AppCommonUtils.showToast(getString(R.string.cannot_open_this_file))
        }
        // resultCode is not checked here; any returned data replaces the selection with the
        // "MODEL_LIST" extra. contains and indexOf match items through OrderTest equality.
        if (requestCode==AppConstants.INTENT_RESULT) {
            if (data != null) {
                selectedItemList = data.getParcelableArrayListExtra<OrderTest>("MODEL_LIST") ?: ArrayList()

                if (selectedItemList.isNotEmpty() && itemList.isNotEmpty()) {

                    // Example: A, B and C are selected and the preview returns [B]. All three are
                    // cleared, then B is replaced by the returned selected B, so the saved cart
                    // becomes just B, with a count of 1.
                    for (item in itemList) {
                        item.selected = false
                        itemList[itemList.indexOf(item)] = item
                    }

                    for (item in selectedItemList) {
                        if (itemList.contains(item)) {
                            itemList[itemList.indexOf(item)] = item
                        }
                    }
                } else {
                    // An empty or missing returned list deselects every item, which then clears
                    // the saved cart.
                    for (item in itemList) {
                        item.selected = false
                        itemList[itemList.indexOf(item)] = item
                    }
                }

                mAdapter?.notifyDataSetChanged()
                onListItemClick(OrderTest())
            }

        }
    }
    /// API call to upload prescription
    private fun uploadPrescription(imgUrl:String) {
        // Only the text before the first dot becomes the record name: "scan.v2.jpg" gives "scan",
        // and a name with no dot is used whole.
        val fileName = selectedFile.name.split(".")

        // Today's date as yyyyMMdd, converted to a UTC date for the record.
        val date = AppAndroidUtils.getUTCDateFromyyyyMMdd(AppDateTimeUtils.getCurrentDateYYYYMMDD())
        val request = UploadRecords(fileName[0],
            "Prescription",
            imgUrl,
            date)
        callUploadPrescription(UploadRecordsRequest("selected_child", request))
    }

    private fun callUploadPrescription(request: UploadRecordsRequest) {
        val apiService: ApiInterface =
            RetrofitApiClient.createService(ApiInterface::class.java)

        // A missing user id or clinic id is sent as an empty string rather than stopping the call.
        val accountId: String = SharedPreferenceManager.getUserId(this@OrderLabTestActivity) ?: ""
        val clinicId: String =
            SharedPreferenceManager.getPersonalClinicId(this@OrderLabTestActivity) ?: ""

        apiService.callUploadRecords(accountId, this.children.id ?: "", clinicId, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe({ response ->
                dismissLoader()
                if (response.isSuccessful) {
                    // A successful upload opens the same prescriptions screen as the "Record"
                    // button, so the new record is visible.
                    openViewPrescriptionsActivity("ORDER_MEDICINE",children.name ?: "")
                } else if (response.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    val error = ErrorUtils.parseError(response)
                    showToast(error.message)
                }
            }) { _ ->
                dismissLoader()
                showServerError()
            }.also { disposableRecords = it }
    }

    //////////////// UPLOAD IMAGE ON AWS ////////////////
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        // Passing the result to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        /*
         * The result is forwarded to the
         * EasyPermissions library.
         */
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only the storage request code reopens the image picker; other grants are ignored.
        if (requestCode==AppConstants.STORAGE_PERMISSION_REQUEST_CODE) {
            selectImage()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial offers the app settings screen; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this,perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    // back listener from api call for upload image
    override fun showProgressDialog() {
        showLoader()
    }

    override fun hideProgressDialog() {
        dismissLoader()
    }

    /**
     * The uploaded file's URL goes straight into the prescription record request.
     */
    override fun onSuccess(imgUrl: String) {
        Log.d("URL =",imgUrl)
        uploadPrescription(imgUrl)
    }

    /**
     * Ends the upload flow: the loader is dismissed, the message is shown as a toast, and no
     * record is created.
     */
    override fun onError(errorMsg: String) {
        dismissLoader()
        AppCommonUtils.showToast(errorMsg)
    }

    private fun initToolBar() {
        // Missing extras fall back to empty models. A child without doctors then reaches the
        // no-data layout unless a personal clinic id is stored.
        children = intent?.getParcelableExtra("MODEL") ?: Children()
        mDoctor = intent?.getParcelableExtra("child_doctor") ?: ChildDoctor()
        binding.toolbarLayout.toolbarTitle.text = getString(R.string.order_lab_tests)
    }

    override fun onStop() {
        super.onStop()
        // A request still running when the activity stops is not yet disposed, so the flag turns
        // true, and the disposal below cancels the request. The `||` keeps an earlier true across
        // repeated stops until onRestart consumes it.
        reloadListOnRestart = reloadListOnRestart || disposableList?.isDisposed == false
        disposableList?.dispose()
        disposableRecords?.dispose()
        dismissLoader()
    }

    override fun onRestart() {
        super.onRestart()
        if (reloadListOnRestart) {
            // The flag is cleared before refetching, so the next stop decides again whether a
            // reload is needed.
            reloadListOnRestart = false
            fetchLabTestList()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back transition is applied after super finishes the activity.
        startBackAnimation(this)
    }
}
