/*
 * Shows one medical history record taken from the fragment's arguments. Images go to a zoomable
 * image view, video records get no viewer, and every other type is downloaded and shown as a PDF.
 * The record is read in onViewCreated and used in onActivityCreated, which runs later, so the type
 * check sees the passed data. The PDF path runs on an IO coroutine: a blocking OkHttp call, a copy
 * of the body into the app cache, then a switch to the main thread to load that file into the PDF
 * view. A failed response or any thrown exception ends in showPdfError, which shows a placeholder
 * instead.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentMedicalHistoryDetailBinding
import com.soldarel.connect.model.medicalHistory.HistoryData
import com.soldarel.connect.util.AppImagesUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MedicalHistoryDetailFragment : BaseFragment() {

    /**
     * Starts as an empty record, so setUpDataWithView still has a value when no "MODEL" argument
     * was passed.
     */
    private var historyData = HistoryData()

    private var _binding: FragmentMedicalHistoryDetailBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and the destruction of the view.
     */
    private val binding get() = _binding!!
    /**
     * These hold the last body stream and the cache file it was written to; filePath stays null
     * when the response had no body.
     */
    private var fileInputStream: InputStream? = null
    var filePath: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMedicalHistoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "MODEL" must hold a parcelable HistoryData; when that argument is missing, an empty
        // record is used.
        historyData = arguments?.getParcelable<HistoryData>("MODEL") ?: HistoryData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // Type matching ignores case, so "image" or "IMAGE" also pick the image viewer; a type
        // that is neither Image nor Video takes the PDF branch.
        if (historyData.file_type.equals("Image", true)) {
            binding.touchImageViewRecord.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.pdfView.visibility = View.GONE
            // The progress bar made visible above is passed to the image loader along with the
            // view, and a null file URL is passed as an empty string.
            AppImagesUtils.fetchTouchImage(requireActivity(), binding.touchImageViewRecord, binding.progressBar, historyData.file ?: "")
        } else {
            if (historyData.file_type.equals("Video", true)) {
                binding.touchImageViewRecord.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.pdfView.visibility = View.GONE
            } else {
                // The loader stays up until the PDF is shown or showPdfError dismisses it.
                showLoader()
                binding.touchImageViewRecord.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
                binding.pdfView.visibility = View.VISIBLE
                downloadFileAndShowPdf()
            }
        }
    }

    private fun downloadFileAndShowPdf() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Initialize OkHttp client
                val client = OkHttpClient()

                // Make the request
                val request = Request.Builder()
                    .url(historyData.file.toString())
                    .build()

                val response: Response = client.newCall(request).execute()

                // The body stream is copied to disk inside this block, while the response is still
                // open, because use closes the response when the block ends.
                response.use {
                if (response.isSuccessful) {
                    // Save the input stream to a file
                    fileInputStream = response.body?.byteStream()

                    fileInputStream?.let {
                        filePath = downloadAndSaveFile(it)
                    }

                    // Changes to views have to run on the main thread, so loading the PDF and
                    // switching visibility leave the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        // Load the PDF into the PDFView
                        binding.pdfView.fromFile(filePath)?.load()

                        // Hide progress bar and show PDF
                        binding.touchImageViewRecord.visibility = View.GONE
                        binding.pdfView.visibility = View.VISIBLE
                        dismissLoader()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        showPdfError()
                    }
                }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showPdfError()
                }
            }
        }
    }

    // Helper function to save the InputStream to a file
    private fun downloadAndSaveFile(inputStream: InputStream): File {
        // The same id and name always map to the same cache file, so a repeat download overwrites
        // the earlier copy.
        val fileName = "${historyData.id}_${historyData.name}.pdf"
        val cacheDir: File? = requireActivity().applicationContext.cacheDir  // Use cache directory
        val file = File(cacheDir, fileName)

        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var length: Int

        try {
            outputStream.use {
                // Read the InputStream and write to the file
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
            }
        } catch (e: Exception) {
            // Removes the partial file, then rethrows so the caller's catch shows the PDF error.
            file.delete()
            throw e
        }
        return file
    }

    fun showPdfError() {
        dismissLoader()
        // The image view doubles as the error display, with the placeholder set as its background.
        binding.touchImageViewRecord.setBackgroundResource(R.drawable.icon_placeholder_record)
        binding.touchImageViewRecord.visibility = View.VISIBLE
        binding.pdfView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }
}
