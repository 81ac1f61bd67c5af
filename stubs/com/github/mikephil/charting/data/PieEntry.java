// Stand-in for MPAndroidChart's PieEntry: a value at x = 0 and the slice label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) {
        super(0f, value);
    }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
