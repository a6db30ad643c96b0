/*
 * A no-argument callback bound to the home activity and an action code. Invoking it runs one
 * navigation step chosen by that code: opening the compose, chat or conversations screen for a
 * result, or moving the home pager to the ASK tab. invoke and runNavigation switch on the same
 * code, and every invoke branch only delegates, so all behaviour lives in runNavigation.
 */
package app.home;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity;
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity;
import com.melvinia.beacon.internal.presentation.ui.home.HomeActivity;
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity;
import com.melvinia.beacon.ui.R;

import kotlin.jvm.internal.Lambda;
import app.chat2.ChatMessageHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class HomeNavigationAction extends Lambda implements Function0 {
    final public HomeActivity activity;
    /**
     * Codes 0 to 4 have their own step, and any other value falls through to the default tab
     * switch.
     */
    final public int action;


    public HomeNavigationAction(HomeActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    final public Object invoke() {
        // All branches are identical, so the result is Unit whatever the code.
        switch (this.action) {
            case 0:
                this.runNavigation();
                return Unit.INSTANCE;
            case 1:
                this.runNavigation();
                return Unit.INSTANCE;
            case 2:
                this.runNavigation();
                return Unit.INSTANCE;
            case 3:
                this.runNavigation();
                return Unit.INSTANCE;
            case 4:
                this.runNavigation();
                return Unit.INSTANCE;
            default:
                this.runNavigation();
                return Unit.INSTANCE;
        }
    }

    final public void runNavigation() {
        switch (action) {
            case 0:
                int homeCode0 = HomeActivity.l;
                activity.getClass();
                int messageCode0 = SendMessageActivity.l;
                // Code 0 starts the send-message flow for a result through ChatMessageHandler,
                // passing true, and then slides the new screen in from the right.
                ChatMessageHandler.startSendMessageForResult(this.activity, true);
                this.activity.overridePendingTransition(R.anim.hs_beacon_ask_from_right_in, R.anim.hs_beacon_ask_from_left_out);
                break;
            case 1:
                int homeCode1 = HomeActivity.l;
                activity.getClass();
                int chatCode1 = ChatActivity.r;
                // Code 1 opens chat under request code 1011, so the activity's result handling
                // must use the same number.
                this.activity.startActivityForResult(ChatActivity.createIntent(this.activity), 1011);
                this.activity.overridePendingTransition(R.anim.hs_beacon_ask_from_right_in, R.anim.hs_beacon_ask_from_left_out);
                break;
            case 2:
                int homeCode2 = HomeActivity.l;
                activity.getClass();
                int conversationsCode2 = ConversationsActivity.m;
                // Code 2 uses request code 1005 and returns before any transition override, so the
                // default animation plays.
                this.activity.startActivityForResult(new Intent(this.activity, ConversationsActivity.class), 1005);
                return;
            case 3:
                int homeCode3 = HomeActivity.l;
                // Code 3 scrolls the pager smoothly to the position of the ASK constant.
                this.activity.I().j.setCurrentItem(com.melvinia.beacon.internal.presentation.ui.home.a_2.ASK.ordinal(), true);
                break;
            case 4:
                int homeCode4 = HomeActivity.l;
                this.activity.B();
                break;
            default:
                int homeCode5 = HomeActivity.l;
                ViewPager pager = this.activity.I().j;
                // The default case checks the pager binding is non-null, then jumps to ASK with no
                // scroll animation.
                Intrinsics.checkNotNullExpressionValue(pager, "binding.homeViewPager");
                pager.setCurrentItem(com.melvinia.beacon.internal.presentation.ui.home.a_2.ASK.ordinal(), false);
        }
    }
}
