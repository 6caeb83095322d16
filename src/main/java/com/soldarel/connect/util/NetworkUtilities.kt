package com.soldarel.connect.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Tells whether the device has a connected network, asked before every server call.
 */
object NetworkUtilities {

    fun isInternet(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
