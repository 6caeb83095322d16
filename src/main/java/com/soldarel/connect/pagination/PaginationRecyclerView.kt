package com.soldarel.connect.pagination

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that tells its [OnPageChangeListener] when the list is scrolled down to within
 * [VISIBLE_THRESHOLD] items of its end. It asks once per list size: the next call comes only after
 * the adapter has grown (the page arrived), so an empty last page ends the paging. A list that
 * shrinks (reloaded from page 1) starts the count again.
 */
class PaginationRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var onPageChangeListener: OnPageChangeListener? = null
    private var page = 1
    private var requestedAtCount = -1

    init {
        // the layouts give no layout manager: a vertical list
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener) {
        onPageChangeListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (dy <= 0) return
        val manager = layoutManager as? LinearLayoutManager ?: return
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount < requestedAtCount) {
            page = 1
            requestedAtCount = -1
        }
        if (itemCount > requestedAtCount && manager.findLastVisibleItemPosition() >= itemCount - VISIBLE_THRESHOLD) {
            requestedAtCount = itemCount
            page++
            onPageChangeListener?.onPageChange(page)
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 3
    }
}
