/*
 * Small helpers that return a fixed app id string and round a Float to two decimals.
 */
package com.soldarel.connect.util.extension

import android.content.Context
import kotlin.math.roundToInt

object AppDetailsExtension {
    fun getAppId(context: Context): String {
        return "com.soldarel.connect.sampleclinic".replace(".stage", "")
    }

    /**
     * Example: 3.14159f times 100 is 314.159, roundToInt gives 314, and dividing gives 3.14.
     */
    fun roundTwoDecimal(number: Float): Double {
        return ((number * 100.0).roundToInt() / 100.0)
    }
}
