/*
 * Full-screen dialog that lists time zones and narrows the list through a search box in its
 * toolbar. onCreateView loads the full list from AppUtils.listTimeZones, binds a MultiTypeAdapter
 * built from this fragment, and scrolls to the device's default zone. Each query change replaces
 * the timezones field with a list filtered by the trimmed, lower-cased text. It then notifies the
 * adapter, which was given this fragment rather than the list itself.
 */
package app.chat.ui3;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import app.chat.model.ThemeUtils;
import app.ui2.MenuExpandListener;
import androidx.appcompat.app.ActionBar;
import com.zoho.livechat.android.R;
import io.grpc.f_2;
import ja.AppUtils;
import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;
import listeners.SelectionListener;
import utils.ChatUtils;

public class TimezonePickerFragment extends DialogFragment implements SearchView.OnQueryTextListener {
    /**
     * Each entry is a Map with an "id" key that is compared against time zone IDs. Searches
     * replace the whole list instead of changing it in place.
     */
    public ArrayList timezones = new ArrayList();
    public MultiTypeAdapter adapter;
    public RecyclerView recyclerView;
    public SelectionListener listener;

    public TimezonePickerFragment() {
        new Handler();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the dialog title so only the layout toolbar shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items from other menus so the search action is the only item.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.siq_menu_search, menu);
        final MenuItem searchitem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchitem.getActionView();

        searchView.setOnQueryTextListener(this);
        // Keeps the search field expanded instead of collapsing it to an icon, and lets it span
        // the full toolbar width.
        searchView.setIconifiedByDefault(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);

        ImageView v = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        // Zero-size layout params hide the magnifier icon inside the expanded field without
        // removing the view.
        v.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchAutoComplete.setTypeface(f_2.o);
        searchAutoComplete.setHint(R.string.abc_search_hint);

        // Expand and collapse events of the search item go to a MenuExpandListener with mode 3.
        searchitem.setOnActionExpandListener(new MenuExpandListener(this, 3));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_timezone_picker, container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.siq_dialog_toolbar);
        // The title is blank, and title display on the action bar is also turned off below.
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_navigation_back);
        }

        // Tints the navigation icon with the theme's toolbar icon color. The null check covers a
        // toolbar without an icon.
        if (toolbar.getNavigationIcon() != null) {
            Drawable navIcon = toolbar.getNavigationIcon();
            navIcon.setColorFilter(ThemeUtils.getThemeColor(R.attr.siq_toolbar_iconcolor, toolbar.getContext()), PorterDuff.Mode.SRC_ATOP);
        }

        // A null filter loads the unfiltered list.
        timezones = AppUtils.listTimeZones(null);
        recyclerView = (RecyclerView) view.findViewById(R.id.siq_timezone_list);

        adapter = new MultiTypeAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Position of the device's default zone. It stays -1 when no entry's id matches.
        int index = -1;
        String timezoneId = TimeZone.getDefault().getID();

        // The linear scan stops at the first entry whose id matches.
        for (int i = 0; i < timezones.size(); i++) {
            Map item = (Map) timezones.get(i);

            if (timezoneId.equals((String) item.get("id"))) {
                index = i;
                break;
            }
        }

        recyclerView.scrollToPosition(index);
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Hides any keyboard the search field opened before leaving the screen.
            ChatUtils.hideKeyboard(getView());
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Example: "  Asia " becomes "asia" before it is used as the filter.
        query = query.trim().toLowerCase();

        timezones = AppUtils.listTimeZones(query);
        // The guard is needed because the adapter is assigned only in onCreateView.
        if (adapter != null) adapter.notifyDataSetChanged();

        // Returning false lets the SearchView carry on with its own handling of the change.
        return false;
    }
}
