package com.soldarel.connect.menu

import android.view.ViewGroup

/**
 * One row of the side menu: it builds its own view holder and fills it. A selectable row can be
 * the checked (current) one.
 */
abstract class DrawerItem<T : DrawerAdapter.ViewHolder> {

    var isChecked: Boolean = false

    abstract fun createViewHolder(parent: ViewGroup): T

    abstract fun bindViewHolder(holder: T)

    open fun isSelectable(): Boolean = true
}
