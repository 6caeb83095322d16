/*
 * Each execute call starts its own thread, which runs download. The thread posts the saved file,
 * or null, back through a main-looper Handler, so the listener and the toast run on the UI thread.
 * A blank url, a status outside 200–299 and any IOException all end in the toast; the listener
 * hears only of success.
 */
package com.soldarel.connect.util.file

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.soldarel.connect.R
import com.soldarel.connect.util.AppCommonUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a file (a prescription, an invoice, a record) into the app's Downloads folder on a
 * background thread, then hands the saved file to the listener on the main thread. A failed
 * download shows a toast.
 */
class DownloadFile(private val context: Context, private val listener: IpdfDownloadListener) {

    interface IpdfDownloadListener {
        fun onPdfDownloadSuccess(file: File)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun execute(fileUrl: String?) {
        Thread {
            val file = try {
                if (fileUrl.isNullOrBlank()) null else download(fileUrl)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            mainHandler.post {
                if (file != null) listener.onPdfDownloadSuccess(file)
                else AppCommonUtils.showToast(context.getString(R.string.error_something_went_wrong))
            }
        }.start()
    }

    private fun download(fileUrl: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so the file then
        // goes to internal storage.
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        folder.mkdirs()
        // A url ending in /files/rx.pdf is saved as rx.pdf; an existing file of the same name is
        // overwritten.
        val name = Uri.parse(fileUrl).lastPathSegment?.takeIf { it.isNotBlank() } ?: "download"
        val file = File(folder, name)
        val connection = URL(fileUrl).openConnection() as HttpURLConnection
        try {
            // Reading responseCode sends the request; a non-2xx status becomes the IOException
            // that execute turns into the toast.
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $fileUrl")
            }
            connection.inputStream.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
        } finally {
            // Runs on success and failure alike.
            connection.disconnect()
        }
        return file
    }
}
