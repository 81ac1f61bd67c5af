// Stand-in for MPAndroidChart's ChartData: the data sets of a chart, and value settings passed
// on to each of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    protected List<T> dataSets;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() { return dataSets; }
    public T getDataSetByIndex(int index) { return dataSets.get(index); }

    /** Recomputes the bounds after the data changed; nothing is cached here. */
    public void notifyDataChanged() { }

    public void setValueTextColor(int color) { for (T set : dataSets) set.setValueTextColor(color); }
    public void setValueTextSize(float size) { for (T set : dataSets) set.setValueTextSize(size); }
    public void setValueFormatter(ValueFormatter f) { for (T set : dataSets) set.setValueFormatter(f); }
}
