/*
 * Wraps one of three deferred UI actions as a Kotlin Function0, chosen by kind. Kind 1 builds a
 * JvmBuiltIns.Settings from the target and flag. Kind 0 shows or hides a View. Any other kind
 * swaps the bubble background of an UnfurledBubbleViewHolder. invoke returns the built Settings
 * for kind 1 and Unit otherwise, handing the view work to run.
 */
package ui.input;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.melvinia.beacon.ui.R;

import app.chat.viewholder.UnfurledBubbleViewHolder;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;

import compat.ColorUtils;

import views.ActivityUtils;

import kotlin.jvm.internal.Lambda;

import databinding.ChatItemBinding;

public final class BackgroundUpdater extends Lambda implements Function0 {

    public final int kind;

    public final Object target;
    public final boolean flag;

    public BackgroundUpdater(int i, Object obj, boolean z) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        if (this.kind == 1) {
            return new JvmBuiltIns.Settings((ModuleDescriptor) this.target, this.flag);
        }
        run();
        return Unit.INSTANCE;
    }

    /**
     * Convenience form for a constraint Group: kind 0 with flag true, so invoking it shows the
     * group.
     */
    public BackgroundUpdater(Group group) {
        super(0);
        this.kind = 0;
        this.flag = true;
        this.target = group;
    }

    public final void run() {

        int binding = this.kind;
        Object obj = this.target;
        boolean z = this.flag;

        if (binding == 0) {
            View binding2 = (View) obj;
            if (z) {
                ActivityUtils.show(binding2);
                return;
            } else {
                ActivityUtils.hide(binding2);
                return;
            }
        }

        // Any kind other than 0 reaches this point, so target must be an UnfurledBubbleViewHolder.
        // A true flag picks the middle bubble drawable and false picks the normal one.
        ChatItemBinding viewHolder = ((UnfurledBubbleViewHolder) obj).binding;

        if (z) {
            viewHolder.bubble.setBackground(ColorUtils.getDrawable(viewHolder.rootContainer.getContext(), R.drawable.hs_beacon_agent_chat_middle_bubble_bg));
        } else {
            viewHolder.bubble.setBackground(ColorUtils.getDrawable(viewHolder.rootContainer.getContext(), R.drawable.hs_beacon_agent_chat_normal_bubble_bg));
        }
    }
}
