package app.fenteno;

import io.fenteno.ext.EventListener;
import io.fenteno.ext.PLYEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;

import qd.r_2;

public final class FentenoEventLogger implements EventListener {
    public static final FentenoEventLogger instance;
    public static final Lazy lazyValue;


    @Override
    public  void onEvent(PLYEvent plyEvent) {
        // Events only pass through r_2.r; nothing else happens.
        r_2.r(plyEvent, "plyEvent");
    }

    static {
        instance = new FentenoEventLogger();
        Function0 helper = DefaultValueSupplier.variant0;
        // Built from variant0, whose invoke returns a new single-GoogleStore list.
        lazyValue = LazyKt.lazy(helper);
    }
}
