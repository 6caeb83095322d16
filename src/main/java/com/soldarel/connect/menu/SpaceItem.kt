/*
 * Supplies a blank row that can't be selected, with a height of spaceDp converted to pixels. For
 * example, 16dp at density 2.5 gives 40px; toInt drops any fraction.
 */
package com.soldarel.connect.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An empty gap of [spaceDp] between groups of menu rows; it cannot be selected.
 */
class SpaceItem(private val spaceDp: Int) : DrawerItem<SpaceItem.ViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val height = (spaceDp * parent.resources.displayMetrics.density).toInt()
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder) {}

    /**
     * Returning false makes DrawerAdapter ignore taps on the gap.
     */
    override fun isSelectable(): Boolean = false

    class ViewHolder(itemView: View) : DrawerAdapter.ViewHolder(itemView)
}
