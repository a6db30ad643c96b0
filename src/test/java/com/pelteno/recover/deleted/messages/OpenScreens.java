package com.pelteno.recover.deleted.messages;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a test opened. A chat screen listens on app-wide channels (LocalBroadcastManager outlives a test), so each
 * test ends its screens (paused, stopped, destroyed, as the app's own lifecycle does) before the next test begins.
 */
public final class OpenScreens {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Opens a screen as the system does (created, started, resumed). */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The controller of a screen opened here, to take it through its lifecycle (to the background and back). */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> controllerOf(T screen) {
        for (ActivityController<?> opened : screens) if (opened.get() == screen) return (ActivityController<T>) opened;
        throw new IllegalArgumentException("not opened here");
    }

    /** Ends the screens, the last opened first. */
    public void closeAll() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        screens.clear();
    }
}
