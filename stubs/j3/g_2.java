// Stand-in for MPAndroidChart's LimitLine under its R8 name j3.g_2, with the members the app
// sets: h colour, k dash effect, l label position, b(width), a() dash on.
package j3;

import android.graphics.DashPathEffect;

public class g_2 {
    public final String label;
    public final float limit;
    public int h;
    public DashPathEffect k;
    public int l;
    public float width = 1f;

    public g_2(String label, float limit) {
        this.label = label;
        this.limit = limit;
    }

    public void b(float width) {
        this.width = width;
    }

    public void a() {
    }
}
