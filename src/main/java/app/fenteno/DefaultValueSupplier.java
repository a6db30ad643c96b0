package app.fenteno;

import android.util.Log;

import ads.applovin.AppLovinAdHandler;

import app.crash.SkuDetailsStore;

import io.fenteno.billing.Store;
import io.fenteno.google.GoogleStore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.p_2;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

import analytics.AnalyticsTracker;

import wl.l_2;

import okhttp3.OkHttpClient;

// Several no-argument lambdas share this class; mode selects the body that runs.
public final class DefaultValueSupplier extends l_2 implements Function0 {
    public DefaultValueSupplier(final int mode) {
        super(0);
        this.mode = mode;
    }
    public static final DefaultValueSupplier variant0;
    public static final DefaultValueSupplier variant1;
    public static final DefaultValueSupplier variant2;
    public static final DefaultValueSupplier variant3;
    public static final DefaultValueSupplier variant4;
    public static final DefaultValueSupplier variant5;
    public static final DefaultValueSupplier variant6;
    public static final DefaultValueSupplier variant7;
    public static final DefaultValueSupplier variant8;
    public static final DefaultValueSupplier variant9;
    public final int mode;

    /**
     * Modes 7 to 10 each map to their own JSON element descriptor; every other mode gets the array's.
     */
    public final SerialDescriptor pickDescriptor() {
        switch (mode) {
            case 7:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 8:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 9:
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 10:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
        }
        return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
    }

    /**
     * Capacity from MapsKt.mapCapacity is raised to at least 16. A repeated key keeps the last entry but
     * its first insertion position.
     */
    private Object entriesValue(){
        CharDirectionality[] set = CharDirectionality.values();
        var cap = kotlin.collections.MapsKt.mapCapacity(set.length);
        if(cap < 0x10) cap = 0x10;
        Map map = (Map) new LinkedHashMap(cap);
        for(var entry : set) {
            Object sym = entry.getValue();
            map.put(sym, entry);
        }
        return map;
    }

    /**
     * Only mode 2 logs the analytics message; every other mode logs the rewarded message. Returns
     * Log.d's boxed result.
     */
    public final Integer logMissingAnalytics() {
        switch (mode) {
            case 2:
                return Log.d(AnalyticsTracker.Companion.getTag(), "onAdRevenuePaid called mFirebase analytics null");

            default:
                AppLovinAdHandler.INSTANCE.getClass();
                return Log.d(AppLovinAdHandler.TAG2, "showRewarded: rewarded is null");
        }
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 5:
                return Object.class;
            case 6:
                return entriesValue();
            case 7:
                return pickDescriptor();
            case 0:
                // Each call builds a new list holding one GoogleStore.
                return p_2.arrayListOf(new Store[] { new GoogleStore() });
            case 8:
                return pickDescriptor();
            case 9:
                return pickDescriptor();
            case 10:
                return pickDescriptor();
            case 1:
                return new OkHttpClient();
            case 2:
                return logMissingAnalytics();
            case 3:
                return new SkuDetailsStore();
            case 4:
                return logMissingAnalytics();
            default:
                return pickDescriptor();
        }

    }

    static {
        // Names and modes differ: variant2 runs mode 3, variant9 runs mode 11, which falls to
        // default. Modes 2 and 4 have no field.
        variant0 = new DefaultValueSupplier(0);
        variant1 = new DefaultValueSupplier(1);
        variant2 = new DefaultValueSupplier(3);
        variant3 = new DefaultValueSupplier(5);
        variant4 = new DefaultValueSupplier(6);
        variant5 = new DefaultValueSupplier(7);
        variant6 = new DefaultValueSupplier(8);
        variant7 = new DefaultValueSupplier(9);
        variant8 = new DefaultValueSupplier(10);
        variant9 = new DefaultValueSupplier(11);
    }
}
