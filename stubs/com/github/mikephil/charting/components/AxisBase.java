// Stand-in for MPAndroidChart's AxisBase, with the R8-renamed members the app sets:
// w limit lines, b(line) adds one, g(max)/h() set and reset the maximum, f the value formatter,
// p granularity, q granularity on, x grid lines on.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import j3.g_2;

public class AxisBase extends ComponentBase {
    public List<g_2> w = new ArrayList<>();
    public ValueFormatter f;
    public float p = 1f;
    public boolean q;
    public boolean x = true;
    public float maximum = Float.NaN;

    public void b(g_2 limitLine) {
        w.add(limitLine);
    }

    public void g(float max) {
        maximum = max;
    }

    public void h() {
        maximum = Float.NaN;
    }
}
