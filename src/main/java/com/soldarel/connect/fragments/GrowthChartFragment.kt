/*
 * Shows a child's growth graphs in a swipeable pager, plus a form for recording a new set of body
 * measurements and vital readings, and posts those readings to the server. Setup runs once the
 * host activity exists: setUpDataWithView builds the pager from the selected child's parameters,
 * sets the record date to today and wires the buttons, then setUpViewListener adds the BMI
 * watchers. Patient data and age come from static members of MedicalHistoryActivity, so those must
 * be set before this fragment builds its views. Pressing update runs validateData, which calls the
 * upload when every check passes, and a successful upload clears the form and rebuilds the view.
 */
package com.soldarel.connect.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.soldarel.connect.activity.FullScreenGraphActivity
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.activity.ViewAnthropometryActivity
import com.soldarel.connect.adapters.DoctorPagerAdapter
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentGrowthChartBinding
import com.soldarel.connect.model.graph.AddAnthropometry
import com.soldarel.connect.model.graph.AddWeightHeightRequest
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppDateTimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GrowthChartFragment : BaseFragment() {
    /**
     * Non-null view of _binding, which throws if read before onCreateView assigns the inflated
     * binding.
     */
    private val binding get() = _binding!!
    /**
     * Record date in year-month-day order, written by setSelectedDate and joined with the current
     * time in validateData when the request is built.
     */
    private var selectedRecordDate: String = ""
    /**
     * Page to show first, read from the "position" argument; setUpDataWithView applies only 0, 1
     * or 2.
     */
    private var selectedPagePosition: Int = 0
    /**
     * Request code shared by the full-screen graph launch and the edit-record launch.
     */
    private val reqCode = 1
    /**
     * Holds the upload subscription so onStop can dispose it and keep its callbacks from touching
     * the views after the fragment stops.
     */
    private var disposableUploadWeightHeight: Disposable? = null
    private var _binding: FragmentGrowthChartBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGrowthChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here because onViewCreated runs before onActivityCreated, where setUpDataWithView
        // uses this value.
        selectedPagePosition = arguments?.getInt("position") ?: 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both calls only touch views held by binding, which onCreateView has already filled by
        // this point.
        setUpDataWithView()
        setUpViewListener()
    }

    private fun setUpViewListener() {
        // Each watcher recalculates BMI only when its own field is non-empty, so clearing a field
        // does not reset the BMI shown.
        binding.editTextWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    updateBMI()
                }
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

    /**
     * BMI is shown only for patients aged 60 months or more, as weight divided by the square of
     * the height in centimetres, scaled by 10000. Example: weight 25 and height 100 give
     * 10000*25/10000 = 25.0, which is shown as "25" once ".0" is removed. Weight 20 and height 110
     * give about 16.53, which keeps all its double digits. If either field is empty, the BMI views
     * are left as they are.
     */
    private fun updateBMI() {
        try {
            if (MedicalHistoryActivity.patientAgeInMonth >= 60) {
                val weightInString = binding.editTextWeight.text.toString()
                val heightInString = binding.editTextHeight.text.toString()
                if (weightInString.isNotEmpty() && heightInString.isNotEmpty()) {
                    val weight = weightInString.toDouble()
                    val heightInCm = heightInString.toDouble()
                    val heightSquared = heightInCm * heightInCm
                    binding.editTextBMI.setText((10000 * weight / heightSquared).toString().removeSuffix(".0"))
                    binding.textViewBMIHeader.visibility = View.VISIBLE
                    binding.editTextBMI.visibility = View.VISIBLE
                    binding.textViewBMIUnit.visibility = View.VISIBLE
                }
            } else {
                binding.textViewBMIHeader.visibility = View.GONE
                binding.editTextBMI.visibility = View.GONE
                binding.textViewBMIUnit.visibility = View.GONE
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
    }

    fun setUpDataWithView() {
        // At 216 months or more, the graph pager and its tabs are hidden and no adapter is set.
        if (MedicalHistoryActivity.patientAgeInMonth >= 216) {
            binding.viewPagerGraph.visibility = View.GONE
            binding.tabIndicator.visibility = View.GONE
        } else {
            val relevantGraphList = MedicalHistoryActivity.selectedChild.relevant_anthropometical_parameters
            val graphFragments = ArrayList<Fragment>()
            // Builds one LineGraphFragment per relevant parameter, passing its index, the chart
            // type in upper case and the child's id, name and date of birth.
            for ((index, item) in relevantGraphList.withIndex()) {
                graphFragments.add(
                    LineGraphFragment.newInstance(
                        item,
                        index,
                        MedicalHistoryActivity.selectedChild.assigned_chart_type?.uppercase(Locale.getDefault()),
                        MedicalHistoryActivity.selectedChild.id,
                        MedicalHistoryActivity.selectedChild.name,
                        MedicalHistoryActivity.selectedChild.dob
                    )
                )
            }
            binding.viewPagerGraph.adapter = DoctorPagerAdapter(childFragmentManager, graphFragments)
            binding.tabIndicator.setupWithViewPager(binding.viewPagerGraph)
            binding.viewPagerGraph.setPageTransformer(true, DepthPageTransformer())
            binding.viewPagerGraph.visibility = View.VISIBLE
            binding.tabIndicator.visibility = View.VISIBLE
        }
        // Positions outside 0 to 2 are ignored, and the pager keeps its current page.
        if (selectedPagePosition == 0 || selectedPagePosition == 1 || selectedPagePosition == 2) {
            binding.viewPagerGraph.currentItem = selectedPagePosition
        }
        // Inside FullScreenGraphActivity this fragment shows only the graphs, with no full-screen
        // button and no record form.
        if (activity is FullScreenGraphActivity) {
            binding.imageBtnFullScreen.visibility = View.GONE
            binding.recordLayout.visibility = View.GONE
        } else {
            binding.imageBtnFullScreen.visibility = View.VISIBLE
            binding.recordLayout.visibility = View.VISIBLE
        }
        binding.imageBtnFullScreen.setOnClickListener {
            // Opens the full-screen graphs on the page now showing; -1 is passed through as the
            // third argument.
            startActivityForResult(
                FullScreenGraphActivity.getIntent(requireActivity(),
                    binding.viewPagerGraph.currentItem, -1), reqCode)
        }
        // The record date starts at today. year, month and day are vars because the picker
        // callback below updates them, so the picker reopens on the last chosen date.
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        setSelectedDate(day, month, year)
        binding.textViewRecordDate.setOnClickListener {
            val datePickerDialog = activity?.let { it1 ->
                DatePickerDialog(it1, { _, yearSelected, monthOfYear, dayOfMonth ->
                    setSelectedDate(dayOfMonth, monthOfYear, yearSelected)
                    year = yearSelected
                    month = monthOfYear
                    day = dayOfMonth
                }, year, month, day)
            }
            // Records can't be dated before the child's birth or in the future
            val minDate = Calendar.getInstance()
            // If the date of birth is missing or the parser yields null, the lower bound falls
            // back to now, which leaves only today selectable.
            minDate.time = AppAndroidUtils.getDateObjectFromUTC(MedicalHistoryActivity.selectedChild.dob ?: "") ?: Date()
            datePickerDialog?.datePicker?.minDate = minDate.timeInMillis
            datePickerDialog?.datePicker?.maxDate = Calendar.getInstance().timeInMillis
            datePickerDialog?.show()
        }
        binding.editTextOXSat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Checks start at two characters, so the first digit of a longer number is not flagged
            // while it is being typed.
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                if (text.isNotEmpty() && text.length > 1) validEnterOxygenSaturation()
            }
        })
        binding.buttonUpdateRecord.setOnClickListener { validateData() }
        binding.buttonEditRecord.setOnClickListener {
            startActivityForResult(
                ViewAnthropometryActivity.getIntent(requireActivity(),
                    MedicalHistoryActivity.patientAgeInMonth,
                    MedicalHistoryActivity.selectedChild.id,
                    MedicalHistoryActivity.selectedChild.dob), reqCode
            )
        }
    }

    /**
     * Non-numeric text returns without action. A number outside 0 to 100 shows a toast and empties
     * the field. Emptying the field fires the watcher again, but the empty text fails its length
     * check, so this does not recurse.
     */
    private fun validEnterOxygenSaturation() {
        val input = binding.editTextOXSat.text.toString()
        val num = input.toDoubleOrNull() ?: return

        if (num in 0.0..100.0) {
            input.let { print(it) }
        } else {
            AppAndroidUtils.showLongToastMessage("Oxygen Saturation should be less than 100")
            binding.editTextOXSat.setText("")
        }
    }

    /**
     * The checks form one else-if chain, so at most one message shows and the first failing field
     * wins. Each field is optional on its own, but at least one must be filled before a request is
     * built.
     */
    private fun validateData() {

        // matches needs the whole text to fit. Weight and height accept one to three digits with
        // an optional single decimal digit, so "12.5" passes and "12.55" fails. Blood pressure
        // takes two or three digits on each side of a slash, as in "120/80".
        val regexWeight = "\\d{1,3}((\\.\\d{1,1}){0,1})".toRegex()
        val regexHeight = "\\d{1,3}((\\.\\d){0,1})".toRegex()
        val regexBloodPressure = "^\\d{2,3}\\/\\d{2,3}$".toRegex()
        val regexPulse = "\\d{1,3}".toRegex()
        val regexRespiratoryRate = "\\d{1,2}".toRegex()

        val weight: String = binding.editTextWeight.text.toString()
        val height: String = binding.editTextHeight.text.toString()
        val temperature: String = binding.editTextTemperature.text.toString()
        // Empty temperature becomes 0f, which lies outside both failing ranges below and so
        // passes. Text that will not parse becomes Float.MAX_VALUE, which is above 106 and is
        // rejected. Example: "98.6" passes, while "37" falls in the 0–96 range and is rejected.
        val tempInFloat = if (!TextUtils.isEmpty(temperature)) {
            temperature.toFloatOrNull() ?: Float.MAX_VALUE
        } else {
            0f
        }

        val pulse: String = binding.editTextPluse.text.toString()
        val respiratoryRate: String = binding.editTextRespRate.text.toString()
        val bloodPressure: String = binding.editTextBP.text.toString()
        val oxygenSaturation: String = binding.editTextOXSat.text.toString()

        // Check for a valid weight.
        if (weight.isNotEmpty() && !regexWeight.matches(weight)) {
            showToast("Weight should be max 3 digit and 2 digit after decimal")
        }
        // Check for a valid Height.
        else if (height.isNotEmpty() && !regexHeight.matches(height)) {
            showToast("Height should be max 3 digit and 1 digit after decimal")
        } else if ((tempInFloat > 0 && tempInFloat < 96) || tempInFloat > 106) {
            showToast("Temperature range should be between 96-106")
        } else if (pulse.isNotEmpty() && !regexPulse.matches(pulse)) {
            showToast("Pulse should be max 3 digit")
        } else if (respiratoryRate.isNotEmpty() && !regexRespiratoryRate.matches(respiratoryRate)) {
            showToast("Respiratory Rate should be max 2")
        } else if (bloodPressure.isNotEmpty() && !regexBloodPressure.matches(bloodPressure)) {
            showToast("Blood Pressure should be like 120/80")
        } else if ((oxygenSaturation.isNotEmpty() && (oxygenSaturation.toDoubleOrNull() ?: Double.MAX_VALUE) > 100)) {
            showToast("Oxygen Saturation should be less than 100")
        } else if (weight.isEmpty() && height.isEmpty() && (temperature.isEmpty()
                    && pulse.isEmpty() && respiratoryRate.isEmpty() && bloodPressure.isEmpty()
                    && oxygenSaturation.isEmpty())
        ) {
            AppAndroidUtils.showLongToastMessage("Please enter values")
        } else {
            // Empty fields are sent as empty strings, and the timestamp is the picked day combined
            // with the current time of day.
            val anthropometryParams = AddWeightHeightRequest(
                AddAnthropometry(
                    MedicalHistoryActivity.selectedChild.id,
                    weight,
                    height,
                    temperature,
                    pulse,
                    respiratoryRate,
                    bloodPressure,
                    oxygenSaturation,
                    AppAndroidUtils.getUTCDateFromyyyyMMddTHHMMSS(
                        selectedRecordDate + " " + AppDateTimeUtils.getCurrentTime()
                    )
                )
            )
            if (AppAndroidUtils.isNetWorkAvailableNoMsg()) {
                // A null child id is passed as an empty string.
                callAddUploadWeightHeightApi(MedicalHistoryActivity.selectedChild.id ?: "", anthropometryParams)
            } else {
                showNoInternetDialog()
            }
        }
    }

    private fun callAddUploadWeightHeightApi(
        patientId: String,
        body: AddWeightHeightRequest
    ) {
        // The call runs on the io scheduler and its result is delivered on the main thread, so the
        // callbacks can update views. The loader is dismissed on every outcome.
        showLoader()
        disposableUploadWeightHeight = RetrofitApiClient.createService(ApiInterface::class.java)
            .callAddUploadWeightHeight(patientId, body)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissLoader()
                when {
                    response.isSuccessful -> {
                        val commonResponse = response.body()
                        showToast(commonResponse?.message)
                        binding.editTextHeight.setText("")
                        binding.editTextWeight.setText("")
                        binding.editTextBMI.setText("")
                        binding.editTextTemperature.setText("")
                        binding.editTextPluse.setText("")
                        binding.editTextRespRate.setText("")
                        binding.editTextBP.setText("")
                        binding.editTextOXSat.setText("")
                        // Rebuilding the view gives the graph pager a new adapter and resets the
                        // record date to today.
                        setUpDataWithView()
                    }
                    // A 401 is handled as an authorization failure. Any other error code shows the
                    // message parsed from the error body.
                    response.code() == 401 -> {
                        handleAuthorizationFailed()
                    }
                    else -> {
                        val apiError = ErrorUtils.parseError(response)
                        val errorMessage: String = apiError.getMessage()!!
                        showAPIErrorDialog(errorMessage)
                    }
                }
            }, {
                // Reached when the observable signals an error instead of delivering a response.
                dismissLoader()
                showServerError()
            })
    }

    /**
     * monthOfYear is zero-based, as Calendar and DatePicker supply it, hence the +1. The label
     * reads day/month/year, while selectedRecordDate is stored year-month-day for the request.
     */
    private fun setSelectedDate(dayOfMonth: Int, monthOfYear: Int, selectedYear: Int) {
        binding.textViewRecordDate.text = StringBuilder()
            .append(AppAndroidUtils.checkDigit(dayOfMonth)).append("/")
            .append(AppAndroidUtils.checkDigit(monthOfYear + 1)).append("/")
            .append(selectedYear)
        selectedRecordDate = "$selectedYear-${AppAndroidUtils.checkDigit(monthOfYear + 1)}-${
            AppAndroidUtils.checkDigit(dayOfMonth)
        }"
    }

    override fun onStop() {
        super.onStop()
        // Disposing here drops a pending upload result once the fragment stops.
        disposableUploadWeightHeight?.dispose()
    }

    /**
     * Styles pager swipes. position is the page's offset from the centre in page widths, so 0 is
     * fully shown and ±1 is one page away.
     */
    inner class DepthPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            when {
                // Pages one page away or further are reset to their plain state, so they look
                // normal when swiped back in.
                position >= 1f -> {
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.alpha = 1f
                }
                position <= -1f -> {
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.alpha = 1f
                }
                position >= 0f -> {
                    // A page coming in from the right is shifted back by its own offset, so it
                    // stays behind the current page while it fades and shrinks. At 0.5 it has
                    // alpha 0.5 and scale 0.9.
                    view.translationX = pageWidth * -position
                    view.alpha = Math.max(1 - position, 0f)
                    val scale = 1 - 0.2f * position
                    view.scaleX = scale
                    view.scaleY = scale
                }
                else -> {
                    // A page leaving to the left gets an extra half-offset shift, so it moves off
                    // faster, and it fades only slightly. At -0.5 it moves a further quarter width
                    // and has alpha 0.95.
                    view.translationX = pageWidth * 0.5f * position
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.alpha = Math.max(1 + position * 0.1f, 0f)
                }
            }
        }
    }
}
