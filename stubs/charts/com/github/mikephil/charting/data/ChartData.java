// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (not served by any
// registry here): the data sets a chart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData {

    protected final List<ILineDataSet> dataSets = new ArrayList<>();

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
