/*
 * Packs several unrelated deferred computations into one Function0. The constructor stores three
 * untyped slots and an integer tag, and invoke switches on the tag, casts the slots to that
 * branch's types and runs it. Tag 0 passes two maps and a handler's billing type to n_2.a, 1
 * resolves an object from the started Koin application, 2 finds a generic Java supertype, 3 parses
 * one delimited protobuf message, 4 builds a sealed serial descriptor, and 5 or any other value
 * returns a cleaned certificate chain through resolveCertificates. The fields are final and set
 * once, so each instance always runs the same branch.
 */
package billing.sdk;

import androidx.lifecycle.h1_2;

import com.yandex.metrica.impl.ob.n_2;
import com.yandex.metrica.impl.ob.s_2;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;

import io.SealedTypeSerializer;
import kotlinx.serialization.KSerializer;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.koin.core.context.GlobalContext;

import org.koin.core.KoinApplication;
import org.koin.core.Koin;

import org.koin.core.qualifier.Qualifier;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.q_2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.jvm.internal.KClassImpl;
import kotlin.reflect.jvm.internal.UtilKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;


public final class DispatchingLambda extends Lambda implements Function0 {

    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The tag comes last, after the three slots; slot types are not checked here, so a tag that
     * does not match the slots fails only when invoke runs, as a ClassCastException.
     */
    public DispatchingLambda(Object obj1, Object obj2, Object obj3, int tag) {
        super(0);
        this.tag = tag;
        this.first = obj1;
        this.second = obj2;
        this.third = obj3;
    }

