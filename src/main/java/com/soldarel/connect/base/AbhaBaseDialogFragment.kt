/*
 * Base bottom sheet that gives subclasses a shared progress dialog and a common API error path.
 * The dialog is built once in onCreate, so showLoader and dismissLoader have an effect only after
 * that. Both do nothing while the fragment is not added, and handleApiError hides the loader
 * before showing a generic toast.
 */
package com.soldarel.connect.base

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager

import com.soldarel.connect.R
import com.soldarel.connect.custom.CustomProgressDialog
import com.soldarel.connect.util.AppCommonUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class AbhaBaseDialogFragment : BottomSheetDialogFragment() {
    private var spinningDialog: Dialog? = null

    override fun getTheme(): Int {
        return R.style.NoBackgroundDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is usable here because onCreate runs after the fragment is attached.
        spinningDialog = CustomProgressDialog.showProgressDialog(requireContext())
    }

    /**
     * Starts custom dialog
     */
    fun showLoader() {
        try {
            if (isAdded && spinningDialog != null) {
                spinningDialog!!.show()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Stop custom dialog
     */
    fun dismissLoader() {
        try {
            if (isAdded && spinningDialog != null) {
                spinningDialog!!.dismiss()
            }
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * API error handling for application
     * @param throwable error
     */
    fun handleApiError(throwable: Throwable) {
        // The loader is dismissed first, so a failed call never leaves the spinner covering the
        // screen.
        dismissLoader()
        AppCommonUtils.showToast(getString(R.string.error_something_went_wrong))
        throwable.printStackTrace()
    }
}
