package com.soldarel.connect.util.file

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.soldarel.connect.R
import com.soldarel.connect.util.AppCommonUtils
import java.io.File

/**
 * Opens a local file in an app that can show it (PDF viewer, gallery...), through the app's
 * FileProvider ("<package>.fileprovider") so that the other app may read it.
 */
object FileOpen {

    fun openFile(context: Context, file: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val extension = file.extension.lowercase()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppCommonUtils.showToast(context.getString(R.string.cannot_open_this_file))
        }
    }
}
