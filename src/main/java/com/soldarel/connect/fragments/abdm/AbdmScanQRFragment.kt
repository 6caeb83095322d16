/*
 * Scans a QR code, either live through the camera with Mobile Vision or from a gallery image with
 * ML Kit, and starts a chain of network calls from the scanned text. Both scan paths store the raw
 * text in scannedValue and call fetchProviderDetails. That method reads the hip-id parameter and
 * fills a consent screen with the provider's details and with user details from the
 * activity-scoped AbdmViewModel. Agreeing in the confirm dialog sends a profile share request,
 * waits three seconds on delayHandler, then fetches the user's tokens and shows one token number
 * in a dialog. Camera setup needs camera permission, and without it setupControls asks for it and
 * runs again once it is granted.
 */
package com.soldarel.connect.fragments.abdm

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmScanQrBinding
import com.soldarel.connect.model.abdm.AbdmProviderDetails
import com.soldarel.connect.model.abdm.AbdmUserToken
import com.soldarel.connect.model.abdm.MetaDataShare
import com.soldarel.connect.model.abdm.PatientShare
import com.soldarel.connect.model.abdm.PatientShareAddress
import com.soldarel.connect.model.abdm.ProfileShare
import com.soldarel.connect.model.abdm.ProfileShareRequest
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmAuthInterface
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppPermissionUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.viewmodel.AbdmViewModel
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions callbacks so that results forwarded from onRequestPermissionsResult
 * reach onPermissionsGranted and onPermissionsDenied.
 */
class AbdmScanQRFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    private var _binding: FragmentAbdmScanQrBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * from the !! operator, which is why the detection callback checks _binding directly.
     */
    private val binding get() = _binding!!

    private var disposableServiceDetails: Disposable? = null
    private var disposableQRCode: Disposable? = null
    private var scannedValue: String? = null
    /**
     * Lets only one live detection per surface start a request; it is set on the first accepted
     * detection and reset when a new surface is created and in onDestroyView.
     */
    private var qrDetected = false
    /**
     * Posts to the main looper; its pending callbacks are removed in onDestroyView so a delayed
     * fetchUserToken cannot run after the view is gone.
     */
    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Set by fetchProviderDetails, then put into the share request's metadata and saved to
     * preferences once the token fetch succeeds.
     */
    private var hipId: String? = null
    /**
     * Both lateinit fields are assigned only after setupControls passes the permission check, and
     * the surface callbacks and detector processor that use them are registered after that.
     */
    private lateinit var barcodeDetector: BarcodeDetector
    private lateinit var cameraSource: CameraSource
    /**
     * Registered as a property initializer so registration happens before the fragment is started,
     * as the Activity Result API requires.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val imageUri = result.data?.data
            imageUri?.let { uri ->
                val bitmap = requireActivity().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) processQRImage(bitmap) else showToast(getString(R.string.failed_to_process_qr_code))
            }
        }
    }

    private var providerDetails: AbdmProviderDetails? = null
    private lateinit var viewModel: AbdmViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentAbdmScanQrBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because later steps read viewModel; setupControls comes last
        // since it may only request permission and return.
        initView()
        initListener()
        setupControls()
    }

    private fun setupControls() {
        // Without permission nothing is built; onPermissionsGranted calls setupControls again
        // after the user grants it.
        if (!AppPermissionUtils.hasCameraPermission(requireActivity())) {
            requestCameraPermission()
            return
        }
        // Create and configure the BarcodeDetector
        barcodeDetector = BarcodeDetector.Builder(requireActivity())
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()
        // Initialize CameraSource with SurfaceView and enable the continuous scan
        cameraSource = CameraSource.Builder(requireActivity(), barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()
        binding.cameraSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                // A new surface starts a new scan.
                qrDetected = false
                try {
                    cameraSource.start(surfaceHolder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                try {
                    cameraSource.start(holder)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                cameraSource.stop()
            }
        })
        // A surface that already exists when the callback is added gets no surfaceCreated call,
        // for example when setupControls reruns after permission is granted, so the camera is
        // started here directly.
        if (binding.cameraSurfaceView.holder.surface?.isValid == true) {
            try {
                cameraSource.start(binding.cameraSurfaceView.holder)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
                // Called when the detector is released, and it only shows a toast.
                showToast(getString(R.string.scanner_has_been_closed))
            }

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                // Only frames with exactly one barcode are used; frames with none or with several
                // are ignored and scanning continues.
                if (barcodes.size() == 1) {
                    // Mobile Vision delivers detections off the main thread. Stopping the camera
                    // here and the qrDetected flag keep further detections from starting more requests.
                    activity?.runOnUiThread {
                        // The posted block may run after the view is destroyed, so a null _binding
                        // ends it; activity?. skips the post entirely when the fragment is
                        // detached.
                        if (qrDetected || _binding == null) return@runOnUiThread
                        qrDetected = true
                        cameraSource.stop()
                        scannedValue = barcodes.valueAt(0).rawValue
                        fetchProviderDetails()
                    }
                }
            }
        })
    }

    private fun fetchProviderDetails() {
        // For scanned text whose query contains hip-id=ABC, getQueryParameter returns ABC and that
        // value becomes hipId.
        val uri = Uri.parse(scannedValue)
        // The provider id comes from the "hip-id" query parameter of the scanned text. A code
        // without that parameter leaves hipId null, and no request is sent.
        hipId = uri.getQueryParameter("hip-id")
        if (hipId == null) {
            showToast(getString(R.string.failed_to_process_qr_code))
            return
        }

        // The loader is dismissed on every outcome: success, a non-2xx response, or an error.
        showLoader()
        disposableServiceDetails = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getBridgeServiceDetails("sbx", hipId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp.isSuccessful) {
                    dismissLoader()
                    // Kept for the consent screen and for the confirm dialog message.
                    providerDetails = resp.body()
                    updateBridgeServiceDetails()
                } else {
                    dismissLoader()
                    showToast(getString(R.string.failed_to_process_qr_code))
                }
            }) { error ->
                dismissLoader()
                handleApiError(error)
            }
    }

    private fun updateBridgeServiceDetails() {
        // The caller already observes on the main thread, so runOnUiThread runs this block at
        // once.
        requireActivity().runOnUiThread {
            binding.apply {
                // Hides the scanning controls and shows the consent details; nothing here makes
                // scanning visible again.
                cameraSurfaceView.visibility = View.GONE
                buttonPickImage.visibility = View.GONE
                llBottom.visibility = View.GONE
                scrollQrDetails.visibility = View.VISIBLE

                tvProvider.text = providerDetails?.name
                tvConsentMessage.text = getString(R.string.you_consent_scan_qr, providerDetails?.name)

                // Reads the LiveData's current value; when it is null every user field is set to
                // null text, which a TextView shows as empty.
                val userDetails = viewModel.userDetails.value
                tvAbhaNumber.text = userDetails?.abhaNumber
                tvAbhaAddress.text = userDetails?.abhaAddress
                tvFullName.text = userDetails?.fullName
                tvGender.text = userDetails?.getUserGender()
                tvDob.text = userDetails?.dateOfBirth
                tvMobile.text = userDetails?.mobile
                tvAddress.text = userDetails?.address

                tvCounterId.text = "1"
                tvHpId.text = providerDetails?.serviceId
                tvHipId.text = providerDetails?.serviceId
                tvFacilityName.text = providerDetails?.name
            }
        }
    }

    private fun initView() {
        // Scoped to the activity, so it is the same instance that other fragments get from that
        // activity.
        viewModel = ViewModelProvider(requireActivity())[AbdmViewModel::class.java]
        binding.header.tvTitle.text = getString(R.string.scan_qr_to_share)
    }

    private fun initListener() {
        binding.apply {
            header.llBack.setOnClickListener { requireActivity().onBackPressed() }
            buttonPickImage.setOnClickListener { openGallery() }
            btnShare.setOnClickListener { showAlertDialog()  }
            btnCancel.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun showAlertDialog() {
        AppAndroidUtils.showConfirmAlertDialog(
            context = requireActivity(),
            title = getString(R.string.share_details),
            message = getString(R.string.share_abdm_your_details, providerDetails?.name, providerDetails?.name),
            negative = getString(R.string.cancel),
            positive = getString(R.string.hint_i_agree),
            listener = object : AppAndroidUtils.OnAlertDialogSelectListener {
                override fun onPositiveButtonClick() {
                    // Only the positive button starts the share request; no other dialog callback
                    // is overridden here.
                    callShareProfileApi()
                }
            }
        )
    }

    private fun callShareProfileApi() {
        showLoader()
        // User details are read when the user agrees, not when the QR code was scanned.
        val userDetails = viewModel.userDetails.value
        // Create the MetaData and Profile objects
        val metaData = MetaDataShare(hipId, "1", "testhpr@hpr.abdm",-38.6700,  58.4980)
        val patientShareAddress = PatientShareAddress(
            userDetails?.address,
            userDetails?.districtName,
            userDetails?.stateName,
            userDetails?.pinCode
        )
        val patientShare = PatientShare(
            userDetails?.abhaNumber,
            userDetails?.abhaAddress,
            userDetails?.fullName,
            userDetails?.gender,
            userDetails?.dayOfBirth,
            userDetails?.monthOfBirth,
            userDetails?.yearOfBirth,
            patientShareAddress,
            userDetails?.mobile
        )
        val profileShare = ProfileShare(patientShare)

        val request = ProfileShareRequest("PROFILE_SHARE", metaData, profileShare)
        // Reuses disposableServiceDetails, so only the latest subscription is disposed in
        // onDestroyView.
        disposableServiceDetails =  AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getSharePatientProfile("sbx", "YOUR_HIP_ID", request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp.isSuccessful) {
                    // Introduce a 3-second delay before calling fetchUserToken()
                    delayHandler.postDelayed({
                        fetchUserToken()
                    }, 3000)
                } else {
                    // A non-2xx response only closes the loader, with no message to the user.
                    dismissLoader()
                }
            }) { error ->
                dismissLoader()
                handleApiError(error)
            }
    }

    private fun fetchUserToken() {
        disposableServiceDetails = AbdmApiClient.createAuthService(AbdmAuthInterface::class.java)
            .getUserTokenNumber("sbx", "YOUR_HIP_ID")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                dismissLoader()
                if (resp.isSuccessful) {
                    // The hip id is stored only after a successful token fetch, not after the
                    // share request.
                    SharedPreferenceManager.saveAbdmHipId(hipId)
                    showTokenNumberDialog(resp.body())
                }
            }) { error ->
                dismissLoader()
                handleApiError(error)
            }
    }

    private fun showTokenNumberDialog(tokenList: List<AbdmUserToken>?) {
        // If the list is empty or null, ensure the token number is set to "0" and dateCreated is kept null
        val latestToken = AbdmUserToken().findMostRecentItem(tokenList ?: emptyList())
        val alertDialog = Dialog(requireActivity(), R.style.AlertDialogTheme)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog cannot be cancelled, so tvOkay is the only way out, and it also navigates
        // back.
        alertDialog.setCancelable(false)
        alertDialog.setContentView(R.layout.dialog_abdm_token_number)
        // Both views must exist in dialog_abdm_token_number, or the !! throws.
        val tvTokenNumber: TextView = alertDialog.findViewById(R.id.tvTokenNumber)!!
        val tvOkay: AppCompatButton = alertDialog.findViewById(R.id.tvOkay)!!
        // A null token or a null or empty tokenNumber displays "0"; a token "42" displays as "42".
        if (latestToken?.tokenNumber.isNullOrEmpty()) {
            tvTokenNumber.text = "0"
        } else {
            tvTokenNumber.text = latestToken?.tokenNumber
        }

        tvOkay.setOnClickListener {
            alertDialog.dismiss()
            // Passes the raw token fields, so the view model receives null when the dialog
            // displayed "0".
            viewModel.updateUserTokenNumber(Triple(latestToken?.tokenNumber, latestToken?.dateCreated, latestToken?.expiresIn))
            requireActivity().onBackPressed()
        }
        alertDialog.show()
    }

    private fun openGallery() {
        // ACTION_PICK with the image type lets the user choose an image; the result arrives in
        // galleryLauncher.
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        galleryLauncher.launch(galleryIntent)
    }

    private fun processQRImage(bitmap: Bitmap) {
        // Rotation 0 means the bitmap is scanned exactly as it was decoded.
        val image = InputImage.fromBitmap(bitmap, 0)
        val scanner = BarcodeScanning.getClient()
        // These Task listeners run on the main thread because no executor is given.
        scanner.process(image)
            .addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {
                    scannedValue = barcode.rawValue
                    fetchProviderDetails()
                    break
                }
            }
            .addOnFailureListener {
                showToast(getString(R.string.failed_to_process_qr_code))
            }
    }

    private fun requestCameraPermission() {
        // EasyPermissions shows the rationale string and reports the outcome through the callbacks
        // below.
        EasyPermissions.requestPermissions(this, getString(R.string.qr_camera_permission), AppConstants.REQUEST_CODE_PERMISSION, AppPermissionUtils.getCameraPermissions())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        setupControls()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial opens the app settings dialog; a plain denial leaves the scanner
        // unset and shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onStop() {
        // Only the loader is closed here; disposableServiceDetails keeps running until
        // onDestroyView.
        dismissLoader()
        disposableQRCode?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending delayed calls are removed before the binding is cleared, so fetchUserToken
        // cannot run against a destroyed view.
        delayHandler.removeCallbacksAndMessages(null)
        disposableServiceDetails?.dispose()
        qrDetected = false
        _binding = null
    }
}
