package androidx.databinding;

/**
 * The layouts a bound layout includes: for the slot of each parent view, the names, layout ids and
 * binding slots of the layouts it includes.
 */
public final class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    /** Names the layouts included in the view of slot index, with their slots and layout ids. */
    public final void z(int index, int[] slots, String[] names, int[] ids) {
        layouts[index] = names;
        indexes[index] = slots;
        layoutIds[index] = ids;
    }
}
