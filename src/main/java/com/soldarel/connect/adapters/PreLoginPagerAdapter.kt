/*
 * Pages through a list of pre-login slides in a ViewPager. Each page inflates one row_pre_login
 * view showing an image, a description and an optional title. instantiateItem adds the view to the
 * container and returns it as the page key, and destroyItem removes it again. isViewFromObject
 * compares that key by identity.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.soldarel.connect.R
import com.soldarel.connect.model.other.PreLogin

class PreLoginPagerAdapter(private val list: List<PreLogin>) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any) = view === any

    override fun getCount() = list.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.row_pre_login, container, false)
        val item = list[position]
        val relativeLayout: RelativeLayout = view.findViewById(R.id.relativeLayout)
        val imageViewImage: ImageView = view.findViewById(R.id.imageViewImage)
        val textViewDescription: TextView = view.findViewById(R.id.textViewDescription)
        val textViewTitle: TextView = view.findViewById(R.id.textViewTitle)

        // A null or empty title sets the view to GONE, so it takes no space in the layout.
        if (item.title != null && item.title!!.isNotEmpty()) {
            textViewTitle.text = item.title
            textViewTitle.visibility = View.VISIBLE
        } else {
            textViewTitle.visibility = View.GONE
        }

        // The drawable is set as the view background, not as the ImageView's image content.
        imageViewImage.background = item.drawable
        textViewDescription.text = item.description
        container.addView(view)
        return view
    }

    override fun destroyItem(parent: ViewGroup, position: Int, any: Any) {
        parent.removeView(any as View)
    }

    /**
     * Returning POSITION_NONE makes every page be rebuilt on notifyDataSetChanged, so edits to the
     * list appear on pages already shown.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
