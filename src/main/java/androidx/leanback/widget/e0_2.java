package androidx.leanback.widget;

import android.os.IBinder;
import android.view.View;

/**
 * Two focus behaviours selected by kind. Both end by passing the new focus state to the search
 * bar's updateUi.
 */
public final class e0_2 implements View.OnFocusChangeListener {
    public final int c;
    public final SearchBar d;

    public e0_2(SearchBar sb, int kind) {
        this.c = kind;
        this.d = sb;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.c;
        SearchBar searchBar = this.d;
        switch (kind) {
            case 0:
                if (hasFocus) {
                    // Posted rather than run inline, so the simulated tap happens after this focus
                    // change finishes.
                    searchBar.mHandler.post(new f0_2(searchBar, 1));
                } else {
                    IBinder windowToken = searchBar.mSearchTextEditor.getWindowToken();
                    searchBar.hideNativeKeyboard();
                }
                searchBar.updateUi(hasFocus);
                return;
            default:
                // Gaining focus hides the keyboard and runs startRecognition() once if mAutoStartRecognition is pending,
                // then clears the flag.
                if (hasFocus) {
                    IBinder windowToken2 = searchBar.mSearchTextEditor.getWindowToken();
                    searchBar.hideNativeKeyboard();
                    if (searchBar.mAutoStartRecognition) {
                        searchBar.startRecognition();
                        searchBar.mAutoStartRecognition = false;
                    }
                } else {
                    searchBar.stopRecognition();
                }
                searchBar.updateUi(hasFocus);
                return;
        }
    }
}
