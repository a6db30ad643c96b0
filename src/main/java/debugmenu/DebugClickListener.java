package debugmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrenex.analytics.analytic.DebugAnalayticsActivity;
import com.selrivio.ads_module.ads.DebugAdActivity;

/**
 * The debug menu's entries: kind 0 opens the ads debug screen, kind 1 the analytics one.
 */
public final class DebugClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public DebugClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, kind == 0 ? DebugAdActivity.class : DebugAnalayticsActivity.class));
    }
}
