// Stand-in for AppMetrica's real-time monitoring data sender (not served): it keeps its reporter descriptor and sends nothing.
package com.yandex.metrica.rtm.client;

import reporting.CarouselCompletionListener;

public final class DataSender {
    public final ReporterDescriptor descriptor;

    public DataSender(CarouselCompletionListener listener, ReporterDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
