// Stand-in for MPAndroidChart's PieData (R8 name k3.g_2): a..h the value bounds, i the data sets.
package k3;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public float a, b, c, d, e, f, g, h;
    public List<c_2> i = new ArrayList<>();

    public void a() {
    }
}
