// Stand-in for MPAndroidChart's Description: the library is not served by the registry; the text drawn in a chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public Description() {
        setTextSize(8f);
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
