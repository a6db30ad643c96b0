package androidx.leanback.widget;

/**
 * How items line up along one axis (0 horizontal, 1 vertical): against the child view with id a (0
 * for the item itself), at offset b plus the fraction c of its size; d tells whether the offset
 * counts the view's padding.
 */
public class u_2 {
    public final int e;
    public int a = 0;
    public int b = 0;
    public float c = 50f;
    public boolean d = false;

    public u_2(int orientation) {
        this.e = orientation;
    }
}
