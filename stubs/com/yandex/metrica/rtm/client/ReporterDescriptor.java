// Stand-in for AppMetrica's real-time monitoring reporter descriptor (not served): a name and a flag.
package com.yandex.metrica.rtm.client;

public final class ReporterDescriptor {
    public final String name;
    public final boolean flag;

    public ReporterDescriptor(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }
}
