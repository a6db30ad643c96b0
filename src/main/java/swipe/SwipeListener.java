package swipe;

/**
 * The sizes a side sheet is dragged within.
 */
public interface SwipeListener {
    int getSheetWidth();

    int getAvailableWidth();
}
