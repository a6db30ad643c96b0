/*
 * Wraps one of two deferred actions as a Kotlin Function0, chosen by kind. Kind 0 runs an optional
 * Function0 held in source, then shows or hides the View in extra and returns Unit. Any other kind
 * asks the EventResolver in source for the active rating and loads a list for the TypingViewHolder
 * in extra.
 */
package ui.input;

import holder.TypingViewHolder;

import android.view.View;

import java.util.List;

import model.TransitionListener;

import kotlin.Unit;
import kotlin.collections.p_2;
import kotlin.collections.z_2;
import kotlin.jvm.functions.Function0;

import chat.ActorMessageViewHolder;
import chat.EventResolver;
import chat.RatingDiscardEvent;

import views.ActivityUtils;

import lambda.LambdaBase;

public final class ListLoader extends LambdaBase implements Function0 {

    public final int kind;
    public final Object source;
    public final boolean flag;
    public final Object extra;


    public ListLoader(int i, Object obj, Object obj2, boolean z) {
        super(0);
        this.kind = i;
        this.source = obj;
        this.flag = z;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {

        if (this.kind != 0) {

            List listOfItems;


            EventResolver resolver = (EventResolver) this.source;
            RatingDiscardEvent activeRating = resolver.resolve((TransitionListener) resolver.store.listener);
            if (activeRating != null) {
                TypingViewHolder viewHolder = (TypingViewHolder) extra;
                // flag picks loadFlagged or loadUnflagged on the holder's loader, and the result
                // is passed through z_2.toList.
                if (this.flag) {
                    listOfItems = z_2.toList((Iterable) ((ActorMessageViewHolder) resolver.store.holder).loader.loadFlagged(activeRating, viewHolder));
                } else {
                    listOfItems = z_2.toList((Iterable) ((ActorMessageViewHolder) resolver.store.holder).loader.loadUnflagged(activeRating, viewHolder));
                }
            } else {
                listOfItems = null;
            }
            // When no rating resolves, p_2.emptyList() is returned in place of null.
            return listOfItems == null ? p_2.emptyList() : listOfItems;
        } else {
            Function0 listener = (Function0) this.source;

            // source may be null for kind 0, and the view is still toggled.
            if (listener != null) {
                listener.invoke();
            }

            View binding2 = (View) extra;
            if (flag) {
                ActivityUtils.show(binding2);
            } else {
                ActivityUtils.hide(binding2);
            }
            return Unit.INSTANCE;
        }
    }
}
