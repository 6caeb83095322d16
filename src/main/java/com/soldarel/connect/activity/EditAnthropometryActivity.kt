/*
 * Edits a patient's anthropometry record: weight and height, plus temperature, pulse, respiratory
 * rate, blood pressure and oxygen saturation, which are shown only for patients aged 60 months or
 * more. getIntent packs a patient id and the existing record into extras, and onCreate calls
 * setUpDataWithView, which reads them back, fills the fields and wires the listeners. Temperature
 * and saturation are range-checked while typing. The update button runs validatedEnterData, which
 * checks every field in a fixed order and hands a request to callUpdateUploadWeightHeightApi. A
 * successful reply sets a result and finishes the screen, and onStop disposes any upload still
 * running.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.soldarel.connect.R
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityEditAnthropometryBinding
import com.soldarel.connect.model.CommonResponse
import com.soldarel.connect.model.graph.AddAnthropometry
import com.soldarel.connect.model.graph.AddWeightHeightRequest
import com.soldarel.connect.model.graph.Anthropometry
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.NetworkUtilities
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EditAnthropometryActivity: BaseActivity() {

    private lateinit var binding: ActivityEditAnthropometryBinding
    /**
     * Kept so that onStop can cancel an upload that is still in flight.
     */
    private var disposableUploadWeightHeight: Disposable? = null
    /**
     * May stay null or empty; getPatientId then falls back to the selected child.
     */
    private var patientId: String? = null

    companion object {
        /**
         * The keys "parent_id" and "MODEL" must match the ones read in setUpDataWithView, which
         * reads the record back with getParcelable.
         */
        fun getIntent(activity: Activity, patientId: String?, anthropometry: Anthropometry?): Intent {
            val intent = Intent(activity, EditAnthropometryActivity::class.java)
            intent.putExtra("parent_id", patientId)
            intent.putExtra("MODEL", anthropometry)
            return intent
        }
    }

    /**
     * The empty default keeps the fields blank and makes the record id fall back to "" when no
     * model is passed.
     */
    private var anthropometry = Anthropometry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAnthropometryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(binding.toolbarLayout, getString(R.string.hint_update_records))
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        patientId = intent.extras?.getString("parent_id")
        anthropometry = intent.extras?.getParcelable("MODEL") ?: Anthropometry()
        // The age comes from MedicalHistoryActivity, so it must be set before this screen opens.
        // For example, 59 hides the five fields and 60 shows them. Hidden fields are still filled
        // below and still read when the update runs.
        when (MedicalHistoryActivity.patientAgeInMonth >= 60) {
            true -> {
                binding.tilTemp.visibility = View.VISIBLE;
                binding.tilPulse.visibility = View.VISIBLE
                binding.tilRespRate.visibility = View.VISIBLE
                binding.tilBP.visibility = View.VISIBLE
                binding.tilOxy.visibility = View.VISIBLE
            }
            false -> {
                binding.tilTemp.visibility = View.GONE;
                binding.tilPulse.visibility = View.GONE
                binding.tilRespRate.visibility = View.GONE
                binding.tilBP.visibility = View.GONE
                binding.tilOxy.visibility = View.GONE
            }
        }

        // A ".0" not followed by a digit is removed from the stored value, so "25.0" is shown as "25".
        binding.editTextWeight.setText(anthropometry.weight?.replace(Regex("\\.0(?!\\d)"), ""))
        binding.editTextHeight.setText(anthropometry.height?.replace(Regex("\\.0(?!\\d)"), ""))
        binding.editTextTemperature.setText(anthropometry.temperature?.replace(Regex("\\.0(?!\\d)"), ""))
        binding.editTextPulse.setText(anthropometry.heart_rate?.replace(Regex("\\.0(?!\\d)"), ""))
        binding.editTextRespRate.setText(anthropometry.respiratory_rate?.replace(Regex("\\.0(?!\\d)"), ""))
        // For blood pressure, "120.0/80.0" becomes "120/80", which then matches bpPattern. "25.05"
        // is left unchanged because a digit follows its ".0".
        binding.editTextBP.setText(anthropometry.blood_pressure?.replace(Regex("\\.0(?!\\d)"), ""))
        binding.editTextOXSat.setText(anthropometry.oxygen_saturation?.replace(Regex("\\.0(?!\\d)"), ""))

        binding.buttonUpdate.setOnClickListener {
            AppAndroidUtils.hideKeyboard(this)
            // The keyboard is hidden first, so a toast shown by validation is not covered.
            validatedEnterData()
        }

        binding.editTextTemperature.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Checking starts at three characters, so a partial value such as 10 is not
                // rejected. The setText("") on a failed check fires this watcher again with empty
                // text, which this guard ignores.
                if (editable.isNotEmpty() && editable.length > 2) {
                    validEnterTemperature()
                }
            }
        })

        // Checking starts at two characters, so a single digit is never checked while typing. A
        // third digit, as in "101", is.
        binding.editTextOXSat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty() && editable.length > 1) {
                    validEnterOxygenSaturation()
                }
            }
        })

    }

    /**
     * The range is inclusive: 101.5 passes, while 95.9 or 106.1 shows a toast and clears the
     * field. The else branch only prints the text.
     */
    private fun validEnterTemperature() {
        val temperature = binding.editTextTemperature.text.toString()
        val temperatureValue = temperature.toDouble()
        if (!(temperatureValue in 96.0..106.0)) {
            AppAndroidUtils.showLongToastMessage("Temperature range should be between 96-106")
            binding.editTextTemperature.setText("")
        } else {
            print(temperature)
        }
    }

    /**
     * The inclusive range 0 to 100 keeps "100" and clears "101".
     */
    private fun validEnterOxygenSaturation() {
        val saturation = binding.editTextOXSat.text.toString()
        val oxygenSaturation = saturation.toDouble()
        if (!(oxygenSaturation in 0.0..100.0)) {
            AppAndroidUtils.showLongToastMessage("Oxygen Saturation should be less than 100")
            binding.editTextOXSat.setText("")
        } else {
            print(saturation)
        }
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and returns, so one click
     * shows at most one message. weghtPattern allows up to three whole digits and one decimal
     * digit: "72.5" passes and "72.55" fails. heightPattern allows the same shape.
     */
    private fun validatedEnterData() {
        val weghtPattern = "\\d{1,3}((\\.\\d{1,1}){0,1})".toRegex()
        val heightPattern = "\\d{1,3}((\\.\\d){0,1})".toRegex()
        // Requires two or three digits on each side of a slash, as in "120/80". "1200/80" and
        // "120-80" fail.
        val bpPattern =  "^\\d{2,3}\\/\\d{2,3}$".toRegex()
        val pulsePattern = "\\d{1,3}".toRegex()
        val respPattern = "\\d{1,2}".toRegex()

        val weight = binding.editTextWeight.text.toString()
        val height = binding.editTextHeight.text.toString()
        val temperature = binding.editTextTemperature.text.toString()
        val pulse = binding.editTextPulse.text.toString()
        val respRate = binding.editTextRespRate.text.toString()
        val bp = binding.editTextBP.text.toString()
        val oxySaturation = binding.editTextOXSat.text.toString()

        // An empty temperature becomes 0, which the range check below treats as not entered. Text
        // that is not a number, such as ".", fails the range check.
        val temperatureValue: Float = if (!TextUtils.isEmpty(temperature)) temperature.toFloatOrNull() ?: Float.MAX_VALUE else 0f

        // Weight and height are each optional, but at least one of them is required. Every other
        // field is checked only when it is non-empty.
        when {
            weight.isEmpty() && height.isEmpty() -> {
                showToast("Weight or Height is required")
                return
            }
            weight.isNotEmpty() && !weghtPattern.matches(weight) -> {
                showToast("Weight should be max 3 digit and 2 digit after decimal")
                return
            }
            height.isNotEmpty() && !heightPattern.matches(height) -> {
                showToast("Height should be max 3 digit and 1 digit after decimal")
                return
            }
            // && binds tighter than ||, so this reads as (between 0 and 96) or above 106. An empty
            // value (0) passes, 95 and 107 fail, and unparseable text (Float.MAX_VALUE) fails
            // through the > 106 part.
            temperatureValue > 0 && temperatureValue < 96 || temperatureValue > 106 -> {
                showToast("Temperature range should be between 96-106")
                return
            }
            pulse.isNotEmpty() && !pulsePattern.matches(pulse) -> {
                showToast("Pulse should be max 3 digit")
                return
            }
            respRate.isNotEmpty() && !respPattern.matches(respRate) -> {
                showToast("Respiratory Rate should be max 2")
                return
            }
            bp.isNotEmpty() && !bpPattern.matches(bp) -> {
                showToast("Blood Pressure should be like 120/80")
                return
            }
        }

        // Only whole numbers are compared. Text that toInt cannot parse, such as "98.5", is logged
        // and passes this check.
        if (oxySaturation.isNotEmpty()) {
            try {
                if (oxySaturation.toInt() > 100) {
                    showToast("Oxygen Saturation should be less than 100")
                    return
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }

        if (weight.isEmpty() &&
                height.isEmpty() &&
                temperature.isEmpty() &&
                pulse.isEmpty() &&
                respRate.isEmpty() &&
                bp.isEmpty() &&
                oxySaturation.isEmpty()) {
            AppAndroidUtils.showLongToastMessage("Please enter values")
        } else {
            // Every field is sent as the raw text the user typed, with empty strings kept for
            // fields left blank.
            val request = AddWeightHeightRequest(
                AddAnthropometry(
                    getPatientId(),
                    weight,
                    height,
                    temperature,
                    pulse,
                    respRate,
                    bp,
                    oxySaturation
                )
            )
            // If AppAndroidUtils.isNetWorkAvailable returns false, the click ends here with no
            // message. The NetworkUtilities.isInternet check inside the API method shows a toast
            // instead.
            if (AppAndroidUtils.isNetWorkAvailable()) {
                // A record without an id is sent with an empty string as its anthropometric id.
                callUpdateUploadWeightHeightApi(getPatientId(), request, anthropometry.id ?: "")
            }
        }
    }

    /**
     * The intent's patient id wins. MedicalHistoryActivity.selectedChild.id is used only when that
     * id is null or empty.
     */
    private fun getPatientId(): String? {
        return if (!patientId.isNullOrEmpty()) {
            patientId
        } else {
            MedicalHistoryActivity.selectedChild.id
        }
    }

    private fun callUpdateUploadWeightHeightApi(
        childId: String?,
        mRequest: AddWeightHeightRequest,
        anthropometricId: String
    ) {
        if (!NetworkUtilities.isInternet(this)) {
            showToast(getString(R.string.hint_networkError))
        } else {
            showLoader()
            // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers
            // both callbacks on the main thread, so they can show toasts and dialogs and finish
            // the activity.
            val observable = RetrofitApiClient.createService(ApiInterface::class.java)
                .callUpdateUploadWeightHeight(childId ?: "", anthropometricId, mRequest)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            disposableUploadWeightHeight = observable.subscribe(
                { responseValue ->
                    dismissLoader()
                    // There are three outcomes: success shows the server message and finishes the
                    // screen, 401 goes to the authorization handler, and any other code shows the
                    // parsed error message.
                    if (responseValue.isSuccessful) {
                        val response: CommonResponse<Any>? = responseValue.body()
                        showToast(response?.message)
                        onBackActivity()
                    } else if (responseValue.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        showAPIErrorDialog(ErrorUtils.parseError(responseValue).message)
                    }
                },
                {
                    // The error callback covers failures without an HTTP response. The loader is
                    // dismissed before the generic server error is shown.
                    dismissLoader()
                    showServerError()
                }
            )
        }

    }

    override fun onStop() {
        super.onStop()
        // Disposing here stops the callbacks from running after the screen is hidden. The loader
        // is dismissed because its success or error callback will no longer run.
        disposableUploadWeightHeight?.dispose()
        dismissLoader()
    }

    private fun onBackActivity() {
        val intent = Intent()
        // The caller receives AppConstants.INTENT_RESULT as the result code, and the intent
        // carries no extras.
        setResult(AppConstants.INTENT_RESULT, intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back transition starts after super.onBackPressed has finished the activity.
        startBackAnimation(this)
    }

}
