package appbar;

import com.google.android.material.appbar.AppBarLayout;

/** Told each time an app bar's vertical offset changes (the material app bar's listener). */
public interface AppBarOffsetChangedListener extends AppBarLayout.OnOffsetChangedListener {
}
