// Stand-in for MPAndroidChart's PieEntry: the library is not served by the registry; one pie slice value with its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value, null);
        this.label = label;
    }

    public PieEntry(float value, Object data) {
        super(0f, value, data);
        this.label = null;
    }

    public float getValue() { return getY(); }

    public String getLabel() { return label; }
}
