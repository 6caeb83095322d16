// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData (not served by any
// registry here): the data of a CombinedChart; only its line part is used by the app.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData {

    public void setData(LineData data) {
        dataSets.clear();
        dataSets.addAll(data.getDataSets());
    }
}
