// Stand-in for AppMetrica's real-time monitoring exception processor (not served): the exceptions it is sent are kept in memory.
package com.yandex.metrica.rtm.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import reporting.ReporterBridge;

public final class ExceptionProcessor {
    public final List<Throwable> exceptions = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();

    public ExceptionProcessor(Context context, ReporterBridge bridge) {
    }

    public synchronized void onException(String message, Throwable error) {
        messages.add(message);
        exceptions.add(error);
    }
}
