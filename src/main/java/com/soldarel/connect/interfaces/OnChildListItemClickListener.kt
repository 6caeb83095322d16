package com.soldarel.connect.interfaces

/**
 * Told by the dashboard's patient list which row (by position) the user tapped.
 */
interface OnChildListItemClickListener {
    fun onListItemClickListener(position: Int)
}
