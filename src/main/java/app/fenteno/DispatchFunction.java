package app.fenteno;

import analytics.Analytics;

import androidx.lifecycle.b1_2;

import b4.v_2;

import kotlinx.coroutines.ThreadContextElement;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import fo.x_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import io.fenteno.ext.Fenteno;
import io.fenteno.models.PLYError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qd.r_2;

import analytics.AnalyticsTracker;

import wl.l_2;

// Several two-argument lambdas share this class; mode selects the body that runs.
public final class DispatchFunction extends l_2 implements Function2 {
    /**
     * Arity 2 is passed to l_2; mode is fixed at construction.
     */
    public DispatchFunction(final int mode) {
        super(2);
        this.mode = mode;
    }
    public static final DispatchFunction variant0;
    public static final DispatchFunction variant1;
    public static final DispatchFunction variant10;
    public static final DispatchFunction variant2;
    public static final DispatchFunction variant3;
    public static final DispatchFunction variant4;
    public static final DispatchFunction variant5;
    public static final DispatchFunction variant6;
    public static final DispatchFunction variant7;
    public static final DispatchFunction variant8;
    public static final DispatchFunction variant9;
    public final int mode;

    @Override
    public Object invoke(Object o, Object o2) {
        // Modes 2 and 4 both reach combine, but only mode 2 reorders keys there. Modes 9, 10 and
        // any unknown mode reach createType.
        switch (mode) {
            case 5:
                return o;
            case 4:
                CoroutineContext context = (CoroutineContext) o;
                return combine((CoroutineContext.Element) o2, context);
            case 7:
                ThreadContextElement m = (ThreadContextElement) o;
                CoroutineContext.Element pluggable = (CoroutineContext.Element) o2;
                return firstThreadElement(m, pluggable);
            case 6:
                CoroutineContext.Element countedElement = (CoroutineContext.Element) o2;
                return sliceIndex(o, countedElement);
            case 2:
                CoroutineContext context2 = (CoroutineContext) o;
                return combine((CoroutineContext.Element) o2, context2);
            case 1:
                String str = (String) o;
                CoroutineContext.Element plugineelement = (CoroutineContext.Element) o2;
                r_2.r(str, "acc");
                r_2.r(plugineelement, "element");
                return appendElement(str, plugineelement);
            case 3:
                Integer order = DescriptorVisibilities.compare((DescriptorVisibility) o, (DescriptorVisibility) o2);
                // A null comparison result is treated as equal (0).
                return order != null ? order.intValue() : 0;
            case 8:
                x_2 state = (x_2) o;
                CoroutineContext.Element pluggable2 = (CoroutineContext.Element) o2;
                return storeElement(state, pluggable2);
            case 9:
                return createType((KClass) o, (List) o2);
            case 10:
                return createType((KClass) o, (List) o2);
            case 0:
                return callbackInvoke((Boolean) o, (PLYError) o2);
            default:
                return createType((KClass) o, (List) o2);
        }
    }

