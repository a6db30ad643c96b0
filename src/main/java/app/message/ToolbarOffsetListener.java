/*
 * Maps the app bar's scroll offset to one of three states: EXPANDED at offset zero, COLLAPSED once
 * the offset reaches the total scroll range, and IDLE in between. The last state is remembered,
 * and updateState runs only when a new state differs from it, so the views change once per
 * transition rather than on every callback. updateState hides the toolbar title, both subtitles
 * and the agents header for ordinals 0 and 2, and shows them with the stored title for ordinal 1,
 * before recording the new state.
 */
package app.message;

import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView;
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity$a$a;

import appbar.AppBarOffsetChangedListener;
import kotlin.jvm.internal.Intrinsics;
import views.ActivityUtils;

public final class ToolbarOffsetListener implements AppBarOffsetChangedListener {
    public final SendMessageActivity activity;
  public final String title;
  /**
   * Last state applied. A repeat of the same state returns early without touching any views.
   */
  public SendMessageActivity$a$a state;

    public ToolbarOffsetListener(SendMessageActivity sendMessageActivity, String str) {
        this.activity = sendMessageActivity;
        this.title = str;
        // Because it starts as IDLE, offsets in the middle range change nothing until the bar
        // first reaches either end.
        this.state = SendMessageActivity$a$a.IDLE;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        // AppBarLayout reports 0 when fully expanded and increasingly negative offsets as it
        // collapses, hence the Math.abs comparison below.
        if (i == 0) {
            SendMessageActivity$a$a expanded = SendMessageActivity$a$a.EXPANDED;
            // Reassigning the same value has no effect. The early return is what skips
            // updateState.
            if (this.state == expanded) {
                this.state = expanded;
                return;
            }
            updateState(expanded);
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            SendMessageActivity$a$a collapsed = SendMessageActivity$a$a.COLLAPSED;
            if (this.state == collapsed) {
                this.state = collapsed;
                return;
            }
            updateState(collapsed);
        } else {
            SendMessageActivity$a$a idle = SendMessageActivity$a$a.IDLE;
            if (this.state == idle) {
                this.state = idle;
                return;
            }
            updateState(idle);
        }
    }

    private void updateState(SendMessageActivity$a$a state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The branch is chosen by ordinal, not by constant name, so reordering the enum constants
        // changes which states hide the views and which show them.
        int ordinal = state.ordinal();
        SendMessageActivity activity = this.activity;
        if (ordinal == 0 || ordinal == 2) {
            int i2 = SendMessageActivity.l;
            // The title becomes a single space while the subtitles and agents header are hidden.
            activity.E().f.setTitle(" ");
            TextView textView3 = activity.E().p;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.toolbarSubtitle");
            ActivityUtils.hide(textView3);
            TextView textView4 = activity.E().q;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.toolbarSubtitle2");
            ActivityUtils.hide(textView4);
            AgentsView agentsView2 = activity.E().b;
            Intrinsics.checkNotNullExpressionValue(agentsView2, "binding.agentsHeader");
            ActivityUtils.hide(agentsView2);
        } else if (ordinal == 1) {
            int i = SendMessageActivity.l;
            // Restores the title passed to the constructor together with the subtitles and agents
            // header.
            activity.E().f.setTitle(title);
            TextView textView = activity.E().p;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.toolbarSubtitle");
            ActivityUtils.show(textView);
            TextView textView2 = activity.E().q;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.toolbarSubtitle2");
            ActivityUtils.show(textView2);
            AgentsView agentsView = activity.E().b;
            Intrinsics.checkNotNullExpressionValue(agentsView, "binding.agentsHeader");
            ActivityUtils.show(agentsView);
        }
        // Recorded for every ordinal, including ones matching neither branch, so the next offset
        // in the same state returns early.
        this.state = state;
    }
}
