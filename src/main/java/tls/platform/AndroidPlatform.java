/*
 * Android Platform for OkHttp that routes TLS work to per-socket adapters. The constructor builds
 * a priority-ordered list of candidate adapters and keeps those reporting isSupported.
 * configureTlsExtensions and getSelectedProtocol both take the first kept adapter whose
 * matchesSocket accepts the socket; when none does, they do nothing or return null. Certificate
 * chain cleaning prefers the Android trust-manager extensions and falls back to the base Platform.
 * Cleartext permission is read per host from NetworkSecurityPolicy.
 */
package tls.platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.p_2;

import qd.r_2;

import runtime.VersionInfo;

import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class AndroidPlatform extends Platform {
    public static final VersionInfo VERSION = new VersionInfo(9, 0);
    /**
     * True only on Android at API level 29 or later; evaluated once, at class load.
     */
    public static final boolean supportsApi29Conscrypt = VersionInfo.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Fixed after construction; its order is the order in which the two socket lookups below scan
     * it.
     */
    public final ArrayList protocolProviders;

    public AndroidPlatform() {
        // Order here sets priority: Android 10's own adapter first, then the Play provider's,
        // Conscrypt's and BouncyCastle's. Android 10's slot is null when its companion reports no support.
        Iterable iterable = (Iterable) p_2.listOfNotNull(new SocketAdapter[]{Android10SocketAdapter.Companion.isSupported() ? new Android10SocketAdapter() : null, new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList destination = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Adapters reporting no support are dropped here, so a socket that no kept adapter
            // matches gets no TLS extension setup and no negotiated protocol.
            if (((SocketAdapter) element).isSupported()) {
                destination.add(element);
            }
        }
        this.protocolProviders = destination;
    }

    @Override // platform.ComponentImpl
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions x509TrustManagerExtensions;
        r_2.r(trustManager, "trustManager");
        // The extensions constructor can reject the trust manager with IllegalArgumentException;
        // that case becomes null instead of failing.
        try {
            x509TrustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException unused) {
            x509TrustManagerExtensions = null;
        }
        CertificateChainCleaner build = x509TrustManagerExtensions != null ? new AndroidCertificateChainCleaner(trustManager, x509TrustManagerExtensions) : null;
        // A null Android cleaner, meaning the extensions could not be built, falls back to the
        // base Platform's cleaner.
        return build == null ? super.buildCertificateChainCleaner(trustManager) : build;
    }

    @Override // platform.ComponentImpl
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List protocols) {
        Object protocolProvider;
        r_2.r(protocols, "protocols");
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            // If the scan ends without a match, protocolProvider is left null, and the check after
            // the loop turns that into a no-op.
            if (!it.hasNext()) {
                protocolProvider = null;
                break;
            } else {
                protocolProvider = it.next();
                if (((SocketAdapter) protocolProvider).matchesSocket(sslSocket)) {
                    break;
                }
            }
        }
        SocketAdapter protocolProvider2 = (SocketAdapter) protocolProvider;
        if (protocolProvider2 != null) {
            protocolProvider2.configureTlsExtensions(sslSocket, str, protocols);
        }
    }

    @Override // platform.ComponentImpl
    public final boolean isCleartextTrafficPermitted(String hostname) {
        r_2.r(hostname, "hostname");
        // The answer comes from the platform's network security policy for that one hostname.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override // platform.ComponentImpl
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        Object protocolProvider;
        Iterator it = this.protocolProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                protocolProvider = null;
                break;
            } else {
                protocolProvider = it.next();
                if (((SocketAdapter) protocolProvider).matchesSocket(sslSocket)) {
                    break;
                }
            }
        }
        // Chosen by the same first-match rule as in configureTlsExtensions.
        SocketAdapter protocolProvider2 = (SocketAdapter) protocolProvider;
        if (protocolProvider2 != null) {
            return protocolProvider2.getSelectedProtocol(sslSocket);
        }
        // Null means no kept adapter matched the socket.
        return null;
    }
}
