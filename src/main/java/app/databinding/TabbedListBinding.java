/*
 * Abstract binding for a list screen with a header view, a tab container and a recycler view, plus
 * an inflate helper for activity_select_language.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TabbedListBinding extends androidx.databinding.e_2 {
    public static final int FLAG_NONE = 0;
    public final View header;
    public final RecyclerView recyclerView;
    public final LinearLayout tabLayout;

    public TabbedListBinding(Object _bindingComponent, View _root, View header, LinearLayout tabLayout, RecyclerView rvLanguage) {
        super(_root, 0, _bindingComponent);
        this.header = header;
        this.tabLayout = tabLayout;
        // recyclerView comes from the rvLanguage parameter; each field is stored exactly as
        // passed.
        this.recyclerView = rvLanguage;
    }

    public static TabbedListBinding inflate(android.view.LayoutInflater inflater) {
        return (TabbedListBinding) androidx.databinding.e_2.m0(inflater, com.selrivio.ads_module.R.layout.activity_select_language, null);
    }
}
