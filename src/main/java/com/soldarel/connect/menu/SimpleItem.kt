/*
 * Builds and fills one menu row. createViewHolder inflates the row layout, and bindViewHolder sets
 * the icon and title and chooses the normal or selected tint from isChecked, which DrawerAdapter
 * toggles. The with… setters change the tints in place and return the same item, so they can be
 * chained where the item is built. A change made after binding shows only when the row is bound
 * again.
 */
package com.soldarel.connect.menu

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.soldarel.connect.R

/**
 * A menu row of an icon and a title (layout item_drawer_option), tinted with the selected colours
 * while it is the checked row.
 */
class SimpleItem(private val icon: Drawable?, private val title: String?) :
    DrawerItem<SimpleItem.ViewHolder>() {

    /**
     * An unset tint stays 0, a fully transparent colour.
     */
    private var normalItemIconTint = 0
    private var normalItemTextTint = 0
    private var selectedItemIconTint = 0
    private var selectedItemTextTint = 0

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_drawer_option, parent, false)
        return ViewHolder(view)
    }

    override fun bindViewHolder(holder: ViewHolder) {
        holder.title.text = title
        holder.icon.setImageDrawable(icon)
        // Both colours are chosen again on every bind, so after notifyItemChanged the row matches
        // its new isChecked.
        holder.title.setTextColor(if (isChecked) selectedItemTextTint else normalItemTextTint)
        holder.icon.imageTintList =
            ColorStateList.valueOf(if (isChecked) selectedItemIconTint else normalItemIconTint)
    }

    fun withIconTint(iconTint: Int): SimpleItem {
        normalItemIconTint = iconTint
        return this
    }

    fun withTextTint(textTint: Int): SimpleItem {
        normalItemTextTint = textTint
        return this
    }

    fun withSelectedIconTint(selectedIconTint: Int): SimpleItem {
        selectedItemIconTint = selectedIconTint
        return this
    }

    fun withSelectedTextTint(selectedTextTint: Int): SimpleItem {
        selectedItemTextTint = selectedTextTint
        return this
    }

    class ViewHolder(itemView: View) : DrawerAdapter.ViewHolder(itemView) {
        /**
         * With !!, a layout that lacks these ids fails when the holder is created, not later
         * during binding.
         */
        val icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = itemView.findViewById<TextView>(R.id.title)!!
    }
}
