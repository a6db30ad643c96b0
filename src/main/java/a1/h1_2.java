package a1;

import java.util.WeakHashMap;

/** The views' property animators, by view; read before a view's background is set. */
public final class h1_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