    /**
     * Both arguments are ignored; the result is always Unit, even when scheduling fails.
     */
    private Object callbackInvoke(Boolean result, PLYError error)
    {

        var plyEventLogger = FentenoEventLogger.instance;
        Fenteno.userSubscriptions(new com.google.common.reflect.e_2());


        Analytics analytics = AnalyticsTracker.Companion;
        AnalyticsTracker tracker = Analytics.getInstance();
        if (tracker != null) {
            FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                // Looks up the Firebase app instance id on the lazily created analytics executor
                Task task;
                try {
                    java.util.concurrent.ExecutorService executor;
                    // Locking on the class keeps concurrent callers from each creating an
                    // executor; its queue holds at most 100 pending tasks.
                    synchronized (FirebaseAnalytics.class) {
                        if (firebaseAnalytics.b == null) {
                            firebaseAnalytics.b = new cb.a_2(TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                        }
                        executor = firebaseAnalytics.b;
                    }
                    task = Tasks.call(executor, new v_2(firebaseAnalytics, 2));
                } catch (RuntimeException e) {
                    firebaseAnalytics.a.zzB(5, "Failed to schedule task for getAppInstanceId", null, null, null);
                    task = Tasks.forException(e);
                }
                if (task != null) {
                    task.addOnSuccessListener(new CallbackSuccessListener(b1_2.e, 0));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mode 9 returns k_2.H's result as is, possibly null; other modes wrap a non-null result with
     * g0 and pass null through.
     */
    public final KSerializer createType(KClass clazz, List types) {
        switch (mode) {
            case 9:
                r_2.r(clazz, "clazz");
                r_2.r(types, "types");
                List typeArguments = SerializersKt.serializersForParameters(SerializersModuleBuildersKt.EmptySerializersModule(), types, true);
                r_2.o(typeArguments);
                return SerializersKt.parametrizedSerializerOrNull(clazz, typeArguments, () -> ((KType) types.get(0)).getClassifier());
            default:
                r_2.r(clazz, "clazz");
                r_2.r(types, "types");
                List arguments = SerializersKt.serializersForParameters(SerializersModuleBuildersKt.EmptySerializersModule(), types, true);
                r_2.o(arguments);
                KSerializer tryRegisterSignature = SerializersKt.parametrizedSerializerOrNull(clazz, arguments, () -> ((KType) types.get(0)).getClassifier());
                return (tryRegisterSignature != null) ? BuiltinSerializersKt.getNullable(tryRegisterSignature) : null;
        }
    }

    /**
     * Mode 2 puts element in place of any existing element with the same key. Example: acc holding
     * only that key gives element alone; acc holding the ContinuationInterceptor element K plus rest R gives (K,
     * (element, R)).
     */
    public final CoroutineContext combine(CoroutineContext.Element element, CoroutineContext acc) {
        switch (mode) {
            case 2:
                r_2.r(acc, "acc");
                r_2.r(element, "element");
                CoroutineContext minusKey = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (minusKey == empty) {
                    return element;
                }
                // The element stored under this key is kept outermost
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                CoroutineContext.Element keyedElement = minusKey.get(key);
                if (keyedElement == null) {
                    return new CombinedContext(minusKey, element);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                return minusKey2 == empty ? new CombinedContext(element, keyedElement) : new CombinedContext(new CombinedContext(minusKey2, element), keyedElement);
            default:
                return acc.plus(element);
        }
    }

    static {
        // Each variantN gets mode N, so this order must match the field names.
        int variantIndex = 0;
        variant0 = new DispatchFunction(variantIndex++);
        variant1 = new DispatchFunction(variantIndex++);
        variant2 = new DispatchFunction(variantIndex++);
        variant3 = new DispatchFunction(variantIndex++);
        variant4 = new DispatchFunction(variantIndex++);
        variant5 = new DispatchFunction(variantIndex++);
        variant6 = new DispatchFunction(variantIndex++);
        variant7 = new DispatchFunction(variantIndex++);
        variant8 = new DispatchFunction(variantIndex++);
        variant9 = new DispatchFunction(variantIndex++);
        variant10 = new DispatchFunction(variantIndex++);
    }

    /**
     * Appends the value and its updater at slot acc.d, then advances acc.d; arrays b and c must
     * have room or indexing throws. Other element types are skipped.
     */
    private x_2 storeElement(x_2 acc, CoroutineContext.Element element) {
        switch (mode) {
            case 8:
                if (element instanceof ThreadContextElement) {
                    ThreadContextElement threadElement = (ThreadContextElement) element;
                    CoroutineContext context2 = acc.a;
                    ThreadContextElement updater = threadElement;
                    Object value = updater.updateThreadContext(context2);
                    int index_ = acc.d;
                    acc.b[index_] = value;
                    acc.d = index_ + 1;
                    acc.c[index_] = updater;
                }
                return acc;

        }
        return null;
    }

    /**
     * A non-Integer count is taken as 1. Example: 0 returns the element itself, 2 returns 3, and a
     * non-ThreadContextElement element returns i unchanged.
     */
    private Object sliceIndex(Object i, CoroutineContext.Element element) {
        switch (mode) {
            case 6:
                if (element instanceof ThreadContextElement) {
                    int number = 1;
                    if(i instanceof Integer){
                        number = (Integer) i;
                    }

                    return number == 0 ? element : (Object) (number + 1);
                }
        }
        return i;
    }

    private Object appendElement(String str, CoroutineContext.Element element) {
        switch (mode) {
            case 1:
                r_2.r(str, "acc");
                r_2.r(element, "element");
                boolean isEmpty = str.length() == 0;
                // Example: "" with a gives "a"; "a" with b gives "a, b".
                return isEmpty ? element.toString() : (str + ", ") + element;
        }
        return null;
    }

    /**
     * The first ThreadContextElement found is kept; later ones are ignored.
     */
    private Object firstThreadElement(ThreadContextElement holder, CoroutineContext.Element element) {
        if (holder != null) {
            return holder;
        }
        if (element instanceof ThreadContextElement) {
            return (ThreadContextElement) element;
        }
        return null;
    }
}
