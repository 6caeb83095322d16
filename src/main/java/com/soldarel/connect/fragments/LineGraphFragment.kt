/*
 * Shows a patient's growth chart as a line graph. The fragment reads the chart type, patient id,
 * name and birth date from its arguments, requests chart data on an IO thread and draws the result
 * on the main thread. The birth date decides which age band of the response is plotted and whether
 * the footer reads in months or years. Percentile curves become line data sets, followed by a
 * patient data set built by GraphUtil, and all are placed in the chart that initCombineGraph
 * configures. The request's Disposable is kept so that onStop can cancel it.
 */
package com.soldarel.connect.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldarel.connect.R
import com.soldarel.connect.activity.FullScreenGraphActivity
import com.soldarel.connect.base.BaseFragment
import com.soldarel.connect.databinding.FragmentLineGraphBinding
import com.soldarel.connect.model.graph.GraphValues
import com.soldarel.connect.model.graph.GrowthChartResponse
import com.soldarel.connect.model.graph.LessThanFive
import com.soldarel.connect.network.ApiInterface
import com.soldarel.connect.network.ErrorUtils
import com.soldarel.connect.network.RetrofitApiClient
import com.soldarel.connect.util.AppAndroidUtils
import com.soldarel.connect.util.GraphUtil
import com.soldarel.connect.util.NetworkUtilities
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.Locale

class LineGraphFragment : BaseFragment() {

    /**
     * Non-null view of _binding. It throws if read before onCreateView sets _binding or while
     * _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentLineGraphBinding? = null
    /**
     * These lateinit fields are set in setUpDataWithView, falling back to an empty string.
     * callGetGrowthChartDataApi reads chartType and drawGraphWithData reads patientDob and
     * patientName, so both must run after that assignment.
     */
    private lateinit var chartType: String
    private lateinit var patientName: String
    private lateinit var patientId: String
    private lateinit var patientDob: String


    /**
     * Subscription of the pending chart request. It stays null when no request was started, such
     * as when there is no network.
     */
    private var disposableGrowthChart: Disposable? = null


