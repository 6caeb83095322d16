// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served by any
// registry here): a vertical axis; the chart holds a left and a right one.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
