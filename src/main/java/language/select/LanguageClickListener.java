/*
 * Handles a tap on a language row. It clears isSelected on every item in the activity's list,
 * marks the tapped item, stores it as the activity's choice, logs it and redraws all rows. The
 * callback comes from the adapter's extra field.
 */
package language.select;

import android.util.Log;
import android.view.View;


import app.billing.MultiTypeAdapter;

import com.selrivio.ads_module.language.SelectLanguageActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import selection.LanguageSelectionCallback;

public final class LanguageClickListener implements View.OnClickListener {
    public final SelectLanguageItem item;
    public final MultiTypeAdapter owner;
    public final LanguageViewHolder holder;

    public LanguageClickListener(MultiTypeAdapter owner, int itemType, SelectLanguageItem item, LanguageViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter owner = this.owner;
        // Each check throws NullPointerException, naming the value, if a captured reference is
        // null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SelectLanguageItem data = this.item;
        Intrinsics.checkNotNullParameter(data, "$data");
        LanguageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // If extra is null the tap does nothing. Any callback that is not a SelectLanguageActivity
        // makes the cast below throw ClassCastException.
        LanguageSelectionCallback callback = (LanguageSelectionCallback) owner.extra;
        if (callback != null) {
            SelectLanguageActivity activity = (SelectLanguageActivity) callback;
            // Clearing every item first means that at most one item stays selected.
            Iterator it = activity.languages.iterator();
            while (it.hasNext()) {
                ((SelectLanguageItem) it.next()).isSelected = false;
            }

            // This is set after the loop, so the tapped item ends up selected even when it is in
            // the list just cleared.
            data.isSelected = true;
            activity.selectedLanguage = data;
            String msg = "Selected Language Tapped: " + data.language;
            Log.d(activity.logTag, msg);
            MultiTypeAdapter adapter = activity.languageAdapter;
            if (adapter == null) {
                // Throws UninitializedPropertyAccessException when languageAdapter was never
                // assigned. The following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                throw null;
            }
            // A full refresh is used because both the old and the new selection change their
            // display.
            adapter.notifyDataSetChanged();
        }
    }
}
