/*
 * Shows the outcome of a payment described by intent extras, switching between a success panel and
 * a failure panel, and speaks a matching message once text-to-speech is ready. initView copies the
 * extras into fields, fills one panel and then applies the offline overrides. The speech callback
 * runs later and reads those same fields. Back actions lead to the dashboard, share actions save a
 * screenshot to the media store and open a chooser, and onDestroy releases the speech engine.
 */
package com.soldarel.connect.activity.payment

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.speech.tts.TextToSpeech
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityPaymentResultBinding
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.extension.AppDetailsExtension.roundTwoDecimal
import java.util.Locale

class PaymentResultActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentResultBinding

    /**
     * Compared against "ONLINE" and "OFFLINE"; any other value skips the offline overrides and
     * speaks nothing.
     */
    private var type: String? = null
    /**
     * Only "PAYMENT_SUCCESS" and "PAYMENT_FAIL" fill a panel; any other value leaves both panels
     * as the layout defines them.
     */
    private var resultType: String? = null
    private var transactionId: String? = null
    private var payableAmount: Float = 0f
    private var cashBack: Float = 0f
    private var enteredBill: String = ""
    private var textToSpeech: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The init callback fires asynchronously, so the fields below are already set when
        // speakPaymentMessage reads them. A failed status produces no speech and no message.
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val langAvailable = textToSpeech?.setLanguage(Locale("eng", "IND"))
                // On missing data or an unsupported language, a toast is shown and nothing is
                // spoken.
                if (langAvailable == TextToSpeech.LANG_MISSING_DATA || langAvailable == TextToSpeech.LANG_NOT_SUPPORTED) {
                    AppAndroidUtils.showLongToastMessage("This language is not supported!")
                } else {
                    textToSpeech?.setPitch(0.6f)
                    textToSpeech?.setSpeechRate(1.0f)
                    speakPaymentMessage()
                }
            }
        }

        type = intent.getStringExtra("type")
        resultType = intent.getStringExtra("RESULT_TYPE")
        transactionId = intent.getStringExtra("transaction_id")
        payableAmount = intent.getFloatExtra("total_bill", 0f)
        // toString on a missing extra yields the text "null", which the spoken failure message
        // then contains.
        enteredBill = intent.getStringExtra("entered_bill").toString()
        if (resultType == "PAYMENT_SUCCESS") {
            // Read only on success, so on failure cashBack stays 0.
            cashBack = intent.getFloatExtra("cash_back", 0f)
            initSuccessData()
        } else if (resultType == "PAYMENT_FAIL") {
            initFailData()
        }

        binding.ivSuccessBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivSuccessShare.setOnClickListener {
            shareScreenShot(binding.llSuccess)
        }

        binding.ivFailBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvFailShare.setOnClickListener {
            shareScreenShot(binding.llFail)
        }

        // Runs after the panel is filled, so it overrides the transaction id visibility that
        // initSuccessData or initFailData may have set to VISIBLE.
        if (type == "OFFLINE") {
            binding.tvNote.visibility = View.GONE
            binding.tvDontWorry.visibility = View.GONE
            binding.tvSuccessTransactionId.visibility = View.GONE
            binding.tvFailTransactionId.visibility = View.GONE
            binding.tvCashbackLabel.text = getString(R.string.credit_point_received)
        }
    }

    private fun initSuccessData() {
        binding.tvSuccessAmount.text =
            getString(R.string.hint_rupee) + " " + roundTwoDecimal(payableAmount)
        // The cashback line hides unless the value is positive, so 0 or a negative value hides it.
        if (cashBack > 0) {
            binding.tvSuccessCashback.text =
                getString(R.string.hint_rupee) + " " + roundTwoDecimal(cashBack)
            binding.tvSuccessCashback.visibility = View.VISIBLE
        } else {
            binding.tvSuccessCashback.visibility = View.GONE
        }

        // A null or empty id hides the line instead of showing "Transaction ID - ".
        if (!transactionId.isNullOrEmpty()) {
            binding.tvSuccessTransactionId.text =
                getString(R.string.transaction_id) + " - " + transactionId
            binding.tvSuccessTransactionId.visibility = View.VISIBLE
        } else {
            binding.tvSuccessTransactionId.visibility = View.GONE
        }

        binding.llSuccess.visibility = View.VISIBLE
        binding.llFail.visibility = View.GONE
    }

    private fun initFailData() {
        binding.tvFailAmount.text =
            getString(R.string.hint_rupee) + " " + roundTwoDecimal(payableAmount)
        if (!transactionId.isNullOrEmpty()) {
            binding.tvFailTransactionId.text =
                getString(R.string.transaction_id) + " - " + transactionId
            binding.tvFailTransactionId.visibility = View.VISIBLE
        } else {
            binding.tvFailTransactionId.visibility = View.GONE
        }
        binding.llSuccess.visibility = View.GONE
        binding.llFail.visibility = View.VISIBLE
    }

    // Captures the whole screen, stores it in the media store and shares it
    private fun shareScreenShot(view: View) {
        // rootView is the whole window, so the passed panel only identifies which window to
        // capture.
        val rootView: View = view.rootView
        rootView.isDrawingCacheEnabled = true
        // The bitmap is copied before caching is turned off again.
        val bitmap = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        val str = MediaStore.Images.Media.insertImage(
            this.contentResolver,
            bitmap,
            "payment",
            "share payment"
        )
        // insertImage returns null when saving fails; the share intent is then skipped without
        // notice.
        if (!str.isNullOrEmpty()) {
            val parse = Uri.parse(str)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, parse)
            this.startActivity(Intent.createChooser(intent, "Share"))
        }
    }

    private fun speakPaymentMessage() {
        // This default is spoken when type is ONLINE or OFFLINE but resultType is neither value;
        // if type is neither, nothing is spoken.
        var msgPayment: String = "Sorry, your payment could not be processed at this time"
        if (type == "ONLINE") {
            if (resultType == "PAYMENT_SUCCESS")
                // The float is interpolated as is, so a cashBack of 25f is spoken as "rupees
                // 25.0".
                msgPayment = "Cash back of rupees $cashBack received in your wallet"
            else if (resultType == "PAYMENT_FAIL")
                msgPayment = "Payment of rupees $enteredBill has failed"
            // QUEUE_FLUSH drops any utterance still queued before speaking this one.
            textToSpeech?.speak(msgPayment, TextToSpeech.QUEUE_FLUSH, null, null)
        } else if (type == "OFFLINE") {
            if (resultType == "PAYMENT_SUCCESS")
                msgPayment = "Credit Point of rupees $cashBack received in your wallet"
            else if (resultType == "PAYMENT_FAIL")
                msgPayment = "Payment of rupees $enteredBill has failed"
            textToSpeech?.speak(msgPayment, TextToSpeech.QUEUE_FLUSH, null, null)
        }
    }

    /**
     * super is not called, so the default back handling is replaced by openDashboardActivity.
     */
    override fun onBackPressed() {
        openDashboardActivity()
    }

    override fun onDestroy() {
        // Speech is stopped, then the engine is shut down before super.onDestroy runs.
        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
        }
        super.onDestroy()
    }


}
