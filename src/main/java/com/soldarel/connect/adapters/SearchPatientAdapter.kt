/*
 * Adapts a possibly null-containing list of Children for an ArrayAdapter-backed view, showing each
 * child's name and mobile number. The logged-in user's data is read once from
 * SharedPreferenceManager at construction. If a child has no mobile number, the user's number is
 * shown instead. Row views are reused through a tag-stored ViewHolder. A click calls the callback
 * with the child and the type string given at construction.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.soldarel.connect.R
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.util.SharedPreferenceManager

class SearchPatientAdapter(
    mContext: Context,
    resource: Int,
    private val list: List<Children?>,
    private val getChildNameDataCallback: GetChildNameDataCallback,
    private val type: String
) :
    ArrayAdapter<Children>(mContext, resource, list) {


    /**
     * Read once in init, so a later change to the stored user is only seen by a new adapter.
     */
    private var userData: Data = Data()

    init {
        userData = SharedPreferenceManager.getUserInfo(mContext)
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Can return null, because the list allows null entries; such a row shows an empty name and
     * the user's mobile.
     */
    override fun getItem(position: Int): Children? {
        return list.get(position)
    }

    override fun getView(position: Int, mConvertView: View?, parent: ViewGroup): View {
        var mConvertView = mConvertView
        val holder: ViewHolder
        // A new row inflates the layout and stores its holder in the tag; a recycled row takes the
        // holder from the tag without further lookups.
        if (mConvertView == null) {
            holder = ViewHolder()
            mConvertView =
                LayoutInflater.from(context).inflate(R.layout.row_search_patient, null)!!
            holder.textViewName = mConvertView.findViewById(R.id.textViewName)
            holder.textViewMobile = mConvertView.findViewById(R.id.textViewMobile)
            mConvertView.tag = holder
        } else {
            holder = mConvertView.tag as ViewHolder
        }
        val item = getItem(position)

        holder.textViewName?.text = item?.name

        // Fall back to the logged-in user's mobile when the child has none
        if (item?.child_mobile.isNullOrEmpty()) {
            holder.textViewMobile?.text = userData.mobile
        } else {
            holder.textViewMobile?.text = item?.child_mobile
        }

        if (mConvertView != null) {
            mConvertView.setOnClickListener { view: View? ->
                getChildNameDataCallback.itemSelected(item, type)
            }
        }

        return mConvertView!!
    }


    class ViewHolder {
        var textViewName: TextView? = null
        var textViewMobile: TextView? = null
    }

    interface GetChildNameDataCallback {
        /**
         * type is passed back exactly as it was given to the adapter's constructor.
         */
        fun itemSelected(patient: Children?, type: String);
    }
}
