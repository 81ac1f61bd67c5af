// Stand-in for MPAndroidChart's ComponentBase: enabled and text size.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stored raw, while the library clamps and converts.
     */
    public void setTextSize(float size) {
        textSize = size;
    }
}
