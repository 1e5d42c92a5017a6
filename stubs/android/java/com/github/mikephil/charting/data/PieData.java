// Stand-in for MPAndroidChart's PieData: the library is not served by the registry; holds the single slice set of a pie.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() { return getDataSets().get(0); }
}
