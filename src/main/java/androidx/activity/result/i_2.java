package androidx.activity.result;

/** An active uniform of a linked shader program (androidx.leanback.widget.v_2): its name (e), location and GL type. */
public final class i_2 {
    public final String e;
    public final int location;
    public final int type;

    public i_2(String name, int location, int type) {
        this.e = name;
        this.location = location;
        this.type = type;
    }
}
