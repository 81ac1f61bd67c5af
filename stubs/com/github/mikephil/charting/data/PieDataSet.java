// Stand-in for MPAndroidChart's PieDataSet: the slice and value-line settings the app sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float selectionShift = 18f;
    private ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueLineColor = 0xff000000;
    private float valueLineWidth = 1f;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private boolean valueLineVariableLength = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * Stored raw, while the library converts the shift from dp to pixels.
     */
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public void setXValuePosition(ValuePosition position) { xValuePosition = position; }
    public void setYValuePosition(ValuePosition position) { yValuePosition = position; }
    public void setValueLineColor(int color) { valueLineColor = color; }
    public void setValueLineWidth(float width) { valueLineWidth = width; }
    public void setValueLinePart1OffsetPercentage(float percent) { valueLinePart1OffsetPercentage = percent; }
    public void setValueLinePart1Length(float length) { valueLinePart1Length = length; }
    public void setValueLinePart2Length(float length) { valueLinePart2Length = length; }
    public void setValueLineVariableLength(boolean variable) { valueLineVariableLength = variable; }
}
