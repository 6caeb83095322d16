/*
 * Fetches the QR code image for a child passed in through the intent and lets the user share it or
 * save it to external storage. getIntent stores the Children under "MODEL", and onCreate reads it
 * back, binds the name and both click listeners, then starts the request. Glide loads the result
 * into imageViewBarCode. Share and download both read their bitmap back from that image view, so
 * they work on whatever Glide last placed there. The request's subscription is kept in
 * disposableChild and disposed in onStop.
 */
package com.soldarel.connect.activity

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPatientQrCodeBinding
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.user.QRCode
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import com.soldarel.connect.util.file.FileOpen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Random
import pub.devrel.easypermissions.EasyPermissions

class PatientQRCodeActivity : BaseActivity() {
    companion object {
        /**
         * onCreate reads the same "MODEL" key and falls back to an empty Children when the extra
         * is missing.
         */
        fun getIntent(activity: Activity?, children: Children?): Intent {
            return Intent(activity, PatientQRCodeActivity::class.java).apply {
                putExtra("MODEL", children)
            }
        }
    }

    private lateinit var binding: ActivityPatientQrCodeBinding
    private var disposableChild: Disposable? = null
    /**
     * Starts empty and is replaced in onCreate. Its id feeds the request, and its name feeds the
     * title text, the chooser title and the saved file name.
     */
    private var mChildren = Children()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPatientQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpActivityToolBar(binding.header, getString(R.string.qr_code))

        mChildren = intent?.getParcelableExtra("MODEL") ?: Children()
        setUpDataWithView()
        // Must come after mChildren is assigned, because the request sends its id.
        getPatientQRCode()
    }

    private fun setUpDataWithView() {
        binding.textViewChildName.text = mChildren.name
        binding.textViewDownload.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            checkStoragePermissionAndDownload()
        }
        binding.textViewShare.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            shareBarCode()
        }
    }

    private fun shareBarCode() {
        val drawable =
            binding.imageViewBarCode.drawable as BitmapDrawable
        val bitmap = drawable.bitmap
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        // The elvis return leaves the method without opening the chooser when the MediaStore
        // insert yields no Uri.
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap) ?: return)
        try {
            startActivity(Intent.createChooser(share, "${mChildren.name} QR Code"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Inserts the bitmap into the MediaStore image collection and returns the string it gives back
     * as a Uri, so the share target can read it through the content resolver. A failed insert
     * gives null.
     */
    private fun getImageUri(inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media
            .insertImage(contentResolver, inImage, "Title", null) ?: return null
        return Uri.parse(path)
    }

    private fun checkStoragePermissionAndDownload() {
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With the permission granted, the image is written at once. Otherwise this call only asks
        // for it under REQUEST_CODE_PERMISSION and saves nothing.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            saveQrCodeImage()
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.msg_runtime_permission),
                AppConstants.REQUEST_CODE_PERMISSION, *perms
            )
        }
    }

    private fun saveQrCodeImage() {
        val drawable =
            binding.imageViewBarCode.drawable as BitmapDrawable
        val bitmap = drawable.bitmap

        saveBarCode(bitmap)
    }

    /**
     * Writes the bitmap as a PNG into a folder named after the app at the external storage root,
     * then passes the file to FileOpen.openFile. The file name is the child name plus a random
     * number from 0 to 9999, for example "name-barcode-4821.png". A file with the same name is
     * deleted first. Any exception from writing or opening is only printed, so the user sees no
     * message.
     */
    private fun saveBarCode(finalBitmap: Bitmap) {
        val root = Environment.getExternalStorageDirectory().toString()
        val myDir = File("$root/${getString(R.string.app_name)}")
        myDir.mkdirs()
        val generator = Random()
        var n = 10000
        n = generator.nextInt(n)
        val fname = "${mChildren.name}-barcode-$n.png"
        val file = File(myDir, fname)
        if (file.exists()) file.delete()
        try {
            // use closes the stream even when compress or flush throws.
            FileOutputStream(file).use { out ->
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            FileOpen.openFile(this, file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When offline, shows the no-internet dialog and sends nothing. Otherwise it sends the child
     * id and the stored user id, each replaced by an empty string when null. Work runs on the io
     * scheduler and results arrive on the main thread, so the callbacks can touch views. The
     * loader is dismissed on every path, and a non-401 error response or a thrown error hides the
     * card.
     */
    private fun getPatientQRCode() {
        if (!NetworkUtilities.isInternet(this)) {
            showNoInternetDialog()
            return
        }
        showLoader()
        disposableChild = RetrofitApiClient.createService(ApiInterface::class.java)
            .getPatientQRCode(mChildren.id ?: "", SharedPreferenceManager.getUserId(this) ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                dismissLoader()
                if (it.isSuccessful) {
                    showQRCode(it.body())
                } else if (it.code() == 401) {
                    handleAuthorizationFailed()
                } else {
                    showAPIErrorDialog(ErrorUtils.parseError(it).message)
                    binding.cardView.visibility = View.GONE
                }
            }, {
                dismissLoader()
                binding.cardView.visibility = View.GONE
                showServerError()
            })
    }

    private fun showQRCode(body: QRCode?) {
        // Glide loads asynchronously, so the image view holds the new bitmap only once loading
        // completes.
        Glide.with(this).load(body?.data).into(binding.imageViewBarCode)
    }

    override fun onStop() {
        super.onStop()
        // Drops a pending response when the screen stops. The request is not sent again on return,
        // because only onCreate calls it.
        disposableChild?.dispose()
        dismissLoader()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}
