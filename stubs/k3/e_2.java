// Stand-in for MPAndroidChart's LineData (R8 name k3.e_2): i the data sets, b(index) one set.
package k3;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public List<c_2> i;

    public e_2(ArrayList<? extends c_2> sets) {
        i = new ArrayList<>(sets);
    }

    public c_2 b(int index) {
        return i.get(index);
    }

    public void a() {
    }
}