    companion object {
        private const val ARG_CHART_TYPE = "ARG_CHART_TYPE"
        private const val ARG_TAB_POSITION = "ARG_TAB_POSITION"
        private const val ARG_CHART = "ARG_CHART"
        /**
         * Request code passed to startActivityForResult when the full-screen graph is opened.
         */
        val reqCode = 108

        /**
         * Builds the fragment with its arguments. The keys child_id, name and dob are literals
         * that must match the ones read back in setUpDataWithView. chartType is stored as a
         * Serializable String and read back with getString.
         */
        fun newInstance(
            chartType: String,
            tabPosition: Int,
            chartTitle: String?,
            patientId: String?,
            patientName: String?,
            patientDob: String?
        ): LineGraphFragment {
            val args = Bundle()
            args.putSerializable(ARG_CHART_TYPE, chartType)
            args.putInt(ARG_TAB_POSITION, tabPosition)
            args.putString(ARG_CHART, chartTitle)
            args.putString("child_id", patientId)
            args.putString("name", patientName)
            args.putString("dob", patientDob)
            val fragment = LineGraphFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLineGraphBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is already set when setUpDataWithView uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {

        // Missing arguments become empty strings, or tab 0, rather than failing.
        chartType = arguments?.getString(ARG_CHART_TYPE) ?: ""
        patientId = arguments?.getString("child_id") ?: ""
        patientName = arguments?.getString("name") ?: ""
        patientDob = arguments?.getString("dob") ?: ""
        val tabPosition = arguments?.getInt(ARG_TAB_POSITION) ?: 0

        binding.chartName.text = chartType

        val chartTypeName = arguments?.getString(ARG_CHART) ?: ""
        binding.textViewGraphType.text = chartTypeName

        // Months since the birth date decide the footer unit: 60 or fewer keep age_months, and 61
        // or more switch to age_years. This is the same 60-month boundary that drawGraphWithData
        // uses to choose the age band.
        val totalMonths: Int = AppAndroidUtils.getTotalMonthsFromUTCdate(patientDob)

        binding.txtViewGraphFooter.text = getString(R.string.age_months)
        if (totalMonths > 60) binding.txtViewGraphFooter.text = getString(R.string.age_years)

        // The request starts before the chart is configured. Its callback is delivered through the
        // main thread's queue, so initCombineGraph finishes before setGrowthChartData can run.
        callGetGrowthChartDataApi(patientId)

        initCombineGraph()

        // Inside FullScreenGraphActivity the button is hidden, so the full-screen screen cannot
        // open another copy of itself.
        if (activity is FullScreenGraphActivity) {
            binding.imageBtnFullScreen.visibility = View.GONE
        } else {
            binding.imageBtnFullScreen.visibility = View.VISIBLE
        }

        // The tab position read from the arguments is passed on to the full-screen activity.
        binding.imageBtnFullScreen.setOnClickListener {
            startActivityForResult(
                FullScreenGraphActivity.getIntent(
                    requireActivity(),
                    tabPosition, -1
                ), reqCode
            )
        }

    }

    /**
     * Sets up the chart's look once: no grid lines, no description, and the left axis disabled
     * with its labels hidden, so values are read from the right axis. The right axis text shares
     * the x axis blue color. The legend is drawn inside the chart at the top left, stacked
     * vertically with circle markers, and pinch zoom scales both axes together.
     */
    private fun initCombineGraph() {

        binding.chart.axisLeft.setDrawGridLines(false)
        binding.chart.xAxis.setDrawGridLines(false)
        binding.chart.axisRight.setDrawGridLines(false)

        binding.chart.description = null

        binding.chart.axisLeft.setDrawLabels(false)

        binding.chart.legend.isEnabled = true

        //x axis
        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.blue_border_color
            )
        )
        binding.chart.axisRight.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.blue_border_color
            )
        )
        binding.chart.setPinchZoom(true)

        xAxis.setDrawAxisLine(false)
        binding.chart.axisRight.setDrawAxisLine(false)

        val l = binding.chart.legend
        val leftAxis: YAxis = binding.chart.axisLeft
        leftAxis.isEnabled = false
        leftAxis.setDrawAxisLine(false)
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.form = Legend.LegendForm.CIRCLE
        l.setDrawInside(true)
    }

    /**
     * Fetches growth chart data for childId using the lowercased chartType. Without a network it
     * shows the no-data layout with the network error text and sends no request. A successful
     * response with a body draws the chart, and an empty body shows the no-data text. A 401 goes
     * to handleAuthorizationFailed, other failures show the parsed error message as a toast, and a
     * stream error shows the server error.
     */
    private fun callGetGrowthChartDataApi(childId: String) {
        if (!NetworkUtilities.isInternet(requireActivity())) {
            binding.progressBar.visibility = View.GONE
            binding.cardView.visibility = View.GONE
            binding.layoutNoInternet.textViewNoData.text = getString(R.string.hint_networkError)
            binding.layoutNoInternet.parent.visibility = View.VISIBLE
            return
        }
        // Hides the card and the no-data layout while loading; dismissProgressBar brings the card
        // back.
        showProgressBar()
        val api = RetrofitApiClient.createService(ApiInterface::class.java)
        // The call runs on an IO thread and results are observed on the main thread, so the
        // callbacks may update views.
        val observable = api.callGetGrowthChartDetails(
            childId, "chart",
            chartType.lowercase(Locale.getDefault())
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        disposableGrowthChart = observable.subscribe(
            { response ->
                dismissProgressBar()
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // Any exception while building the chart is shown as a toast instead of
                        // crashing, such as a value that cannot be parsed as a number or an index
                        // past the end of a list.
                        try {
                            setGrowthChartData(response)
                        } catch (ex: Exception) {
                            showToast(getString(R.string.error_something_went_wrong))
                        }
                    } else {
                        // dismissProgressBar has already shown the card, so it is hidden again
                        // here in favour of the no-data message.
                        binding.progressBar.visibility = View.GONE
                        binding.cardView.visibility = View.GONE
                        binding.layoutNoInternet.textViewNoData.text =
                            getString(R.string.no_data_available)
                        binding.layoutNoInternet.parent.visibility = View.VISIBLE
                    }
                } else {
                    if (response.code() == 401) {
                        handleAuthorizationFailed()
                    } else {
                        val error = ErrorUtils.parseError(response)
                        showToast(error.message!!)
                    }
                }
            }
        ) {
            dismissProgressBar()
            showServerError()
        }
    }

    /**
     * Only a visible fragment applies the data; otherwise the response is dropped. The unit label
     * is lowercased, the CombinedData holds only line data, and animateX replays the line drawing
     * over 1500 ms.
     */
    private fun setGrowthChartData(response: Response<GrowthChartResponse>) {
        if (isVisible) {
            val growthChartResponse = response.body()
            binding.textViewUnitName.text =
                growthChartResponse!!.chart_data?.unit?.lowercase(Locale.getDefault())
            val data = CombinedData()
            data.setData(drawGraphWithData(growthChartResponse))
            binding.chart.data = data
            binding.chart.animateX(1500)
            binding.chart.invalidate()
        }
    }

    /**
     * Builds the line data for the band that matches the patient's age: 60 months or fewer uses
     * less_than_five, and more uses greater_than_five. For example, a patient at 60 months reads
     * less_than_five and one at 61 months reads greater_than_five.
     */
    private fun drawGraphWithData(growthChartResponse: GrowthChartResponse): LineData {
        var ageBandData: LessThanFive? = null
        val totalMonths: Int = AppAndroidUtils.getTotalMonthsFromUTCdate(patientDob)
        if (totalMonths <= 60) {
            ageBandData = growthChartResponse.chart_data?.less_than_five
        } else {
            ageBandData = growthChartResponse.chart_data?.greater_than_five
        }
        var lineDataSet: LineDataSet
        val data = LineData()
        val p3rdEntries: ArrayList<Entry> = ArrayList()
        val p5thEntries: ArrayList<Entry> = ArrayList()
        val p10thEntries: ArrayList<Entry> = ArrayList()
        val p25thEntries: ArrayList<Entry> = ArrayList()
        val p50thEntries: ArrayList<Entry> = ArrayList()
        val standardAges: List<String> = ageBandData!!.standard_ages
        // Percentiles with a non-empty name are appended in ascending order. Indices 0 to 4 below
        // are the 3rd, 5th, 10th, 25th and 50th curves only when each of those five has a name,
        // and the list needs at least five entries for the reads below.
        val percentiles = ArrayList<Pair<String?, GraphValues?>>()
        if (!TextUtils.isEmpty(ageBandData.percentile_3rd?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_3rd?.name,
                ageBandData.percentile_3rd
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_5th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_5th?.name,
                ageBandData.percentile_5th
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_10th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_10th?.name,
                ageBandData.percentile_10th
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_25th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_25th?.name,
                ageBandData.percentile_25th
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_50th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_50th?.name,
                ageBandData.percentile_50th
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_71st?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_71st?.name,
                ageBandData.percentile_71st
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_75th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_75th?.name,
                ageBandData.percentile_75th
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_90th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_90th?.name,
                ageBandData.percentile_90th
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_95th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_95th?.name,
                ageBandData.percentile_95th
            )
        )
        if (!TextUtils.isEmpty(ageBandData.percentile_97th?.name)) percentiles.add(
            Pair(
                ageBandData.percentile_97th?.name,
                ageBandData.percentile_97th
            )
        )
        // Index 0 of standardAges and of each values list is never plotted. Each later index i
        // takes x from standardAges[i] and y from the curve's values[i], both parsed as floats,
        // and empty values are skipped, so a curve can have gaps. For example, standard_ages
        // ["0","3","6"] with 50th values ["5.1","","7.2"] adds only Entry(6.0, 7.2).
        for (i in standardAges.indices) {
            if (i != 0) {
                var p3rdXValue = 0F
                var p3rdYValue = 0F
                var p5thXValue = 0F
                var p5thYValue = 0F
                var p10thXValue = 0F
                var p10thYValue = 0F
                var p25thXValue = 0F
                var p25thYValue = 0F
                var p50thXValue = 0F
                var p50thYValue = 0F

                //3rd-percentile value
                if (!TextUtils.isEmpty(percentiles[0].second!!.values[i] )) {
                    p3rdXValue = standardAges[i].toFloat()
                    p3rdYValue =  percentiles[0].second!!.values[i].toFloat()
                    p3rdEntries.add(Entry(p3rdXValue, p3rdYValue))
                }
                //5th-percentile value
                if (!TextUtils.isEmpty(percentiles[1].second!!.values[i])) {
                    p5thXValue = standardAges[i].toFloat()
                    p5thYValue = percentiles[1].second!!.values[i].toFloat()
                    p5thEntries.add(Entry(p5thXValue, p5thYValue))
                }
                //10th-percentile value
                if (!TextUtils.isEmpty(percentiles[2].second!!.values[i])) {
                    p10thXValue = standardAges[i].toFloat()
                    p10thYValue = percentiles[2].second!!.values[i].toFloat()
                    p10thEntries.add(Entry(p10thXValue, p10thYValue))
                }
                //25th-percentile value
                if (!TextUtils.isEmpty(percentiles[3].second!!.values[i])) {
                    p25thXValue = standardAges[i].toFloat()
                    p25thYValue = percentiles[3].second!!.values[i].toFloat()
                    p25thEntries.add(Entry(p25thXValue, p25thYValue))
                }
                //50th-percentile value
                if (!TextUtils.isEmpty(percentiles[4].second!!.values[i])) {
                    p50thXValue = standardAges[i].toFloat()
                    p50thYValue = percentiles[4].second!!.values[i].toFloat()
                    p50thEntries.add(Entry(p50thXValue, p50thYValue))
                }
            }
        }
        // Data sets are added from the 50th down to the 3rd percentile, and only for curves with
        // at least one point. The chart draws them and lists them in the legend in this order, and
        // each curve needs a non-null color and name.
        if (p50thEntries.isNotEmpty()) {
            lineDataSet = GraphUtil.getDataSet(p50thEntries, percentiles[4].second!!.color!!, percentiles[4].second!!.name!!)
            data.addDataSet(lineDataSet)
        }

        if (p25thEntries.isNotEmpty()){
            lineDataSet = GraphUtil.getDataSet(p25thEntries, percentiles[3].second!!.color!!, percentiles[3].second!!.name!!)
            data.addDataSet(lineDataSet)
        }
        if (p10thEntries.isNotEmpty()) {
            lineDataSet = GraphUtil.getDataSet(p10thEntries, percentiles[2].second!!.color!!, percentiles[2].second!!.name!!)
            data.addDataSet(lineDataSet)
        }

        if (p5thEntries.isNotEmpty()) {
            lineDataSet = GraphUtil.getDataSet(p5thEntries, percentiles[1].second!!.color!!, percentiles[1].second!!.name!!)
            data.addDataSet(lineDataSet)
        }
        if (p3rdEntries.isNotEmpty()) {
            lineDataSet = GraphUtil.getDataSet(p3rdEntries, percentiles[0].second!!.color!!, percentiles[0].second!!.name!!)
            data.addDataSet(lineDataSet)
        }

        //line points
        val dataSet: LineDataSet? = GraphUtil.getDataSetWithCircle(requireActivity(), ageBandData, patientName)
        // The patient's own points from GraphUtil.getDataSetWithCircle are added last, after every
        // percentile curve. A null result leaves the chart with the curves only.
        if (dataSet != null) {
            data.addDataSet(dataSet)
        }
        return data
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutNoInternet.parent.visibility = View.GONE
        binding.cardView.visibility = View.GONE
    }

    /**
     * Guarded by isAdded because it is called from the request callbacks, which arrive
     * asynchronously.
     */
    private fun dismissProgressBar() {
        if (isAdded) {
            binding.progressBar.visibility = View.GONE
            binding.cardView.visibility = View.VISIBLE
            binding.layoutNoInternet.parent.visibility = View.GONE
        }
    }


    /**
     * Disposing the request stops its callbacks from updating views once the fragment is stopped.
     * When no request was started the field is null and nothing is disposed.
     */
    override fun onStop() {
        if (disposableGrowthChart != null) disposableGrowthChart!!.dispose()
        binding.chart.invalidate()
        super.onStop()
    }
}
