package com.soldarel.connect.pagination

/**
 * Told by a [PaginationRecyclerView] when its list is scrolled near the end, so that the next page
 * can be loaded.
 */
interface OnPageChangeListener {
    fun onPageChange(page: Int)
}
