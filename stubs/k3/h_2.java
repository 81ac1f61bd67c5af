// Stand-in for MPAndroidChart's PieDataSet (R8 name k3.h_2): o slices; t..B are the slice and
// label settings the app sets.
package k3;

import java.util.List;

public class h_2 extends c_2 {
    public List<i_2> o;
    public float t;
    public int u;
    public int v;
    public int w;
    public float x;
    public float y;
    public float z;
    public float A;
    public boolean B;

    public h_2(List<i_2> entries, String label) {
        super(label);
        o = entries;
    }
}
