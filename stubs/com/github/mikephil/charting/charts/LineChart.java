// Stand-in for MPAndroidChart's LineChart: keeps the data and axes the app sets and draws the
// first data set as a plain polyline. f() is the library's notifyDataSetChanged (R8 name).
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

import java.util.List;

import k3.d_2;
import k3.e_2;
import k3.f_2;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e_2 data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.RED);
    }

    public e_2 getData() { return data; }
    public void setData(e_2 data) { this.data = data; invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setPinchZoom(boolean enabled) { }
    public void setTouchEnabled(boolean enabled) { }
    public void f() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.i == null || data.i.isEmpty()) return;
        List<d_2> entries = ((f_2) data.b(0)).o;
        if (entries == null || entries.isEmpty()) return;
        float maxX = 1f, maxY = 1f;
        for (d_2 e : entries) { maxX = Math.max(maxX, e.x); maxY = Math.max(maxY, e.y); }
        float w = getWidth(), h = getHeight();
        d_2 previous = null;
        for (d_2 e : entries) {
            float x = e.x / maxX * w, y = h - e.y / maxY * h;
            canvas.drawCircle(x, y, 6f, paint);
            if (previous != null) {
                canvas.drawLine(previous.x / maxX * w, h - previous.y / maxY * h, x, y, paint);
            }
            previous = e;
        }
    }
}
