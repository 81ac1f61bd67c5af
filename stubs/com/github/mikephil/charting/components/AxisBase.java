// Stand-in for MPAndroidChart's AxisBase: limit lines, maximum, labels, granularity, grid lines
// and the value formatter the app sets.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float axisMaximum;
    private boolean customAxisMax;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean drawGridLines = true;

    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    /**
     * Stays 0 unless set, while the library computes it from the data.
     */
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { customAxisMax = true; axisMaximum = max; }
    public void resetAxisMaximum() { customAxisMax = false; }
    /**
     * Not clamped here, while the library keeps the count within 2 to 25.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
}
