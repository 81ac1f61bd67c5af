// Stand-in for MPAndroidChart's Utils (R8 name r3.g_2): c(dp) converts dp to pixels.
package r3;

import android.content.res.Resources;

public final class g_2 {
    private g_2() {
    }

    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
