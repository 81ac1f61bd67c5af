// Stand-in for MPAndroidChart's YAxis: G draw zero line, B the axis maximum (R8 names).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public boolean G;
    public float B;

    @Override
    public void g(float max) {
        super.g(max);
        B = max;
    }
}
