/*
 * Builds MPAndroidChart line data sets with a shared styling. getDataSet takes ready-made entries
 * and a hex colour and draws a plain line. getDataSetWithCircle builds its own entries from a
 * LessThanFive record and marks each point with a filled circle. Both hide the per-point value
 * labels and join points with straight segments.
 */
package com.soldarel.connect.util

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.soldarel.connect.R
import com.soldarel.connect.model.graph.LessThanFive
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.EntryXComparator

import java.util.ArrayList
import java.util.Collections

class GraphUtil {
    companion object {
        //function for line graph data creation
        fun getDataSet(
            entries: ArrayList<Entry>,
            colorCode: String, labelName: String
        ): LineDataSet {
            // Sorts the caller's list in place by x, because the line chart expects ascending x
            // values, so the passed ArrayList is reordered too.
            Collections.sort(entries, EntryXComparator())
            val dataSet = LineDataSet(entries, labelName)
            // Color.parseColor accepts forms like "#1E88E5" and throws IllegalArgumentException
            // for text it cannot parse.
            dataSet.color = Color.parseColor(colorCode)
            dataSet.lineWidth = 1.5f
            dataSet.mode = LineDataSet.Mode.LINEAR
            dataSet.setDrawValues(false)
            dataSet.setCircleColor(android.graphics.Color.TRANSPARENT)
            dataSet.setDrawCircles(false)
            return dataSet
        }

        //function for line graph data creation
        fun getDataSetWithCircle(
            context: Context, less_than_five:
            LessThanFive, legendLabelName: String
        ): LineDataSet? {
            val entries = ArrayList<Entry>()
            // Pairs age_of_capture[i] as x with data.values[i] as y and skips index 0, so ages [0,
            // 3, 6] give points at x 3 and x 6. A null list or element throws through !!, and
            // values must be at least as long as age_of_capture.
            less_than_five.age_of_capture!!.forEachIndexed { index, s ->
                if (index != 0) entries.add(
                    Entry(
                        less_than_five.age_of_capture?.get(index)!!.toFloat(),
                        less_than_five.data?.values?.get(index)!!.toFloat()
                    )
                )
            }

            // With one age or none, no point remains and null is returned rather than an empty
            // data set. Unlike in getDataSet, these entries are not sorted.
            if (entries.isEmpty()) return null

            val dataSet = LineDataSet(entries, legendLabelName)
            dataSet.color = ContextCompat.getColor(context, R.color.blue_text_color)
            dataSet.lineWidth = 1.5f
            dataSet.setCircleColor(ContextCompat.getColor(context, R.color.blue_text_color))
            dataSet.mode = LineDataSet.Mode.LINEAR
            dataSet.setDrawCircleHole(false)
            dataSet.setDrawValues(false)
            return dataSet
        }
    }
}
