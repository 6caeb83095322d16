/*
 * Displays one invoice's attached file, read from the "MODEL" argument. A URL containing ".pdf" is
 * fetched with OkHttp on the IO dispatcher, written to a timestamped file in the cache directory
 * and loaded into the PDF view on the main thread, and any other URL goes to AppImagesUtils as a
 * zoomable image. The loader and progress bar stay up until the PDF loads or the placeholder is
 * shown. A separate path, run when EasyPermissions reports granted permissions, hands the file URL
 * to DownloadFile and opens the downloaded file.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentMedicalHistoryDetailBinding
import com.soldarel.connect.model.medicalHistory.Invoice
import com.soldarel.connect.util.AppImagesUtils
import com.soldarel.connect.util.file.DownloadFile
import com.soldarel.connect.util.file.FileOpen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class InvoiceDetailFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    private val binding get() = _binding!!
    private var _binding: FragmentMedicalHistoryDetailBinding? = null
    private var invoice: Invoice = Invoice()

    /**
     * Set by the download coroutine to the response body stream just before it is copied to disk.
     */
    private var fileInputStream: InputStream? = null
    /**
     * Cache file written by the last successful download; stays null when the response has no
     * body.
     */
    var filePath: File? = null
    /**
     * Kept so onDestroyView can cancel a download that is still running.
     */
    private var downloadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMedicalHistoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        invoice = this.arguments?.getParcelable("MODEL") ?: Invoice()

    }

    override fun onDestroyView() {
        downloadJob?.cancel()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        val imageView = binding.touchImageViewRecord
        // Matches ".pdf" anywhere in the URL, not only as its suffix; a null file takes the image
        // branch with an empty URL.
        if (invoice.file?.contains(".pdf") == true) {
            showLoader()
            imageView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.pdfView.visibility = View.VISIBLE
            downloadFileAndShowPdf()
        } else {
            binding.pdfView.visibility = View.GONE
            AppImagesUtils.fetchTouchImage(
                requireActivity(),
                imageView,
                binding.progressBar,
                invoice.file ?: ""
            )
        }
    }

    private fun downloadFileAndShowPdf() {
        // Runs in a new IO scope that is not tied to the fragment's lifecycle, so stopping it
        // depends on downloadJob being cancelled in onDestroyView.
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val response: Response =
                    OkHttpClient().newCall(Request.Builder().url(invoice.file.toString()).build())
                        .execute()

                // use closes the response, and with it the body stream, after the copy finishes or
                // throws.
                response.use {
                if (response.isSuccessful) {
                    fileInputStream = response.body?.byteStream()

                    fileInputStream?.let { filePath = downloadAndSaveFile(it) }
                    // View changes must run on the main thread, hence the switch back from IO
                    // before touching the binding.
                    withContext(Dispatchers.Main) {
                        binding.pdfView.fromFile(filePath)?.load()
                        binding.touchImageViewRecord.visibility = View.GONE
                        binding.pdfView.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        dismissLoader()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showPdfError()
                    }
                }
                }
            } catch (e: Exception) {
                // Network and file errors, and any exception from the main-thread block, end here
                // and switch the screen to the placeholder.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showPdfError()
                }
            }
        }
    }

    /**
     * Shared failure state: hides the PDF view and progress bar and shows the placeholder drawable
     * behind the image view.
     */
    private fun showPdfError() {
        dismissLoader()
        binding.touchImageViewRecord.setBackgroundResource(R.drawable.icon_placeholder_record)
        binding.touchImageViewRecord.visibility = View.VISIBLE
        binding.pdfView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    @Throws(IOException::class)
    private fun downloadAndSaveFile(inputStream: InputStream): File {
        // Millisecond timestamp names give each download its own file in the cache directory.
        val fileName = "${System.currentTimeMillis()}.pdf"
        val file = File(requireActivity().applicationContext.cacheDir, fileName)
        val fos = FileOutputStream(file)
        try {
            val buffer = ByteArray(1024)
            var len: Int
            // Copies in 1 KB chunks until read returns -1 at end of stream; a 2500-byte body is
            // written as 1024, 1024 and 452 bytes.
            while (inputStream.read(buffer).also { len = it } > 0) {
                fos.write(buffer, 0, len)
            }
        } finally {
            // Closing in finally releases the file handle even when a read or write throws; the
            // input stream is closed by the caller's response.use.
            fos.close()
        }
        return file
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        downloadFileFromServer()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun downloadFileFromServer() {
        // Skipped when the fragment has no activity; the listener opens the downloaded file once
        // DownloadFile reports success.
        this.activity?.let {
            DownloadFile(it, object : DownloadFile.IpdfDownloadListener {
                override fun onPdfDownloadSuccess(file: File) {
                    FileOpen.openFile(activity!!, file)
                }
            }).execute(invoice.file)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // do nothing
    }

}
