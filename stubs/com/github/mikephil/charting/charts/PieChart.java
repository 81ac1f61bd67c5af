// Stand-in for MPAndroidChart's PieChart: keeps the data the app sets and draws the first data
// set's slices in its colours with the centre text. f() is notifyDataSetChanged (R8 name).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import k3.g_2;
import k3.h_2;
import k3.i_2;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private g_2 data;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public g_2 getData() { return data; }
    public void setData(g_2 data) { this.data = data; invalidate(); }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setEntryLabelColor(int color) { }
    public void f() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        if (data != null && !data.i.isEmpty()) {
            h_2 set = (h_2) data.i.get(0);
            float total = 0f;
            for (i_2 e : set.o) total += e.y;
            float start = -90f;
            for (int n = 0; n < set.o.size() && total > 0f; n++) {
                float sweep = set.o.get(n).y / total * 360f;
                paint.setColor(set.a.isEmpty() ? Color.GRAY : set.a.get(n % set.a.size()));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(oval.centerX(), oval.centerY(), size * 0.3f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
    }
}
