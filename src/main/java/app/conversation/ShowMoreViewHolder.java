/*
 * Holds a show-more row. The constructor binds the row's two dividers and its button, and bind
 * labels the button and wires its click to the show-more callback for the bound item. The root
 * view must be a ConstraintLayout and all three child views must exist, otherwise construction
 * fails.
 */
package app.conversation;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.h1_2;

import com.melvinia.beacon.ui.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.binding.RatingCalloutBinding;
import util.ViewUtils;
import app.dispatch4.ChatHeaderStrings;
import kotlin.jvm.internal.Intrinsics;
import views.ActivityUtils;

public final class ShowMoreViewHolder extends BaseItemViewHolder {
    public final RatingCalloutBinding binding;
    public final Function2 showMoreClicked;
    public final ChatHeaderStrings stringResolver;

    public ShowMoreViewHolder(View view, Function2 function2, ChatHeaderStrings chatHeaderStrings) {
        super(view);
        Intrinsics.checkNotNullParameter(function2, "showMoreClicked");
        Intrinsics.checkNotNullParameter(chatHeaderStrings, "stringResolver");
        this.showMoreClicked = function2;
        this.stringResolver = chatHeaderStrings;
        // i tracks the id being looked up so the failure message names the first missing view; for
        // example, if leftDivider is found but rightDivider is absent, i becomes rightDivider's
        // id.
        int i = R.id.leftDivider;
        View findChildViewById = ViewUtils.findChildViewById(i, view);
        if (findChildViewById != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int i2 = R.id.rightDivider;
            View findChildViewById2 = ViewUtils.findChildViewById(i2, view);
            if (findChildViewById2 != null) {
                int i3 = R.id.showMore;
                Button button = (Button) ViewUtils.findChildViewById(i3, view);
                if (button != null) {
                    // The root layout is passed for two binding slots.
                    this.binding = new RatingCalloutBinding(constraintLayout, findChildViewById, constraintLayout, findChildViewById2, button);
                    return;
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        // Reached only when a lookup returned null, hence the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void bind(Object obj, Function1 function1) {
        ConversationListItem conversationListItem = (ConversationListItem) obj;
        Intrinsics.checkNotNullParameter(conversationListItem, "item");
        Intrinsics.checkNotNullParameter(function1, "itemClick");
        Button button = (Button) this.binding.showMore;
        // The label is read from resources on every bind rather than cached.
        String text = this.stringResolver.resources.getString(R.string.hs_beacon_conversation_show_more);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st\u2026n_conversation_show_more)");
        button.setText(text);
        // A new listener capturing this holder and the item being bound is set on each bind.
        ActivityUtils.setClickListener(button, new h1_2(6, this, conversationListItem));
    }
}
