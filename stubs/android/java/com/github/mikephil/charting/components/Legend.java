// Stand-in for MPAndroidChart's Legend: the library is not served by the registry; the chart draws a row of colour keys while enabled.
package com.github.mikephil.charting.components;

/**
 * Lacks the library Legend's alignment, orientation, form and wrapping settings; Chart always lays
 * the keys in one bottom row.
 */
public class Legend extends ComponentBase {
}
