/*
 * Runnable bound to a SearchBar: kind 0 copies the editor's current text into the search query,
 * and any other kind simulates a tap on the search editor.
 */
package androidx.leanback.widget;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class f0_2 implements Runnable {
    public final int c;
    public final SearchBar d;

    public f0_2(SearchBar sb, int kind) {
        this.c = kind;
        this.d = sb;
    }

    @Override
    public final void run() {
        int kind = this.c;
        SearchBar searchBar = this.d;
        switch (kind) {
            case 0:
                searchBar.setSearchQueryInternal(searchBar.mSearchTextEditor.getText().toString());
                return;
            default:
                // simulate a tap (down, then up) on the search field
                searchBar.mSearchTextEditor.requestFocusFromTouch();
                // Action 0 is ACTION_DOWN and action 1 ACTION_UP, both at the editor's (width,
                // height) corner; the down event must come before the up event to form a complete
                // tap.
                searchBar.mSearchTextEditor.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, searchBar.mSearchTextEditor.getWidth(), searchBar.mSearchTextEditor.getHeight(), 0));
                searchBar.mSearchTextEditor.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, searchBar.mSearchTextEditor.getWidth(), searchBar.mSearchTextEditor.getHeight(), 0));
                return;
        }
    }
}
