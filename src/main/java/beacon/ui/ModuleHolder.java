package beacon.ui;

import lazy.LazyListener;

import qd.r_2;

import app.push.PushHandler;

import billing.sdk.DispatchingLambda;

public final class ModuleHolder {
    /**
     * The field is final, so each holder keeps one listener built for PushHandler.
     */
    public final LazyListener module = r_2.c0(new DispatchingLambda(PushHandler.class, null, null, 1));
}
