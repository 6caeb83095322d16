package com.soldarel.connect.util.extension

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText

/**
 * Posting defers the request until the focus change has been processed.
 */
private fun showTheKeyboardNow(view: View) {
    // only try to show the keyboard if the view has focus
    if (view.isFocused) {
        view.post {
            val imm = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun EditText.focusAndShowKeyboard() {
    // Focus is requested first so the isFocused check in showTheKeyboardNow can pass.
    requestFocus()
    if (hasWindowFocus()) {
        showTheKeyboardNow(this)
    } else {
        // We need to wait until the window has focus to be able to show the keyboard.
        viewTreeObserver.addOnWindowFocusChangeListener(
            object : ViewTreeObserver.OnWindowFocusChangeListener {
                // The listener stays registered until the window actually gains focus.
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showTheKeyboardNow(this@focusAndShowKeyboard)
                        // It is safe to remove the listener at this point
                        viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            },
        )
    }
}

/**
 * Null or empty text leaves the current content unchanged.
 */
fun EditText.setTextIfNotEmpty(text: String?) {
    if (!text.isNullOrEmpty()) {
        setText(text)
    }
}

/**
 * Empty text counts as valid; otherwise the first digit must be 6 to 9. A non-digit first
 * character, or null text, makes toInt throw.
 */
fun TextInputEditText.checkMobileFirstNumber(): Boolean {
    if (this.text?.length == 0)
        return true
    val numberCheckString = this.text?.first().toString()
    val numberCheckInt = numberCheckString.toInt()
    val mobileNumberRange = 6..9
    return numberCheckInt in mobileNumberRange
}
