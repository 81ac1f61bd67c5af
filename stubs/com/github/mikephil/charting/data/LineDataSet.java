// Stand-in for MPAndroidChart's LineDataSet: the line and circle settings the app sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private float circleRadius = 8f;
    private boolean drawCircles = true;
    private List<Integer> circleColors;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * Not clamped here, while the library clamps it to 0–10 dp.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setCircleColors(List<Integer> colors) { circleColors = colors; }
}
