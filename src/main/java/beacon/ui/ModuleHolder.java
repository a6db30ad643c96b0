/*
 * Holds a Kotlin Lazy whose value a DispatchingLambda for PushHandler builds once, on first
 * access.
 */
package beacon.ui;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.push.PushHandler;

import billing.sdk.DispatchingLambda;

public final class ModuleHolder {
    public final Lazy module = kotlin.LazyKt.lazy(new DispatchingLambda(PushHandler.class, null, null, 1));
}
