/*
 * Holds one static, raw-typed, mutable list shared across the process.
 */
package ui.pager;

import java.util.ArrayList;

public abstract class PagerRegistry {

    public static ArrayList pagers = new ArrayList();
}
