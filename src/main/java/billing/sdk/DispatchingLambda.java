package billing.sdk;

import androidx.lifecycle.h1_2;

import com.yandex.metrica.impl.ob.n_2;
import com.yandex.metrica.impl.ob.s_2;

import deserialization.DeserializationEnvironment;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;

import errors.NotImplementedException;

import httpclient.CertificateChainCleaner;
import httpclient.CertificateSource;
import httpclient.ConnectionAddress;

import io.ClassSerializer;
import io.Serializer;
import io.grpc.d0_2;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import koincontext.KoinContextHolder;

import koincore.KoinApplication;
import koincore.KoinInstance;

import koinqualifier.Qualifier;

import kotlin.Unit;
import kotlin.collections.q_2;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.protobuf.a0_2;
import kotlin.reflect.jvm.internal.impl.protobuf.b_2;
import kotlin.reflect.jvm.internal.impl.protobuf.i_2;
import kotlin.reflect.jvm.internal.impl.types.c0_2;

import lambda.LambdaBase;
import lambda.LocaleManagerApi;

import reflectimpl.JvmClassMapping;
import reflectimpl.ReflectClass;
import reflectimpl.ReflectContainer;

import kotlin.jvm.internal.Intrinsics;

import serialbuilders.SerialDescriptorBuilders;

import serialdescriptors.SerialDescriptor;
import serialdescriptors.SerialKinds;

import serialization.SerializerProtocol;

public final class DispatchingLambda extends LambdaBase implements Function0 {

    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingLambda(Object obj1, Object obj2, Object obj3, int tag) {
        super(0);
        this.tag = tag;
        this.first = obj1;
        this.second = obj2;
        this.third = obj3;
    }

    // Certificate chain lookup shared by tag 5 and all unmatched tags.
    public final List resolveCertificates() {
        switch (tag) {
            case 5: {
                CertificateChainCleaner trustManager = (CertificateChainCleaner) this.first;
                String host = (String) this.third;
                List defaultValue = (List) this.second;
                d0_2 x509TrustManagerExtensions = trustManager.trustManagerExtensions;
                List certifiedCertificates = x509TrustManagerExtensions == null ? null : x509TrustManagerExtensions.a(host, defaultValue);
                if (certifiedCertificates == null) {
                    certifiedCertificates = defaultValue;
                }
                ArrayList x509Certificates = new ArrayList(q_2.collectionSizeOrDefault(certifiedCertificates, 10));
                Iterator iterator = certifiedCertificates.iterator();
                while (iterator.hasNext()) {
                    x509Certificates.add((X509Certificate) ((Certificate) iterator.next()));
                }
                return x509Certificates;
            }
            default: {
                CertificateChainCleaner trustManager = (CertificateChainCleaner) this.first;
                d0_2 x509TrustManagerExtensions = trustManager.trustManagerExtensions;
                Intrinsics.checkNotNull(x509TrustManagerExtensions);
                List defaultValue = ((CertificateSource) this.second).peerCertificates();
                ConnectionAddress connection = (ConnectionAddress) this.third;
                String host = connection.url.host;
                return x509TrustManagerExtensions.a(host, defaultValue);
            }
        }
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

                return Unit.INSTANCE;
            }
            case 1: {
                Class clazz = (Class) this.first;
                Qualifier qualifier = (Qualifier) this.second;
                Function0 function = (Function0) this.third;
                Intrinsics.checkNotNullParameter(clazz, "clazz");

                KoinApplication holder = KoinContextHolder.application;

                if (holder != null) {
                    KoinInstance app = holder.koin;
                    if (app != null) {
                        return app.scopeRegistry.rootScope.get(function, LocaleManagerApi.getOrCreateKotlinClass(clazz), qualifier);
                    }
                }
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            case 2: {
                // Resolves the generic Java type of the given supertype
                c0_2 supertype = (c0_2) this.first;
                ReflectContainer container = (ReflectContainer) this.second;
                ReflectClass clazz = (ReflectClass) this.third;
                ClassifierDescriptor descriptor = supertype.I0().a();

                if (!(descriptor instanceof ClassDescriptor)) {
                    throw new NotImplementedException("Supertype not a class: " + descriptor, 2);
                }
                final Class superJvmClass = JvmClassMapping.toJavaClass((ClassDescriptor) descriptor);
                if (superJvmClass == null) {
                    throw new NotImplementedException("Unsupported superclass of " + container + ": " + descriptor, 2);
                }
                Type genericSuperType;
                Class<?> jClass = clazz.jClass;
                if (Intrinsics.areEqual(jClass.getSuperclass(), superJvmClass)) {
                    Type type = jClass.getGenericSuperclass();
                    Intrinsics.checkNotNullExpressionValue(type, "");
                    genericSuperType = type;
                } else {
                    Class<?>[] interfaces = jClass.getInterfaces();
                    Intrinsics.checkNotNullExpressionValue(interfaces, "jClass.interfaces");
                    int intValue = kotlin.collections.n_2.H0(superJvmClass, interfaces);
                    if (intValue < 0) {
                        throw new NotImplementedException("No superclass of " + container + " in Java reflection for " + descriptor, 2);
                    }
                    Type type = jClass.getGenericInterfaces()[intValue];
                    Intrinsics.checkNotNullExpressionValue(type, "");
                    genericSuperType = type;
                }
                return genericSuperType;
            }
            case 3: {
                ByteArrayInputStream inputstream = (ByteArrayInputStream) this.second;
                a0_2 parser = (a0_2) this.first;
                DeserializationEnvironment environment = (DeserializationEnvironment) this.third;
                SerializerProtocol modulePackageFragment = (SerializerProtocol) environment.components.protocol;

                i_2 rr = modulePackageFragment.extensionRegistry;

                return ((b_2) parser).a(inputstream, rr);
            }
            case 4: {
                String serialName = (String) this.first;
                ClassSerializer serializer = (ClassSerializer) this.second;
                Serializer[] serializers = (Serializer[]) this.third;
                return SerialDescriptorBuilders.build(serialName, SerialKinds.POLYMORPHIC, new SerialDescriptor[0], new h1_2(18, serializer, serializers));
            }

            case 5: {
                return resolveCertificates();
            }

            default: {
                return resolveCertificates();
            }
        }
    }
}
