/*
 * Shows log records as rows of bold labels with their values, and passes the tapped record to the
 * click callback given at construction. As a ListAdapter, it gets its list through submitList and
 * uses DIFF_CALLBACK to work out which rows changed. Each holder gets the callback when it is
 * created and sets the row's click handler in bind. Dates are read as UTC timestamps and shown in
 * the device's time zone and locale. A date that doesn't parse is shown as it arrived.
 */
package com.soldarel.connect.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R
import com.soldarel.connect.model.doctor.SendbirdLog

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class FirestoreLogAdapter(
    private val onItemClick: (SendbirdLog) -> Unit
) : ListAdapter<SendbirdLog, FirestoreLogAdapter.LogViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use the record's equals. Two records count as the same row only if they are
         * equal, so a record whose fields change is handled as a removal plus an insertion rather
         * than an update in place.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<SendbirdLog> = object : DiffUtil.ItemCallback<SendbirdLog>() {
            override fun areItemsTheSame(oldItem: SendbirdLog, newItem: SendbirdLog): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: SendbirdLog, newItem: SendbirdLog): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_firestore_log, parent, false)
        return LogViewHolder(view, onItemClick)
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    class LogViewHolder(
        itemView: View,
        val onItemClick: (SendbirdLog) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val detailsTextView: TextView = itemView.findViewById(R.id.textLogDetails)
        private val dateTextView: TextView = itemView.findViewById(R.id.textLoggedAt)
        private val mobileNumberTextView: TextView = itemView.findViewById(R.id.tvMobileNumber)
        private val userIdTextView: TextView = itemView.findViewById(R.id.tvUserId)
        private val appBundleIdTextView: TextView = itemView.findViewById(R.id.tvAppBundleId)
        private val platformTextView: TextView = itemView.findViewById(R.id.tvPlatform)

        /**
         * Every field is written on each bind, so a reused holder never shows values from the
         * record it held before.
         */
        fun bind(log: SendbirdLog) {
            detailsTextView.text = formatLabelValue("Log", log.logDetails)
            mobileNumberTextView.text = formatLabelValue("Mobile", log.mobileNumber)
            userIdTextView.text = formatLabelValue("User ID", log.userId.toString())
            appBundleIdTextView.text = formatLabelValue("Bundle ID", log.appBundleId)
            platformTextView.text = formatLabelValue("Platform", log.platform)
            dateTextView.text = formatLabelValue("Logged At", formatDate(log.loggedAt))

            itemView.setOnClickListener {
                onItemClick(log)
            }
        }

        /**
         * For label "Log" and value "started", the text is "Log: started". The bold span covers
         * indexes 0 to 4, which is "Log:", and leaves the space and the value plain.
         */
        private fun formatLabelValue(label: String, value: String?): CharSequence {
            val text = "$label: $value"
            val spannable = SpannableString(text)
            val endIndex = label.length + 1 // Include the colon
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        /**
         * The input must match the pattern exactly, with milliseconds and a literal Z, and is read
         * as UTC. The output has no time zone set, so it is shown in the device's zone as day,
         * short month, year and a 12-hour time with AM/PM. A parse error, or a null from parse
         * that !! turns into an exception, falls to the catch.
         */
        private fun formatDate(isoDate: String): String {
            return try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                val outputFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.getDefault())
                val date = inputFormat.parse(isoDate)!!
                outputFormat.format(date)
            } catch (e: Exception) {
                isoDate // fallback to original if parsing fails
            }
        }
    }
}
