/*
 * Shows the user's ABDM QR code and a short profile card. It reads user details and any cached QR
 * bitmap from an AbdmViewModel scoped to the host activity. When no bitmap is cached, it fetches
 * one with RxJava, decodes the response body into a bitmap and stores it back in the view model.
 * onStop cancels a request that is still running and remembers it, so onStart can start it again.
 * Opening the scanner first checks the camera permission and requests it through EasyPermissions
 * if needed.
 */
package com.soldarel.connect.fragments.abdm

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentAbdmQrCodeBinding
import com.soldarel.connect.network.AbdmApiClient
import com.soldarel.connect.network.AbdmInterface
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppCommonUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.AppPermissionUtils
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.viewmodel.AbdmViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import retrofit2.Response

class AbdmQRCodeFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    private var _binding: FragmentAbdmQrCodeBinding? = null
    private lateinit var viewModel: AbdmViewModel
    /**
     * Keeps the running QR request so onStop can cancel it and tell whether it had finished.
     */
    private var disposableQRCode: Disposable? = null
    /**
     * Set by onStop when a request was cancelled before it finished; onStart clears it and retries
     * once.
     */
    private var qrFetchPending = false
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAbdmQrCodeBinding.inflate(inflater, container, false)
        binding.root.setBackgroundResource(R.drawable.bg_rounded_dialog)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Scoping to the activity keeps the QR bitmap and user details across recreation of
            // this fragment, and every fragment that asks the activity's provider gets the same
            // instance.
            viewModel = ViewModelProvider(requireActivity()).get(AbdmViewModel::class.java)
        initView()
        initListener()
    }

    private fun initView() {
        binding.header.tvTitle.text = getString(R.string.qr_code)

        val qrCode = viewModel.userQrCode.value

        // The network request is made only when the view model holds no bitmap yet.
        if (qrCode == null)
            fetchQrCode()
        else {
            if (AppAndroidUtils.isNetWorkAvailable())
                binding.ivQrCode.setImageBitmap(qrCode)
        }

        // The observer is bound to the view lifecycle, so it stops before _binding is cleared and
        // repaints whenever updateUserQrCode stores a new bitmap.
        viewModel.userQrCode.observe(viewLifecycleOwner) {
            binding.ivQrCode.setImageBitmap(it)
        }

        val userDetails = viewModel.userDetails.value

        // isNullOrEmpty covers both missing user details and a missing photo, and either case
        // shows the default avatar.
        if (userDetails?.profilePhoto.isNullOrEmpty()) {
            binding.ivUserPhoto.setImageResource(R.drawable.ic_user_default)
        } else {
            // The photo is Base64 text; if the bytes are not a decodable image, decodeByteArray
            // returns null and the image view is left empty.
            val decodedString: ByteArray =
                Base64.decode(userDetails?.profilePhoto, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            binding.ivUserPhoto.setImageBitmap(decodedByte)
        }

        binding.tvUserName.text = userDetails?.fullName
        binding.tvUserAbhaAddress.text = userDetails?.abhaAddress
        binding.tvGenderAge.text = userDetails?.getGenderAge()
    }

    private fun fetchQrCode() {
        showLoader()
        // The stored token is sent as a bearer credential in the Authorization-style header.
        val authToken = "Bearer " + SharedPreferenceManager.getAbdmXAuthToken()

        // The request runs on the IO scheduler and delivers results on the main thread, so both
        // handlers can touch views.
        disposableQRCode = AbdmApiClient.createService(AbdmInterface::class.java)
            .getUserProfileQRCode(authToken)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleQrCodeResponse(it)
            }, {
                handleApiError(it)
            })
    }

    private fun handleQrCodeResponse(response: Response<ResponseBody>) {
        // The loader is dismissed before decoding, so it closes even when decoding throws.
        dismissLoader()

        try {
            // A null body or bytes that are not an image both give a null bitmap, which the else
            // branch reports.
            val qrCodeBitmap = BitmapFactory.decodeStream(response.body()?.byteStream())

            if (qrCodeBitmap != null) {
                // Caching the bitmap in the view model lets this screen skip the request when it
                // is reopened in the same activity.
                viewModel.updateUserQrCode(qrCodeBitmap)
                binding.ivQrCode.setImageBitmap(qrCodeBitmap)
            } else {
                showToast("Failed to load QR Code.")
            }

        } catch (e: Exception){
            showToast("Failed to load QR Code.")
            e.printStackTrace()
            AppCommonUtils.logNonFatalException(e,"loadQRCodeIntoImageView")
        }
    }

    private fun initListener() {
        binding.header.llBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.tvShareQr.setOnClickListener {
            // Shares the bitmap the view model currently holds.
            AppCommonUtils.shareBitmapWithText(requireActivity(), viewModel.userQrCode.value,"ABHA Address QR Code")
        }

        binding.tvDownloadCard.setOnClickListener {
            openAbdmFragment(AbdmAbhaAddressCardFragment())
        }

        binding.btnScanQrCode.setOnClickListener {
            openScanQrCodeFragment()
        }
    }

    private fun openScanQrCodeFragment() {
        // When the permission is missing, the grant callback comes back here, so the check runs
        // again before the scanner opens.
        if (AppPermissionUtils.hasCameraPermission(requireActivity()))
            openAbdmFragment(AbdmScanQRFragment())
        else
            requestCameraPermission()
    }

    private fun requestCameraPermission() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.qr_camera_permission),
            AppConstants.REQUEST_CODE_PERMISSION,
            AppPermissionUtils.getCameraPermissions()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        openScanQrCodeFragment()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the settings dialog; after a plain denial, the user can
        // tap scan again to be asked again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onStart() {
        super.onStart()
        if (qrFetchPending) {
            qrFetchPending = false
            fetchQrCode()
        }
    }

    override fun onStop() {
        // The request disposed below never reaches handleQrCodeResponse, so the loader would
        // otherwise stay up.
        dismissLoader()
        // This must be read before dispose(); afterwards isDisposed is always true. It is false
        // only while the request has neither succeeded nor failed.
        qrFetchPending = disposableQRCode?.isDisposed == false
        disposableQRCode?.dispose()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
