// Stand-in for the crash reporter's log task (crash reporting is not served): it adds the line to its controller's log.
package com.google.firebase.crashlytics.internal.common;

public final class i_2 implements Runnable {
    private final k_2 controller;
    private final long timestamp;
    private final String message;

    public i_2(k_2 controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (controller) {
            controller.logs.add(timestamp + " " + message);
        }
    }
}
