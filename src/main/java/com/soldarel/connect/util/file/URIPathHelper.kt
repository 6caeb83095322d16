package com.soldarel.connect.util.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Turns a picked file's Uri into a path on this device: a file Uri gives its own path; a content
 * Uri gives the media store's file path when it is readable, else the content is copied into the
 * app's cache and that copy's path is given. Null when the content cannot be read.
 */
class URIPathHelper {

    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, true)) return uri.path
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.scheme, true)) return null

        val dataPath = queryColumn(context, uri, MediaStore.MediaColumns.DATA)
        if (dataPath != null && File(dataPath).canRead()) return dataPath

        val name = (queryColumn(context, uri, OpenableColumns.DISPLAY_NAME)?.substringAfterLast('/')
            ?: uri.lastPathSegment?.substringAfterLast('/'))
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "picked_file"
        val copy = File(context.cacheDir, name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { stream -> FileOutputStream(copy).use { stream.copyTo(it) } }
            copy.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun queryColumn(context: Context, uri: Uri, column: String): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
