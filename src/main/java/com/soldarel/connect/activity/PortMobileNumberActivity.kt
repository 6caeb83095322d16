/*
 * Takes a new mobile number and an OTP. Each button handler checks only the trimmed length, 10
 * characters for the number and 4 for the OTP, and either shows an error toast or a toast naming
 * the action.
 */
package com.soldarel.connect.activity

import android.os.Bundle
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPortMobileNumberBinding

class PortMobileNumberActivity : BaseActivity() {
    private lateinit var binding: ActivityPortMobileNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPortMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        // The OTP section starts hidden.
        binding.layoutShowOTP.visibility = View.GONE
    }

    fun onCancelButtonClick(view: View) {
        onBackPressed()
    }

    fun onRequestOtpButtonClick(view: View) {
        // Length is counted after trimming, so " 98765 43210 " becomes 11 characters and is
        // rejected. Characters are not checked to be digits.
        if (binding.editTextNewMobileNo.text.toString().trim().length != 10) {
            showToast(getString(R.string.error_invaild_mobile_no))
            return
        }
        showToast("Request OTP")
    }

    fun onValidateOtpButtonClick(view: View) {
        if (binding.editTextOtp.text.toString().trim().length != 4) {
            showToast(getString(R.string.error_invaild_otp))
            return
        }
        showToast("Validate OTP")
    }
}
