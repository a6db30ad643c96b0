/*
 * Case-insensitive substring filter over a copy of the adapter's time zone names, taken when the
 * filter is built. performFiltering collects matches from that copy on the filter's worker.
 * publishResults then refills the adapter with the matches and shows emptyView when there are
 * none.
 */
package app.chat.timezone;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class TimeZoneFilter extends Filter {
    public final TimeZoneAdapter adapter;
    /**
     * Filtering always reads this copy and never the adapter's current list, so a new query is not
     * limited to the previous query's results.
     */
    public final ArrayList<String> originalItems = new ArrayList<>();

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        ArrayList arrayList = (ArrayList) filterResults.values;
        TimeZoneAdapter timeZoneAdapter = this.adapter;
        timeZoneAdapter.notifyDataSetChanged();
        int i = 0;
        // 0 is VISIBLE, 8 is GONE
        timeZoneAdapter.emptyView.setVisibility(arrayList.isEmpty() ? 0 : 8);
        // For an empty query the results are originalItems itself, a list apart from the
        // adapter's, so clearing the adapter does not wipe the values being copied back in.
        timeZoneAdapter.clear();
        int size = arrayList.size();
        while (i < size) {
            timeZoneAdapter.add((String) arrayList.get(i));
            i++;
        }
        timeZoneAdapter.notifyDataSetInvalidated();
    }

    public TimeZoneFilter(TimeZoneAdapter timeZoneAdapter, List<String> list) {
        super();
        this.adapter = timeZoneAdapter;
        synchronized (this) {
            this.originalItems.addAll(list);
        }
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // Both sides are lowercased, so "kol" matches "Asia/Kolkata".
        String query = charSequence.toString().toLowerCase();
        FilterResults filterResults = new FilterResults();
        int i = 0;
        // An empty query returns the whole copy rather than a filtered list.
        if (query == null || query.length() <= 0) {
            synchronized (this) {
                filterResults.values = this.originalItems;
                filterResults.count = this.originalItems.size();
            }
        } else {
            ArrayList<String> matches = new ArrayList<>();
            ArrayList<String> items = this.originalItems;
            int size = items.size();
            while (i < size) {
                String item = items.get(i);
                if (item.toLowerCase().contains(query)) {
                    matches.add(item);
                }
                i++;
            }
            filterResults.count = matches.size();
            filterResults.values = matches;
        }
        return filterResults;
    }
}
