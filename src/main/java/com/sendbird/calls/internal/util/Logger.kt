package com.sendbird.calls.internal.util

import android.util.Log

/**
 * The SDK's log. Errors show from ERROR up, warnings from WARNING up, and info, debug and verbose
 * lines only at INFO.
 */
internal object Logger {
    private const val TAG = "SendBirdCall"

    enum class LogLevel {
        NONE,
        ERROR,
        WARNING,
        INFO
    }

    @Volatile
    private var level = LogLevel.WARNING

    fun setLevel(level: LogLevel) {
        this.level = level
    }

    fun e(message: String) {
        if (level >= LogLevel.ERROR) Log.e(TAG, message)
    }

    fun w(message: String) {
        if (level >= LogLevel.WARNING) Log.w(TAG, message)
    }

    fun i(message: String) {
        if (level >= LogLevel.INFO) Log.i(TAG, message)
    }

    fun d(message: String) {
        if (level >= LogLevel.INFO) Log.d(TAG, message)
    }

    fun v(message: String) {
        if (level >= LogLevel.INFO) Log.v(TAG, message)
    }
}
