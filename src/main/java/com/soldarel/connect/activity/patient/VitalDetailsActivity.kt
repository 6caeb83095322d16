/*
 * Shows one child's growth and vital-sign screen: it fetches the child's record from the server,
 * draws one growth graph page per returned parameter, and lets the user enter weight, height,
 * temperature, pulse, respiratory rate, blood pressure and oxygen saturation for a chosen date.
 * onCreate reads the patient from the intent and starts the fetch, and a successful fetch calls
 * setUpDataWithView, which builds the pager and wires the record form. validateData checks the
 * form and passes a request to callAddUploadWeightHeightApi, whose success clears the form and
 * rebuilds the view. onStop cancels both requests, and onRestart repeats an interrupted fetch.
 */
package com.soldarel.connect.activity.patient

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.R
import com.soldarel.connect.activity.FullScreenGraphActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.activity.ViewAnthropometryActivity
import com.soldarel.connect.adapters.DoctorPagerAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityVitalDetailsBinding
import com.soldarel.connect.fragments.LineGraphFragment
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.graph.AddAnthropometry
import com.soldarel.connect.model.graph.AddWeightHeightRequest
import com.soldarel.connect.model.medicalHistory.GetChildInfoResponse
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import com.soldarel.connect.util.NetworkUtilities
import com.soldarel.connect.util.SharedPreferenceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

class VitalDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityVitalDetailsBinding
    /**
     * Age in whole months, first from the intent's dob and then from the fetched record's dob; it
     * gates both the BMI display (60 and up) and the graphs (under 216).
     */
    private var patientAgeInMonth = 0
    private var userData: Data = Data()
    private var disposableGetChildInfo: Disposable? = null
    /**
     * Holds the fetched record; it is empty until getChildDetails succeeds, and its id and dob are
     * what the upload and the date picker use.
     */
    private var selectedChild: GetChildInfoResponse = GetChildInfoResponse()
    /**
     * Holds the record date as year-month-day text, written only by setSelectedDate, and joined
     * with the current time when the request is built.
     */
    private var selectedRecordDate = ""
    private val reqCode = 1
    private var disposableUploadWeightHeight: Disposable? = null
    private var selectedPatient: Children = Children()
    /**
     * Set in onStop when the child-info request was still running, so that onRestart knows to
     * start it again.
     */
    private var childInfoPending = false

    companion object {
        /**
         * Puts the patient under the "MODEL" key, the same key onCreate reads back, where a
         * missing extra falls back to an empty Children.
         */
        fun getIntent(activity: Activity, children: Children?): Intent {
            val intent = Intent(activity, VitalDetailsActivity::class.java)
            intent.putExtra("MODEL", children)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVitalDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActivityToolBar(
            binding.toolbarLayout, getString(R.string.hint_growth_and_vitals)
        )
        userData = SharedPreferenceManager.getUserInfo(this)
        selectedPatient = intent?.getParcelableExtra<Children>("MODEL") ?: Children()
        // Gives a first age so that BMI gating works before the fetch returns; getChildDetails
        // recomputes it from the server's dob.
        patientAgeInMonth = AppAndroidUtils.getTotalMonthsFromUTCdate(selectedPatient.dob)
        getChildDetails()
        setUpViewListener()
    }

    /**
     * The loader is shown before the network check so that the no-network path can dismiss it at
     * once; without a connection nothing is requested and the screen keeps no graphs.
     */
    private fun getChildDetails() {
        showLoader()
        if (!NetworkUtilities.isInternet(this)) {
            dismissLoader()
            showToast(getString(R.string.hint_networkError))
            return
        }
        disposableGetChildInfo =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callGetPatientInfo(SharedPreferenceManager.getUserId(this) ?: "", selectedPatient.id ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({ result ->
                    dismissLoader()
                    if (result.isSuccessful) {
                        if (result?.body() != null) {
                            selectedChild = result.body() ?: GetChildInfoResponse()
                            // The doctors list is taken from the patient passed in the intent and
                            // copied onto the fetched record, replacing whatever the response
                            // held.
                            selectedChild.child_doctors = selectedPatient.child_doctors
                            patientAgeInMonth =
                                AppAndroidUtils.getTotalMonthsFromUTCdate(selectedChild.dob)
                            setUpDataWithView()
                        } else {
                            showAPIErrorDialog(getString(R.string.no_data_available))
                        }
                    } else {
                        // A 401 goes to the shared authorization handler, and any other failure
                        // shows the parsed server message.
                        if (result.code() == 401) //Unauthorize User
                            handleAuthorizationFailed()
                        else {
                            val errorMessage = ErrorUtils.parseError(result!!).message!!
                            showAPIErrorDialog(errorMessage)
                        }
                    }
                }, { error ->
                    showServerError()
                })

    }

    private fun setUpViewListener() {
        binding.editTextWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit of a non-empty field recomputes BMI, so typing either weight or height
            // updates it as soon as both hold numbers.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) updateBMI()
            }
        })
        binding.editTextHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) updateBMI()
            }
        })
    }

    private fun updateBMI() {
        try {
            // BMI is shown only for children of 60 months or more, and for younger ones the three
            // BMI views are hidden.
            if (patientAgeInMonth >= 60) {
                val weight = binding.editTextWeight.text.toString()
                val heightInCM = binding.editTextHeight.text.toString()
                if (weight.isNotEmpty() && heightInCM.isNotEmpty()) {
                    // Weight in kg, height in cm; 10000 turns cm² into m²
                    val heightInCm = heightInCM.toDouble()
                    // For example, weight 25 and height 100 give 10000 * 25 / 10000 = 25.0, shown
                    // as "25" after the ".0" suffix is removed; weight 20 and height 110 give
                    // about 16.53.
                    val bmiValue =
                        10000 * weight.toDouble() / (heightInCm * heightInCm)
                    binding.editTextBMI.setText(bmiValue.toString().removeSuffix(".0"))
                    binding.textViewBMIHeader.visibility = View.VISIBLE
                    binding.editTextBMI.visibility = View.VISIBLE
                    binding.textViewBMIUnit.visibility = View.VISIBLE
                }
            } else {
                binding.textViewBMIHeader.visibility = View.GONE
                binding.editTextBMI.visibility = View.GONE
                binding.textViewBMIUnit.visibility = View.GONE
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after each successful fetch and after each successful upload, so it rebuilds the pager,
     * resets the record date to today and registers the click and text listeners again every time.
     */
    fun setUpDataWithView() {
        // At 216 months or more no graphs are built and the pager and tabs stay hidden.
        if (patientAgeInMonth >= 216) {
            binding.viewPagerGraph.visibility = View.GONE
            binding.tabIndicator.visibility = View.GONE
        } else {
            val parameters = selectedChild.relevant_anthropometical_parameters
            val fragments = ArrayList<Fragment>()
            // Builds one graph fragment per parameter, and the loop index is passed along with the
            // parameter, so the page position and the index match.
            for (i in parameters.indices) {
                fragments.add(
                    LineGraphFragment.newInstance(
                        parameters[i],
                        i,
                        selectedChild.assigned_chart_type?.uppercase(Locale.getDefault()),
                        selectedChild.id,
                        selectedChild.name,
                        selectedChild.dob
                    )
                )
            }
            val adapterViewPager = DoctorPagerAdapter(supportFragmentManager, fragments)
            binding.viewPagerGraph.adapter = adapterViewPager
            binding.tabIndicator.setupWithViewPager(binding.viewPagerGraph)
            binding.viewPagerGraph.setPageTransformer(true, DepthPageTransformer())
            binding.viewPagerGraph.visibility = View.VISIBLE
            binding.tabIndicator.visibility = View.VISIBLE
        }
        binding.viewPagerGraph.currentItem = 0
        // When baseContext is a FullScreenGraphActivity, the full-screen button and the record
        // form are both hidden.
        if (baseContext is FullScreenGraphActivity) {
            binding.imageBtnFullScreen.visibility = View.GONE
            binding.recordLayout.visibility = View.GONE
        } else {
            binding.imageBtnFullScreen.visibility = View.VISIBLE
            binding.recordLayout.visibility = View.VISIBLE
        }
        binding.imageBtnFullScreen.setOnClickListener {
            // The full-screen graph draws the record screens' shared patient: this screen's one.
            MedicalHistoryActivity.selectedChild = selectedChild
            // These static fields are set just before the full-screen screen starts, so it reads
            // the patient and age of this screen rather than older values.
            MedicalHistoryActivity.patientAgeInMonth = patientAgeInMonth
            startActivityForResult(
                FullScreenGraphActivity.getIntent(
                    this,
                    binding.viewPagerGraph.currentItem, -1
                ), reqCode
            )
        }

// Calander Work
        val myCalendar: Calendar = Calendar.getInstance()
        // These start at today and are captured by the dialog callback, so reopening the picker
        // shows the last chosen date rather than today.
        var year = myCalendar.get(Calendar.YEAR)
        var month = myCalendar.get(Calendar.MONTH)
        var day = myCalendar.get(Calendar.DAY_OF_MONTH)
        setSelectedDate(day, month, year)
        binding.textViewRecordDate.setOnClickListener { view ->

            val dialog =
                DatePickerDialog(
                    this, { _, selectedYear, monthOfYear, dayOfMonth ->
                        setSelectedDate(dayOfMonth, monthOfYear, selectedYear)
                        // Calendar months are zero-based here; setSelectedDate adds one when it
                        // formats them.
                        day = dayOfMonth
                        month = monthOfYear
                        year = selectedYear
                    }, year, month, day
                )

            val c = Calendar.getInstance()
            // The earliest pickable day is the child's dob, or the current moment if the dob is
            // missing or cannot be parsed, and the latest is now, so a record date can never fall
            // after today.
            val uTCdate = AppAndroidUtils.getDateObjectFromUTC(selectedChild.dob ?: "")
            c.time = uTCdate ?: Date()
            dialog.datePicker.minDate = c.timeInMillis
            dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            dialog.show()
        }
        binding.editTextOXSat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                arg0: CharSequence,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}
            override fun afterTextChanged(arg0: Editable) {
                // The check waits for at least two characters, so a single typed digit is never
                // rejected while the user is still typing.
                if (arg0.isNotEmpty() && arg0.length > 1) {
                    validEnterOxygenSaturation()

                }
            }
        })
        binding.buttonUpdateRecord.setOnClickListener { it1 -> validateData() }
        binding.buttonEditRecord.setOnClickListener { it1 ->
            startActivityForResult(
                ViewAnthropometryActivity.getIntent(
                    this,
                    patientAgeInMonth,
                    selectedChild.id,
                    selectedChild.dob
                ), reqCode
            )
        }
    }

    private fun validEnterOxygenSaturation() {
        val oxSat = binding.editTextOXSat.text.toString()
        val value: Double = oxSat.toDouble()
        if (0 <= value && value <= 100) {
            System.out.print(oxSat)
        } else {
            // Clearing the field fires this watcher again with empty text, which the length check
            // above ignores, so the clear does not loop.
            AppAndroidUtils.showLongToastMessage("Oxygen Saturation should be less than 100")
            binding.editTextOXSat.setText("")
        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast; empty fields
     * skip their own check, and only when every field is empty is the form rejected as a whole.
     */
    private fun validateData() {

        // matches needs the whole string to fit, so "12.5" passes while "12.55" and "1234" fail;
        // the height pattern behaves the same way.
        val REGEX_WEIGHT = Regex("\\d{1,3}((\\.\\d{1,1}){0,1})") //3 digit and 1 digit after decimal
        val REGEX_HEIGHT = Regex("\\d{1,3}((\\.\\d){0,1})") //3 digit and 1 digit after decimal
        // "120/80" and "90/60" pass, but "1200/80" or "120-80" fail.
        val REGEX_BP = Regex("^\\d{2,3}\\/\\d{2,3}$") //2-3 digit / 2-3 digit
        val REGEX_PULSE = Regex("\\d{1,3}") //3 digit
        val REGEX_RESP_RATE = Regex("\\d{1,2}") //2 digit

        val weight = binding.editTextWeight.text.toString()
        val heightInCM = binding.editTextHeight.text.toString()
        val temperature = binding.editTextTemperature.text.toString()
        val pulse = binding.editTextPluse.text.toString()
        val respRate = binding.editTextRespRate.text.toString()
        val bp = binding.editTextBP.text.toString()
        val oxSat = binding.editTextOXSat.text.toString()
        var tempTemperature = 0.0f

        // Text that is not a number, such as "abc", is rejected at once; an empty temperature
        // leaves tempTemperature at 0.0.
        if (!TextUtils.isEmpty(temperature)) tempTemperature = temperature.toFloatOrNull() ?: run {
            showToast("Temperature range should be between 96-106")
            return
        }


        if (weight.isNotEmpty() && !REGEX_WEIGHT.matches(weight)) {
            showToast("Weight should be max 3 digit and 2 digit after decimal")
            return
        }

        if (heightInCM.isNotEmpty() && !REGEX_HEIGHT.matches(heightInCM)) {
            showToast("Height should be max 3 digit and 1 digit after decimal")
            return
        }
        // && binds tighter than ||, so this rejects values above 0 and below 96, or above 106:
        // "95" and "107" are rejected, "98.6" passes, and the 0.0 from an empty field is skipped.
        if (tempTemperature > 0 && tempTemperature < 96 || tempTemperature > 106) {
            showToast(
                "Temperature range should be between 96-106"
            )
            return
        }
        if (pulse.isNotEmpty() && !REGEX_PULSE.matches(pulse)) {
            showToast("Pulse should be max 3 digit")
            return
        }
        if (respRate.isNotEmpty() && !REGEX_RESP_RATE.matches(respRate)) {
            showToast("Respiratory Rate should be max 2")
            return
        }
        if (bp.isNotEmpty() && !REGEX_BP.matches(bp)) {
            showToast("Blood Pressure should be like 120/80")
            return
        }
        if (oxSat.isNotEmpty()) {
            // Any number above 100 is rejected here.
            val num = oxSat.toDoubleOrNull() ?: run {
                showToast("Oxygen Saturation should be less than 100")
                return
            }
            if (num > 100) {
                showToast("Oxygen Saturation should be less than 100")
                return
            }
        }

        // Because every format check above lets empty fields through, this is where a form with
        // nothing entered is stopped.
        if (weight.isEmpty() && heightInCM.isEmpty() && temperature.isEmpty() && pulse.isEmpty() && respRate.isEmpty() && bp.isEmpty() && oxSat.isEmpty()) {
            AppAndroidUtils.showLongToastMessage("Please enter values")
            return
        }

        //1. Create object for request
        val addWeightHeight = AddAnthropometry(
            selectedChild.id,
            weight,
            heightInCM,
            temperature,
            pulse,
            respRate,
            bp,
            oxSat,
            AppAndroidUtils.getUTCDateFromyyyyMMddTHHMMSS(
                (selectedRecordDate + " " + AppDateTimeUtils.getCurrentTime())
            )
        )
        // The record is built from the raw field text, with empty strings for fields left blank,
        // and the date joins the picked day with the current clock time.
        val weightHeightRequest = AddWeightHeightRequest(
            addWeightHeight
        )
        //2. Check Internet - No internet then display error dialog
        if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
            //3. Call Api
            callAddUploadWeightHeightApi(selectedChild.id ?: "", weightHeightRequest)
        } else showNoInternetDialog()
    }

    /**
     * On success it shows the server message, clears every input including BMI, and calls
     * setUpDataWithView so the graphs are rebuilt; a 401 goes to the authorization handler as in
     * getChildDetails.
     */
    private fun callAddUploadWeightHeightApi(
        childId: String,
        weightHeightRequest: AddWeightHeightRequest
    ) {
        //1. Display loader
        showLoader()
        //2. Invoke retrofit call
        disposableUploadWeightHeight =
            RetrofitApiClient.createService(ApiInterface::class.java)
                .callAddUploadWeightHeight(childId, weightHeightRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({ result ->
                    dismissLoader()
                    if (result.isSuccessful) {
                        val successMessage = result.body()
                        showToast(successMessage?.message)
                        binding.editTextHeight.setText("")
                        binding.editTextWeight.setText("")
                        binding.editTextBMI.setText("")
                        binding.editTextTemperature.setText("")
                        binding.editTextPluse.setText("")
                        binding.editTextRespRate.setText("")
                        binding.editTextBP.setText("")
                        binding.editTextOXSat.setText("")
                        setUpDataWithView()
                    } else {
                        if (result.code() == 401) //Unauthorize User
                            handleAuthorizationFailed()
                        else {
                            val errorMessage = ErrorUtils.parseError(result!!).message!!
                            showAPIErrorDialog(errorMessage)
                        }
                    }
                }, { error ->
                    dismissLoader()
                    showErrorDialog()
                })
    }

    /**
     * Animates pager swipes so that the page being left stays in place, shrinking and fading,
     * while the next page slides over it.
     */
    inner class DepthPageTransformer : ViewPager.PageTransformer {

        override fun transformPage(view: View, position: Float) {

            view.apply {
                val pageWidth = width
                when {
                    // Pages at least one width away are reset to their normal state, so nothing
                    // from an earlier swipe is left on them.
                    position <= -1 || position >= 1 -> { // [-Infinity,-1] and [1,+Infinity]
                        // This page is off-screen.
                        alpha = 1f
                        translationX = 0f
                        scaleX = 1f
                        scaleY = 1f
                    }
                    // At position 0.5 the page has alpha 0.5, translationX of minus half the
                    // width, which cancels the slide, and scale 0.9.
                    position >= 0 -> { // [0,1)
                        // Fade the page out.
                        alpha = max(1 - position, 0f)
                        // Counteract the default slide transition
                        translationX = pageWidth * -position
                        // Scale the page down
                        scaleX = 1 + -0.2f * position
                        scaleY = 1 + -0.2f * position
                    }
                    else -> { // (-1,0)
                        // At position -0.5 the page has alpha 0.95 and moves only a quarter of its
                        // width, so it trails the usual slide at half speed without scaling.
                        alpha = max(1 + position * 0.1f, 0f)
                        translationX = pageWidth * 0.5f * position
                        scaleX = 1f
                        scaleY = 1f
                    }

                }
            }
        }
    }

    /**
     * Writes the same day two ways: day/month/year text for the label and year-month-day for
     * selectedRecordDate; month index 0 becomes 1 before checkDigit formats it.
     */
    private fun setSelectedDate(dayOfMonth: Int, monthOfYear: Int, selectedYear: Int) {
        binding.textViewRecordDate.text =
            (AppAndroidUtils.checkDigit(dayOfMonth) + "/" + AppAndroidUtils.checkDigit(monthOfYear + 1) + "/" + selectedYear)
        selectedRecordDate =
            "" + selectedYear + "-" + AppAndroidUtils.checkDigit(monthOfYear + 1) + "-" + AppAndroidUtils.checkDigit(dayOfMonth)
    }

    override fun onStop() {
        super.onStop()
        // The flag is set only when the fetch has not yet finished, so a completed fetch is not
        // repeated when the user comes back; the loader is dismissed because its result will never
        // arrive.
        if (disposableGetChildInfo?.isDisposed == false) {
            childInfoPending = true
            dismissLoader()
        }
        disposableGetChildInfo?.dispose()
        disposableUploadWeightHeight?.dispose()
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is cleared before fetching again, so a fetch that is interrupted once more sets
        // it afresh in the next onStop.
        if (childInfoPending) {
            childInfoPending = false
            getChildDetails()
        }
    }
}
