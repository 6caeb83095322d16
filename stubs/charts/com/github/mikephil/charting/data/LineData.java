// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served by any
// registry here): the lines of a LineChart, or the line part of a CombinedData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData {

    public LineData() {
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets.addAll(dataSets);
    }

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }
}
