// Stand-in for MPAndroidChart's DataSet (with its base BaseDataSet): the entries, the label and
// the colour, value text and legend-form settings the app sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    private List<T> entries;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> valueColors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 17f;
    private float formSize = Float.NaN;
    private float formLineWidth = Float.NaN;

    public DataSet(List<T> entries, String label) {
        // A null list stays null, while the library replaces it with an empty list.
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }
    public void setEntries(List<T> entries) { this.entries = entries; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public void setColor(int color) { colors = new ArrayList<>(); colors.add(color); }
    public void setValueTextColor(int color) { valueColors = new ArrayList<>(); valueColors.add(color); }
    /**
     * Stored raw, while the library converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public void setFormSize(float size) { formSize = size; }
    public void setFormLineWidth(float width) { formLineWidth = width; }

    /** Recomputes after the entries change; nothing is cached here. */
    public void notifyDataSetChanged() { }
}
