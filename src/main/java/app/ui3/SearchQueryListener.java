/*
 * Routes search text to an AdUnitAdapter filter: type 0 uses the adapter of
 * ConfigurationItemDetailActivity, and any other type uses the adapter held by
 * ConfigurationItemsSearchActivity. Typing and submitting apply the same filtering, so results
 * follow every keystroke and a submit just repeats it.
 */
package app.ui3;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.j3_2;

import app.ui4.AdUnitAdapter;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemsSearchActivity;
import filter.AdapterFilter;

public final class SearchQueryListener implements j3_2 {
	public final int type;
	public final AppCompatActivity activity;

	public SearchQueryListener(AppCompatActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		switch (type) {
		case 0: {
			AdUnitAdapter adapter = ((ConfigurationItemDetailActivity) activity).i;
			// A new AdapterFilter is made on each call, so the listener keeps no filter of its own
			// between queries; an empty string is passed through as is.
			new AdapterFilter(adapter).filter(newText);
			return false;
		}
		default: {
			AdUnitAdapter adapter = ((ConfigurationItemsSearchActivity) activity).c.adapter;
			new AdapterFilter(adapter).filter(newText);
			return false;
		}
		}
	}

	@Override
	public void onQueryTextSubmit(String query) {
		switch (type) {
		case 0: {
			AdUnitAdapter adapter = ((ConfigurationItemDetailActivity) activity).i;
			new AdapterFilter(adapter).filter(query);
			return;
		}
		default: {
			AdUnitAdapter adapter = ((ConfigurationItemsSearchActivity) activity).c.adapter;
			new AdapterFilter(adapter).filter(query);
			return;
		}
		}
	}
}
