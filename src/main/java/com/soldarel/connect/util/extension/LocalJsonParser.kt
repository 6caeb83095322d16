package com.soldarel.connect.util.extension

import android.content.Context
import com.soldarel.connect.base.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The reader is closed even if reading fails. A missing asset throws IOException.
 */
fun getJsonFile(context: Context, filePath: String): String = context.assets.open(filePath).bufferedReader().use { it.readText() }

/**
 * Parse a `String` asset (JSON) into object [T].
 */
inline fun <reified T> getResultObject(path: String): T {
    // Throws NullPointerException if App.appContext is still null when this is called.
    val jsonFileString = getJsonFile(App.appContext!!, path)
    val gson = Gson()
    // Gson returns null for empty input.
    return gson.fromJson(jsonFileString, T::class.java)
}

/**
 * Parse a JSON `String` to object [T].
 */
inline fun <reified T> fromResultObject(string: String): T {
    val gson = Gson()
    return gson.fromJson(string, T::class.java)
}

/**
 * Parses a `String` asset (JSON) containing an array of objects into
 * `ArrayList<T>`.
 */
inline fun <reified T> getResultList(path: String): ArrayList<T> {
    val jsonFileString = getJsonFile(App.appContext!!, path)
    // The anonymous TypeToken subclass keeps the concrete element type, so Gson builds T elements
    // instead of generic maps.
    val type = object : TypeToken<ArrayList<T>>() {}.type
    return Gson().fromJson(jsonFileString, type)
}

/**
 * Parse a JSON `String` containing an array of objects to `ArrayList<T>`.
 */
inline fun <reified T> fromResultList(json: String): ArrayList<T> {
    val type = object : TypeToken<ArrayList<T>>() {}.type
    return Gson().fromJson(json, type)
}
