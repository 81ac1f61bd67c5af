// Stand-in for MPAndroidChart's PieChart: keeps the data the app sets and draws the first data
// set's slices in its colours with the centre text.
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() { return data; }
    public void setData(PieData data) { this.data = data; invalidate(); }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    /**
     * Ignored, since slice labels and values are not drawn here, while the library draws them.
     */
    public void setEntryLabelColor(int color) { }
    public void notifyDataSetChanged() { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        if (data != null && !data.getDataSets().isEmpty()) {
            PieDataSet set = data.getDataSetByIndex(0);
            List<Integer> colors = set.getColors();
            float total = 0f;
            for (PieEntry e : set.getEntries()) total += e.getY();
            float start = -90f;
            for (int n = 0; n < set.getEntries().size() && total > 0f; n++) {
                float sweep = set.getEntries().get(n).getY() / total * 360f;
                paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(n % colors.size()));
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        // The hole radius is 0.3 of the side, which is 60% of the pie's radius, while the
        // library's default is 50%.
        canvas.drawCircle(oval.centerX(), oval.centerY(), size * 0.3f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaled as sp here, while the library converts this size from dp.
        paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
    }
}
