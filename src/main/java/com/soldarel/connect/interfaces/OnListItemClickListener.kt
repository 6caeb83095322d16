package com.soldarel.connect.interfaces

/**
 * Told by a list (usually its adapter) which item the user tapped.
 */
interface OnListItemClickListener<T> {
    fun onListItemClick(item: T)
}
