/*
 * Shows a fixed list of DrawerItem rows in a RecyclerView and leaves view creation and binding to
 * the items themselves. The init block gives each distinct item class a view type and keeps the
 * first item of that class as the factory for its holders. Each holder sends its clicks back
 * through the adapter that created it. setSelected then unchecks every other checked row before it
 * checks the tapped one and tells the listener.
 */
package com.soldarel.connect.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The side menu's list. Each kind of row (item class) gets its own view type; a tap on a
 * selectable row checks it and tells the listener the row's position.
 */
class DrawerAdapter(private val items: List<DrawerItem<out ViewHolder>>) :
    RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {

    /**
     * Types are numbered by first appearance, e.g. [SimpleItem, SpaceItem, SimpleItem] gives
     * SimpleItem=0 and SpaceItem=1.
     */
    private val viewTypes = HashMap<Class<*>, Int>()
    /**
     * Used only to call createViewHolder; binding always uses the item at the bound position.
     */
    private val holderFactories = HashMap<Int, DrawerItem<out ViewHolder>>()
    private var listener: OnItemSelectedListener? = null

    init {
        for (item in items) {
            val type = viewTypes.getOrPut(item.javaClass) { viewTypes.size }
            if (!holderFactories.containsKey(type)) holderFactories[type] = item
        }
    }

    fun setListener(listener: OnItemSelectedListener) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int = viewTypes[items[position].javaClass] ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = holderFactories.getValue(viewType).createViewHolder(parent)
        // The items build the holders, so the adapter link has to be set here for clicks to reach
        // setSelected.
        holder.adapter = this
        return holder
    }

    /**
     * The cast holds because the view type ties each holder to an item of the same class as the
     * one binding it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (items[position] as DrawerItem<ViewHolder>).bindViewHolder(holder)
    }

    override fun getItemCount(): Int = items.size

    private fun setSelected(position: Int) {
        val selected = items[position]
        // Taps on rows that can't be selected, such as gaps, change nothing and never reach the
        // listener.
        if (!selected.isSelectable()) return
        // Each row that was checked is unchecked and rebound so that it draws as unchecked.
        items.forEachIndexed { index, item ->
            if (item.isChecked && index != position) {
                item.isChecked = false
                notifyItemChanged(index)
            }
        }
        selected.isChecked = true
        notifyItemChanged(position)
        // The listener runs only after the checked states are updated; with no listener set, the
        // selection still changes.
        listener?.onItemSelected(position)
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        internal var adapter: DrawerAdapter? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The position is NO_POSITION while the holder is being removed or is not yet laid
            // out, and such taps are ignored.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) adapter?.setSelected(position)
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }
}
