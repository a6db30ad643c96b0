package app.holder;

/**
 * What a Holder holds.
 */
public interface HolderTarget {
}
