// Stand-in for MPAndroidChart's XAxis: position, label rotation and first/last clipping.
package com.github.mikephil.charting.components;

/**
 * Stores its settings without getters, unlike MPAndroidChart, whose renderer reads them.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) { this.position = position; }
    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }
    public void setAvoidFirstLastClipping(boolean enabled) { avoidFirstLastClipping = enabled; }
}
