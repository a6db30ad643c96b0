package app.article2;

import reducer.ResultMarker;

/**
 * Common base of CancelResult and CloseScreenWithRatingResult, seen as a ResultMarker.
 */
public abstract class ScreenResult implements ResultMarker {

}
