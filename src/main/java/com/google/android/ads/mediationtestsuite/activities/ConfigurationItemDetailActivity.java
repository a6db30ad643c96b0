// Stand-in for the mediation test suite's screen of one configuration's ad units (the suite is not served): the units, ticked ones gathered in h with a second toolbar that counts them.
package com.google.android.ads.mediationtestsuite.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui4.AdUnitAdapter;
import app.ui4.ItemCheckedListener;
import com.google.android.ads.mediationtestsuite.R;

import java.util.ArrayList;
import java.util.HashSet;

public class ConfigurationItemDetailActivity extends AppCompatActivity implements ItemCheckedListener {
    /** The title toolbar, and the toolbar shown instead while units are ticked. */
    public Toolbar f;
    public Toolbar g;
    /** The ticked units. */
    public final HashSet h = new HashSet();
    public AdUnitAdapter i;
    /** The loading of the ticked units' ads. */
    public final BatchLoad k = new BatchLoad();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gmts_activity_config_detail);
        f = findViewById(R.id.gmts_main_toolbar);
        g = findViewById(R.id.gmts_secondary_toolbar);
        RecyclerView recyclerView = findViewById(R.id.gmts_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        i = new AdUnitAdapter(this, new ArrayList(), this);
        recyclerView.setAdapter(i);
    }

    /** Shows the first toolbar in place of the second. */
    public static void o(Toolbar shown, Toolbar hidden) {
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }

    /** After a tick changed: the count toolbar while any unit is ticked, else the title. */
    public final void p() {
        if (h.isEmpty()) {
            o(f, g);
        } else {
            g.setTitle(getString(R.string.gmts_num_ads_selected, h.size()));
            o(g, f);
        }
    }

    /** The ads of the ticked units being loaded; c() cancels. */
    public static final class BatchLoad {
        public boolean cancelled;

        public final void c() {
            cancelled = true;
        }
    }
}
