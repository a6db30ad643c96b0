// Stand-in for AppMetrica's real-time monitoring event proxy (not served): the event data it is sent is kept in memory.
package com.yandex.metrica.rtm.service;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.yandex.metrica.impl.ob.sn_2;

import reporting.EngineStarter;
import reporting.ReporterBridge;

public final class EventToReporterProxy {
    public final List<Bundle> reported = new ArrayList<>();

    public EventToReporterProxy(ReporterBridge bridge, Context context, sn_2 config, EngineStarter engineStarter) {
    }

    public synchronized void reportData(Bundle data) {
        reported.add(data);
    }
}
