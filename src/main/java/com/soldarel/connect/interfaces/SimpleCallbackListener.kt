package com.soldarel.connect.interfaces

/**
 * Hands one value back to whoever asked for it, e.g. the row the user picked.
 */
interface SimpleCallbackListener<T> {
    fun setData(data: T)
}
