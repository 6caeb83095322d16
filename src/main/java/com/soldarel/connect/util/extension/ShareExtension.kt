package com.soldarel.connect.util.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.soldarel.connect.util.AppCommonUtils
import java.io.File

/**
 * Shares a PDF file using FileProvider.
 *
 * This function safely shares the given [pdfFile] via any available app
 * that can handle PDF files (e.g. Gmail, WhatsApp, Drive, etc.).
 *
 * It uses [FileProvider] to generate a secure [Uri] and automatically grants
 * read permission to the receiving app(s).
 *
 * @param pdfFile The PDF [File] to be shared.
 * Displays a toast message if the file doesn't exist,
 * or if no app is found to handle PDF sharing.
 */
fun Context.sharePdfFile(pdfFile: File?) {
    // A null or missing file shows a toast instead of sharing.
    if (pdfFile != null && pdfFile.exists()) {
        // The authority must match the provider declared in the manifest, and the file must lie
        // under one of its configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            pdfFile
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag the receiving app cannot open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            // The chooser is shown on every share, even when a default app exists.
            startActivity(Intent.createChooser(shareIntent, "Share PDF via"))
        } catch (e: ActivityNotFoundException) {
            AppCommonUtils.showToast(
                "No app found to share PDF."
            )
        }
    } else {
        AppCommonUtils.showToast(
            "PDF file not found."
        )
    }
}
