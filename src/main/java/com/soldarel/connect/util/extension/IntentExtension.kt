/*
 * Opens url with an ACTION_VIEW intent; any exception, such as no app handling the link, shows a
 * toast instead.
 */
package com.soldarel.connect.util.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.soldarel.connect.util.AppCommonUtils

fun Context.openLinkInBrowser(url: String?) {
    try {
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(webIntent)
    } catch (e: Exception) {
        AppCommonUtils.showToast("Error opening link")
    }
}
