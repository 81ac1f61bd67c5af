// Stand-in for MPAndroidChart's LineDataSet (R8 name k3.f_2): o entries; E, x, B, i, h, z are
// the circle and line settings the app sets.
package k3;

import java.util.List;

public class f_2 extends c_2 {
    public List<d_2> o;
    public boolean E;
    public float x;
    public float B;
    public float i;
    public float h;
    public List<Integer> z;

    public f_2(List<d_2> entries) {
        super("DataSet");
        o = entries;
    }
}
