/*
 * Shows a list of handouts as rows with a name and a thumbnail, and reports a tapped row to the
 * listener it is given. Each row's thumbnail source is chosen by a fixed order of checks on the
 * banner, the file and the handout type. For YouTube files, the two helper methods work together:
 * one pulls the video id out of the link, and the other builds a thumbnail image address from that
 * id.
 */
package com.soldarel.connect.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.handouts.HandoutData

import java.util.Locale
import java.util.regex.Pattern

class DoctorTrendingAdapter(
    private val itemList: List<HandoutData>,
    val onListItemClickListener: OnListItemClickListener<HandoutData>
) : RecyclerView.Adapter<DoctorTrendingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorTrendingViewHolder {
        return DoctorTrendingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_doctor_trending, parent, false)
        )
    }

    /**
     * The checks run in order and the first match wins. A banner beats everything, then a missing
     * file gives the placeholder, then YouTube, then PDF, and otherwise the file itself is loaded
     * as an image.
     */
    override fun onBindViewHolder(holder: DoctorTrendingViewHolder, position: Int) {
        val data = itemList[position]
        holder.textViewName.text = data.name
        if (!data.banner.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(data.banner).into(holder.imageViewPic)
        } else if (data.file.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(R.drawable.image_placeholder)
                .into(holder.imageViewPic)
        } else if (data.file?.contains("youtube") == true) {
            Glide.with(holder.itemView.context)
                .load(getYoutubeThumbnailUrlFromVideoUrl(data.file ?: ""))
                .into(holder.imageViewPic)
        } else if (data.handout_type == "PDF") {
            Glide.with(holder.itemView.context).load(R.drawable.icon_pdf_thumbnail).into(holder.imageViewPic)
        } else {
            Glide.with(holder.itemView.context).load(data.file).into(holder.imageViewPic)
        }
        // Set again on every bind because holders are reused, so the click must report the item
        // now shown.
        holder.itemView.setOnClickListener { onListItemClickListener.onListItemClick(data) }
    }

    fun getYoutubeThumbnailUrlFromVideoUrl(videoUrl: String): String {
        return "http://img.youtube.com/vi/" + getYoutubeVideoIdFromUrl(videoUrl) + "/0.jpg"
    }

    fun getYoutubeVideoIdFromUrl(inUrl: String): String? {
        var videoUrl = inUrl
        // Removed first because a full watch link carrying this parameter contains "youtu.be" and
        // would otherwise take the short-link branch.
        videoUrl = videoUrl.replace("&feature=youtu.be", "")
        if (videoUrl.lowercase(Locale.getDefault()).contains("youtu.be")) {
            return videoUrl.substringBefore("?").substringAfterLast("/")
        }
        val pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
        val matcher = pattern.matcher(videoUrl)
        if (matcher.find()) {
            return matcher.group()
        }
        return null
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
