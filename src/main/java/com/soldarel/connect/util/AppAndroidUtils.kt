/*
 * Groups stateless helpers used across screens: builders for the app's custom dialogs, icon and
 * picture selection for family members, keyboard, toast and screen-transition shortcuts,
 * connectivity and location checks, conversions between several date-string layouts, and ordering
 * or formatting of clinic, doctor, service and address data. Most date conversions go through one
 * shared SimpleDateFormat for the server timestamp layout, so nearly every date helper here
 * depends on that single instance and on the device's default locale and time zone. The dialog
 * helpers all follow one order: build a Dialog, remove its title and clear its window background
 * before setting content, then wire buttons to dismiss before calling back into
 * OnAlertDialogSelectListener. Helpers that need no screen reach the application context through
 * App.appContext.
 */
package com.soldarel.connect.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.base.App
import com.soldarel.connect.model.appointment.ClinicWorkingDay
import com.soldarel.connect.model.appointment.GetClinicListResponse
import com.soldarel.connect.model.appointment.WeekDays
import com.soldarel.connect.model.clinic.ClinicsServices
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.patient.ParentAddress
import de.hdodenhof.circleimageview.CircleImageView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

object AppAndroidUtils {
    const val SPECIES = "species"
    const val AVAILABLE_LANG = "available_languages"
    const val KEY_ADDRESS_INTENT = "KEY_ADDRESS_INTENT"

    /**
     * Shows the no-internet dialog from its own layout. With a null context every safe call is
     * skipped and nothing is shown. It does not call setCancelable(false), so the back key can
     * also close it.
     */
    fun showNoInternetAlertDialog(context: Context?) {
        val dialog: Dialog? = if (context != null) Dialog(context, R.style.AlertDialogTheme) else null
        // requestWindowFeature has to run before setContentView, which is why the title removal
        // comes first; Android throws if a window feature is requested after content is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background removes the default dialog frame, so only the layout's
        // own background is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_alert_no_internet)
        // From here the dialog is known to be non-null, so the view lookups below run only when a
        // context was given.
        if (dialog == null) return
        val buttonOK: Button = dialog.findViewById<View>(R.id.buttonOK) as Button
        buttonOK.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Same flow as the no-internet dialog, with the caller's message placed into the layout's
     * message view. A null message leaves that view empty. The dialog stays cancelable by back.
     */
    fun showNeturalAlertDialog(context: Context?, message: String?) {
        val dialog: Dialog? = if (context != null) Dialog(context, R.style.AlertDialogTheme) else null
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setContentView(R.layout.dialog_alert_netural)
        if (dialog == null) return
        val textViewMessage: TextView = dialog.findViewById<View>(R.id.textViewMessage) as TextView
        val buttonOK: Button = dialog.findViewById<View>(R.id.buttonOK) as Button
        textViewMessage.text = message
        buttonOK.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shows a non-cancelable single-button dialog, so the OK button is the only way out. The
     * button dismisses first and then calls onPositiveButtonClick, so the callback runs after the
     * dialog has left the screen and can open another dialog or screen.
     */
    fun showPositiveAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        listener: OnAlertDialogSelectListener
    ) {
        val dialog = Dialog(context, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_alert_positive)
        val textViewTitle: TextView = dialog.findViewById<View>(R.id.textViewTitle) as TextView
        val textViewMessage: TextView = dialog.findViewById<View>(R.id.textViewMessage) as TextView
        val buttonOK: Button = dialog.findViewById<View>(R.id.buttonOK) as Button
        textViewTitle.text = title
        textViewMessage.text = message
        buttonOK.setOnClickListener {
            dialog.dismiss()
            listener.onPositiveButtonClick()
        }
        dialog.show()
    }

    /**
     * Two-button confirm dialog with caller-supplied title, message and button labels. Only the
     * positive label triggers the listener. The negative label just dismisses and does not call
     * onNegativeButtonClick. setCancelable(false) blocks back, so the user must tap one of the two
     * labels.
     */
    fun showConfirmAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        negative: String?,
        positive: String?,
        listener: OnAlertDialogSelectListener
    ) {
        val dialog = Dialog(context, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_alert_confirm)
        val tvTitle: TextView = dialog.findViewById<View>(R.id.tvAlertTitle) as TextView
        val tvMessage: TextView = dialog.findViewById<View>(R.id.tvAlertMessage) as TextView
        val tvNegative: TextView = dialog.findViewById<View>(R.id.tvAlertNegative) as TextView
        val tvPositive: TextView = dialog.findViewById<View>(R.id.tvAlertPositive) as TextView
        tvTitle.text = title
        tvMessage.text = message
        tvNegative.text = negative
        tvPositive.text = positive
        tvPositive.setOnClickListener {
            dialog.dismiss()
            listener.onPositiveButtonClick()
        }
        tvNegative.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Error dialog with no listener: the single button is tinted red with white text, and tapping
     * it only dismisses. The title view in this layout keeps whatever text the layout defines.
     */
    fun showApiErrorAlertDialog(
        context: Context,
        message: String?
    ) {
        val dialog = Dialog(context, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_alert_api_error)
        val tvMessage: TextView = dialog.findViewById<View>(R.id.tvAlertMessage) as TextView
        val tvPositive: TextView = dialog.findViewById<View>(R.id.tvAlertPositive) as TextView
        tvMessage.text = message
        // backgroundTintList replaces any tint set in the layout. ContextCompat resolves the
        // colour state list across API levels.
        tvPositive.backgroundTintList = ContextCompat.getColorStateList(context, R.color.red_text)
        tvPositive.setTextColor(Color.WHITE)
        tvPositive.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Reuses the error-dialog layout but fills its title and tints the button with the success
     * colour instead of red. Because the tint is set in code, one layout serves both outcomes. The
     * button dismisses and then calls onPositiveButtonClick.
     */
    fun showApiSuccessAlertDialog(
        context: Context,
        title: String,
        message: String?,
        listener: OnAlertDialogSelectListener
    ) {
        val dialog = Dialog(context, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_alert_api_error)
        val tvTitle: TextView = dialog.findViewById<View>(R.id.tvAlertTitle) as TextView
        val tvMessage: TextView = dialog.findViewById<View>(R.id.tvAlertMessage) as TextView
        val tvPositive: TextView = dialog.findViewById<View>(R.id.tvAlertPositive) as TextView
        tvTitle.text = title
        tvMessage.text = message
        tvPositive.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.action_success_color)
        tvPositive.setTextColor(Color.WHITE)
        tvPositive.setOnClickListener {
            dialog.dismiss()
            listener.onPositiveButtonClick()
        }
        dialog.show()
    }

    /**
     * Same structure as showPositiveAlertDialog but inflates the negative layout. Its OK button
     * still reports through onPositiveButtonClick, because the listener has no other callback that
     * these dialogs use.
     */
    fun showNegativeAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        listener: OnAlertDialogSelectListener
    ) {
        val dialog = Dialog(context, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_alert_negative)
        val textViewTitle: TextView = dialog.findViewById<View>(R.id.textViewTitle) as TextView
        val textViewMessage: TextView = dialog.findViewById<View>(R.id.textViewMessage) as TextView
        val buttonOK: Button = dialog.findViewById<View>(R.id.buttonOK) as Button
        textViewTitle.text = title
        textViewMessage.text = message
        buttonOK.setOnClickListener {
            dialog.dismiss()
            listener.onPositiveButtonClick()
        }
        dialog.show()
    }

