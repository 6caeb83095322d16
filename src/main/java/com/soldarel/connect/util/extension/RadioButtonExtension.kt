/*
 * Renders an HTML string as a RadioButton's label, using the flag-based parser on API 24 and newer
 * and the single-argument form below that.
 */
package com.soldarel.connect.util.extension

import android.os.Build
import android.text.Html
import android.widget.RadioButton

fun RadioButton.setHtmlText(string: String?) {
    // A null string leaves the current label unchanged.
    if (string != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The separator flags end each listed block element with one line break instead of
            // two.
            text = Html.fromHtml(string, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_MODE_LEGACY)
        } else {
            text = Html.fromHtml(string)
        }
    }
}
