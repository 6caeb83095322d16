package com.soldarel.connect.interfaces

/**
 * Told which item was tapped and which action on it was chosen, e.g. "delete" or "is_add".
 */
interface OnListItemClickTypeListener<T> {
    fun onListItemClick(item: T, string: String)
}
