/*
 * Groups many small one-argument functions in one Function1 class, with the kind in c choosing
 * which body invoke runs. Kinds 0 and 7 to 28 have a shared instance in a static field; kinds 1 to
 * 6 must be built through the constructor. The helpers a, c and d serve some of the kinds. The
 * bodies cover SQLite database and statement calls, Kotlin reflection types and descriptors,
 * logging of an id and of a premium flag, bundle tagging, map entry formatting and coroutine
 * element filtering.
 */
package androidx.lifecycle;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.ads_module.CommonsMultiDexApplication;

import app.billing2.SubscriptionEntity;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import app.subscription.BillingManager;

import kotlin.reflect.jvm.internal.RuntimeTypeMapper;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.KType;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

import analytics.Analytics;
import analytics.AnalyticsTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.reflect.full.KClassifiers;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.collections.p_2;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import functions.LambdaBase;
import kotlin.sequences.Sequence;

import io.fenteno.ext.Attribute;
import io.fenteno.ext.Fenteno;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b1_2 extends LambdaBase implements Function1 {
    public static final b1_2 d = new b1_2(0);
    public static final b1_2 e = new b1_2(7);
    public static final b1_2 f = new b1_2(8);
    public static final b1_2 g = new b1_2(9);
    public static final b1_2 h = new b1_2(10);
    public static final b1_2 i = new b1_2(11);
    public static final b1_2 j = new b1_2(12);
    public static final b1_2 k = new b1_2(13);
    public static final b1_2 l = new b1_2(14);
    public static final b1_2 m = new b1_2(15);
    public static final b1_2 n = new b1_2(16);
    public static final b1_2 o = new b1_2(17);
    public static final b1_2 p = new b1_2(18);
    public static final b1_2 q = new b1_2(19);
    public static final b1_2 r = new b1_2(20);
    public static final b1_2 s = new b1_2(21);
    public static final b1_2 t = new b1_2(22);
    public static final b1_2 u = new b1_2(23);
    public static final b1_2 v = new b1_2(24);
    public static final b1_2 w = new b1_2(25);
    public static final b1_2 x = new b1_2(26);
    public static final b1_2 y = new b1_2(27);
    public static final b1_2 z = new b1_2(28);
    /**
     * Selects the branch of invoke; it is fixed for the life of the instance.
     */
    public final int c;

    public final KType a(final Class javaClass) {
        // Builds a KType for the class with no type arguments and no annotations. Kind 10 makes it
        // non-nullable; every other kind, including 12, makes it nullable.
        switch (this.c) {
            case 10:
                return KClassifiers.createType(JvmClassMappingKt.getKotlinClass(javaClass), p_2.emptyList(), false, p_2.emptyList());
            default:
                return KClassifiers.createType(JvmClassMappingKt.getKotlinClass(javaClass), p_2.emptyList(), true, p_2.emptyList());
        }
    }

    public final CharSequence c(final ValueDescriptor descriptor) {
        // Both arms render the descriptor's type with fully qualified names, so kinds 19 and 20
        // produce the same text.
        switch (this.c) {
            case 19: {
                final DescriptorRenderer renderer = DescriptorRenderer.FQ_NAMES_IN_TYPES;
                final KotlinType type = descriptor.getType();
                return renderer.renderType(type);
            }
            default: {
                final DescriptorRenderer renderer = DescriptorRenderer.FQ_NAMES_IN_TYPES;
                final KotlinType type = descriptor.getType();
                return renderer.renderType(type);
            }
        }
    }

    public final String d(final Class javaClass) {
        // Both arms return the JVM descriptor string of the class, so kinds 16 and 21 agree.
        switch (this.c) {
            case 16:
                return ReflectClassUtilKt.getDesc(javaClass);
            default:
                return ReflectClassUtilKt.getDesc(javaClass);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 4, and any kind outside 0 to 28, returns null.
        switch (c) {
            case 0:
                return new d1_2();
            case 1: {
                // Kinds 1 to 3 expect a SupportSQLiteDatabase and return its attached databases,
                // its integrity check result or its path; any other argument type throws
                // ClassCastException.
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) p1;
                return database.getAttachedDbs();
            }
            case 2: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) p1;
                return database.isDatabaseIntegrityOk();
            }
            case 3: {
                SupportSQLiteDatabase database = (SupportSQLiteDatabase) p1;
                return database.getPath();
            }
            case 4:
                return null;
            case 5: {
                // Kinds 5 and 6 run a compiled statement and return the boxed row id of an insert
                // or the count of rows changed.
                SupportSQLiteStatement statement = (SupportSQLiteStatement) p1;
                return statement.executeInsert();
            }
            case 6: {
                SupportSQLiteStatement statement = (SupportSQLiteStatement) p1;
                return statement.executeUpdateDelete();
            }
            case 7: {
                // Stores the id as an attribute and logs it. When a tracker is available, it also
                // logs a loaded event with no parameters.
                String userId = (String) p1;
                Fenteno.setAttribute(Attribute.FIREBASE_APP_INSTANCE_ID, userId);
                Log.d(AnalyticsTracker.Companion.getTag(), "Firebase user id onLoaded: ".concat(userId));
                AnalyticsTracker tracker = Analytics.getTracker();
                if (tracker != null) {
                    tracker.logEvent("event_app_firebase_user_id_loaded", (Bundle) null);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                SubscriptionEntity subEntity = (SubscriptionEntity) p1;
                // A null entity counts as not premium. The static flag is overwritten on every
                // call, so the latest entity wins.
                BillingManager.premium = ((subEntity != null ? subEntity.premium : false) ? 1 : 0) != 0;
                CommonsMultiDexApplication commonsMultiDexApplication = CommonsMultiDexApplication.instance;
                Log.d("CommonsMultiDexApplication", "isPremium: " + BillingManager.premium);
                boolean value = BillingManager.premium;
                // The second log shows the entity's own flag as text, or a fixed placeholder when
                // the entity is null.
                String premiumText = subEntity != null ? Boolean.valueOf(subEntity.premium).toString() : null;
                if (premiumText == null) {
                    premiumText = "true is null";
                }
                Log.d("CommonsMultiDexApplication", "onCreateApplication: application class " + value + "nfdjsnfjdnsk_  " + premiumText);
                return Unit.INSTANCE;
            }
            case 9: {
                Bundle bundle = (Bundle) p1;
                // Adds the flag to the given bundle in place and returns Unit.
                bundle.putBoolean("IS_COMING_FROM_LANGUAGE", true);
                return Unit.INSTANCE;
            }
            case 10:
                return a((Class) p1);
            case 11:
                // Returns a fresh map on each call and ignores the argument, like kind 0.
                return new ConcurrentHashMap();
            case 12:
                return a((Class) p1);
            case 13: {
                Class javaClass = (Class) p1;
                // Kinds 13 and 14 wrap the class as a Kotlin class or package reflection object, a
                // new one on each call.
                return new KClassImpl(javaClass);
            }
            case 14: {
                Class javaClass = (Class) p1;
                return new KPackageImpl(javaClass);
            }
            case 15: {
                // Describes a method only by the JVM descriptor of its return type.
                Class returnType = ((Method) p1).getReturnType();
                return ReflectClassUtilKt.getDesc(returnType);
            }
            case 16:
                return d((Class) p1);
            case 17: {
                CallableDescriptor descriptor = (CallableDescriptor) p1;
                // Joins the compact rendering of the callable with its mapped JVM signature. The
                // cast requires a function descriptor; properties go through kind 18 instead.
                return DescriptorRenderer.COMPACT.render(descriptor) + " | " + RuntimeTypeMapper.INSTANCE.mapSignature((FunctionDescriptor) descriptor).asString();
            }
            case 18: {
                PropertyDescriptor descriptor = (PropertyDescriptor) p1;
                return DescriptorRenderer.COMPACT.render(descriptor) + " | " + RuntimeTypeMapper.INSTANCE.mapPropertySignature(descriptor).asString();
            }
            case 19:
                return c((ValueDescriptor) p1);
            case 20:
                return c((ValueDescriptor) p1);
            case 21:
                return d((Class) p1);
            case 22: {
                Map.Entry entry = (Map.Entry) p1;
                String key = (String) entry.getKey();
                Object value2 = entry.getValue();
                // Primitive and object arrays are printed element by element with Arrays.toString;
                // any other value uses toString, so a null value throws. For example, key size
                // with int array 1, 2 gives size=[1, 2].
                String objectAsString = value2 instanceof boolean[] ? Arrays.toString((boolean[]) value2) : value2 instanceof char[] ? Arrays.toString((char[]) value2) : value2 instanceof byte[] ? Arrays.toString((byte[]) value2) : value2 instanceof short[] ? Arrays.toString((short[]) value2) : value2 instanceof int[] ? Arrays.toString((int[]) value2) : value2 instanceof float[] ? Arrays.toString((float[]) value2) : value2 instanceof long[] ? Arrays.toString((long[]) value2) : value2 instanceof double[] ? Arrays.toString((double[]) value2) : value2 instanceof Object[] ? Arrays.toString((Object[]) value2) : value2.toString();
                return key + "=" + objectAsString;
            }
            case 23: {
                Sequence sequence = (Sequence) p1;
                // Turns the sequence into its iterator, which is evaluated lazily as it is
                // consumed.
                return sequence.iterator();
            }
            case 24:
                // Kind 24 is the identity and kind 26 returns the string unchanged, while kind 25
                // returns whether the argument is null.
                return p1;
            case 25:
                return Boolean.valueOf(p1 == null);
            case 26: {
                String line = (String) p1;
                return line;
            }
            case 27: {
                CoroutineContext.Element element = (CoroutineContext.Element) p1;
                // Kinds 27 and 28 keep the element only if it is a dispatcher, or an
                // executor-backed dispatcher, and map anything else to null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 28: {
                CoroutineContext.Element element = (CoroutineContext.Element) p1;
                return element instanceof ExecutorCoroutineDispatcher ? (ExecutorCoroutineDispatcher) element : null;
            }
            default:
                return null;
        }
    }

    public b1_2(int kind) {
        // Arity 1 is passed to the base because invoke takes a single argument.
        super(1);
        this.c = kind;
    }
}