    // Certificate chain lookup shared by tag 5 and all unmatched tags.
    public final List resolveCertificates() {
        try {
        switch (tag) {
            case 5: {
                // Slot order here is pinner, certificate list, host name, unlike the default
                // branch, which takes a Handshake and an Address.
                CertificatePinner trustManager = (CertificatePinner) this.first;
                String host = (String) this.third;
                List defaultValue = (List) this.second;
                CertificateChainCleaner x509TrustManagerExtensions = trustManager.getCertificateChainCleaner$okhttp();
                // When the pinner has no chain cleaner, the given list is used unchanged instead
                // of failing.
                List certifiedCertificates = x509TrustManagerExtensions == null ? null : x509TrustManagerExtensions.clean(defaultValue, host);
                if (certifiedCertificates == null) {
                    certifiedCertificates = defaultValue;
                }
                ArrayList x509Certificates = new ArrayList(q_2.collectionSizeOrDefault(certifiedCertificates, 10));
                Iterator iterator = certifiedCertificates.iterator();
                while (iterator.hasNext()) {
                    // Each entry is cast to X509Certificate, so a non-X.509 certificate throws
                    // ClassCastException.
                    x509Certificates.add((X509Certificate) ((Certificate) iterator.next()));
                }
                return x509Certificates;
            }
            default: {
                CertificatePinner trustManager = (CertificatePinner) this.first;
                CertificateChainCleaner x509TrustManagerExtensions = trustManager.getCertificateChainCleaner$okhttp();
                // Unlike tag 5, a missing cleaner is not tolerated: checkNotNull throws instead of
                // falling back to the raw chain.
                Intrinsics.checkNotNull(x509TrustManagerExtensions);
                List defaultValue = ((Handshake) this.second).peerCertificates();
                Address connection = (Address) this.third;
                String host = connection.url().host();
                // The cleaner's list is returned as is, without the X509Certificate cast that tag
                // 5 applies.
                return x509TrustManagerExtensions.clean(defaultValue, host);
            }
        }
        } catch (SSLPeerUnverifiedException e) {
            // Rethrows the checked SSLPeerUnverifiedException unwrapped, so the method needs no
            // throws clause and callers still see the original exception type.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so the throw escapes checked-exception rules; the RuntimeException
     * return type lets callers write throw sneakyThrow(e), though no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Each tag selects one of the lambda bodies merged into this class.
    @Override
    public final Object invoke() {

        switch (tag) {
            case 0: {
                BillingResponseHandler handler = (BillingResponseHandler) this.first;
                Map map = (Map) this.second;
                Map map2 = (Map) this.third;
                String str = handler.billingType;
                s_2 billingInfoManager = handler.utilsProvider.e();
                n_2.a(n_2.a, map, map2, str, billingInfoManager, null, 16);

                // Returns Unit so the Function0 contract still yields a value.
                return Unit.INSTANCE;
            }
            case 1: {
                Class clazz = (Class) this.first;
                Qualifier qualifier = (Qualifier) this.second;
                Function0 function = (Function0) this.third;
                Intrinsics.checkNotNullParameter(clazz, "clazz");

                // Null when no Koin application has been started; that case and a null Koin both
                // fall through to the IllegalStateException below.
                KoinApplication holder = GlobalContext.INSTANCE.getKoinApplicationOrNull();

                if (holder != null) {
                    Koin app = holder.getKoin();
                    if (app != null) {
                        // Resolves from the root scope, using the optional qualifier and the
                        // parameter function from the third slot.
                        return app.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(clazz), qualifier, function);
                    }
                }
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            case 2: {
                // Resolves the generic Java type of the given supertype
                KotlinType supertype = (KotlinType) this.first;
                // container is used only in the error messages.
                Object container = this.second;
                KClassImpl clazz = (KClassImpl) this.third;
                ClassifierDescriptor descriptor = supertype.getConstructor().getDeclarationDescriptor();

                // Only class descriptors pass; a supertype whose classifier is, for example, a
                // type parameter is reported as an internal error.
                if (!(descriptor instanceof ClassDescriptor)) {
                    throw new KotlinReflectionInternalError("Supertype not a class: " + descriptor);
                }
                final Class superJvmClass = UtilKt.toJavaClass((ClassDescriptor) descriptor);
                if (superJvmClass == null) {
                    throw new KotlinReflectionInternalError("Unsupported superclass of " + container + ": " + descriptor);
                }
                Type genericSuperType;
                Class<?> jClass = clazz.getJClass();
                // A direct superclass match takes the generic superclass, which keeps its type
                // arguments.
                if (Intrinsics.areEqual(jClass.getSuperclass(), superJvmClass)) {
                    Type type = jClass.getGenericSuperclass();
                    Intrinsics.checkNotNullExpressionValue(type, "");
                    genericSuperType = type;
                } else {
                    Class<?>[] interfaces = jClass.getInterfaces();
                    Intrinsics.checkNotNullExpressionValue(interfaces, "jClass.interfaces");
                    // getInterfaces and getGenericInterfaces share declaration order, so this
                    // index picks the matching generic form; for class Foo implements Runnable,
                    // Comparable<Foo> and a Comparable supertype, the index is 1, giving
                    // Comparable<Foo>.
                    int intValue = ArraysKt.indexOf(interfaces, superJvmClass);
                    if (intValue < 0) {
                        throw new KotlinReflectionInternalError("No superclass of " + container + " in Java reflection for " + descriptor);
                    }
                    Type type = jClass.getGenericInterfaces()[intValue];
                    Intrinsics.checkNotNullExpressionValue(type, "");
                    genericSuperType = type;
                }
                return genericSuperType;
            }
            case 3: {
                ByteArrayInputStream inputstream = (ByteArrayInputStream) this.second;
                Parser parser = (Parser) this.first;
                DeserializationContext environment = (DeserializationContext) this.third;
                // (the scope's protected context is handed in, not the scope)

                ExtensionRegistryLite rr = environment.getComponents().getExtensionRegistryLite();

                try {
                    // Reads one length-prefixed message; the checked
                    // InvalidProtocolBufferException is rethrown unwrapped through sneakyThrow.
                    return ((AbstractParser) parser).parseDelimitedFrom(inputstream, rr);
                } catch (InvalidProtocolBufferException e) {
                    throw sneakyThrow(e);
                }
            }
            case 4: {
                String serialName = (String) this.first;
                SealedTypeSerializer serializer = (SealedTypeSerializer) this.second;
                KSerializer[] serializers = (KSerializer[]) this.third;
                // Builds a sealed descriptor with no type parameters; element setup is left to the
                // h1_2 builder, which receives the serializer and the serializers array.
                return SerialDescriptorsKt.buildSerialDescriptor(serialName, PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], (kotlin.jvm.functions.Function1) new h1_2(18, serializer, serializers));
            }

            case 5: {
                return resolveCertificates();
            }

            default: {
                // Any tag outside 0 to 5, such as 6 or -1, lands here and takes the handshake
                // branch inside resolveCertificates.
                return resolveCertificates();
            }
        }
    }
}
