/*
 * Lazily builds one process-wide instance that finds startup initializer classes in a metadata
 * Bundle and creates each one after its dependencies. initializeComponent walks dependencies
 * depth-first, treating the caller's set as the current path for cycle detection and the
 * initialized map as a cache of created results; discoverComponents feeds every discovered class
 * through it with one shared path set.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.startup.R;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static volatile AppInitializer instance;
    public static final Object lock = new Object();
    public final Context context;
    public final HashSet discovered;
    public final HashMap initialized;
    
    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }
    
    public static AppInitializer getInstance(Context context) {
        // Double-checked locking on the volatile field: the context from the first successful call
        // is used, and later callers' contexts are ignored.
        if (AppInitializer.instance == null) {
            synchronized(AppInitializer.lock) {
                if (AppInitializer.instance == null) {
                    AppInitializer.instance = new AppInitializer(context);
                }
            }
        }
        return AppInitializer.instance;
    }
    
    public final Object initializeComponent(Class cls, HashSet hashSet) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // a class still on the initialization path means its dependencies loop back to it
            if (hashSet.contains(cls)) {
                String string = String.format("Cannot initialize %s. Cycle detected.", cls.getName());
                throw new IllegalStateException(string);
            }
            HashMap initialized = this.initialized;
            if (!initialized.containsKey(cls)) {
                // The class is added to the path before its dependencies run and removed only
                // after create succeeds; for A needing B and B needing A, A adds itself, B adds
                // itself, B's loop reaches A, and the cycle check throws IllegalStateException.
                hashSet.add(cls);
                try {
                    // Each initializer needs a no-argument constructor. Any failure here, in a
                    // dependency or in b, is rethrown wrapped in StartupException.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List<Class> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    Object result = initializer.create(this.context);
                    hashSet.remove(cls);
                    initialized.put(cls, result);
                    return result;
                } catch (Throwable e) {
                    // Catching Throwable also catches failures from nested calls, so in the A and
                    // B cycle the IllegalStateException is wrapped in a StartupException by B and
                    // wrapped again by A.
                    throw new StartupException(e);
                }
            }
            // A cached result is returned without creating a new initializer, including a null
            // result stored earlier.
            return initialized.get(cls);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Only keys whose value equals the androidx_startup string are treated as class names. Classes
     * that do not implement Initializer are skipped, and a null bundle does nothing.
     */
    public final void discoverComponents(Bundle bundle) {
        String string = this.context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                // discovered is a field, so classes found by earlier calls are iterated again, but
                // those already initialized come back from the cache.
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}
