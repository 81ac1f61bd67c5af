// Stand-in for MPAndroidChart's DataSet (R8 name k3.c_2): a colours, b value text colours,
// c label, f value formatter, m value text size.
package k3;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public List<Integer> a = new ArrayList<>();
    public List<Integer> b = new ArrayList<>();
    public String c;
    public ValueFormatter f;
    public float m;

    public c_2(String label) {
        c = label;
    }

    /** Recomputes after the entries change; nothing to cache here. */
    public void a() {
    }
}
