/*
 * Converts between the date texts sent by a server and the ones shown in the UI, opens date
 * pickers, and works out ages, day gaps and time windows from the device clock. Most converters
 * parse with one SimpleDateFormat and re-format with another. When parsing fails they fall back to
 * the current moment, while the ABDM helpers return "Invalid Date" or an empty string instead.
 * openDatePicker chains formatSelectedDateYYYYMMDD and replaceDateToStringYMD to preselect a day,
 * and the picked day comes back through OnDatePickerDialogListener. calculateAge relies on
 * monthsDifferent and the shared ddMMyyyyFormat field, and the rest build their formatters per
 * call where they need one.
 */
package com.soldarel.connect.util

import android.app.DatePickerDialog
import android.content.Context
import com.soldarel.connect.R
import com.soldarel.connect.model.appointment.Age
import com.soldarel.connect.model.lab.YMDDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object AppDateTimeUtils {
    /**
     * Shared by calculateAge and monthsDifferent, so the birth date is written and read back
     * through one day/month/year pattern in the default locale.
     */
    private var ddMMyyyyFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /**
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale, and the date is taken in
     * the device's time zone.
     */
    fun getCurrentDateYYYYMMDD(): String {
        val c = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return format.format(c.time)
    }

    fun getCurrentMMMDDYYYYDate(): String {
        val currentDate = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        return dateFormat.format(currentDate.time)
    }

    fun getCurrentDateTimeDDMMYYYY(): String {
        val c = Calendar.getInstance()
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return format.format(c.time)
    }

    fun getCurrentTime(): String {

        val c = Calendar.getInstance()
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return format.format(c.time)
    }

    /**
     * The trailing Z is literal text, so the UTC zone set on the formatter is what makes the
     * printed instant match it.
     */
    fun getCurrentDateInISOFormat(): String {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        df.timeZone = TimeZone.getTimeZone("UTC")
        return df.format(Date())
    }

    /**
     * Reads a server timestamp without milliseconds or zone, in the device's zone, and keeps only
     * the day part. parse(String) accepts a valid prefix, so trailing text such as milliseconds is
     * ignored. A null, empty or unparseable value yields today's date rather than an error.
     */
    fun getDOBYYYYMMDD(dateWithDashSeparator: String?): String {
        var inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        var outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var inputDate: Date? = null
        try {
            inputDate = inputFormat.parse(dateWithDashSeparator ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(inputDate ?: Date())
    }

    /**
     * Same parsing and fallback to today as getDOBYYYYMMDD, but renders the day, abbreviated month
     * and year.
     */
    fun getDOBFromServerDate(dateWithDashSeparator: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        var inputDate: Date? = null
        try {
            inputDate = inputFormat.parse(dateWithDashSeparator ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(inputDate ?: Date())
    }

    fun getInvoiceDate(dateWithDashSeparator: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // hh with a gives a 12-hour clock with an AM/PM marker.
        val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        var inputDate: Date? = null
        try {
            inputDate = inputFormat.parse(dateWithDashSeparator ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(inputDate ?: Date())
    }

    /**
     * Turns yyyy-MM-dd text into the MMM dd, yyyy form read back by formatSelectedDateYYYYMMDD,
     * and shows today's date when parsing fails.
     */
    fun formatDateIntoMMMDDYYYY(dateWithDashSeparator: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        var inputDate: Date? = null
        try {
            inputDate = inputFormat.parse(dateWithDashSeparator ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(inputDate ?: Date())
    }

    fun formatMMMDDYYYYInToYYYYMMDDHHMMSSSSS(date: String?): String {
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        var parsedDate: Date? = null
        try {
            parsedDate = dateFormat.parse(date ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // No zone is set on this formatter, so the parsed local midnight prints as 00:00:00.000 in
        // the device's zone, followed by the literal Z.
        val newFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        return newFormatter.format(parsedDate ?: Date())
    }

    /**
     * openDatePicker depends on this falling back to today's date when the text cannot be parsed.
     */
    fun formatSelectedDateYYYYMMDD(dateWithMMMddYYYYFormat: String?): String {
        val inputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var inputDate: Date? = null
        try {
            inputDate = inputFormat.parse(dateWithMMMddYYYYFormat ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return outputFormat.format(inputDate ?: Date())
    }

    /**
     * Splits yyyy-MM-dd text on dashes into numeric fields with the month kept 1-based, so
     * year-07-09 gives month 7 and day 9. Fewer than three parts throw IndexOutOfBoundsException
     * and non-numeric parts throw NumberFormatException. Empty text returns an untouched YMDDate.
     */
    fun replaceDateToStringYMD(string: String): YMDDate {
        val ymdDate = YMDDate()
        if (string.isNotEmpty()) {
            val mDateArray = string.split("-")
            ymdDate.year = mDateArray[0].toInt()
            ymdDate.month = mDateArray[1].toInt()
            ymdDate.day = mDateArray[2].toInt()
        }
        return ymdDate
    }

    /**
     * Preselects the day named by mSelectedDate, given as MMM dd, yyyy text, when its year is
     * positive, and otherwise opens on today. Either way the picked day reaches
     * listener.onDateSelectionClick.
     */
    fun openDatePicker(
        context: Context,
        allowFutureDate: Boolean,
        mSelectedDate: String,
        listener: OnDatePickerDialogListener
    ) {
        // Unparseable text becomes today's date here, so the preselect branch still gets a filled
        // YMDDate.
        val selectedDateYmd = formatSelectedDateYYYYMMDD(mSelectedDate)
        val mDate = replaceDateToStringYMD(selectedDateYmd)
        if (mDate != null && mDate.year > 0) {
            openDatePickerWithSelectedDateLab(context,allowFutureDate,mDate,listener)
            return
        }
        openDatePickerDialogLab(context,allowFutureDate,listener)
    }

    private fun openDatePickerWithSelectedDateLab(
        context: Context,
        allowFutureDate: Boolean,
        ymdDate: YMDDate,
        listener: OnDatePickerDialogListener
    ) {
        val cal = Calendar.getInstance()
            cal.set(Calendar.DAY_OF_MONTH, ymdDate.day)
            // YMDDate months are 1-based and Calendar months are 0-based, hence the minus one.
            cal.set(Calendar.MONTH, ymdDate.month - 1)
            cal.set(Calendar.YEAR, ymdDate.year)

        // Reading back through get normalizes lenient values, so day 31 in a 30-day month rolls
        // into the following month.
        val mYear: Int = cal.get(Calendar.YEAR)
        val mMonth: Int = cal.get(Calendar.MONTH)
        val mDay: Int = cal.get(Calendar.DAY_OF_MONTH)

        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val newTime = Calendar.getInstance()
            // monthOfYear from the dialog is already 0-based, as Calendar.set expects. Hour,
            // minute and second keep the current time of day from getInstance.
            newTime.set(year, monthOfYear, dayOfMonth)
            listener.onDateSelectionClick(newTime.time)
        }
        val dpd = DatePickerDialog(
            context,
            R.style.AppDatePickerTheme, dateSetListener,
            mYear,
            mMonth,
            mDay
        )
        if (!allowFutureDate) {
            // Without allowFutureDate, days after today cannot be picked.
            dpd.datePicker.maxDate = System.currentTimeMillis();
        }
        dpd.show()
    }

    private fun openDatePickerDialogLab(
        context: Context,
        allowFutureDate: Boolean,
        listener: OnDatePickerDialogListener
    ) {
        val mCalendar = Calendar.getInstance()

        val mYear: Int = mCalendar.get(Calendar.YEAR)
        val mMonth: Int = mCalendar.get(Calendar.MONTH)
        val mDay: Int = mCalendar.get(Calendar.DAY_OF_MONTH)

        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val newTime = Calendar.getInstance()
            newTime.set(year, monthOfYear, dayOfMonth)
            listener.onDateSelectionClick(newTime.time)
        }

        val dpd = DatePickerDialog(
            context,
            R.style.AppDatePickerTheme, dateSetListener,
            mYear,
            mMonth,
            mDay
        )
        if (!allowFutureDate) {
            dpd.datePicker.maxDate = System.currentTimeMillis();
        }
        dpd.show()
    }

    interface OnDatePickerDialogListener {
        fun onDateSelectionClick(newTime: Date)
    }

    /**
     * Works out the years, months and days between birthDate and today by subtraction with
     * borrowing. iMonth is read 0-based while cMonth is made 1-based, so the month gap starts one
     * short. The else branch adds that month back, and a day borrow leaves it short instead. Born
     * day 20 of month 3 with today day 10 of month 5 gives iDay 10+31=41 and iMonth 4, so day 21
     * and month 1. Born day 5 gives iMonth 5, so day 5 and month 2.
     */
    fun calculateAge(birthDate: Date?): Age {
        // A null birth date gives zero in every field.
        if (birthDate == null) return Age(0, 0, 0)

        var year = 0
        var month = 0
        var day = 0
        val now = Calendar.getInstance()
        now.time = Date()

        var iDay = now[D_DATE_FIELD]
        var iMonth = now[D_M_FIELD]
        var iYear = now[D_Y_FIELD]
        // birthDate goes through ddMMyyyyFormat text, and the result is used only for the
        // 216-month cutoff below.
        var months = monthsDifferent(ddMMyyyyFormat.format(birthDate))

        val cal = Calendar.getInstance()
        cal.time = birthDate
        var cDay = cal[D_DATE_FIELD]
        var cMonth = cal[D_M_FIELD] + 1
        var cYear = cal[D_Y_FIELD]

        // Create an array of days in each month
        val DAYS_OF_MONTH_ARRAY = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        // Calculate age as days
        if (cDay > iDay) {
            // The borrowed days are the birth month's length from the table, with February at 28.
            iDay += DAYS_OF_MONTH_ARRAY[cMonth - 1]
        } else {
            iMonth++
        }

        // A year is borrowed when the birth month is later in the year, so cMonth 10 against
        // iMonth 4 gives iMonth 16 and one year fewer.
        if (cMonth > iMonth) {
            iYear--
            iMonth += 12
        }

        // Calculate age as days, months and years
        day = iDay - cDay
        month = iMonth - cMonth
        year = iYear - cYear
        // Beyond 216 months, which is 18 years, the day count is dropped and only months and years
        // are reported.
        if (months > 216) {
            return Age(0, month, year)
        }
        return Age(day, month, year)
    }


    /**
     * Counts calendar month boundaries between the ddMMyyyyFormat text and today, ignoring days,
     * so day 31 of one month to day 1 of the next gives 1. A same-month result is raised to 1,
     * while blank input or a parse failure gives 0.
     */
    private fun monthsDifferent(entryTime: String?): Int {
        if (entryTime == null || entryTime.trim().isEmpty()) {
            return 0
        }

        var diff = 0
        try {
            // Today is formatted and parsed again, so both sides are midnight values built from
            // the same pattern.
            val today = ddMMyyyyFormat.parse(ddMMyyyyFormat.format(Date()))
            val then = ddMMyyyyFormat.parse(entryTime)

            val cThen = Calendar.getInstance()
            cThen.time = then

            val cToday = Calendar.getInstance()
            cToday.time = today

            diff = (cToday[Calendar.YEAR] - cThen[Calendar.YEAR]) * 12 + cToday[Calendar.MONTH]

            diff -= cThen[Calendar.MONTH]

            if (diff == 0) {
                diff = 1
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return diff
    }

    /**
     * Returns the time one hour ahead with a numeric zone offset such as +0530.
     * getEndDateTimeLiveHealth adds two hours the same way, so the pair spans one hour.
     */
    fun getStartDateTimeLiveHealth(): String {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal.add(Calendar.HOUR, 1)
        return df.format(cal.time)
    }

    fun getEndDateTimeLiveHealth(): String {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        val cal = Calendar.getInstance()
        cal.add(Calendar.HOUR, 2)
        return df.format(cal.time)
    }

    /**
     * Field aliases used by calculateAge for its Calendar lookups.
     */
    private const val D_Y_FIELD = Calendar.YEAR
    private const val D_M_FIELD = Calendar.MONTH
    private const val D_DATE_FIELD = Calendar.DAY_OF_MONTH

    /**
     * Text that fails yyyy-MM-dd parsing returns false, but a null value leaves the calendar on
     * today and returns true.
     */
    fun isToday(dateString: String?): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            val inputDate = dateString?.let { dateFormat.parse(it) }
            val currentDate = Date()
            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = currentDate

            // Read these before the input date is assigned, because the input date is written to
            // this same Calendar and overwrites these fields.
            val currentYear = currentCalendar.get(Calendar.YEAR)
            val currentMonth = currentCalendar.get(Calendar.MONTH)
            val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)

            // Without an input date the calendar keeps the current date
            if (inputDate != null) {
                currentCalendar.time = inputDate
            }


            val inputYear = currentCalendar.get(Calendar.YEAR)
            val inputMonth = currentCalendar.get(Calendar.MONTH)
            val inputDay = currentCalendar.get(Calendar.DAY_OF_MONTH)


            inputYear == currentYear && inputMonth == currentMonth && inputDay == currentDay
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns whole days from the given yyyy-MM-dd date to now, positive for past dates. The date
     * is local midnight and division truncates toward zero, so today gives 0, tomorrow also gives
     * 0 because its gap is under a day, and two days ahead gives -1. A null argument becomes the
     * text "null", which throws ParseException to the caller.
     */
    @Throws(ParseException::class)
    fun getDaysDifference(appointmentDateString: String?): Long {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val followupDate = dateFormat.parse(appointmentDateString.toString())
        val currentDate = Calendar.getInstance().time

        val diffInMillis = currentDate.time - (followupDate?.time ?: currentDate.time)
        return diffInMillis / (24 * 60 * 60 * 1000) // Convert milliseconds to days
    }

    /**
     * A tele-consultation, matched without regard to case, only has to fall on today's calendar
     * day. Any other visit needs now strictly inside a window from 5 minutes before to 55 minutes
     * after the appointment, so a 10:00 appointment opens after 09:55 and closes before 10:55. The
     * text is read in the device's zone, and any failure returns false.
     */
    fun isTodayBefore5MinsAfter55Mins(visitType: String?, appointmentDate: String?): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        return try {
            val date = dateFormat.parse(appointmentDate.toString())

            if (date == null) {
                return false
            }

            val currentDate = Date()
            if (visitType.equals("Tele-consultation", true)) {
                val calDate = Calendar.getInstance()
                calDate.time = date

                val calToday = Calendar.getInstance()
                calToday.time = currentDate

                return (calDate.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) &&
                        calDate.get(Calendar.DAY_OF_YEAR) == calToday.get(Calendar.DAY_OF_YEAR))
            } else {
                val cal = Calendar.getInstance()
                cal.time = date
                cal.add(Calendar.MINUTE, -5)
                val from = cal.time
                // The Calendar is reset to the appointment before adding 55, so both bounds are
                // measured from the appointment and not from each other.
                cal.time = date
                cal.add(Calendar.MINUTE, 55)
                val to = cal.time
                return currentDate.after(from) && currentDate.before(to)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false // Invalid date format
        }
    }

    /**
     * Both ends need milliseconds and an ISO offset such as Z or +05:30, read by XXX. Both ends
     * are exclusive, and a null or unparseable bound gives false.
     */
    fun isCurrentTimeInTwoDateRange(startTime: String?, endTime: String?): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())

        return try {
            val fromDate = startTime?.let { dateFormat.parse(it) }
            val endDate = endTime?.let { dateFormat.parse(it) }
            val nowDate = Date()

            fromDate != null && endDate != null &&
                    nowDate.after(fromDate) && nowDate.before(endDate)
        } catch (e: Exception) {
            e.printStackTrace()
            false // Invalid date format
        }
    }

    /**
     * Counts whole days from now to the target's local midnight, truncated toward zero. Today's
     * date gives 0 and passes when numberOfDays is 0, and tomorrow also gives 0. Past dates give
     * negative counts, and parse failures return false.
     */
    fun isDateMoreThanGivenDaysAway(targetDateString: String, numberOfDays: Int): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val targetDate: Date
        val currentDate: Date

        try {
            targetDate = dateFormat.parse(targetDateString)
            currentDate = Date()
            val diff = (targetDate?.time ?: System.currentTimeMillis()) - currentDate.time
            val diffDays = TimeUnit.MILLISECONDS.toDays(diff)
            return diffDays >= numberOfDays
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Returns whole years as text such as "34 years", or an empty string when a part is missing,
     * non-numeric or out of range.
     */
    fun calculateAbhaAge(dayOfBirth: String?, monthOfBirth: String?, yearOfBirth: String?): String {
        if (dayOfBirth.isNullOrEmpty() || monthOfBirth.isNullOrEmpty() || yearOfBirth.isNullOrEmpty()) return ""
        return try {
            val day = dayOfBirth.toInt()
            val month = monthOfBirth.toInt() - 1 // Calendar months are 0-based
            val year = yearOfBirth.toInt()
            // Validate date values
            if (day !in 1..31 || month !in 0..11 || year < 1900) {
                return ""
            }
            val today = Calendar.getInstance()
            val birthDate = Calendar.getInstance()
            // Calendar is lenient by default, so a day past the month's end, such as 31 with month
            // index 1, rolls into the next month before the comparison.
            birthDate.set(year, month, day)
            var age = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)
            // Adjust if birthday hasn't occurred yet this year
            if (today.get(Calendar.MONTH) * 32 + today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.MONTH) * 32 + birthDate.get(Calendar.DAY_OF_MONTH)) {
                age--
            }
            "$age years"
        } catch (e: Exception) {
            ""
        }

    }

    /**
     * Keys are exact two-digit strings, so "1" or "13" gives an empty string.
     */
    fun getMonthNameFromNumber(monthNumber: String?): String {
        val monthsMap = mapOf(
            "01" to "January",
            "02" to "February",
            "03" to "March",
            "04" to "April",
            "05" to "May",
            "06" to "June",
            "07" to "July",
            "08" to "August",
            "09" to "September",
            "10" to "October",
            "11" to "November",
            "12" to "December"
        )
        return monthsMap[monthNumber] ?: ""
    }

    /**
     * Matching is case-sensitive on full English names, so "january" or "Jan" gives an empty
     * string.
     */
    fun getNumberFromMonth(monthName: String?): String {
        val monthsMap = mapOf(
            "January" to "01",
            "February" to "02",
            "March" to "03",
            "April" to "04",
            "May" to "05",
            "June" to "06",
            "July" to "07",
            "August" to "08",
            "September" to "09",
            "October" to "10",
            "November" to "11",
            "December" to "12"
        )
        return monthsMap[monthName] ?: ""
    }


    /**
     * Each bound is parsed as UTC by parseAbdmDate and printed in the device's zone. If either
     * bound is missing or unparseable, the whole result reads "Invalid Date".
     */
    fun getAbdmDateRange(fromDate: String?, toDate: String?): String {
        // The millisecond pattern comes first because parse(String) accepts a matching prefix. The
        // shorter pattern would also accept the longer text and drop its milliseconds.
        val dateFormats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss"
        )
        val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
        outputFormat.timeZone = TimeZone.getDefault()
        return try {
            val from = parseAbdmDate(dateFormats, fromDate)
            val to = parseAbdmDate(dateFormats, toDate)
            when {
                from != null && to != null -> {
                    "From ${outputFormat.format(from)} To ${outputFormat.format(to)}"
                }

                else -> {
                    "Invalid Date"
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "Invalid Date"
        }
    }

    /**
     * Returns the first successful parse, trying formats in list order, or null for null, empty or
     * wholly unparseable input.
     */
    private fun parseAbdmDate(formats: List<String>, date: String?): Date? {
        if (date.isNullOrEmpty()) return null
        return formats.firstNotNullOfOrNull { pattern ->
            try {
                val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(date)
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Only the UTC form with milliseconds is accepted, and the output is printed in the device's
     * zone. Null becomes the text "null", fails to parse and gives "Invalid Date".
     */
    fun getAbdmFromToDate(fromToDate: String?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

        return try {
            val from = dateFormat.parse(fromToDate.toString())

            when {
                from != null -> {
                    outputFormat.format(from)
                }

                else -> "Invalid Date"
            }

        } catch (e: Exception) {
            e.printStackTrace()
            "Invalid Date"
        }
    }

    /**
     * Same parsing as getAbdmFromToDate, with a 12-hour time added to the output.
     */
    fun getAbdmValidToDate(fromToDate: String?): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val outputFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())

        return try {
            val validToDate = dateFormat.parse(fromToDate.toString())

            when {
                validToDate != null -> {
                    outputFormat.format(validToDate)
                }

                else -> "Invalid Date"
            }

        } catch (e: Exception) {
            e.printStackTrace()
            "Invalid Date"
        }
    }

    /**
     * Sorts the age of a UTC timestamp into buckets. 90 minutes ago gives minutes 90 and hours 1,
     * so "1 Hours Ago". 30 hours gives "1 Day Ago", and seven days or more prints the date itself.
     */
    fun getAbdmTimeAgo(isoDate: String?): String {
        val isoFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        try {
            val pastDate = isoFormat.parse(isoDate.toString())
                ?: return "Invalid Date"
            val now = Date()
            // A timestamp in the future makes this negative, so minutes is below 1 and the result
            // is "Just Now".
            val diff = now.time - pastDate.time // Get difference in milliseconds
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val days = TimeUnit.MILLISECONDS.toDays(diff)

            return when {
                minutes < 1 -> "Just Now"
                minutes < 60 -> "$minutes Minutes Ago"
                hours < 24 -> "$hours Hours Ago"
                days == 1L -> "1 Day Ago"
                days in 2..6 -> "$days Days Ago"
                else -> {
                    val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                    outputFormat.format(pastDate)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "Invalid Date"
        }
    }

    /**
     * Accepts a zone offset right after the seconds, without milliseconds, and prints in the
     * device's zone with the full month name. Empty input or a parse failure gives an empty
     * string.
     */
    fun formatAbdmRecordedDate(inputDate: String?): String {
        if (inputDate.isNullOrEmpty()) return ""

        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd MMMM yyyy, hh:mm a", Locale.getDefault())

            val date = inputFormat.parse(inputDate)
            outputFormat.format(date ?: Date())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Gives the instant one year from now as a UTC ISO string with milliseconds.
     */
    fun getNext1YearsDate(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, +1)
        val dateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US
        )
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(calendar.time)
    }

    /**
     * The first element is the current instant and the second is the same instant a year earlier,
     * both in UTC ISO form.
     */
    fun getDateRecordDateRange(): Pair<String, String> {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val end = dateFormat.format(Calendar.getInstance().time)
        val calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        }
        val start = dateFormat.format(calendar.time)
        return Pair(end, start)
    }

}
