/*
 * Shows a scrolling list of ad units for one index and ad type, both read from the fragment
 * arguments. The layout is inflated first, and the RecyclerView is looked up once the view exists.
 * The adapter, listeners and first load are wired once the activity is created. While alive, the
 * fragment sits in i_2.c, where refresh calls can reach it, until onDestroy removes it.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.AdUnitAdapter;
import app.ui4.ItemSelectionListener;
import com.google.android.ads.mediationtestsuite.R;
import com.google.android.ads.mediationtestsuite.utils.i_2;
import handlers.IdGeneratorHolder;

import java.util.ArrayList;

public class AdUnitsFragment extends Fragment implements AdUnitsRefreshListener {
	public static final int DEFAULT_INDEX = 0;

	public AdUnitAdapter adapter;
	public ArrayList items;
	public RecyclerView recyclerView;
	public int index;
	public int adType;

	/**
	 * runOnUiThread runs the task at once when already on the main thread and posts it otherwise,
	 * so a reload may be requested from any thread.
	 */
	public final void reloadAdUnits() {
		getActivity().runOnUiThread(new androidx.activity.f_2(this, 23));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.gmts_fragment_ad_units, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		recyclerView = view.findViewById(R.id.gmts_recycler);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Bundle.getInt gives 0 for a missing key, but getArguments is null when no arguments were
		// set, which would throw here.
		index = getArguments().getInt("index");
		adType = getArguments().getInt("type");
		items = new ArrayList();

		FragmentActivity activity = getActivity();
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new AdUnitAdapter(activity, items, null);
		recyclerView.setAdapter(adapter);

		i_2.c.add(this);

		if (ItemSelectionListener.class.isInstance(activity)) {
			adapter.selectionListener = (ItemSelectionListener) activity;
		}
		adapter.actionHandler = new IdGeneratorHolder(this, 22);

		reloadAdUnits();
	}

	@Override
	public final void onDestroy() {
		i_2.c.remove(this);
		super.onDestroy();
	}
}
