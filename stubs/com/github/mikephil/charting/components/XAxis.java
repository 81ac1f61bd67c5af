// Stand-in for MPAndroidChart's XAxis: G position, o label count, r forced count, F label rotation,
// v avoid first/last clipping (R8 names, as the app sets them).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public int G;
    public int o = 6;
    public boolean r;
    public float F;
    public boolean v;
}
