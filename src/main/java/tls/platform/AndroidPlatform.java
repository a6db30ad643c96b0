package tls.platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import io.grpc.d0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.p_2;

import qd.r_2;

import runtime.VersionInfo;

import sockets.ConscryptProvider;
import sockets.Jdk8Support;
import sockets.Jdk9Support;
import sockets.OpenJdkSupport;
import sockets.ProtocolProvider;
import sockets.ReflectionProtocolProvider;
import sockets.TrustManagerChainCleaner;

/**
 * Android platform that sends TLS extension setup and protocol lookup to the first provider
 * matching the socket, and builds chain cleaning from Android's trust manager extensions.
 */
public final class AndroidPlatform extends ComponentImpl {
    public static final VersionInfo VERSION = new VersionInfo(9, 0);
    /**
     * True only when running on Android at SDK level 29 or above.
     */
    public static final boolean supportsApi29Conscrypt = VersionInfo.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Holds the providers that reported support at construction, in priority order. The list is
     * never re-filtered afterwards.
     */
    public final ArrayList protocolProviders;

    public AndroidPlatform() {
        // Order here sets priority: Conscrypt first, then the Jdk9, Jdk8 and OpenJdk reflection
        // providers. Conscrypt's slot is null when its companion reports no support.
        Iterable iterable = (Iterable) p_2.listOfNotNull(new ProtocolProvider[]{ConscryptProvider.Companion.isSupported() ? new ConscryptProvider() : null, new ReflectionProtocolProvider(Jdk9Support.FACTORY), new ReflectionProtocolProvider(Jdk8Support.FACTORY), new ReflectionProtocolProvider(OpenJdkSupport.FACTORY)});
        ArrayList destination = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Support is checked only once, so a provider that was unavailable at construction is
            // never consulted.
            if (((ProtocolProvider) element).isSupported()) {
                destination.add(element);
            }
        }
        this.protocolProviders = destination;
    }

    @Override // platform.ComponentImpl
    public final d0_2 buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions;
        r_2.r(trustManager, "trustManager");
        // X509TrustManagerExtensions throws IllegalArgumentException for a trust manager it cannot
        // wrap. That case falls back to the superclass cleaner.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            x509TrustManagerExtensions = null;
        }
        d0_2 build = x509TrustManagerExtensions != null ? new TrustManagerChainCleaner(trustManager, x509TrustManagerExtensions) : null;
        return build == null ? super.buildCertificateChainCleaner(trustManager) : build;
    }

    @Override // platform.ComponentImpl
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List protocols) {
        Object protocolProvider;
        r_2.r(protocols, "protocols");
        // The first provider whose isMatchingSocket accepts the socket wins. With no match, the
        // socket is left unconfigured.
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                protocolProvider = null;
                break;
            } else {
                protocolProvider = it.next();
                if (((ProtocolProvider) protocolProvider).isMatchingSocket(sslSocket)) {
                    break;
                }
            }
        }
        ProtocolProvider protocolProvider2 = (ProtocolProvider) protocolProvider;
        if (protocolProvider2 != null) {
            protocolProvider2.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

    @Override // platform.ComponentImpl
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        r_2.r(hostname, "hostname");
        // The answer comes from the app's Android network security policy for this host.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override // platform.ComponentImpl
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Object protocolProvider;
        // This is the same first-match search as in configureTlsExtensions. It returns null when
        // no provider matches the socket.
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                protocolProvider = null;
                break;
            } else {
                protocolProvider = it.next();
                if (((ProtocolProvider) protocolProvider).isMatchingSocket(sslSocket)) {
                    break;
                }
            }
        }
        ProtocolProvider protocolProvider2 = (ProtocolProvider) protocolProvider;
        if (protocolProvider2 != null) {
            return protocolProvider2.getSelectedProtocol(sslSocket);
        }
        return null;
    }
}
