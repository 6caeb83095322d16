// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served by
// any registry here): the app only removes it (chart.description = null).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
