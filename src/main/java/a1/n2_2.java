package a1;

/** The system window insets a view receives: left (b), top (c) and right (d). */
public final class n2_2 {
    public final int left;
    public final int top;
    public final int right;

    public n2_2(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    public int b() {
        return left;
    }

    public int c() {
        return top;
    }

    public int d() {
        return right;
    }
}
