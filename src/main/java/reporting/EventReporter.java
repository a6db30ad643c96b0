/*
 * Forwards analytics data bundles to a reporting proxy. The proxy is built once, from the context,
 * the given config, a bridge and an engine starter.
 */
package reporting;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.impl.ob.sn_2;
import com.yandex.metrica.rtm.service.EventToReporterProxy;

public final class EventReporter implements DialogNegativeClickListener {
    public final EventToReporterProxy proxy;

    public EventReporter(final Context context, final sn_2 config) {
        final ReporterBridge bridge = new ReporterBridge();
        final EngineStarter engineStarter = new EngineStarter();
        final EventToReporterProxy eventToReporterProxy = new EventToReporterProxy(bridge, context, config, engineStarter);
        this.proxy = eventToReporterProxy;
    }

    @Override
    public final void reportData(final Bundle bundle) {
        // Any Throwable thrown by the proxy is caught and dropped, so callers never see a
        // reporting failure.
        try {
            this.proxy.reportData(bundle);
        } catch (final Throwable th) {

        }
    }
}
