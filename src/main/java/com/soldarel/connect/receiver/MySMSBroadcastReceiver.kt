package com.soldarel.connect.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS that the SMS Retriever API matched to this app (the message ends with the
 * app's hash) and hands the 4-digit one-time password in it to the listener.
 */
class MySMSBroadcastReceiver : BroadcastReceiver() {

    interface OTPReceiveListener {
        fun onOTPReceived(otp: String)
    }

    private var otpReceiveListener: OTPReceiveListener? = null

    fun initOTPListener(receiveListener: OTPReceiveListener) {
        otpReceiveListener = receiveListener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return

        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        val otp = OTP_PATTERN.find(message)?.value ?: return
        otpReceiveListener?.onOTPReceived(otp)
    }

    companion object {
        private val OTP_PATTERN = Regex("(?<!\\d)\\d{4}(?!\\d)")
    }
}
