package com.soldarel.connect.util

import android.os.Build

/**
 * Version checks for building notifications.
 */
object NotificationHelper {

    /** True on Android 6.0 (API 23) and older, before API 24 (Nougat). */
    fun isBelowApi24(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
}
