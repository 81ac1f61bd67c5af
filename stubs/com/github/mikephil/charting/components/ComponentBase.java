// Stand-in for MPAndroidChart's ComponentBase; field a = enabled (its R8 name, as the app sets it).
package com.github.mikephil.charting.components;

public class ComponentBase {
    public boolean a = true;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }
}
