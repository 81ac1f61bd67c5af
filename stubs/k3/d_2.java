// Stand-in for MPAndroidChart's Entry (R8 name k3.d_2): an x and a y.
package k3;

public class d_2 {
    public final float x;
    public final float y;

    public d_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
