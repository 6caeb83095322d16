/*
 * Renders an HTML string into a TextView, picking the parser by API level.
 */
package com.soldarel.connect.util.extension

import android.os.Build
import android.text.Html
import android.widget.TextView

/**
 * Suppression covers the single-argument fromHtml used on older devices.
 */
@Suppress("DEPRECATION")
fun TextView.setHtmlText(string: String?) {
    // Null input keeps the existing text.
    if (string != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Separator flags end each listed block element with one line break instead of two.
            text = Html.fromHtml(string, Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_MODE_LEGACY)
        } else {
            text = Html.fromHtml(string)
        }
    }
}
