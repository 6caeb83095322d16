/*
 * Shows recorded measurements, one per row. The type string given at construction picks which
 * single measurement field each row displays and which unit follows it. Each row also shows the
 * capture date and who recorded it. Only rows with a parent recorder role become tappable and show
 * a delete icon, and taps reach the listener as edit or delete calls.
 */
package com.soldarel.connect.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldarel.connect.R
import com.soldarel.connect.model.graph.Anthropometry
import com.soldarel.connect.util.AppAndroidUtils
import java.util.Locale

/**
 * The type is compared case-sensitively with the branch names in onBindViewHolder, so it must
 * match one of them exactly for the value text to be set.
 */
class UploadGraphHeightWeightAdapter(private val anthropometryList: ArrayList<Anthropometry>,
                                     private val type: String,
                                     private val listener: OnUploadHeightWeightItemClickListener) :
    RecyclerView.Adapter<UploadWeightHeightViewHolder>() {

    private val onListItemClickListener: OnUploadHeightWeightItemClickListener = listener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadWeightHeightViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_edit_anthropometry, parent, false)
        return UploadWeightHeightViewHolder(view)
    }

    override fun onBindViewHolder(holder: UploadWeightHeightViewHolder, position: Int) {
        val anthropometry = anthropometryList[position]


        // A null or empty capture date shows "-". The non-null assertion holds because the empty
        // check runs first.
        holder.textViewRecordDate.text = if (!TextUtils.isEmpty(anthropometry.capture_date)) {
            AppAndroidUtils.getDateFromUTC(anthropometry.capture_date!!)
        } else {
            "-"
        }
        // A ".0" not followed by a digit is removed before the unit is added, e.g. "72.0" becomes "72 kg"; a
        // type matching no branch leaves the text as it was.
        when (type) {
            "Height" -> {
                holder.textViewUnit.text =
                    if (anthropometry.height != null) anthropometry.height?.replace(Regex("\\.0(?!\\d)"), "") + " cm" else "-"
            }
            "Weight" -> {
                holder.textViewUnit.text =
                    if (anthropometry.weight != null) anthropometry.weight?.replace(Regex("\\.0(?!\\d)"), "") + " kg" else "-"
            }

            "Pulse" -> {
                holder.textViewUnit.text =
                    if (anthropometry.heart_rate != null) anthropometry.heart_rate?.replace(Regex("\\.0(?!\\d)"), "") + " min" else "-"
            }
            "Head Circumference" -> {
                // This branch shows the value through toString with no trimming and no unit, e.g.
                // a stored 35.0 shows as "35.0".
                holder.textViewUnit.text =
                    if (anthropometry.head_circumference != null) anthropometry.head_circumference.toString() else "-"
            }
            "Respiratory Rate" -> {
                holder.textViewUnit.text =
                    if (anthropometry.respiratory_rate != null) anthropometry.respiratory_rate?.replace(
                        Regex("\\.0(?!\\d)"),
                        ""
                    ) + " min" else "-"
            }
            "Oxygen Saturation" -> {
                // Only a trailing space follows the trimmed value, e.g. "98.0" shows as "98 ".
                holder.textViewUnit.text =
                    if (anthropometry.oxygen_saturation != null) anthropometry.oxygen_saturation?.replace(
                        Regex("\\.0(?!\\d)"),
                        ""
                    ) + " " else "-"
            }
            "Blood Pressure" -> {
                holder.textViewUnit.text =
                    if (anthropometry.blood_pressure != null) anthropometry.blood_pressure?.replace(
                        Regex("\\.0(?!\\d)"),
                        ""
                    ) + " mm/Hg" else "-"
            }
            "Temperature" -> {
                holder.textViewUnit.text =
                    if (anthropometry.temperature != null) anthropometry.temperature?.replace(
                        Regex("\\.0(?!\\d)"),
                        ""
                    ) + " F" else "-"
            }
        }



        // These defaults are set before the role check because a recycled holder may still have a
        // clickable row, a visible icon or recorder text left from a parent row.
        holder.layoutRow.isClickable = false
        holder.buttonDelete.visibility = View.INVISIBLE
        holder.textViewRecordBy.text = ""
        if (!TextUtils.isEmpty(anthropometry.recorded_by_role)) {
            // The role is lowercased for this match, so "Parent" and "PARENT" both enable edit and
            // delete. Doctor, receptionist and any other role keep the defaults.
            when (anthropometry.recorded_by_role?.lowercase(Locale.getDefault())) {
                "doctor", "receptionist" -> {
                    //disable click and delete button

                }
                "parent" -> {
                    //enable click and delete button
                    holder.layoutRow.isClickable = true
                    holder.buttonDelete.visibility = View.VISIBLE
                }
            }
            // This comparison is exact, so only "Parent" shows "By Self". Anything else, including
            // "parent", shows "By " plus the stored role, e.g. "By Doctor".
            if (anthropometry.recorded_by_role == "Parent") {
                holder.textViewRecordBy.text = "By Self"
            } else {
                holder.textViewRecordBy.text = "By " + anthropometry.recorded_by_role
            }

        }


        // Setting a click listener makes a view clickable. The value chosen above is therefore
        // saved here and restored after the listener is attached, so rows not recorded by a parent
        // stay untappable.
        val rowClickable = holder.layoutRow.isClickable
        holder.layoutRow.setOnClickListener {
            onListItemClickListener.onEditClick(anthropometryList[position])
        }
        holder.layoutRow.isClickable = rowClickable
        // An INVISIBLE view gets no touches, so this listener only fires on rows where the icon
        // was made visible.
        holder.buttonDelete.setOnClickListener {
            onListItemClickListener.onDeleteClick(anthropometryList[position])
        }


    }

    override fun getItemCount(): Int {
        return anthropometryList.size
    }
}
