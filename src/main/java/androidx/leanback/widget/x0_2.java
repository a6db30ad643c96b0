package androidx.leanback.widget;

/** How the window lines up the items along one axis (the axes of v_2 kind 1); nothing of it is read yet. */
public class x0_2 {
}
