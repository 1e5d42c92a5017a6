// Stand-in for MPAndroidChart's ValueFormatter: the library is not served by the registry; turns a chart value into its label.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        // Gives at most one decimal, so 2.0 shows as "2"; the library's default gives
        // String.valueOf(value), which is "2.0".
        return new DecimalFormat("0.#").format(value);
    }
}
