/*
 * Reacts only in onTextChanged; the other two callbacks are empty. A query that is empty after
 * trimming restores the full list. A non-empty query replaces the adapter's items with the matches
 * and calls notifyDataSetChanged. The country branch builds its matches from the static
 * ActivityUtils.countryCodes table and parses that table on first use.
 */
package app.chat.messages;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.notifications.ContentAdapter;
import app.chat.data.Country;
import markdown.MarkdownFormatter;
import utils.ChatUtils;
import utilities.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Set;

/**
 * Filters a list as the user types. Kind 0 filters the selection dropdown of a
 * CardMessageViewHolder; every other kind filters the country list of a ContentAdapter.
 */
public final class SearchTextWatcher implements TextWatcher {

    /**
     * With 0, target is the empty-result TextView; with any other value, it is a ContentAdapter.
     */
    public final int kind;
    public final Object target;
    /**
     * Read only in kind 0, where it must be a CardClickListener whose source is a
     * CardMessageViewHolder.
     */
    public final View.OnClickListener parent;

    public SearchTextWatcher(View.OnClickListener parent, Object target, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Whitespace-only input counts as empty, so typing only spaces shows the full item
                // list again.
                if (charSequence.toString().trim().length() > 0) {
                    CardClickListener clickListener = (CardClickListener) this.parent;
                    CardMessageViewHolder selection = (CardMessageViewHolder) clickListener.source;
                    // Show the empty-result view when nothing matches
                    if (CardMessageViewHolder.filterByLabel(charSequence, selection.items).size() == 0) {
                        ((TextView) this.target).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) this.target).setVisibility(View.GONE);
                    }
                    CardMessageViewHolder current = (CardMessageViewHolder) clickListener.source;
                    // filterByLabel runs twice on the same query: once for the empty-view check
                    // and once for the items shown.
                    current.dropdownCallback.items = CardMessageViewHolder.filterByLabel(charSequence, current.items);
                    current.dropdownCallback.notifyDataSetChanged();
                    return;
                }
                // With an empty query the dropdown shows selection.items itself, and the
                // empty-result view keeps whatever visibility it had.
                CardMessageViewHolder selection = (CardMessageViewHolder) ((CardClickListener) this.parent).source;
                selection.dropdownCallback.items = selection.items;
                selection.dropdownCallback.notifyDataSetChanged();
                return;
            default:
                if (charSequence.toString().trim().length() > 0) {
                    ContentAdapter contentAdapter = (ContentAdapter) this.target;
                    String query = charSequence.toString().trim();
                    ArrayList countries = new ArrayList();
                    // The parsed table is cached in a static field, so COUNTRY_CODES is parsed
                    // only while that field is null, normally on the first non-empty search.
                    if (ActivityUtils.countryCodes == null) {
                        ActivityUtils.countryCodes = (Hashtable) MarkdownFormatter.parseJson(ActivityUtils.COUNTRY_CODES);
                    }
                    for (String code : (Set<String>) ActivityUtils.countryCodes.keySet()) {
                        String name = ChatUtils.toStringValue(ActivityUtils.countryCodes.get(code));
                        // The match is a case-insensitive substring test on the name only, never
                        // on the code: the query "an" keeps every name containing "an" or "AN".
                        if (name.toLowerCase().contains(query.toLowerCase())) {
                            // The table key is used for both code arguments of Country.
                            countries.add(new Country(name, code, code));
                        }
                    }
                    // Hashtable iteration order is unspecified, so the result order comes only
                    // from Country's natural ordering.
                    Collections.sort(countries);
                    contentAdapter.items = countries;
                    contentAdapter.notifyDataSetChanged();
                    return;
                }
                // An empty query resets to ActivityUtils.getCountryList() rather than to the last
                // filtered result.
                ContentAdapter adapter = (ContentAdapter) this.target;
                adapter.items = ActivityUtils.getCountryList();
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
