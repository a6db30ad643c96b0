/*
 * Lazy initializer that fetches one dependency from Koin by kind when a lazy value is first read.
 * Kind 0 resolves ActionClickListener, 2 DelegateHolder and 4 ContextHolder2, while 1, 3 and any
 * other kind resolve ChatHeaderStrings. owner supplies the Koin instance through the
 * component-callbacks extension.
 */
package app.dispatch4;

import android.content.ComponentCallbacks;

import livechat.wrap.DelegateHolder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import kotlin.jvm.internal.Lambda;

public final class KoinLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        // Each lookup passes no qualifier and no parameters; kinds 1 and 3 make the same lookup.
        switch(kind){
            case 0:
                return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(ActionClickListener.class), null, null);
            case 1:
                return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), null, null);
            case 2:
                return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(DelegateHolder.class), null, null);
            case 3:
                return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), null, null);
            case 4:
                return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(ContextHolder2.class), null, null);
            default:
                return ComponentCallbackExtKt.getKoin(owner).get(Reflection.getOrCreateKotlinClass(ChatHeaderStrings.class), null, null);
        }
    }

    public KoinLazyProvider(ComponentCallbacks componentCallbacks, int type) {
        super(0);
        kind = type;
        owner = componentCallbacks;
    }
}
