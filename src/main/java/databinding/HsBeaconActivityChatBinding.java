package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvinia.beacon.internal.presentation.common.widget.BeaconLoadingView;
import com.melvinia.beacon.internal.presentation.common.widget.EndedView;
import com.melvinia.beacon.internal.presentation.common.widget.ErrorView;
import com.melvinia.beacon.internal.presentation.common.widget.chat.ChatComposerBottomBar;
import com.melvinia.beacon.ui.R;

/**
 * View binding of hs_beacon_activity_chat: a root, chatHeaderContainer b, chatRecyclerView c,
 * chatLoading d, chatErrorView e, chatEndedView g, chatComposer h (the chat's rating is in the header b).
 */
public final class HsBeaconActivityChatBinding implements ViewBinding {
    public final LinearLayout a;
    public final androidx.constraintlayout.motion.widget.MotionLayout b;
    public final RecyclerView c;
    public final BeaconLoadingView d;
    public final ErrorView e;
    public final EndedView g;
    public final ChatComposerBottomBar h;

    public HsBeaconActivityChatBinding(LinearLayout a, androidx.constraintlayout.motion.widget.MotionLayout b, RecyclerView c, BeaconLoadingView d, ErrorView e, EndedView g, ChatComposerBottomBar h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
    }

    /** Binds the inflated chat layout; a missing view fails naming its id. */
    public static HsBeaconActivityChatBinding bind(View view) {
        int[] ids = {R.id.chatHeaderContainer, R.id.chatRecyclerView, R.id.chatLoading, R.id.chatErrorView, R.id.chatEndedView, R.id.chatComposer};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new HsBeaconActivityChatBinding((LinearLayout) view, (androidx.constraintlayout.motion.widget.MotionLayout) found[0], (RecyclerView) found[1], (BeaconLoadingView) found[2], (ErrorView) found[3], (EndedView) found[4], (ChatComposerBottomBar) found[5]);
    }

    @Override
    public View getRoot() {
        return a;
    }
}
