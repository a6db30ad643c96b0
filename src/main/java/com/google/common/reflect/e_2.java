package com.google.common.reflect;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

import io.fenteno.ext.SubscriptionsListener;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Error consumers of the help center chat's background work, by kind: 0 saving the time zones,
 * 1 loading the stored session, 2 saving messages, 3 watching the stored session, 4 saving the
 * labels. A failure is logged; the chat carries on with what it has.
 */
public final class e_2 implements Consumer<Throwable>, SubscriptionsListener {
    public final int kind;

    public e_2() {
        this.kind = 0;
    }

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable throwable) {
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Chat task " + kind + " failed: " + throwable.getMessage());
    }

    /** The paywall SDK's answer to the user-subscriptions request its start makes: premium stays the app's own, so the list is not used. */
    @Override
    public final void onSuccess(List subscriptions) {
    }

    @Override
    public final void onFailure(Throwable error) {
        accept(error);
    }
}
