package app.dispatch4;

import android.content.ComponentCallbacks;

import livechat.wrap.DelegateHolder;

import kotlin.jvm.functions.Function0;

import lambda.ClassReference;
import kotlin.jvm.internal.Lambda;

public final class KoinLazyProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentCallbacks owner;

    /**
     * Each kind resolves one type from the container for owner. 0 resolves ActionClickListener, 2
     * resolves DelegateHolder and 4 resolves ContextHolder2. Kinds 1, 3 and anything above 4 all
     * resolve ChatHeaderStrings.
     */
    @Override
    public final Object invoke() {
        switch(kind){
            case 0:
                return com.google.firebase.crashlytics.internal.common.e_2.I(owner).a(null, ClassReference.of(ActionClickListener.class), null);
            case 1:
                return com.google.firebase.crashlytics.internal.common.e_2.I(owner).a(null, ClassReference.of(ChatHeaderStrings.class), null);
            case 2:
                return com.google.firebase.crashlytics.internal.common.e_2.I(owner).a(null, ClassReference.of(DelegateHolder.class), null);
            case 3:
                return com.google.firebase.crashlytics.internal.common.e_2.I(owner).a(null, ClassReference.of(ChatHeaderStrings.class), null);
            case 4:
                return com.google.firebase.crashlytics.internal.common.e_2.I(owner).a(null, ClassReference.of(ContextHolder2.class), null);
            default:
                return com.google.firebase.crashlytics.internal.common.e_2.I(owner).a(null, ClassReference.of(ChatHeaderStrings.class), null);
        }
    }

    public KoinLazyProvider(ComponentCallbacks componentCallbacks, int type) {
        super(0);
        kind = type;
        owner = componentCallbacks;
    }
}
