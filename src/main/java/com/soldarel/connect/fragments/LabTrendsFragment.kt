/*
 * Shows one lab test's trend for a patient as a titled list of recorded values and a line chart of
 * those values. onCreate loads the signed-in user from shared preferences, onViewCreated reads the
 * patient and LabTrend from the arguments, and onActivityCreated then fills the views and wires
 * the add button, so that order is relied on. The value adapter calls back into updateLabTrend,
 * which puts the chosen trend into the companion property before starting the update screen. When
 * a started activity returns the matching result code and the network is up, the host
 * MedicalHistoryActivity reopens its lab tests screen.
 */
package com.soldarel.connect.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.soldarel.connect.R
import com.soldarel.connect.activity.MedicalHistoryActivity
import com.soldarel.connect.activity.lab.AddLabValueActivity
import com.soldarel.connect.activity.lab.UpdateLabTestValueActivity
import com.soldarel.connect.adapters.lab.LabTrendPatientValueAdapter
import com.soldarel.connect.adapters.lab.PatientLabTrendItemListener
import com.soldarel.connect.databinding.FragmentLabTrendBinding
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.model.lab.LabTrend
import com.soldarel.connect.model.user.Data
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.AppConstants
import com.soldarel.connect.util.SharedPreferenceManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class LabTrendsFragment : Fragment(), PatientLabTrendItemListener {

	companion object {
		/**
		 * Shared by every instance and kept after the fragment is gone; written only in
		 * updateLabTrend, just before the update activity starts.
		 */
		var selectedLabTrend = LabTrend()
	}

	private var _binding: FragmentLabTrendBinding? = null
	/**
	 * Valid only while the view exists; reading it before onCreateView throws a
	 * NullPointerException.
	 */
	private val binding get() = _binding!!

	private var patient = Children()
	private var userData = Data()
	private var labTrend = LabTrend()

	// strips a trailing ".0" from whole-number values, e.g. "4.0" -> "4"
	private fun getValue(string: String?): String {
		return string?.removeSuffix(".0") ?: ""
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		userData = SharedPreferenceManager.getUserInfo(activity)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = FragmentLabTrendBinding.inflate(inflater, container, false)
		val root: View = binding.root
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Missing arguments fall back to empty models, so the ids used when launching activities
		// may be null.
		patient = arguments?.getParcelable("patient") ?: Children()
		labTrend = arguments?.getParcelable("MODEL") ?: LabTrend()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		setUpDataWithView()
		setUpViewListener()
	}

	private fun setUpDataWithView() {
		binding.run {

			// The range is shown only when min and max are both set and non-zero and a unit
			// exists. For example, min "4.0", max "11" and unit "g/dL" give "Hb (4 - 11 g/dL)".
			// With only a unit the title is "Hb (g/dL)", and with no unit it is the name alone.
			if (!labTrend.min_unit.isNullOrEmpty() && labTrend.min_unit != "0" && labTrend.min_unit != "0.0" && !labTrend.max_unit.isNullOrEmpty() && labTrend.max_unit != "0" && labTrend.max_unit != "0.0" && !labTrend.unit.isNullOrEmpty()) {
				textViewName.text =
					labTrend.name + " (" + getValue(labTrend.min_unit) + " - " + getValue(labTrend.max_unit) + " " + labTrend.unit + ")"
			} else if (!labTrend.unit.isNullOrEmpty()) {
				textViewName.text = labTrend.name + " (" + getValue(labTrend.unit) + ")"
			} else {
				textViewName.text = labTrend.name
			}

			recyclerViewValueList.apply {
				// If the fragment is not attached, no adapter is set and the list stays empty.
				adapter = activity?.let {
					LabTrendPatientValueAdapter(
						it,
						labTrend,
						labTrend.valuesList ?: arrayListOf(),
						this@LabTrendsFragment
					)
				}
				visibility = View.VISIBLE
				setHasFixedSize(true)
				nestedScrollView.isNestedScrollingEnabled = false
			}

			// Without values the chart is left unconfigured and gets no data.
			if (!labTrend.valuesList.isNullOrEmpty()) {
				initCombineGraph(labTrend)
			}

		}
	}

	/**
	 * Styles the chart as static: no grid lines, no touch, no legend, and only the bottom and left
	 * axes. Granularity 1 gives each reading one x label.
	 */
	private fun initCombineGraph(model: LabTrend) {
		binding.run {
			lineChartTest.axisRight.setDrawGridLines(false)
			lineChartTest.xAxis.setDrawGridLines(false)
			lineChartTest.setTouchEnabled(false)
			lineChartTest.description = null
			lineChartTest.legend.isEnabled = false
			lineChartTest.xAxis.position = XAxis.XAxisPosition.BOTTOM
			lineChartTest.xAxis.granularity = 1f
			lineChartTest.xAxis.setDrawAxisLine(true)
			lineChartTest.xAxis.axisLineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
			lineChartTest.xAxis.axisLineWidth = 1f
			lineChartTest.axisLeft.setDrawGridLines(false)
			lineChartTest.axisLeft.setDrawAxisLine(true)
			lineChartTest.axisLeft.setDrawLabels(true)
			lineChartTest.axisLeft.axisLineColor = ContextCompat.getColor(requireActivity(), R.color.blue)
			lineChartTest.axisLeft.axisLineWidth = 1f
			lineChartTest.axisRight.setDrawLabels(false)
			lineChartTest.axisRight.isEnabled = false
			lineChartTest.axisRight.setDrawAxisLine(false)
		}
		setLabValueData(model)
	}

	private fun setLabValueData(model: LabTrend) {

		val entryList: ArrayList<Entry> = arrayListOf()

		// X is the reading's position, not its date. Values "5", "6.2" and null become (0,5),
		// (1,6.2) and (2,0), so a missing value is plotted as zero.
		var i = 0f
		model.valuesList?.forEach {
			entryList.add(Entry(i, it.value?.toFloat() ?: 0f))
			i++
		}

		binding.run { lineChartTest.extraBottomOffset = 5f }

		val lineDataSet = LineDataSet(entryList, "")

		lineDataSet.run {
			setDrawIcons(false)
			color = ContextCompat.getColor(requireActivity(), R.color.blue)
			setCircleColor(ContextCompat.getColor(requireActivity(), R.color.blue))
			lineWidth = 1.5f
			circleRadius = 2f
			setDrawCircleHole(false)
			valueTextSize = 10f
		}

		val dataSets: ArrayList<ILineDataSet> = arrayListOf()

		dataSets.add(lineDataSet)

		val data = LineData(dataSets)

		binding.run { lineChartTest.data = data }
		// Animates the line from left to right over 2000 ms. invalidate then forces a redraw with
		// the new data.
		binding.run { lineChartTest.animateX(2000) }
		binding.run { lineChartTest.invalidate() }

	}

	private fun setUpViewListener() {
		binding.run {
			buttonAddLabTestValue.setOnClickListener {
				AppAndroidUtils.hideKeyboard(activity)
				// The patient age is read from a static field on MedicalHistoryActivity, not from
				// this fragment's arguments.
				startActivityForResult(
					AddLabValueActivity.getLaunchIntent(
						activity,
						MedicalHistoryActivity.patientAgeInMonth,
						userData.id?.toInt(),
						patient.id?.toInt(),
						patient
					), AppConstants.INTENT_RESULT
				)
			}
		}
	}




	override fun updateLabTrend(labTrend: LabTrend, type: String) {
		// Any other type string from the adapter is ignored.
		if (type == "update_value") {
			selectedLabTrend = labTrend
			startActivityForResult(
				UpdateLabTestValueActivity.getLaunchIntent(
					activity,
					userData.id?.toInt(),
					patient.id?.toInt()
				), AppConstants.INTENT_RESULT
			)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// This compares the result code, not the request code, with INTENT_RESULT, so it depends
		// on what the returning activity sets.
		if (resultCode == AppConstants.INTENT_RESULT) {
			// reopen the lab test fragment when the network is available
			if(AppAndroidUtils.isNetWorkAvailable()) {
				// When the fragment is hosted by any other activity, nothing is reopened.
				if ((activity is MedicalHistoryActivity))
					MedicalHistoryActivity.openLabTests(activity as MedicalHistoryActivity)
			}
		}
	}

}
