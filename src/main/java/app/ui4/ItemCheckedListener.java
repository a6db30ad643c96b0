package app.ui4;

/**
 * The screen told when the user ticks or unticks a row of an ad unit list (AdUnitAdapter); the
 * click handler of the row's checkbox updates that screen's selection.
 */
public interface ItemCheckedListener {
}
