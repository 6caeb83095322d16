/*
 * Scans QR codes with the camera and acts on the first value read. The BarcodeDetector is fed
 * frames by the CameraSource, which runs only while the preview surface exists. Detections arrive
 * off the main thread and are posted to onCodeScanned, where isHandled lets only one code through.
 * A host check decides between the in-app report viewer and a generic ACTION_VIEW intent; if no
 * app takes the link, scanning resumes, otherwise the screen finishes. onDestroy releases both
 * camera objects.
 */
package com.soldarel.connect.activity.scan

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import com.soldarel.connect.R
import com.soldarel.connect.activity.TuliQRScanActivity
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityScanBarcodeBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

/**
 * Reads one QR code with the camera. A lab report link opens in the report viewer; any other
 * link, such as a UPI payment code, goes to the app that handles it.
 */
class ScannedBarcodeActivity : BaseActivity() {
    private lateinit var binding: ActivityScanBarcodeBinding
    private var barcodeDetector: BarcodeDetector? = null
    private var cameraSource: CameraSource? = null
    /**
     * Set before the camera stops, because further frames can still deliver the same code; it is
     * cleared again only when no app can open the link.
     */
    private var isHandled = false

    /**
     * Compared with a link's host in isReportHostUrl, either exactly or as a parent domain.
     */
    private val reportHost = "labreports.example"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBarcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.qr_code))
        initialiseDetectorsAndSources()
    }

    private fun initialiseDetectorsAndSources() {
        // Only QR codes are decoded; other barcode formats are never reported.
        barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        // The camera source pushes its frames into the detector, so the processor set below
        // receives the results.
        cameraSource = CameraSource.Builder(this, barcodeDetector!!)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        // The camera can start only on a live surface, so it is started and stopped with the
        // surface's lifecycle.
        binding.cameraSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    cameraSource?.start(holder)
                } catch (ie: IOException) {
                    ie.printStackTrace()
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource?.stop()
            }
        })

        barcodeDetector?.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {
            }

            // Called on the detector's thread; only the first detected code of a frame is used.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() > 0) {
                    val value = barcodes.valueAt(0).rawValue
                    // Moved to the UI thread because onCodeScanned touches views, starts
                    // activities and reads and writes isHandled.
                    runOnUiThread { onCodeScanned(value) }
                }
            }
        })
    }

    /** Handles the first code read; later detections of the same frame are ignored. */
    private fun onCodeScanned(value: String?) {
        // Null or empty values are ignored without setting isHandled, so scanning goes on.
        if (isHandled || value.isNullOrEmpty()) return
        isHandled = true
        cameraSource?.stop()
        if (isReportHostUrl(value)) {
            startActivity(TuliQRScanActivity.getIntent(this, "web", value))
        } else {
            try {
                // Any other value, including non-web schemes, is handed to whichever app can view
                // that URI.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
            } catch (e: ActivityNotFoundException) {
                // With no app for the link, the screen stays open: the flag is cleared and the
                // camera restarted so the user can scan again.
                showToast("Invalid QR Code, please try again later")
                isHandled = false
                try {
                    cameraSource?.start(binding.cameraSurfaceView.holder)
                } catch (ie: IOException) {
                    ie.printStackTrace()
                }
                return
            }
        }
        // Reached only after an activity was started in one of the two branches above.
        AppAndroidUtils.startFwdAnimation(this)
        finish()
    }

    private fun isReportHostUrl(value: String): Boolean {
        val host = try {
            URL(value).host
        } catch (e: MalformedURLException) {
            null
        } ?: return false
        // The comparison ignores case, so "LabReports.Example" matches too.
        return host.equals(reportHost, ignoreCase = true) ||
                host.endsWith(".$reportHost", ignoreCase = true)
    }

    /**
     * Releasing here frees the camera and the detector once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraSource?.release()
        barcodeDetector?.release()
    }
}
