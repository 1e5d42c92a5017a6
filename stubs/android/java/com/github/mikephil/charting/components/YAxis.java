// Stand-in for MPAndroidChart's YAxis: the library is not served by the registry; a vertical value axis of a bar chart.
package com.github.mikephil.charting.components;

/**
 * Has none of the library's YAxis settings, such as axis dependency, label position or zero line.
 */
public class YAxis extends AxisBase {
}
