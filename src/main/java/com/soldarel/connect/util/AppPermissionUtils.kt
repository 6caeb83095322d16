/*
 * Checks whether the app holds the permissions it needs for images, video, camera and audio, and
 * supplies the matching permission name to request. Each has-function checks through
 * EasyPermissions the same permission that its get-function returns. A caller can therefore test
 * first and, if the result is false, request exactly that string. The image and video pairs switch
 * on the running API level, while the camera, audio-settings and record-audio permissions are the
 * same on every version.
 */
package com.soldarel.connect.util

import android.Manifest
import android.content.Context
import android.os.Build

import pub.devrel.easypermissions.EasyPermissions

object AppPermissionUtils {
    fun hasImageStoragePermission(context: Context): Boolean {
        // From Android 13 (TIRAMISU) media reads are split by type, so images need
        // READ_MEDIA_IMAGES, while older devices use the single READ_EXTERNAL_STORAGE permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return EasyPermissions.hasPermissions(context, Manifest.permission.READ_MEDIA_IMAGES)
        return EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Uses the same API-level test as hasImageStoragePermission, so the permission requested is
     * the one that is later checked.
     */
    fun getImageStoragePermissions(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE
    }

    fun hasVideoStoragePermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return EasyPermissions.hasPermissions(context, Manifest.permission.READ_MEDIA_VIDEO)
        return EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun getVideoStoragePermissions(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO
        else Manifest.permission.READ_EXTERNAL_STORAGE
    }

    fun hasCameraPermission(context: Context): Boolean {
        return EasyPermissions.hasPermissions(context, android.Manifest.permission.CAMERA)
    }

    fun getCameraPermissions(): String {
        return android.Manifest.permission.CAMERA
    }

    fun hasModifyAudioPermission(context: Context): Boolean {
        return EasyPermissions.hasPermissions(context, android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
    }

    fun getModifyAudioPermissions(): String {
        return android.Manifest.permission.MODIFY_AUDIO_SETTINGS
    }

    fun hasRecordAudioPermission(context: Context): Boolean {
        return EasyPermissions.hasPermissions(context, android.Manifest.permission.RECORD_AUDIO)
    }

    fun getRecordAudioPermissions(): String {
        return android.Manifest.permission.RECORD_AUDIO
    }
}