    /**
     * AppCompat AlertDialog variant that returns the dialog, so the caller can keep a handle to
     * it. Yes dismisses and calls the listener; No only dismisses. Any exception while the dialog
     * is being configured or shown is printed, and the same dialog, possibly unshown, is still
     * returned.
     */
    fun openAlertDialog(
        context: Activity,
        title: String,
        msg: String,
        listener: OnAlertDialogSelectListener
    ): AlertDialog {
        // create() returns the dialog without showing it, so the title, message and buttons can
        // all be set before show().
        val alertDialog = AlertDialog.Builder(context).create()
        try {
            alertDialog.setTitle(title)
            // Html.fromHtml renders markup in msg, so tags in the text are interpreted rather than
            // shown literally.
            alertDialog.setMessage(Html.fromHtml(msg))
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE, "Yes"
            ) { dialog, which ->
                alertDialog.dismiss()
                listener.onPositiveButtonClick()
            }
            alertDialog.setCancelable(false)
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, "No"
            ) { dialog, which ->
                alertDialog.dismiss()
            }
            alertDialog.show()
            return alertDialog

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return alertDialog
    }

    /**
     * Single-button message dialog. The Ok button sits in the negative slot and only dismisses.
     * The message is set as plain text, unlike openAlertDialog. The caller gets the dialog back
     * even if show() threw.
     */
    fun messagePopUpDialog(
        context: Activity,
        title: String, msg: String
    ): AlertDialog {
        val alertDialog = AlertDialog.Builder(context).create()
        try {
            alertDialog.setTitle(title)
            alertDialog.setMessage(msg)
            alertDialog.setCancelable(false)
            alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, "Ok"
            ) { dialog, which -> alertDialog.dismiss() }
            alertDialog.show()
            return alertDialog

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return alertDialog
    }

    /**
     * Loads a family member's picture into the circular view. An empty profile URL loads the
     * relation and gender icon straight away. Otherwise Glide loads the URL, showing the generic
     * user drawable while it loads and the relation and gender icon if the load fails. A null
     * context skips everything and leaves the view unchanged.
     */
    fun setChildImage(context: Context?, profileImage: String, gender: String, relation: String, imageView: CircleImageView) {
        // Computed first so that one icon serves both as the image for an empty URL and as the
        // error fallback.
        val imagePlaceholder = getIconForChild(gender, relation)
         context?.let {
             if (TextUtils.isEmpty(profileImage)) {
                 Glide.with(it).load(imagePlaceholder).into(imageView)
             } else {
                 Glide.with(it).load(profileImage).apply(RequestOptions().placeholder(R.drawable.ic_user_default)
                     .error(imagePlaceholder)).into(imageView)
             }
         }
    }
    /**
     * Picks a drawable for a family member. When gender or relation is missing, only a present
     * gender matters: male (ignoring case) gives the teen-boy icon and any other gender gives the
     * teen-girl icon. A missing gender gives the teen-boy icon whatever the relation is. With both
     * values present, any gender other than male uses the second table. Example: ("FEMALE",
     * "Mother") uses the second table and returns ic_mom_two; ("male", "Mother") falls to the
     * first table's else branch and returns ic_teen_boy.
     */
    fun getIconForChild(gender: String?, relation: String?): Int {
        return if (gender.isNullOrEmpty() || relation.isNullOrEmpty()) {
            when {
                !gender.isNullOrEmpty() && relation.isNullOrEmpty() -> {
                    if (gender.equals("male", true)) R.drawable.ic_teen_boy else R.drawable.ic_teen_girl
                }
                gender.isNullOrEmpty() || !relation.isNullOrEmpty() -> {
                    R.drawable.ic_teen_boy
                }
                else -> R.drawable.ic_teen_boy
            }
        } else {
            return if (gender.equals("male", true)) {
                // Self, Spouse and None of above share ic_dad_one, Son and Brother share the
                // teen-boy icon, and any relation not listed also returns ic_teen_boy.
                when (relation) {
                    "Son" -> R.drawable.ic_teen_boy
                    "Father" -> R.drawable.ic_dad_two
                    "Grand Father" -> R.drawable.ic_grand_father
                    "Self" -> R.drawable.ic_dad_one
                    "Spouse" -> R.drawable.ic_dad_one
                    "Brother" -> R.drawable.ic_teen_boy
                    "None of above" -> R.drawable.ic_dad_one
                    else -> R.drawable.ic_teen_boy
                }
            } else {
                // Reached for every gender string other than male, including values that are not
                // female. A relation not listed here returns ic_teen_boy.
                when (relation) {
                    "Mother" -> R.drawable.ic_mom_two
                    "Self" -> R.drawable.ic_mom_one
                    "Spouse" -> R.drawable.ic_mom_one
                    "Grand Mother" -> R.drawable.ic_grand_mother
                    "Daughter" -> R.drawable.ic_teen_girl
                    "Sister" -> R.drawable.ic_teen_girl
                    "None of above" -> R.drawable.ic_mom_one
                    else -> R.drawable.ic_teen_boy
                }
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the view that currently has focus. With a
     * null activity or no focused view there is no token to use, and nothing happens.
     * HIDE_NOT_ALWAYS keeps the keyboard up when it was shown with SHOW_FORCED.
     */
    fun hideKeyboard(activity: Activity?) {
        if (activity != null) {
            val view = activity.currentFocus
            if (view != null) {
                val inputManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    view.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * Shows a long toast through the application context, so no activity is needed. Null or empty
     * messages are ignored instead of producing a blank toast.
     */
    fun showLongToastMessage(message: String?) {
        if (message != null && message.isNotEmpty()) {
            Toast.makeText(App.appContext, message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * overridePendingTransition only affects the transition when called right after startActivity
     * or finish, so these helpers belong immediately after one of those calls. For forward
     * navigation, the new screen enters from the right and the old one leaves to the left.
     */
    fun startFwdAnimation(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Mirror of the forward slide, used when going back: the entering screen comes from the left
     * and the leaving one exits to the right.
     */
    fun startBackAnimation(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * The incoming screen stays still (no_change) while the outgoing one plays slide_down_info.
     * This is the closing counterpart of startBottomToTopAnimation.
     */
    fun startTopToBottomAnimation(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.no_change, R.anim.slide_down_info)
    }

    /**
     * The incoming screen plays slide_up_info over an outgoing screen that stays still, which is
     * the opening counterpart of startTopToBottomAnimation.
     */
    fun startBottomToTopAnimation(activity: Activity?) {
        activity?.overridePendingTransition(R.anim.slide_up_info, R.anim.no_change)
    }

    /**
     * Treats the device as connected only when an active network exists and reports isConnected;
     * no active network counts as offline. App.appContext must already be set, because it is
     * dereferenced with !!. When offline and showMessage is true, a long toast with the network
     * error string appears before false is returned.
     */
    private fun isNetWorkAvailable(showMessage: Boolean): Boolean {
        var isConnected = false
        val connectivityManager =
            App.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.isConnected) {
                isConnected = true
            }
        }
        if (!isConnected) {
            if (showMessage) Toast.makeText(
                App.appContext,
                App.appContext!!.getString(R.string.hint_networkError), Toast.LENGTH_LONG).show()
        }
        return isConnected
    }


    /////check net work connectivity
    fun isNetWorkAvailable(): Boolean {
        // The public no-argument entry point always shows the toast when offline.
        return isNetWorkAvailable(true)
    }


    /**
     * Runs the same connectivity test as the private overload but never shows a toast.
     */
    private fun checkNetWorkAvailableNoMsg(): Boolean {
        var isConnected = false
        val connectivityManager =
            App.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.isConnected) {
                isConnected = true
            }
        }
        return isConnected
    }

    /**
     * Public name for the silent check. It returns what the toast version would return, without
     * any UI.
     */
    fun isNetWorkAvailableNoMsg(): Boolean {
        return checkNetWorkAvailableNoMsg()
    }


    /**
     * Callback for the dialog helpers above. onNegativeButtonClick has an empty default body, so
     * implementers only need the positive handler; none of the dialogs in this object call it.
     */
    interface OnAlertDialogSelectListener {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick() {}
    }

    /**
     * Computes the grid column count from the screen width in dp, allowing 180 dp per column and
     * truncating the result. Example: 1080 px at density 2.625 is about 411 dp, and 411 / 180 =
     * 2.28 gives 2 columns.
     */
    fun calculateNoOfColumns(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        return (dpWidth / 180).toInt() // You can adjust the divisor based on your desired column width
    }

    /**
     * Joins the items with a comma and a space, for example [a, b, c] becomes "a, b, c". Null and
     * empty lists give an empty string.
     */
    fun convertStringArrayListToCommaSeparatedString(list: List<String>?): String {
        if (list != null && list.isNotEmpty()) {
            return TextUtils.join(", ", list)
        }
        return ""
    }

    // Calling this method will share a link with a share dialog
    fun shareLink(context: Activity, link: String) {
        // Shares the link as plain text through the system chooser with a fixed chooser title.
        // startChooser launches the chooser from the given activity.
        ShareCompat.IntentBuilder.from(context).setType("text/plain")
            .setChooserTitle("Share Handout").setText(link)
            .startChooser()
    }

    /**
     * Zero-pads values up to 9 so date fields get two digits: 7 gives "07" and 12 gives "12".
     */
    fun checkDigit(number: Int): String? {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Builds year-month-day with padded parts. The month is not adjusted, so it must already be
     * 1-based. Example: (5, 3, y) gives "y-03-05".
     */
    fun getDateWithDashSeparator(day: Int, month: Int, year: Int): String {
        return "$year-" + checkDigit(month) + "-" + checkDigit(day)
    }

    /**
     * Turns a "yyyy-MM-dd" string into "MMM dd, yyyy", with month names from the default locale.
     * getDateWithDashSeparator(String) performs the reverse.
     */
    fun getDateMMMddYYYYformat(dateWithDashSeparator: String): String {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date: Date? = null
        try {
            date = inputDateFormat.parse(
                dateWithDashSeparator
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
    }


    /**
     * Null or empty input returns an empty string before any parsing. Otherwise the server
     * timestamp is parsed with the shared format and shown as "MMM dd, yyyy" in the device time
     * zone. Near midnight, the day shown can therefore differ from the date written in the
     * timestamp.
     */
    fun getDateMMMddYYYYformatFromUTC(utcDate: String?): String {
        if (TextUtils.isEmpty(utcDate)) {
            return ""
        }
        var date: Date? = null
        try {
            date = UTCFormat.parse(
                utcDate
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
    }

    /**
     * Inverse of getDateMMMddYYYYformat. The month abbreviation is parsed in the default locale,
     * so a string round-trips only when it was produced under the same locale.
     */
    fun getDateWithDashSeparator(dateWithMMMddYYYYFormat: String): String {
        val inputDateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        var date: Date? = null
        try {
            date = inputDateFormat.parse(
                dateWithMMMddYYYYFormat
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    /**
     * Returns the parsed Date, or the current moment when parsing fails. Callers never receive
     * null, but they cannot tell bad input apart from today.
     */
    fun getDateObjFromYYYYmmDDFormat(dateWithDashSeparator: String): Date {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var result: Date? = null
        try {
            result = inputDateFormat.parse(
                dateWithDashSeparator
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return result ?: Date()
    }

    /////////////// Parse UTC Date Time Start /////////////////////////
    private val UTCFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    /**
     * Exposes the shared server-timestamp format (date, time with milliseconds, and a numeric
     * offset such as +0530) to other classes. Every UTC helper in this object uses this one
     * instance. SimpleDateFormat keeps mutable state during parse and format, so calls on it must
     * not overlap across threads.
     */
    fun getUTCFormat(): SimpleDateFormat = UTCFormat


    /**
     * Returns "dd MMM yyyy" for a server timestamp. Null, empty and unparsable input all yield an
     * empty string, because the parse sits inside the try and the empty return follows it.
     */
    fun getDateFromUTC(utcDateTime: String?): String {
        try {
            if (utcDateTime != null && utcDateTime.isNotEmpty()) {
                val utcDate = UTCFormat.parse(utcDateTime)
                return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(utcDate)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns the parsed Date, or null when the string does not match the server format, so
     * callers must handle null.
     */
    fun getDateObjectFromUTC(utcDateTime: String): Date? {
        var utcDate: Date? = null
        try {
            utcDate = UTCFormat.parse(utcDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return utcDate
    }

    /**
     * Returns the day part of a server timestamp as "yyyy-MM-dd", taken in the device time zone
     * after parsing.
     */
    fun getDateFromUTCyyyyMMdd(utcDateTime: String): String {
        var utcDate: Date? = null
        try {
            utcDate = UTCFormat.parse(utcDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(utcDate)
    }

    /**
     * Turns a plain "yyyy-MM-dd" date into a server timestamp at local midnight, written as
     * T00:00:00.000 followed by the device offset. An unparsable date falls back to the current
     * moment.
     */
    fun getUTCDateFromyyyyMMdd(dateText: String): String {
        var date: Date? = null
        try {
            date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateText)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return UTCFormat.format(date ?: Date())
    }

    /**
     * Same conversion for a day/month/year date with slashes. The day comes first, so "05/03/…" is
     * the 5th of March.
     */
    fun getUTCDateFromDDMMYYYY(dateText: String): String {
        var date: Date? = null
        try {
            date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(dateText)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return UTCFormat.format(date ?: Date())
    }

    //  yyyy-MM-dd HH:mm:ss -> UTC format
    fun getUTCDateFromyyyyMMddTHHMMSS(dateText: String): String {
        // Keeps the time of day from the input, read in the device time zone, and adds zero
        // milliseconds and the device offset. A parse failure gives the current moment instead.
        var date: Date? = null
        try {
            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateText)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return UTCFormat.format(date ?: Date())
    }

    //  MMM dd, yyyy -> UTC format
    fun getUTCDateFromMMMDDYYYY(dateText: String): String {
        // Accepts the display form produced by getDateMMMddYYYYformat. The month name is parsed in
        // the default locale, and a failure falls back to now.
        var date: Date? = null
        try {
            date = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).parse(dateText)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return UTCFormat.format(date ?: Date())
    }

    /**
     * Converts a server timestamp to day/month/year with slashes, in the device time zone.
     */
    fun getDateFromUTCddMMyyyy(utcDateTime: String): String {
        var utcDate: Date? = null
        try {
            utcDate = UTCFormat.parse(utcDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(utcDate)
    }

    /**
     * Returns the clock time in 12-hour form with an AM/PM marker, for example "09:30 PM". Null or
     * empty input returns an empty string first.
     */
    fun getTimeFromUTC(utcDateTime: String?): String {
        if (TextUtils.isEmpty(utcDateTime)) {
            return ""
        }
        var utcDate: Date? = null
        try {
            utcDate = UTCFormat.parse(utcDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(utcDate)
    }

    /**
     * Both ends must be present, otherwise the result is empty. Each end is converted by
     * getTimeFromUTC and the two are joined with a bare hyphen, for example "09:00 AM-11:30 AM".
     */
    fun getStartAndEndTime(startTime: String?, endTime: String?): String {
        return if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) "" else getTimeFromUTC(
            startTime
        ) + "-" + getTimeFromUTC(endTime)
    }

    /**
     * Shared by the notification timestamps and getCurrentDateTime. The pattern ends with a space,
     * so every result carries a trailing space.
     */
    private val dashboardNotificationFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a ", Locale.getDefault())

    /**
     * Null or empty input returns early. Otherwise the server timestamp is shown as day, month
     * name, year and 12-hour time in the device time zone.
     */
    fun getNotificationDateTimeFromUTC(utcDateTime: String?): String {
        if (TextUtils.isEmpty(utcDateTime)) {
            return ""
        }
        var utcDate: Date? = null
        try {
            utcDate = UTCFormat.parse(utcDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return  dashboardNotificationFormat.format(utcDate)
    }


    /**
     * One formatter with day, abbreviated month and year, reused for every membership date instead
     * of creating a new one per call.
     */
    private val membershipFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * Uses the same early return and UTC parse as the notification helper, but formats without the
     * time.
     */
    fun getMemberShipDateFromUTC(utcDateTime: String?): String {
        if (TextUtils.isEmpty(utcDateTime)) {
            return ""
        }
        var utcDate: Date? = null
        try {
            utcDate = UTCFormat.parse(utcDateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return  membershipFormat.format(utcDate)
    }

    /**
     * Counts calendar months between a server timestamp and now using only the year and month
     * fields, so the day of month is ignored. Example: a start in month index 10 of one year and
     * now in month index 1 of the next give 1 * 12 + 1 - 10 = 3. A difference of 0 (the same
     * month) is raised to 1. Null, empty or unparsable input leaves the initial 0.
     */
    fun getTotalMonthsFromUTCdate(utcDate: String?): Int {
        var monthDifference = 0
        if (utcDate != null && utcDate.isNotEmpty()) {
            try {
                val currentDate = Date()
                val firstDate = UTCFormat.parse(utcDate)
                val cal1 = Calendar.getInstance()
                cal1.time = firstDate
                val cal2 = Calendar.getInstance()
                cal2.time = currentDate
                val year = cal2[Calendar.YEAR] - cal1[Calendar.YEAR]
                val month1 = year * 12 + cal2[Calendar.MONTH]
                val month2 = cal1[Calendar.MONTH]
                monthDifference = month1 - month2
                if (monthDifference == 0) {
                    monthDifference = 1
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return monthDifference
    }


    /////////////// End /////////////////////////

    /**
     * Calculate years and months difference from given past Date with respect to current month
     * @param selectedDate selectedDate
     */
    fun calculateAge(selectedDate: Date): Pair<Int, Int> {
        // Same algorithm as calculateYearsAndMonths, with the end fixed at the current time. The
        // raw year and month differences are corrected when the birthday has not yet come this
        // year or this month. Example: birth in month 8 on day 20, today in month 3 on day 10,
        // with year fields 5 apart. Months = 3 - 8 = -5, so years becomes 4 and months 12 - 8 + 3
        // = 7. Day 10 is before day 20, which drops months to 6, giving (4, 6).
        val birthCalendar = Calendar.getInstance()
        birthCalendar.timeInMillis = selectedDate.time

        val today = System.currentTimeMillis()
        val todayCalendar = Calendar.getInstance()
        todayCalendar.timeInMillis = today

        var years = todayCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
        var months = todayCalendar.get(Calendar.MONTH) + 1 - (birthCalendar.get(Calendar.MONTH) + 1)
        if (months < 0) {
            years--
            months = 12 - (birthCalendar.get(Calendar.MONTH) +1) + (todayCalendar.get(Calendar.MONTH) + 1)

            if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
                months--
            }
        } else if (months == 0) {
            // Same month: if today's day is before the birth day the last year is not complete, so
            // it counts as one year less plus 11 months. Example: a year gap of 3 with day 10
            // against birth day 20 gives (2, 11).
            if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
                years--
                months = 11
            }
        } else if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
            // Later month but earlier day: the last month is incomplete, so one month is removed.
            // Example: month 5 against birth month 2, with day 1 against day 15, gives 2 months
            // instead of 3.
            months--
        }

        if (todayCalendar.get(Calendar.DAY_OF_MONTH) > birthCalendar.get(Calendar.DAY_OF_MONTH)) {
            todayCalendar.get(Calendar.DAY_OF_MONTH)
            birthCalendar.get(Calendar.DAY_OF_MONTH)
        } else if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
            val lastMonthOfYear: Int = todayCalendar.get(Calendar.DAY_OF_MONTH)
            todayCalendar.add(Calendar.MONTH, -1)
            todayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            birthCalendar.get(Calendar.DAY_OF_MONTH)
        } else if (months == 12) {
            months = 0
            years++
        }

        return  Pair(years, months)
    }

    /**
     * Returns whole years and months from startDate to endDate, using the device calendar for
     * both. For an endDate on or after startDate, months stay in 0..11. A negative month gap
     * borrows a year; equal months with an earlier end day give the previous year plus 11 months;
     * an earlier end day otherwise removes one month. Example: start in month 1 on day 31 and end
     * in month 2 on day 28 of the same year give (0, 0).
     */
    fun calculateYearsAndMonths(startDate: Date, endDate: Date): Pair<Int, Int> {
        val birthCalendar = Calendar.getInstance()
        birthCalendar.timeInMillis = startDate.time

        val todayCalendar = Calendar.getInstance()
        todayCalendar.timeInMillis = endDate.time

        var years = todayCalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
        var months = todayCalendar.get(Calendar.MONTH) + 1 - (birthCalendar.get(Calendar.MONTH) + 1)
        if (months < 0) {
            years--
            months = 12 - (birthCalendar.get(Calendar.MONTH) +1) + (todayCalendar.get(Calendar.MONTH) + 1)

            if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
                months--
            }
        } else if (months == 0) {
            if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
                years--
                months = 11
            }
        } else if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
            months--
        }

        if (todayCalendar.get(Calendar.DAY_OF_MONTH) > birthCalendar.get(Calendar.DAY_OF_MONTH)) {
            todayCalendar.get(Calendar.DAY_OF_MONTH)
            birthCalendar.get(Calendar.DAY_OF_MONTH)
        } else if (todayCalendar.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH)) {
            val lastMonthOfYear: Int = todayCalendar.get(Calendar.DAY_OF_MONTH)
            todayCalendar.add(Calendar.MONTH, -1)
            todayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            birthCalendar.get(Calendar.DAY_OF_MONTH)
        } else if (months == 12) {
            months = 0
            years++
        }

        return  Pair(years, months)
    }

    /**
     * Returns the current local time in the notification layout, including its trailing space.
     */
    fun getCurrentDateTime(): String {
        val calendar = Calendar.getInstance()
        return dashboardNotificationFormat.format(calendar.time)
    }

    /**
     * Convert DateTime (2023-05-09T03:10:00) to Time 03:10:AM
     */
    fun convertDateInToHHMMA(datetime: String?): String {
        // Null returns an empty string. On a parse failure the input is returned unchanged, so the
        // caller sees the raw string rather than a blank. The input has no milliseconds or offset
        // and is read in the device time zone, so no zone shift is applied.
        if (datetime == null) return ""
        // Parse the input date string
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat = SimpleDateFormat("hh:mm:a", Locale.getDefault())

        try {
            val date: Date = inputFormat.parse(datetime) as Date
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return datetime
    }

    /**
     * Convert Timestamp into Date Time
     */
    fun convertTimestampIntoDate(time: Long): String {
        // Formats epoch milliseconds in the device time zone with the same layout as the
        // notification format, trailing space included, using a new formatter on each call.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val currentDate = calendar.time
        return SimpleDateFormat("dd MMM yyyy, hh:mm a ", Locale.getDefault()).format(currentDate)
    }

    /**
     * Prefix the doctor name with "Dr. " unless the specialization is a non-doctor one
     */
    fun getDoctorNameWithDr(name: String?, specialization: String? = null): String? {
        // Adds the "Dr. " prefix unless the name already starts with "Dr" in any case. The check
        // below then overrides this: for any listed non-doctor specialization, the bare name is
        // returned as long as it is non-null. The parentheses group every comparison, and "&& name
        // != null" applies to the whole group. Comparisons are exact and case-sensitive, so
        // "dietitian" still gets the prefix. Examples: ("Name", "Dietitian") returns "Name";
        // ("Name", null) returns "Dr. Name"; ("dr name", null) is returned unchanged.
        val drString = if(name != null && name.startsWith("Dr", true)) name else "Dr. $name"
        return if((!TextUtils.isEmpty(specialization) && specialization == "Clinical Psychologist"
            || specialization  == "Dietitian"
            || specialization  == "Neurophysiotherapy"
            || specialization  == "Occupational Therapist"
            || specialization  == "Orthopedic Physiotherapy"
            || specialization  == "Physiotherapist"
            || specialization  == "Speech Therapist"
            || specialization  == "Psychologist"
            || specialization  == "Behavioral Counsellor"
            || specialization  == "Special educator"
            || specialization  == "Counselling psychologist"
            || specialization  == "Others"
            || specialization  == "Optometrist")
            && name != null
        ) {
            name
        } else {
            drString
        }
    }

    /**
     * Composes a feedback message addressed to the two feedback addresses in the string resources.
     * The subject holds the user's name, and the body holds the mobile number, user id, device
     * build fields and app name. It then looks for an installed activity whose package ends in
     * ".gm" or whose class name contains "gmail". The last such match becomes the explicit target;
     * with no match, the intent stays open to any handler. A non-null context is required, because
     * packageManager and startActivity are reached through !!.
     */
    fun sendFeedback(context: Activity?) {
        val userData = SharedPreferenceManager.getUserInfo(context)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/email"
        val submit_feedback_mail = context?.resources?.getString(R.string.app_feedback_mail)
        val submit_feedback_mail1 = context?.resources?.getString(R.string.app_feedback_mail_one)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(submit_feedback_mail, submit_feedback_mail1))
        val model = Build.MODEL
        val id = Build.ID
        val manufacture = Build.MANUFACTURER
        @SuppressLint("HardwareIds") val brand = Build.MANUFACTURER
        val osVersion = Build.VERSION.RELEASE

        val name = userData.name
        val mobileNo = userData.mobile
        val userId = userData.id

        val subject = "$name - Feedback"
        val body = "Hello Team,\n\nYour Message: \n\nMobile Number: $mobileNo\n\n\nDevice Details = \nIdentity: $userId-$mobileNo\nModel: $model\nId: $id\nManufacture: $manufacture\nBrand: $brand\nVersion Code: $osVersion\nApplication Name: ${context?.getString(R.string.app_name)}"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        val pm = context?.packageManager
        // The query runs after the recipients, subject and body are set, on the intent exactly as
        // built. Flags 0 lists every activity that can handle it.
        val matches = pm!!.queryIntentActivities(intent, 0)
        var best: ResolveInfo? = null
        // The loop keeps overwriting best, so with several matches the last one in query order
        // wins.
        for (info in matches) if (info.activityInfo.packageName.endsWith(".gm") ||
            info.activityInfo.name.lowercase(Locale.getDefault()).contains("gmail")
        ) best = info
        if (best != null) intent.setClassName(
            best.activityInfo.packageName,
            best.activityInfo.name
        )
        context!!.startActivity(Intent.createChooser(intent, "Send Feedback:"))
    }

    /**
     * Shares an invitation text containing the app name and a store link built from the package
     * name. Nothing is launched when the context is null.
     */
    fun shareApp(context: Context?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val shareMessage =
            "I would like to invite you to download ${ context?.getString(R.string.app_name) } application. \nInstall from https://play.google.com/store/apps/details?id=${context?.packageName}"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        context?.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * Opens the store page for this package with ACTION_VIEW on a web URL, so any app that handles
     * that URL may open it. The forward slide comes right after startActivity, which is where
     * overridePendingTransition takes effect.
     */
    fun rateApp(activity: Activity?) {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity?.packageName))
        activity?.startActivity(intent)
        startFwdAnimation(activity)
    }

    /**
     * Builds a short label for the days a clinic runs its morning session (isEvening false) or its
     * evening session (isEvening true). Each weekday is a 0/1 flag, so duplicate entries do no
     * harm. Day names must match exactly, and unrecognized names are ignored. Fixed patterns (all
     * seven days, Monday through Saturday down to Monday alone, and each single day) get preset
     * labels; any other combination lists abbreviations joined by slashes.
     */
    fun getClinicWorkingDays(clinicWorkingDayList: List<ClinicWorkingDay>, isEvening: Boolean): String {
        var mondayAdded = 0
        var tuesdayAdded = 0
        var wedsdayAdded = 0
        var thursdayAdded = 0
        var fridayAdded = 0
        var saturdayAdded = 0
        var sundayAdded = 0

        for (day in clinicWorkingDayList) {
            // A session flag must be exactly true to count, so null counts as inactive.
            if(day.is_active_morning == true && !isEvening) {
                when (day.day) {
                    "Monday" -> {
                        mondayAdded = 1
                    }
                    "Tuesday" -> {
                        tuesdayAdded = 1
                    }
                    "Wednesday" -> {
                        wedsdayAdded = 1
                    }
                    "Thursday" -> {
                        thursdayAdded = 1
                    }
                    "Friday" -> {
                        fridayAdded = 1
                    }
                    "Saturday" -> {
                        saturdayAdded = 1
                    }
                    "Sunday" -> {
                        sundayAdded = 1
                    }
                }
            }
            if(day.is_active_evening == true && isEvening) {
                when (day.day) {
                    "Monday" -> {
                        mondayAdded = 1
                    }
                    "Tuesday" -> {
                        tuesdayAdded = 1
                    }
                    "Wednesday" -> {
                        wedsdayAdded = 1
                    }
                    "Thursday" -> {
                        thursdayAdded = 1
                    }
                    "Friday" -> {
                        fridayAdded = 1
                    }
                    "Saturday" -> {
                        saturdayAdded = 1
                    }
                    "Sunday" -> {
                        sundayAdded = 1
                    }
                }
            }
        }

        // If all days added
        var days = ""
        // Only runs that start at Monday and have no gaps, plus single days, get preset labels.
        // For example, Tuesday to Friday falls through to the slash list.
        if (mondayAdded == 1 && tuesdayAdded == 1 && wedsdayAdded == 1 && thursdayAdded == 1 && fridayAdded == 1 && saturdayAdded == 1 && sundayAdded == 1) {
            days = ("All Day's  ")
        } else if (mondayAdded == 1 && tuesdayAdded == 1 && wedsdayAdded == 1 && thursdayAdded == 1 && fridayAdded == 1 && saturdayAdded == 1 && sundayAdded == 0) {
            days = ("Mon/Tue/Wed/Thu/Fri/Sat  ")
        } else if (mondayAdded == 1 && tuesdayAdded == 1 && wedsdayAdded == 1 && thursdayAdded == 1 && fridayAdded == 1 && saturdayAdded == 0 && sundayAdded == 0) {
            days = ("Mon/Tue/Wed/Thu/Fri  ")
        } else if (mondayAdded == 1 && tuesdayAdded == 1 && wedsdayAdded == 1 && thursdayAdded == 1 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 0) {
            days = ("Mon/Tue/Wed/Thu  ")
        } else if (mondayAdded == 1 && tuesdayAdded == 1 && wedsdayAdded == 1 && thursdayAdded == 0 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 0) {
            days = ("Mon/Tue/Wed  ")
        } else if (mondayAdded == 1 && tuesdayAdded == 1 && wedsdayAdded == 0 && thursdayAdded == 0 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 0) {
            days = ("Mon/Tue  ")
        } else if (mondayAdded == 1 && tuesdayAdded == 0 && wedsdayAdded == 0 && thursdayAdded == 0 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 0) {
            days = ("Only Monday's  ")
        } else if (mondayAdded == 0 && tuesdayAdded == 1 && wedsdayAdded == 0 && thursdayAdded == 0 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 0) {
            days = ("Only Tuesday's  ")
        } else if (mondayAdded == 0 && tuesdayAdded == 0 && wedsdayAdded == 1 && thursdayAdded == 0 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 0) {
            days = ("Only Wednesday's  ")
        } else if (mondayAdded == 0 && tuesdayAdded == 0 && wedsdayAdded == 0 && thursdayAdded == 1 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 0) {
            days = "Only Thursday's  "
        } else if (mondayAdded == 0 && tuesdayAdded == 0 && wedsdayAdded == 0 && thursdayAdded == 0 && fridayAdded == 1 && saturdayAdded == 0 && sundayAdded == 0) {
            days = "Only friday's  "
        } else if (mondayAdded == 0 && tuesdayAdded == 0 && wedsdayAdded == 0 && thursdayAdded == 0 && fridayAdded == 0 && saturdayAdded == 1 && sundayAdded == 0) {
            days = "Only Saturday's  "
        } else if (mondayAdded == 0 && tuesdayAdded == 0 && wedsdayAdded == 0 && thursdayAdded == 0 && fridayAdded == 0 && saturdayAdded == 0 && sundayAdded == 1) {
            days = "Only Sunday's  "
        } else {
            // Abbreviations are appended in weekday order, each with a trailing slash, so Monday,
            // Wednesday and Friday give "Mon/Wed/Fri/".
            val availableDaysBuff = StringBuffer()
            if (mondayAdded == 1) {
                availableDaysBuff.append("Mon/")
            }
            if (tuesdayAdded == 1) {
                availableDaysBuff.append("Tue/")
            }
            if (wedsdayAdded == 1) {
                availableDaysBuff.append("Wed/")
            }
            if (thursdayAdded == 1) {
                availableDaysBuff.append("Thu/")
            }
            if (fridayAdded == 1) {
                availableDaysBuff.append("Fri/")
            }
            if (saturdayAdded == 1) {
                availableDaysBuff.append("Sat/")
            }
            if (sundayAdded == 1) {
                availableDaysBuff.append("Sun/")
            }
            days = availableDaysBuff.toString()
        }

        // Drops the last character. For the built list that is the trailing slash; for a preset
        // label it is one of its two closing spaces, so presets keep a single trailing space. With
        // no active day the string is empty and is returned as is.
        if (days.length > 0) {
            days = days.substring(0, days.length - 1)
        }

        return days
    }
    /**
     * Marks a weekday when either session is active, whether morning or evening. Names must match
     * exactly and unknown names are ignored. Days not set here keep whatever values WeekDays()
     * starts with.
     */
    fun getClinicWorkingDaysAll(clinicWorkingDayList: List<ClinicWorkingDay>): WeekDays {
        val workingDays = WeekDays()
        for (day in clinicWorkingDayList) {
            if(day.is_active_morning == true || day.is_active_evening == true) {
                when (day.day) {
                    "Monday" -> {
                        workingDays.monday = true
                    }
                    "Tuesday" -> {
                        workingDays.tuesday = true
                    }
                    "Wednesday" -> {
                        workingDays.wednesday = true
                    }
                    "Thursday" -> {
                        workingDays.thursday = true
                    }
                    "Friday" -> {
                        workingDays.friday = true
                    }
                    "Saturday" -> {
                        workingDays.saturday = true
                    }
                    "Sunday" -> {
                        workingDays.sunday = true
                    }
                }
            }
        }
        return workingDays
    }

    /**
     * "September 15, 2023" is Friday
     */
    @SuppressLint("SimpleDateFormat")
    fun getWeekDayName(selectedDate: String): String {
        // Parse the original date string
        val originalFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        // There is no try/catch here, so input that is not in "MMM dd, yyyy" for the default
        // locale throws ParseException to the caller. The weekday name is also localized.
        val parsedDate: java.util.Date = originalFormat.parse(selectedDate) as java.util.Date

        // Format the day of the week
        val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale.getDefault())
        return dayOfWeekFormat.format(parsedDate)
    }

    /**
     * WeekDays Date with addDays
     */
    @SuppressLint("SimpleDateFormat")
    fun getWeekDayDatesByAddDays(selectedDate: String, addDays: Int): String {
        // Moves a display date forward by addDays and lets Calendar roll over months and years, so
        // "Sep 28, …" plus 5 gives "Oct 03, …". A parse failure leaves the calendar at the current
        // moment, so the offset is then applied to today.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val calendar: Calendar = Calendar.getInstance()

        try {
            // Parse the original date string and set it to the calendar
            val parsedDate: Date? = dateFormat.parse(selectedDate)
            // parse can return null; the elvis operator falls back to now in that case as well.
            calendar.time = parsedDate ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        calendar.add(Calendar.DAY_OF_MONTH, addDays) // Add the given days

        // Get the modified date
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(calendar.time)
    }

    /**
     * WeekDays Date with minusDays
     */
    @SuppressLint("SimpleDateFormat")
    fun getWeekDayDatesByMinusDays(selectedDate: String, minusDays: Int): String {
        // Counterpart that subtracts days, with the same fallback to today when parsing fails.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val calendar: Calendar = Calendar.getInstance()

        try {
            // Parse the original date string and set it to the calendar
            val parsedDate: Date? = dateFormat.parse(selectedDate)
            calendar.time = parsedDate ?: Date()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // minusDays is subtracted here, so a negative value moves forward.
        calendar.add(Calendar.DAY_OF_MONTH, -minusDays) // Subtract the given days

        // Get the modified date
        return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(calendar.time)
    }

    /**
     * These strings must stay identical to the relation cases in getIconForChild, because
     * that match is case-sensitive.
     */
    fun getRelationList(): ArrayList<String> {
        // A new list is built on each call, so callers can modify it without affecting later
        // calls.
        val relationList = ArrayList<String>()
        relationList.add("Self")
        relationList.add("Spouse")
        relationList.add("Father")
        relationList.add("Mother")
        relationList.add("Son")
        relationList.add("Daughter")
        relationList.add("Brother")
        relationList.add("Sister")
        relationList.add("Grand Father")
        relationList.add("Grand Mother")
        relationList.add("None of above")

        return relationList
    }

    val relationList: ArrayList<String>
        @JvmName("relationList") get() = getRelationList()

    /**
     * Joins the address line, area, city and postal code with single spaces when the clinic has an
     * address whose first line is non-empty; otherwise it returns an empty string. An empty postal
     * code leaves a trailing space.
     */
    fun getClinicAddress(clinic: GetClinicListResponse): CharSequence? {
        var result = ""
        if (clinic.address != null) {
            if (!TextUtils.isEmpty(clinic.address.address)) {
                result = (clinic.address.address + " "
                        + clinic.address.area + " "
                        + clinic.address.city + " "
                        + (if (!TextUtils.isEmpty(clinic.address.postal_code)) clinic.address.postal_code else ""))
            }
        }
        return result
    }

    // Places the listed doctors at fixed positions; all others are appended
    fun sortDoctorListAsPerGivenList(clinicDoctors: List<ChildDoctor>): List<ChildDoctor?> {
        // Pre-fills one blank placeholder per input doctor, and at least 14, so that the fixed
        // slots 0 to 13 can be assigned by index. Placeholders that no listed doctor fills keep an
        // empty name and are dropped by the filter at the end.
        val resDoctorList = ArrayList<ChildDoctor>()
        for (i in 0 until maxOf(clinicDoctors.size, 14))
            resDoctorList.add(ChildDoctor())
        // Each of fourteen names, compared ignoring case, goes to its own fixed slot. A later
        // doctor with the same listed name overwrites the earlier one, which is then lost. Doctors
        // not in the list are appended after the placeholders in their input order. Example: three
        // doctors, one matching the slot-2 name, give 14 placeholders with slot 2 filled and two
        // appended; the filter then returns [slot-2 doctor, first other, second other].
        for (item in clinicDoctors) {
            if (item.doctor_name.equals("Arjun Mehta", true))
                resDoctorList[0] = item
            else if (item.doctor_name.equals("Priya Nair", true))
                resDoctorList[1] = item
            else if (item.doctor_name.equals("Rohan Kapoor", true))
                resDoctorList[2] = item
            else if (item.doctor_name.equals("Meera Joshi", true))
                resDoctorList[3] = item
            else if (item.doctor_name.equals("Anil Verma", true))
                resDoctorList[4] = item
            else if (item.doctor_name.equals("Sunita Rao", true))
                resDoctorList[5] = item
            else if (item.doctor_name.equals("Karan Bose", true))
                resDoctorList[6] = item
            else if (item.doctor_name.equals("Deepak Menon", true))
                resDoctorList[7] = item
            else if (item.doctor_name.equals("Lakshmi Iyer", true))
                resDoctorList[8] = item
            else if (item.doctor_name.equals("Vivek Chandra", true))
                resDoctorList[9] = item
            else if (item.doctor_name.equals("Neha Desai", true))
                resDoctorList[10] = item
            else if (item.doctor_name.equals("Pooja Reddy", true))
                resDoctorList[11] = item
            else if (item.doctor_name.equals("Manoj Gupta", true))
                resDoctorList[12] = item
            else if (item.doctor_name.equals("Radiology Department", true))
                resDoctorList[13] = item
            else
                resDoctorList.add(item)
        }
        val list = ArrayList<ChildDoctor>()
        // A doctor outside the fixed list whose name is null or empty is removed here too.
        for (item in resDoctorList) {
             if (!item.doctor_name.isNullOrEmpty()) {
                 list.add(item)
             }
        }
        return list
    }

    /**
     * Orders services by a fixed list of eighteen names, compared ignoring case, each with its own
     * preset slot. Unlike the doctor sort, services whose names are not in the list are discarded,
     * and a duplicated listed name keeps only its last occurrence. The final filter removes
     * unfilled placeholders, so the result holds only matched services in list order.
     */
    fun sortServiceListKidsSOS360(clinicServices: List<ClinicsServices>): List<ClinicsServices> {
        val servicesList = ArrayList<ClinicsServices>()
        // Eighteen blank entries, one for each fixed index 0 to 17 assigned below.
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        servicesList.add(ClinicsServices())
        for (item in clinicServices) {
            if (item.service_name.equals("Benign hematology", true))
                servicesList[0] = item
            else if (item.service_name.equals("Bone Tumors", true))
                servicesList[1] = item
            else if (item.service_name.equals("Bone marrow transplant", true))
                servicesList[2] = item
            else if (item.service_name.equals("CAVD Clinic", true))
                servicesList[3] = item
            else if (item.service_name.equals("Chemotherapy", true))
                servicesList[4] = item
            else if (item.service_name.equals("Diagnostic services", true))
                servicesList[5] = item
            else if (item.service_name.equals("Diet and Nutrition", true))
                servicesList[6] = item
            else if (item.service_name.equals("Fertility preservation", true))
                servicesList[7] = item
            else if (item.service_name.equals("Genetic counselling", true))
                servicesList[8] = item
            else if (item.service_name.equals("Head And Neck Tumors", true))
                servicesList[9] = item
            else if (item.service_name.equals("Hemato- Lymphoid", true))
                servicesList[10] = item
            else if (item.service_name.equals("Neuro Oncology", true))
                servicesList[11] = item
            else if (item.service_name.equals("Palliative Clinic", true))
                servicesList[12] = item
            else if (item.service_name.equals("Radiation", true))
                servicesList[13] = item
            else if (item.service_name.equals("Solid Tumours", true))
                servicesList[14] = item
            else if (item.service_name.equals("Surgery", true))
                servicesList[15] = item
            else if (item.service_name.equals("Tumor board/MDT", true))
                servicesList[16] = item
            else if (item.service_name.equals("psycho-oncology", true))
                servicesList[17] = item
        }
        val list = ArrayList<ClinicsServices>()
        for (item in servicesList) {
            if (!item.service_name.isNullOrEmpty()) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Joins the non-empty parts in this order: address, second line, area, city, district, state
     * and postal code, each followed by ", ", then the country with no separator. The country code
     * "IN" is written out as India; any other value is used as given. Example: only city X and
     * country IN gives "X, India".
     */
    fun getAddressStringFromAttributes(addressAttributes: ParentAddress): String {
        val address = StringBuilder()

        if(!TextUtils.isEmpty(addressAttributes.address)) {
            address.append(addressAttributes.address).append(", ")
        }
        if(!TextUtils.isEmpty(addressAttributes.address_line2)) {
            address.append(addressAttributes.address_line2).append(", ")
        }
        if(!TextUtils.isEmpty(addressAttributes.area)) {
            address.append(addressAttributes.area).append(", ")
        }
        if(!TextUtils.isEmpty(addressAttributes.city)) {
            address.append(addressAttributes.city).append(", ")
        }
        if(!TextUtils.isEmpty(addressAttributes.district)) {
            address.append(addressAttributes.district).append(", ")
        }
        if(!TextUtils.isEmpty(addressAttributes.state)) {
            address.append(addressAttributes.state).append(", ")
        }
        if(!TextUtils.isEmpty(addressAttributes.postal_code)) {
            address.append(addressAttributes.postal_code).append(", ")
        }
        if(!TextUtils.isEmpty(addressAttributes.country)) {
            if(addressAttributes.country == "IN") {
                address.append("India")
            } else {
                address.append(addressAttributes.country)
            }
        }
        return address.toString()
    }

    /**
     * Returns true when either the GPS or the network location provider is enabled. It does not
     * check permissions or whether a location fix is available.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) || manager.isProviderEnabled( LocationManager.NETWORK_PROVIDER )
    }

    /**
     * Returns the version name and version code separated by a space, optionally prefixed by the
     * app name. Both values are read from the installed package info. A NameNotFoundException is
     * logged through Timber and yields an empty string.
     */
    fun getAppVersion(context: Context, showAppName: Boolean): String {
        try {
            val versionName = context.packageManager
                .getPackageInfo(context.packageName, 0).versionName
            val versionCode= context.packageManager
                .getPackageInfo(context.packageName, 0).versionCode
            return if(showAppName) {
                context.resources.getString(R.string.app_name)+" "+versionName+" "+versionCode
            } else {
                "$versionName $versionCode"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
        }
        return ""
    }

    const val REQUEST_CODE_PERMISSION = 112

}
