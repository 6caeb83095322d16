/*
 * Caches every view of one doctor card, looked up by id once when the holder is created, so an
 * adapter can rebind a recycled card just by setting values. It covers the online and offline
 * status texts, an unread counter, photo and banner images, and the containers around the image,
 * the text and the whole card.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R

class DoctorListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textViewLabel: TextView = view.findViewById(R.id.textViewLabel)
    val textViewOnline: TextView = view.findViewById(R.id.textViewOnline)
    val textViewOffline: TextView = view.findViewById(R.id.textViewOffline)
    val textViewDoctorName: TextView = view.findViewById(R.id.textViewDoctorName)
    val textViewDocType: TextView = view.findViewById(R.id.textViewDocType)
    val textViewDocDegree: TextView = view.findViewById(R.id.textViewDocDegree)
    val imageViewDocPic: ImageView = view.findViewById(R.id.imageViewDocPic)
    val tvUnreadCount: TextView = view.findViewById(R.id.tvUnreadCount)
    val llImage: LinearLayout = view.findViewById(R.id.ll_image)
    val llText: LinearLayout = view.findViewById(R.id.ll_text)
    val title: TextView = view.findViewById(R.id.title)
    /**
     * The field name differs from its layout id, rlDoctorCard.
     */
    val doctorCardView: RelativeLayout = view.findViewById(R.id.rlDoctorCard)
    val banner: ImageView = view.findViewById(R.id.imageViewBanner)
}
