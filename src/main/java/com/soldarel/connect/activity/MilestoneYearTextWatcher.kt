/*
 * Turns each edit of the years field in AddUpdateMilestoneActivity into a milestone date. It caps
 * the years at the activity's maxYearValue, sets the activity's month limit, adds the typed years
 * and months to the child's date of birth, then adjusts the day. The result goes to the activity's
 * updateDate and to the date picker, and the watcher works directly on the activity's shared
 * fields.
 */
package com.soldarel.connect.activity

import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.soldarel.connect.util.AppAndroidUtils
import java.util.Calendar

class MilestoneYearTextWatcher(
    private val activity: AddUpdateMilestoneActivity,
    private val datePickerDialog: DatePickerDialog,
    private var day: Int,
    private var month: Int,
    private var year: Int
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (TextUtils.isEmpty(p0))
            return

        var years = p0.toString().toInt()
        // Clearing the field first returns early, and append re-enters this method with the capped
        // value before this call carries on.
        if (years > activity.maxYearValue) {
            activity.showToast("You can't add milestone for the future date.")
            activity.binding.editTextYears.setText("")
            activity.binding.editTextYears.append("${activity.maxYearValue}")
            years = activity.maxYearValue
        }

        //getting the child dob age, with this limit fetch maximum month
        if (activity.yearMonthFromChildDOB.first ==
            years
        ) {
            // At the child's current age in years, months are set to their limit, which also fires
            // the activity's months watcher.
            activity.maxMonthValue = activity.yearMonthFromChildDOB.second
            activity.binding.editTextMonths.setText(activity.maxMonthValue.toString())
        } else {
            activity.maxMonthValue = 11
        }

        val localCalendarObj = Calendar.getInstance()
        val dateDob = AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob!!)!!
        localCalendarObj.time = dateDob

        localCalendarObj.add(Calendar.YEAR, years)
        // An empty months field counts as zero months.
        localCalendarObj.add(
            Calendar.MONTH, activity.binding.editTextMonths.text.toString()
                .toIntOrNull() ?: 0
        )

        // Keeps the picker's day except at 0 years and 0 months, where a day before the birth day
        // becomes the birth day.
        var localDate: Int = datePickerDialog.datePicker.dayOfMonth
        if (activity.binding.editTextYears.text.toString()
                .toInt() == 0
            && (activity.binding.editTextMonths.text.toString()
                .toIntOrNull() ?: 0) == 0) {
            if (localDate < localCalendarObj.get(Calendar.DATE)) {
                val localCalendarObj2 = Calendar.getInstance()
                localCalendarObj2.time = dateDob
                localDate = localCalendarObj2.get(Calendar.DATE)
            } else {
                localDate = datePickerDialog.datePicker.dayOfMonth

            }
        }

        // To check if it's already there means same day then we can add current day for the newly selected month
        if (activity.binding.editTextYears.text.toString().toInt() == activity.yearMonthFromChildDOB.first) {
            if (activity.binding.editTextMonths.text.toString().toInt() == activity.yearMonthFromChildDOB.second) {
                if (localDate > localCalendarObj.get(Calendar.DATE)) {
                    localDate = Calendar.getInstance().get(Calendar.DATE)
                } else {
                    localDate = datePickerDialog.datePicker.dayOfMonth
                }
            }
        }

        activity.updateDate(
            localDate,
            localCalendarObj.get(Calendar.MONTH),
            localCalendarObj.get(Calendar.YEAR)
        )
        datePickerDialog.updateDate(
            localCalendarObj.get(Calendar.YEAR),
            localCalendarObj.get(Calendar.MONTH),
            localDate
        )
        // These fields are updated only inside this watcher and are not read back anywhere.
        day = localDate
        month = localCalendarObj.get(Calendar.MONTH)
        year = localCalendarObj.get(Calendar.YEAR)
    }
}
