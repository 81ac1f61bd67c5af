// Stand-in for MPAndroidChart's LineChart: keeps the data and axes the app sets and draws the
// first data set as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.RED);
    }

    public LineData getData() { return data; }
    public void setData(LineData data) { this.data = data; invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    /**
     * Ignored here, while the library's chart zooms and highlights on touch.
     */
    public void setPinchZoom(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void notifyDataSetChanged() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets() == null || data.getDataSets().isEmpty()) return;
        List<Entry> entries = data.getDataSetByIndex(0).getEntries();
        if (entries == null || entries.isEmpty()) return;
        // Scales from zero to the largest x and y, at least 1, and ignores the axis settings,
        // while the library fits the axis range and draws the axes, grid and legend.
        float maxX = 1f, maxY = 1f;
        for (Entry e : entries) { maxX = Math.max(maxX, e.getX()); maxY = Math.max(maxY, e.getY()); }
        float w = getWidth(), h = getHeight();
        Entry previous = null;
        for (Entry e : entries) {
            float x = e.getX() / maxX * w, y = h - e.getY() / maxY * h;
            canvas.drawCircle(x, y, 6f, paint);
            if (previous != null) {
                canvas.drawLine(previous.getX() / maxX * w, h - previous.getY() / maxY * h, x, y, paint);
            }
            previous = e;
        }
    }
}
