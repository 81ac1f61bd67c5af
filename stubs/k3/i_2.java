// Stand-in for MPAndroidChart's PieEntry (R8 name k3.i_2): d is the slice label.
package k3;

public class i_2 extends d_2 {
    public String d;

    public i_2(float x, float value) {
        super(x, value);
    }
}
