package com.soldarel.connect.util

import android.content.Context
import android.graphics.Typeface

object TypefaceUtil {
    /**
     * Replaces the process-wide system font map, so any view asking for "sans-serif" gets the
     * regular asset font and any view asking for "sans-serif-light" gets the light asset font.
     */
    fun overrideFonts(
        context: Context,
        regularFontAsset: String,
        lightFontAsset: String
    ) {
        val light = Typeface.createFromAsset(context.assets, lightFontAsset)
        val regular = Typeface.createFromAsset(context.assets, regularFontAsset)
        val fontMap = hashMapOf(
            "sans-serif" to regular,
            "sans-serif-light" to light
        )
        try {
            val staticField = Typeface::class.java
                .getDeclaredField("sSystemFontMap")
            staticField.isAccessible = true
            // The field is static, so the receiver is null; if the field is missing, fonts stay
            // unchanged.
            staticField.set(null, fontMap)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
