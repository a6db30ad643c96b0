/*
 * Passes an exception and its message string to an exception processor built from the context and
 * a bridge.
 */
package reporting;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public final class ExceptionReporter implements CarouselViewModel {
    public final ExceptionProcessor processor;

    public ExceptionReporter(final Context context) {
        final ReporterBridge bridge = new ReporterBridge();
        final ExceptionProcessor exceptionProcessor = new ExceptionProcessor(context, bridge);
        this.processor = exceptionProcessor;
    }

    @Override
    public final void reportException(final String str, final Throwable th) {
        // Any Throwable thrown by the processor is swallowed, so reporting never throws back to
        // the caller.
        try {
            this.processor.onException(str, th);
        } catch (final Throwable th2) {
        }
    }
}
